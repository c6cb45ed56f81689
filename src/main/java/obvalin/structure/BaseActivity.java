/*
 * Serves as the base for the app's activities: it offers a network check helper, blocks touches
 * while the fleet's overlay check is on, and tracks whether an activity is in the foreground.
 * onResume sets the shared foreground flag and records the resumed class name. onDestroy clears
 * the flag only when the destroyed activity is the one resumed last, so finishing an activity
 * other than the last resumed one leaves the flag set. Pause and resume are also forwarded to
 * AppManager.
 */
package obvalin.structure;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Restring;
import obvalin.sdk.models.ObvalinActivityLifecycleCallback;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Utils;

public abstract class BaseActivity extends AppCompatActivity {

    private final String logTag = BaseActivity.class.getName();
    /**
     * Static, so every BaseActivity instance shares it; it holds the class name of the most
     * recently resumed one.
     */
    private static String resumedClassName;
    private Snackbar overlaySnackbar;

    /**
     * When there is no network, callers get false and the user gets a toast.
     */
    public boolean checkNetworkConnected() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            return true;
        } else {
            Utils.showToast(this, R.string.not_connected_to_internet_text);
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A pending location sync lets exactly one touch through and clears the flag, before the
        // overlay check is looked at.
        if (AppManager.getInstance().isLocationSyncing()) {
            AppManager.getInstance().setLocationSyncing(false);
            return super.dispatchTouchEvent(ev);
        } else if (getAppManager().getFleetInfo() != null && getAppManager().getFleetInfo().isOverlayCheckEnabled() && ev.getToolType(0) == 0) {
            // Reached when the overlay check is enabled and the first pointer's tool type is 0
            // (MotionEvent.TOOL_TYPE_UNKNOWN). The touch is not dispatched, false is returned, and
            // a warning snackbar appears.
            Log.info(logTag, "Overlay Touch");
            // The snackbar is built once per activity and reused, and the isShown check stops
            // repeated touches from re-showing it while it is visible.
            if (overlaySnackbar == null) {
                // replaceAll treats the agent_en string as a regular expression when it swaps in
                // the fleet's agent label.
                final Snackbar snackbar1 = Snackbar.make(getWindow().getDecorView(), Restring.getLocalizedString(this, R.string.please_disable_external_overlay_apps).replaceAll(getString(R.string.agent_en), getAppManager().getFleetInfo().getAgentLabel(this)), Snackbar.LENGTH_LONG).setDuration(2000);
                overlaySnackbar = snackbar1;
                final View snackbarView = snackbar1.getView();
                TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
                textView.setMaxLines(3);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setTextAppearance(this, R.style.CustomTextAppearance_Light);

                textView.setTextColor(ContextCompat.getColor(this, R.color.white));
                snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.snackbar_bg_color_error));
            }
            if (!overlaySnackbar.isShown()) {
                overlaySnackbar.show();
            }
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    protected AppManager getAppManager() {
        return AppManager.getInstance();
    }

    protected void setContentLayout(int layout) {
        if (layout > 0) {
            setContentView(layout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero id sets no content view, because setContentLayout ignores ids that are not
        // positive; initViews runs after super.onCreate.
        setContentLayout(0);
        initViews(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BaseActivity.resumedClassName != null) {
            if (BaseActivity.resumedClassName.equals(this.getComponentName().getClassName())) {
                ObvalinActivityLifecycleCallback.foreground = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getAppManager().onActivityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ObvalinActivityLifecycleCallback.foreground = true;
        BaseActivity.resumedClassName = this.getComponentName().getClassName();
        getAppManager().onActivityResumed(this);
    }
}
