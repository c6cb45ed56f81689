/*
 * Delivers an asynchronous result as either a failure message or typed success data.
 */
package obvalin.utility.apis;

public interface ApiCallBack<T> {

    void onFailure(String message);

    void onSuccess(T data);
}
