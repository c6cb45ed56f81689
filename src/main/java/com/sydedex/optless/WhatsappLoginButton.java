/*
 * A WhatsApp login button: a tap either replays a cached response or asks the server for a login
 * session and hands the returned URL to HippoWAManager. Button text and the inProgress flag track
 * the request, so taps while one runs do nothing. Errors from the server call or the login
 * hand-off go to the callback passed into requestLoginSession. loginUrl keeps the last URL the
 * server returned, which onFinishInflate reuses to fill an empty API base URL.
 */
package com.sydedex.optless;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleObserver;

import com.sydedex.R;
import com.sydedex.database.CommonData;
import com.sydedex.model.OTPBaseResponse;
import com.sydedex.retrofit.APIError;
import com.sydedex.retrofit.CommonParams;
import com.sydedex.retrofit.ResponseResolver;
import com.sydedex.retrofit.RestClient;
import com.sydedex.utils.filepicker.ToastUtil;

public class WhatsappLoginButton extends ConstraintLayout implements View.OnClickListener, LifecycleObserver {

    private NotpUserDetailCallback callback;
    private String loginUrl;
    private TextView textView;
    private NotpResponse lastResponse;
    private String redirectUri;
    private String appSecretKey;

    /**
     * Set before a session request starts and cleared on every path out of it, including the
     * delayed reset after success.
     */
    private boolean inProgress ;


    protected WhatsappLoginButton() {
        super(null, null);
    }

    public WhatsappLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Needs a non-empty app secret key; otherwise shows a toast, resets the button text and
     * inProgress, and returns.
     */
    private void requestLoginSession(Context context, NotpUserDetailCallback callback) {

        // Checked before any network call, so a missing key never reaches the server.
        if (TextUtils.isEmpty(appSecretKey)) {
            ToastUtil.getInstance(context).showToast(R.string.hippo_wa_empty_key);
            setText(getResources().getString(R.string.hippo_wa_login));
            inProgress = false;
            return;
        }
        SchemeHostMetaInfo hostMetaInfo = Utility.getSchemeHostMetaInfo(getContext());
        // With no scheme/host metadata, redirectUri keeps its previous value, which is null before
        // the first successful lookup.
        if (hostMetaInfo != null) {
            redirectUri = hostMetaInfo.getScheme() + "://" + hostMetaInfo.getHost();
        }

        CommonParams params = new CommonParams.Builder()
                .add("app_secret_key", appSecretKey)
                .add("get_session", true)
                .add("redirect_uri", redirectUri)
                .add("device_type", 1)
                .build();

        RestClient.getApiInterface()
                .createWhatsappSession(params.getMap())
                .enqueue(new ResponseResolver<OTPBaseResponse>() {
                    @Override
                    public void success(OTPBaseResponse response) {

                        // loginUrl is cleared when no data is present, so an earlier URL is not
                        // reused.
                        loginUrl = response.getData()!=null ? response.getData().getUrl() : null;

                        try {
                            if(loginUrl!=null) {
                                // Runs only with a non-null loginUrl, where getData() is known
                                // non-null.
                                CommonData.setWaSessionId(response.getData().getSessionId());
                                HippoWAManager.getInstance().login(context, loginUrl, callback);
                            }
                            }
                        catch (Exception e)
                        {
                            // Errors from storing the session or starting login go to the callback
                            // parameter, then the button is still reset below.
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }
                        try {
                            // new Handler() binds to the calling thread's Looper and throws on a
                            // thread without one; the catch then resets the button at once instead
                            // of after 500 ms.
                            Handler handler = new Handler();
                            handler.postDelayed(() -> resetButton(), 500);
                        }
                        catch (Exception e)
                        {
                            setText(getResources().getString(R.string.hippo_wa_login));
                            inProgress = false;
                        }
                    }

                    private void resetButton() {
                        inProgress = false;
                        setText(getResources().getString(R.string.hippo_wa_login));
                    }

                    @Override
                    public void failure(APIError error) {
                        setText(getResources().getString(R.string.hippo_wa_login));
                        inProgress = false;
                        // Uses the callback parameter and skips reporting if it is null.
                        if (callback != null) {
                            callback.onError(error.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        Context context = getContext();

        // A ContextWrapper that is not an Activity is unwrapped one level, so requestLoginSession
        // receives its base context, which may itself still be a wrapper.
        if (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) getContext()).getBaseContext();
        }

        // A response that already has a stateId is replayed to the callback without a new request;
        // with no callback set, the code falls through to a fresh login.
        if (lastResponse != null) {
            if (lastResponse.getStateId() != null) {
                if (callback != null) {
                    callback.onUserDetailReceived(lastResponse);
                    return;
                }
            }
        }

        PackageManager manager = getContext().getPackageManager();
        // Either the consumer or the business WhatsApp package counts as installed.
        if (Utility.isPackageInstalled(manager, "com.whatsapp") || Utility.isPackageInstalled(manager, "com.whatsapp.w4b")) {
            if (!inProgress) {
                setText(getResources().getString(R.string.hippo_wa_inprogress));
                inProgress = true;
                    requestLoginSession(context, callback);
            }
        } else {
            callback.onError(getContext().getString(R.string.hippo_whatsapp_not_installed));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getContext().getPackageManager();

        // Only an empty or null base URL is filled, and only once loginUrl has been set by a
        // successful session response, since that is the only place it is assigned.
        String url = ApiManager.getInstance().baseUrl;

        if (url == null || url.length() == 0) {
            if (loginUrl != null) {
                Uri uri = Uri.parse(loginUrl);
                // Keeps only the scheme and host joined by "://", dropping any path, query and
                // port from the login URL.
                url = uri.getScheme() + "://" + uri.getHost();
                ApiManager.getInstance().baseUrl = url;
                HippoWAManager.getInstance().loginUrl = loginUrl;
            }
        }
    }

    /**
     * Does nothing if textView has not been assigned.
     */
    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }


}
