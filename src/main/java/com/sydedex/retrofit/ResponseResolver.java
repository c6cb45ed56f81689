/*
 * Adapts Retrofit's Callback into overridable hooks. onResponse and onFailure first close the
 * progress dialog. A 2xx answer with a body goes to onSuccess, which calls success. Any other
 * answer, or a call that fails outright, becomes an APIError; it may be toasted and then goes to
 * onError, which calls onFailure(APIError), which calls failure.
 */
package com.sydedex.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sydedex.HippoConfig;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a Retrofit callback into onSuccess / onError. Callers override the pair they use:
 * onSuccess or success for a 2xx answer with a body, onError, onFailure or failure for the rest.
 * With an activity it can show a progress dialog while the call runs and a toast with the error.
 */
public abstract class ResponseResolver<T> implements Callback<T> {

    /**
     * Starts as an empty reference, so handleError can call get() with the no-argument constructor
     * too. The reference is weak, so a pending call doesn't hold a closed activity.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    private boolean showError;
    private ProgressDialog progressDialog;

    public ResponseResolver() {
    }

    public ResponseResolver(Activity activity, boolean showLoading, boolean showError) {
        activityRef = new WeakReference<>(activity);
        this.showError = showError;
        // The dialog is only shown for a live activity. Without one, progressDialog stays null and
        // dismissLoading does nothing.
        if (showLoading && activity != null && !activity.isFinishing())
            progressDialog = ProgressDialog.show(activity, null, null, true);
    }

    public void onSuccess(T t) {
        success(t);
    }

    public void onError(APIError error) {
        onFailure(error);
    }

    public void success(T t) {
    }

    public void onFailure(APIError error) {
        failure(error);
    }

    public void failure(APIError error) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        dismissLoading();
        // A 2xx answer with no body, such as a 204, falls through to the error path and carries
        // its HTTP code.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
            return;
        }
        String message = response.message();
        try {
            // For a 2xx answer errorBody() is null, so that case lands in the catch and keeps the
            // reason phrase. Otherwise a server message in the error JSON replaces the phrase.
            CommonResponse body = new Gson().fromJson(response.errorBody().charStream(), CommonResponse.class);
            if (body != null && body.getMessage() != null)
                message = body.getMessage();
        } catch (Exception e) {
            if (HippoConfig.DEBUG)
                e.printStackTrace();
        }
        handleError(new APIError(response.code(), message));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        dismissLoading();
        // Status 0 marks a failure that produced no usable HTTP answer, such as no network or an
        // answer that could not be converted.
        handleError(new APIError(0, t.getMessage()));
    }

    private void handleError(APIError error) {
        Activity activity = activityRef.get();
        // The toast needs showError and an activity that is neither collected nor finishing.
        // onError runs either way.
        if (showError && activity != null && !activity.isFinishing())
            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        onError(error);
    }

    private void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                // dismiss can throw once the dialog's window is gone; that exception is ignored so
                // the result still reaches the hooks.
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
}
