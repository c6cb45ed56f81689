/*
 * Receives an upload's outcome: the stored file's URL, or an error message.
 */
package obvalin.listener;

public interface AWSUploadListener {

    void onUploaded(String fileUrl);

    void onError(String message);
}
