/*
 * Turns the outcome of a Retrofit call into a call to either onSuccess or handleFailure, which
 * subclasses implement. onResponse sends HTTP replies to handleResponse, which also checks the
 * status field inside the body. onFailure sends transport exceptions to handleNetworkError, which
 * maps the exception type to a status code and a localized message. Both failure paths meet in
 * handleError, which dismisses the progress dialog, may show a snackbar on the held activity and
 * then calls handleFailure.
 */
package obvalin.retrofit2;

import android.app.Activity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import obvalin.appdata.AppManager;
import obvalin.appdata.Codes.StatusCode;
import obvalin.appdata.Constants;
import obvalin.dialog.ProgressDialog;
import obvalin.utility.Log;
import obvalin.utility.Toaster;
import obvalin.utility.Utils;

public abstract class ResponseResolver<T extends BaseResponse> implements Callback<T> {
    private static final String TAG = ResponseResolver.class.getSimpleName();

    private Boolean showErrorDialog = false;
    private boolean showProgressDialog = false;
    /**
     * Held weakly so a pending call does not keep the activity alive. get() may return null once
     * the activity is gone, and the snackbar path checks for that before using it.
     */
    private WeakReference<Activity> activityRef;

    public ResponseResolver(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * With the flag set, the progress dialog is shown at construction time. It is dismissed later
     * by onResponse or by the failure path.
     */
    public ResponseResolver(Activity activity, Boolean showProgressDialog) {
        activityRef = new WeakReference<>(activity);
        this.showProgressDialog = showProgressDialog;
        if (showProgressDialog)
            ProgressDialog.show(activity);
    }

    public ResponseResolver(Activity activity, Boolean showProgressDialog, Boolean showErrorDialog) {
        activityRef = new WeakReference<>(activity);
        this.showErrorDialog = showErrorDialog;
        this.showProgressDialog = showProgressDialog;

        if (showProgressDialog)
            ProgressDialog.show(activity);
    }

    abstract protected void handleFailure(APIError error);

    abstract protected void onSuccess(T response);

    private void showError(final APIError error) {
        Utils.showSnackbar(activityRef.get(), error.getMessage(), 0);
    }

    private Boolean isNotInvalidToken(APIError errorResponse) {
        return errorResponse.getCode() != StatusCode.INVALID_ACCESS_TOKEN.getStatusCode();
    }

    private void handleError(Call<T> call, APIError errorResponse) {
        // Dismisses the progress dialog whether or not this resolver showed it. The snackbar
        // appears only when error dialogs were requested, the activity still exists and the code
        // is not INVALID_ACCESS_TOKEN, but handleFailure runs in every case.
        ProgressDialog.dismiss();
        Toaster.showToast(call.request().url().toString());
        if (showErrorDialog && activityRef.get() != null && isNotInvalidToken(errorResponse)) {
            activityRef.get().runOnUiThread(() -> showError(errorResponse));
        }
        handleFailure(errorResponse);
    }

    private void handleResponse(Call<T> call, Response<T> response) {
        // A 2xx reply with a body counts as success only when its status field maps to one of the
        // four codes below. INVALID_ACCESS_TOKEN goes through handleError first and then logs the
        // user out. A non-2xx reply or an empty body becomes an APIError built from the HTTP code
        // and message.
        if (response.isSuccessful() && response.body() != null) {
            BaseResponse baseResponse = response.body();
            StatusCode code = StatusCode.get(baseResponse.getStatus());
            APIError error = new APIError(baseResponse.getStatus(), baseResponse.getMessage(), response.body());
            switch (code) {
                case ACTION_COMPLETE:
                case AVAIBALITY_STATUS_CHANGED:
                case PICK_UP_INCOMPLETE:
                case TASK_DELETED:
                    Toaster.showErrorToast(call.request().url().toString());
                    onSuccess(response.body());
                    break;
                case INVALID_ACCESS_TOKEN:
                    handleError(call, error);
                    AppManager.getInstance().logoutAndRedirect(activityRef.get(), true);
                    break;
                default:
                    handleError(call, error);
            }
        } else {
            handleError(call, new APIError(response.code(), response.message()));
        }
    }

    private void handleNetworkError(Call<T> call, Throwable error) {
        // Only the status code is narrowed here: host, timeout and connect errors become
        // NETWORK_ERROR, IllegalStateException becomes PARSING_ERROR, and any other exception,
        // such as an SSL failure, keeps NONE.
        StatusCode statusCode = StatusCode.NONE;
        Log.debug("resolveNetworkError =", String.valueOf(error.toString()));

        if (error instanceof UnknownHostException ||
                error instanceof SocketTimeoutException ||
                error instanceof ConnectException
        ) {
            statusCode = StatusCode.NETWORK_ERROR;
        } else if (error instanceof IllegalStateException)
            statusCode = StatusCode.PARSING_ERROR;

        handleError(call, new APIError(statusCode.getStatusCode(), getErrorDescription(error).getMessage(activityRef.get())));
    }

    /**
     * The checks run from specific to general. SSLHandshakeException is an SSLException, and both
     * are IOExceptions, so an SSLHandshakeException yields SSL_HANDSHAKE_FAILED and not
     * CONNECTION_RESET_BY_PEER. A plain IOException falls through to UNEXPECTED_END_OF_STREAM.
     */
    private Constants.StatusDescription getErrorDescription(Throwable error) {
        if (error instanceof UnknownHostException) {
            return Constants.StatusDescription.NO_INTERNET;
        }
        if (error instanceof SocketTimeoutException) {
            return Constants.StatusDescription.SOCKET_TIMED_OUT;
        }
        if (error instanceof ConnectTimeoutException) {
            return Constants.StatusDescription.CONNECTION_TIMED_OUT;
        }
        if (error instanceof SSLHandshakeException) {
            return Constants.StatusDescription.SSL_HANDSHAKE_FAILED;
        }
        if (error instanceof ConnectException) {
            return Constants.StatusDescription.CONNECTION_REFUSED;
        }
        if (error instanceof SSLException) {
            return Constants.StatusDescription.CONNECTION_RESET_BY_PEER;
        }
        if (error instanceof IOException) {
            return Constants.StatusDescription.UNEXPECTED_END_OF_STREAM;
        }
        if (error instanceof IllegalStateException) {
            return Constants.StatusDescription.PARSING_ERROR;
        }
        // Reached only for exceptions that match none of the types above.
        Log.debug(TAG, "resolveNetworkError: " + error.getMessage());
        Log.debug(TAG, "resolveNetworkError: " + error);

        return Constants.StatusDescription.UNKNOWN_ERROR_OCCURRED;
    }

    @Override
    public void onFailure(Call<T> call, Throwable error) {
        Log.debug(TAG, "failure: \t" + error.getCause());
        ProgressDialog.dismiss();
        handleNetworkError(call, error);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Log.debug(TAG, "success: \t" + response.code() + " ");
        if (showProgressDialog)
            ProgressDialog.dismiss();
        // Any Throwable from handleResponse, including one thrown by a subclass's onSuccess, is
        // reported as PARSING_ERROR through handleError. As a result, handleFailure can run after
        // onSuccess has already started.
        try {
            handleResponse(call, response);
        } catch (Throwable t) {
            t.printStackTrace();
            Log.debug(TAG, "success: " + t.getMessage() + "\t" + response.code());
            handleError(call, new APIError(StatusCode.PARSING_ERROR.getStatusCode(), Constants.StatusDescription.PARSING_ERROR.getMessage(activityRef.get())));
        }
    }


}
