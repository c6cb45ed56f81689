/*
 * Runs the launch flow: it shows a splash screen, then either logs in silently with a stored
 * access token or moves to a sign-in screen for email and password. Every login attempt follows
 * one path. evaluateLoginStatus gates it on network, Play Services, device token, GPS and a known
 * location. Location and phone permissions are then checked, the request parameters are built, an
 * advertising id is attached asynchronously, and the Retrofit call is sent with the shared
 * resolver from createLoginResponseResolver. loginMode, loginStatus and currentScreen, plus the
 * fragment-added flags, are shared by all these methods and survive recreation through the
 * instance state bundle. performLoginAction replays the current mode, so retries, a new location
 * fix, a GPS result and a restore all re-enter the same path.
 */
package obvalin.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Codes;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.LoginDataParser;
import obvalin.appdata.Restring;
import obvalin.dialog.OptionsDialog;
import obvalin.fragment.launcher.ForgotPasswordFragment;
import obvalin.fragment.launcher.LoginFragment;
import obvalin.fragment.launcher.SplashFragment;
import obvalin.listener.AdvertisingIDListener;
import obvalin.listener.OnLoginFailedListener;
import obvalin.location.LocationAccess;
import obvalin.location.LocationFetcher;
import obvalin.location.LocationUtils;
import obvalin.model.FleetInfo;
import obvalin.model.LoginData;
import obvalin.model.Translation;
import obvalin.model.userdata.RuleDefinationLocal;
import obvalin.model.userdata.RuleDefinition;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * Acts as its own click listener, location listener and login-failure listener; all callbacks
 * arrive on the main thread and mutate the same state fields without locking.
 */
public class LauncherActivity extends BaseActivity implements View.OnClickListener, LocationFetcher.OnLocationChangedListener, OnLoginFailedListener {

    //region Local variables
    public boolean clickEnabled = true;
    /**
     * Compared against the clicked view's id in onClick to tell the back control apart from the
     * retry button.
     */
    private final int backLayoutId = R.id.llBack;
    private final int containerId = R.id.flContainer;
    private final String logTag = LauncherActivity.class.getSimpleName();
    private final int retryButtonId = R.id.btnRefresh;
    private LinearLayout backLayout;
    private ImageView noInternetImage;
    private Button retryButton;
    private AppManager appManager;
    /**
     * Starts at 0, so the first back press on a non-forgot screen is always more than 2000 ms
     * after it and shows the exit hint rather than finishing.
     */
    private long lastBackPressTime;
    private FragmentManager fragmentManager;
    private Snackbar snackbar;

    /**
     * Used for location tracking
     */
    private LocationFetcher locationFetcher;

    /**
     * Used to save current state of app
     */
    private Constants.LoginMode loginMode;
    /**
     * Stays null until the first evaluation or restore; updateSnackbar treats null as an empty
     * message and hides the snackbar.
     */
    private Constants.LoginStatus loginStatus;
    /**
     * Set only by showSplashScreen, showSignInScreen2 and showForgotPasswordScreen, and read to
     * decide which snackbar, retry and back behaviour applies.
     */
    private Constants.LaunchScreen currentScreen;
    /**
     * Makes resolveAction run once per activity instance; the splash timer sets it back to false
     * when it fires after state was saved, so the next onResume resolves again.
     */
    private boolean isActionResolved;
    /**
     * These three flags record whether each fragment was already added to the container, so every
     * add happens once; they are saved and restored so a recreated activity does not add a
     * duplicate.
     */
    private boolean isSplashScreenAdded;
    private boolean isSignInScreenAdded;
    private boolean isForgotPasswordScreenAdded;
    /**
     * True while the "Permissions Required" settings dialog is open; onResume skips permission
     * requests during that time, and either dialog button clears it.
     */
    private boolean permissionDialogShown=false;
    /**
     * Limits the Android Q explanation dialog to one showing; only loginViaEmailPassword resets
     * it, so each explicit sign-in may show it again.
     */
    private boolean locationDialogShown=false;

    /**
     * Used to cache user credentials
     */
    private String accessToken, email, password;
    //endregion

    //region Permissions protocols

    /**
     * <p>Asks the user for the phone state permission.</p>
     *
     * @return true if the permission is already granted, false otherwise.
     */
    private boolean requestPhonePermission() {
        // Only READ_PHONE_STATE is requested here.
        String[] permissions = new String[] {
                Manifest.permission.READ_PHONE_STATE
        };
        AppManager appManager = getAppManager();
        // Request code 6 has no case in onRequestPermissionsResult, so granting the phone
        // permission triggers no follow-up there; the caller must retry the login itself.
        return appManager.requestPermissions(this, permissions, Restring.getLocalizedString(this, R.string.please_grant_permission_phone_text), 6);
    }

    /**
     * <p>Asks user for required location permissions.</p>
     * <p>On Android Q and above, an explanation dialog is shown first if coarse location is not granted.</p>
     *
     * @return true if the permission is already granted, false otherwise.
     */
    private boolean requestLocationPermission() {
        // Both coarse and fine location are requested together under request code 1.
        final String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // On Android Q and above with coarse location missing, an explanation dialog is shown
        // before any system prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                !getAppManager().hasPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Once the dialog has been shown, later calls simply report "not granted" so it
            // doesn't reappear on every onResume or retry.
            if (locationDialogShown){
                return false;
            }
            locationDialogShown=true;
            final LauncherActivity activity = this;
            // The dialog cannot be cancelled and has only an allow button, which sends the system
            // request through retryLocationPermission.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.location_permission_necessary)
                    .setMessage(getString(R.string.app_name)+ " " + getString(R.string.background_location_permission))
                    .setPositiveButton(Restring.getLocalizedString(this, R.string.allow), (dialog, which) -> activity.retryLocationPermission(permissions, dialog, which))
                    .setCancelable(false).show();
            // Returns false so callers stop this attempt; a later grant arrives in
            // onRequestPermissionsResult with request code 1.
            return false;
        }
        // Request code 1 is the one onRequestPermissionsResult answers by starting location
        // updates.
        return getAppManager().requestPermissions(this, permissions, Restring.getLocalizedString(this, R.string.please_grant_permission_location_text), 1);

    }

    /**
     * Function to check if Google Play Services is installed and updated.
     * Shows a resolution dialog when the error can be resolved by the user.
     */
    private boolean checkPlayServices() {
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        final int result = googleAPI.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS makes this method return false, whether or not the user
        // can fix it.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                // Request code 16061 has no case in onActivityResult, so the outcome of this
                // dialog lands in its default branch and does nothing there.
                googleAPI.getErrorDialog(this, result, 16061).show();
            } else
                Utils.showSnackbar(this, Restring.getLocalizedString(this, R.string.error_device_not_supported), 0);
            return false;
        }
        return true;
    }

    //endregion

    //region Updation

    /**
     * <p>Method used to update the snackbar shown at bottom.</p>
     */
    private void updateSnackbar() {
        // On the splash screen, an active festival theme suppresses the snackbar completely, so
        // status messages don't cover it.
        if (currentScreen == Constants.LaunchScreen.SPLASH && (Constants.FestivalTheme.getTheme() != Constants.FestivalTheme.NONE))
            return;

        // A null status is turned into an empty message, which takes the dismiss branch below.
        final String message = loginStatus != null ? loginStatus.getMessage(this) : "";

        // The snackbar is hidden when there is nothing to say, and on the login screen while a
        // login is running or has succeeded.
        if (message.equalsIgnoreCase("") || ((currentScreen == Constants.LaunchScreen.LOGIN) && ((loginStatus == Constants.LoginStatus.IN_PROGRESS) || (loginStatus == Constants.LoginStatus.SUCCESS)))) {
            if (snackbar != null && snackbar.isShown())
                snackbar.dismiss();
        } else {
            // A new snackbar is built only when none is showing; a visible one just gets new text,
            // so status changes never stack several snackbars.
            if (snackbar == null || !snackbar.isShown()) {
                try {
                    // LENGTH_INDEFINITE keeps it up until a later call here,
                    // showForgotPasswordScreen or a failure branch dismisses it.
                    snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
                    View view = snackbar.getView();
                    // The styling below looks up the material library's internal text view; any
                    // exception is caught so a lookup or styling failure only prints a trace and
                    // the snackbar may stay hidden.
                    TextView tv = view.findViewById(com.google.android.material.R.id.snackbar_text);
                    tv.setMaxLines(3);
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextAppearance(this, R.style.CustomTextAppearance_Light);
                    tv.setTextColor(ContextCompat.getColor(this, R.color.white));
                    view.setBackgroundColor(ContextCompat.getColor(this, R.color.black_30));
                    snackbar.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Reuses the visible snackbar, changing only its text.
                snackbar.setText(message);
            }
        }
    }

    //endregion

    //region Events :: Sign-in

    /**
     * <p>Logs in with the email and password entered by the user.</p>
     *
     * @param email    The email address entered by user
     * @param password The password entered by user.
     */
    public void loginViaEmailPassword(String email, String password) {
        Log.debug(logTag, "fleetLoginViaEmailPassword");
        // Resetting this lets the location explanation dialog appear again for each explicit
        // sign-in.
        locationDialogShown=false;
        // Mode and credentials are cached so performLoginAction can replay this same login after
        // GPS, location, network or permission events.
        this.loginMode = Constants.LoginMode.CREDENTIALS;
        this.email = email;
        this.password = password;

        // Passing true lets a missing network show the retry dialog; if a request is already
        // running this returns IN_PROGRESS and nothing new is sent.
        loginStatus = evaluateLoginStatus(true);
        Log.info("loginStatus", "==" + loginStatus.getMessage(this));
        updateSnackbar();
        // Permissions are checked after the status is evaluated; on failure onLoginFailed(0) runs,
        // which in CREDENTIALS mode only clears the login fragment's loading state.
        if (!requestLocationPermission()) {
            onLoginFailedGeneric();
            return;
        }
        if (!requestPhonePermission()){
            onLoginFailedGeneric();
            return;
        }

        // Only SUCCESS sends the request. Other statuses wait for an event: WAITING_FOR_LOCATIONS
        // resumes in onLocationChanged, GPS_DISABLED resumes in onActivityResult, and NO_INTERNET
        // resumes through the dialog's retry button.
        switch (loginStatus) {

            case SUCCESS:
                sendCredentialsLogin(email, password);
                break;

            default:
                break;
        }
    }
    //endregion

    //region Utility functions

    public void startClickDebounce() {
        // The no-argument Handler posts to the calling thread's looper, so the re-enable runs on
        // the main thread 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 500L);
        // Clearing the flag after posting is still safe, because the runnable cannot run before
        // this method returns on the same thread.
        clickEnabled = false;
    }

    //endregion

    //region Base class methods

    @Override
    public void onLocationChanged(final Location location, int interval) {
        Log.debug(logTag, "onLocationChanged" + LocationUtils.isMockLocation(this, location));
        // Null fixes and fixes at exactly (0,0) are ignored; evaluateLoginStatus also treats a
        // zero coordinate as "no location yet".
        if (location == null) {
            return;
        }
        if (location.getLatitude() == 0 && location.getLongitude() == 0) {
            return;
        }
        // The fix is recorded before the login is resumed below.
        LocationUtils.updateLocation(this, location);
        LocationUtils.saveLocation(this,location);
        /*
         * Continue the login process
         */
        if (loginStatus == Constants.LoginStatus.WAITING_FOR_LOCATIONS) {
            // Only a login that was blocked waiting for a location continues here; a mock fix
            // stops it with an alert that leads to settings instead of logging in.
            if (LocationUtils.isMockLocation(this, location)) {
                // The settings-path text is picked by SDK level: 23 and above get one string,
                // lower levels get the other.
                showMockLocationAlert(this,
                        Restring.getLocalizedString(this,R.string.fake_locations_text) + " "
                                +Restring.getLocalizedString(this,R.string.app_name) + ". "
                                + Restring.getLocalizedString(this,(Build.VERSION.SDK_INT) >= 23 ? R.string.mock_locations_setting_path : R.string.mock_locations_setting_path_below_m));
            } else {
                // Replays the current mode; the fresh fix should now let evaluateLoginStatus get
                // past WAITING_FOR_LOCATIONS.
                performLoginAction();
            }
        }

        // Updates are stopped after any accepted fix, so each request yields one fix;
        // requestLocationUpdates restarts them on the next onResume or permission grant.
        if (locationFetcher != null) {
            locationFetcher.stopLocationUpdates();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.debug(logTag, "onActivityResult: " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 502 and 503 are acted on; all others fall to default.
        switch (requestCode) {

            // Treated as the answer to the GPS enable request. On OK, location updates start and
            // the login is retried.
            case 502:
                if (resultCode == RESULT_OK) {
                    requestLocationUpdates();
                    performLoginAction();
                } else {
                    // On refusal the splash screen asks again, and it keeps asking until GPS is
                    // on; any other screen reports a generic failure.
                    if (currentScreen == Constants.LaunchScreen.SPLASH)
                        LocationAccess.requestGpsEnable(this);
                    else
                        onLoginFailedGeneric();
                }
                break;

            // Code 503 retries the login whatever the result code was.
            case 503:
                performLoginAction();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the same handler as the on-screen back control, but without the 500 ms
        // debounce.
        performBackAction();
    }

    @Override
    public void onClick(View view) {
        Log.debug(logTag, "onClick");
        int id = view.getId();
        if (id == backLayoutId) {
            // Taps arriving within 500 ms of the previous accepted tap are dropped.
            if (!clickEnabled)
                return;
            startClickDebounce();
            performBackAction();
        } else if (id == retryButtonId) {
            // The retry controls are hidden before the retry; onLoginFailed makes them visible
            // again if the attempt fails.
            retryButton.setVisibility(View.INVISIBLE);
            noInternetImage.setVisibility(View.INVISIBLE);
            performLoginAction();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is not the root of its task, it finishes at once and the return skips
        // all setup, so an existing task is not disturbed by a second launcher.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_tkn_launcher);
        // Intent extras are handed to Dependencies before any view or login code runs.
        Dependencies.setBundleState(getIntent().getExtras());
        // initViews must run first because setRetryText and every later method use the views and
        // fragmentManager it assigns.
        initViews();
        setRetryText();
        updateSecurityProvider();
        // init only checks Play Services; the login itself starts from onResume through
        // resolveAction.
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with onResume, which restarts updates through requestLocationUpdates.
        if (locationFetcher != null) {
            locationFetcher.stopLocationUpdates();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.debug(logTag, "onRequestPermissionsResult: " + requestCode);
        // An empty permissions array (for example, an interrupted request) is ignored entirely.
        if (permissions.length == 0){
            return;
        }
        boolean allPermissionsGranted = true;
        // With empty grantResults the flag stays true, and the request-code switch below then does
        // nothing because it checks the length again.
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
        }
        boolean permanentlyDenied = false;
        if (allPermissionsGranted == false) {
            // Each permission is classified. If the rationale flag is true, it was denied but can
            // be asked again. If the flag is false and the permission is granted, it is allowed.
            // If the flag is false and it is not granted, it counts as "never ask again".
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    Log.debug("denied", permission);
                } else {
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        Log.debug("allowed",permission);
                    } else {
                        Log.debug("set to never ask again",permission);
                        permanentlyDenied = true;
                    }
                }
            }

            // The settings dialog is shown only for a permanent denial and only while no such
            // dialog is already open.
            if (permanentlyDenied == true && permissionDialogShown==false)
            {
                new AlertDialog.Builder(this)
                        .setTitle("Permissions Required")
                        .setMessage("You have forcefully denied some of the required permissions for this action. Please open settings, go to permissions and allow them.")
                        .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's own details page in system settings, where
                                // permissions can be changed by hand.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                // Cleared so that onResume, on returning from settings, requests
                                // the permissions again.
                                permissionDialogShown=false;
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                permissionDialogShown=false;
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                // Set right after showing, so the onResume and further results that follow do not
                // stack a second dialog.
                permissionDialogShown = true;

            }
        }else {
            // Only request code 1 (location) has a follow-up; when everything is granted, location
            // updates start, and their first fix can resume a waiting login.
            switch (requestCode) {
                case 1:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        requestLocationUpdates();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.debug(logTag, "onRestoreInstanceState");

        // Restoring current states
        isActionResolved = savedInstanceState.getBoolean("is_action_resolved", false);
        // currentScreen is read back here and drives the switch below.
        currentScreen = (Constants.LaunchScreen) savedInstanceState.getSerializable("current_screen");
        isSplashScreenAdded = savedInstanceState.getBoolean("is_splash_screen_added", false);
        isSignInScreenAdded = savedInstanceState.getBoolean("is_sign_in_screen_added", false);
        isForgotPasswordScreenAdded = savedInstanceState.getBoolean("is_forgot_password_screen_added", false);
        loginMode = (Constants.LoginMode) savedInstanceState.getSerializable("login_mode");
        loginStatus = (Constants.LoginStatus) savedInstanceState.getSerializable("login_status");
        updateSnackbar();

        // currentScreen.toString() assumes a screen was saved; it is set whenever any show method
        // has run.
        Log.debug(logTag, loginStatus + ", " + loginMode + ", " + currentScreen.toString());
        Log.debug(logTag, "onRestoreInstanceState: " + "SPLASH(" + isSplashScreenAdded + "), " + "LOGIN(" + isSignInScreenAdded + "), FORGOT(" + isForgotPasswordScreenAdded + ")");

        // Resolving opened fragments
        try {
            // Each fragment the FragmentManager recreated is passed to its class's setInstance, so
            // later getInstance calls in this activity work with the restored fragments.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LoginFragment) {
                    LoginFragment.setInstance(fragment);
                } else if (fragment instanceof SplashFragment) {
                    SplashFragment.setInstance(fragment);
                } else if (fragment instanceof ForgotPasswordFragment) {
                    ForgotPasswordFragment.setInstance(fragment);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resolving current screen
        switch (currentScreen) {
            case SPLASH:
                showSplashScreen();
                break;
            case LOGIN:
                // Passing the splash fragment hides it behind the login screen, as on first entry.
                showSignInScreen2(SplashFragment.getInstance(), true);
                break;
            case FORGOT_PASSWORD:
                // getInstance(null) is expected to return the instance that was just passed to
                // setInstance.
                showForgotPasswordScreen(ForgotPasswordFragment.getInstance(null));
                break;
            default:
                break;
        }

        // Runs the committed transactions synchronously, so the screens are in place before the
        // login is replayed.
        fragmentManager.executePendingTransactions();
        // Replays the restored login mode; with NONE this does nothing.
        performLoginAction();
    }

    @Override
    protected void onResume() {
        // The whole body, including super.onResume, is wrapped so that an exception is only
        // printed.
        try {
            super.onResume();
            Log.verbose("ss","------onResume"+permissionDialogShown);
            // While the settings dialog is open, no new permission prompt is raised on top of it.
            if (!permissionDialogShown) {
                requestPhonePermission();
                // This also requests location permission, and starts or restarts the fetcher once
                // it is granted.
                requestLocationUpdates();
            }
            // Runs the start-up decision once; see isActionResolved.
            if (!isActionResolved) {
                resolveAction();
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving current states
        outState.putBoolean("is_action_resolved", isActionResolved);
        outState.putSerializable("current_screen", currentScreen);
        outState.putBoolean("is_splash_screen_added", isSplashScreenAdded);
        outState.putBoolean("is_sign_in_screen_added", isSignInScreenAdded);
        outState.putBoolean("is_forgot_password_screen_added", isForgotPasswordScreenAdded);
        outState.putSerializable("login_mode", loginMode);
        outState.putSerializable("login_status", loginStatus);

        Log.debug(logTag, loginStatus + ", " + loginMode);
        // super is called after the custom keys are stored.
        super.onSaveInstanceState(outState);
    }

    //endregion

    //region UI

    /**
     * <p>Shows the forgot password screen</p>
     *
     * @param forgotPasswordFragment The fragment to show
     */
    public void showForgotPasswordScreen(ForgotPasswordFragment forgotPasswordFragment) {
        Log.debug(logTag, "showForgotPasswordScreen");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.tkn_right_in, R.anim.tkn_left_out);
        // Both other screens are hidden, not removed, so returning to login can simply show the
        // login fragment again.
        transaction.hide(LoginFragment.getInstance());
        transaction.hide(SplashFragment.getInstance());
        // The fragment is added only the first time; showSignInScreen2 removes it and clears this
        // flag, so the next visit adds it again.
        if (!isForgotPasswordScreenAdded) {
            isForgotPasswordScreenAdded = true;
            transaction.add(containerId, forgotPasswordFragment);
        }
        transaction.show(forgotPasswordFragment);
        transaction.commit();

        currentScreen = Constants.LaunchScreen.FORGOT_PASSWORD;
        // The back layout's visibility doubles as the marker performBackAction uses to know that
        // the forgot-password screen is showing.
        backLayout.setVisibility(View.VISIBLE);

        // Status messages from the login flow are hidden while the forgot-password screen is open.
        if (snackbar != null && snackbar.isShown())
            snackbar.dismiss();
    }

    /**
     * <p>Resets the states whenever a single login attempt fails</p>
     *
     * @param code the status code of the failure
     */
    public void onLoginFailed(int code) {
        Log.debug(logTag, "onLoginFailed");
        // In credentials mode, a failure only stops the login fragment's loading indicator and
        // leaves the user on the form.
        if (loginMode == Constants.LoginMode.CREDENTIALS) {
            LoginFragment.getInstance().setLoading(false);
        } else if (Codes.StatusCode.get(code) == Codes.StatusCode.INVALID_ACCESS_TOKEN) {
            retryButton.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
            // show login screen.
            if (currentScreen != Constants.LaunchScreen.LOGIN)
                showSignInScreen2(SplashFragment.getInstance(), true);
        } else {
            // Any other token-mode failure leaves the user on the splash screen with a retry
            // button; the no-internet image is added only when the status is NO_INTERNET.
            retryButton.setVisibility(View.VISIBLE);
            if (loginStatus == Constants.LoginStatus.NO_INTERNET)
                noInternetImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * <p>Displays the {@link LoginFragment}</p>
     *
     * @param exceptionFragment The fragment to exclude can be null
     * @param isForward         true to apply forward transition, false otherwise
     */
    public void showSignInScreen2(Fragment exceptionFragment, boolean isForward) {
        Log.debug(logTag, "showSignInScreen" + "(" + isSignInScreenAdded + ")");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A forward move slides in from the right and adds the login fragment the first time; a
        // backward move slides in from the left and assumes the fragment is already added.
        if (isForward) {
            transaction.setCustomAnimations(R.anim.tkn_right_in, R.anim.tkn_left_out);
            if (!isSignInScreenAdded) {
                isSignInScreenAdded = true;
                transaction.add(containerId, LoginFragment.getInstance());
            }
        } else {
            transaction.setCustomAnimations(R.anim.tkn_left_in, R.anim.tkn_right_out);
        }

        if (exceptionFragment != null) {
            // The splash fragment is only hidden and kept, but the forgot-password fragment is
            // removed and its flag cleared.
            if (exceptionFragment instanceof SplashFragment)
                transaction.hide(exceptionFragment);
            else if (exceptionFragment instanceof ForgotPasswordFragment) {
                isForgotPasswordScreenAdded = false;
                transaction.remove(exceptionFragment);
            }
        } else {
            // With no fragment to exclude, the login fragment is hidden when added, and then shown
            // again below.
            if (isSignInScreenAdded)
                transaction.hide(LoginFragment.getInstance());
        }
        transaction.show(LoginFragment.getInstance());
        transaction.commit();

        currentScreen = Constants.LaunchScreen.LOGIN;
        // Hiding the back layout tells performBackAction that back should now mean exit.
        backLayout.setVisibility(View.GONE);
    }

    private void logout(final Activity context) {
        // Uses the stored access token; on success, AppManager logs out and redirects, and any
        // failure is ignored.
        CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(context)).build();
        Call<CommonResponse> logoutCall = RestClient.getClient(context).logoutFleet(commonParams.getParams());
        logoutCall.enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                LauncherActivity.this.getAppManager().logoutAndRedirect(context, false);
            }

            @Override
            public void handleFailure(APIError error) {}
        });
    }

    /**
     * <p>Warns about mock locations and offers to open the settings.</p>
     */
    private void showMockLocationAlert(final Activity activity, String message) {
        // The single button opens settings; the login is not resumed from here.
        new obvalin.dialog.AlertDialog.Builder(activity)
                .setMessage(message)
                .setButtonText(Restring.getLocalizedString(this, R.string.go_to_settings_text))
                .setListener(new obvalin.dialog.AlertDialog.Listener() {
                    @Override
                    public void performPostAlertAction(int code, Bundle data) {
                        Utils.openSettings(activity);
                    }
                })
                .build().show();
    }

    //endregion

    //region Private functions
    /**
     * <p>Initializes the views and sets click listeners on them.</p>
     */
    private void initViews() {
        // LocationUtils is initialised before any location or login code runs.
        LocationUtils.init(this);
        fragmentManager = getSupportFragmentManager();
        // NONE makes performLoginAction do nothing until a login actually starts.
        loginMode = Constants.LoginMode.NONE;
        appManager = getAppManager();

        backLayout = (LinearLayout) findViewById(backLayoutId);
        backLayout.setOnClickListener(this);
        retryButton = (Button) findViewById(retryButtonId);
        noInternetImage = (ImageView) findViewById(R.id.imgNoInternet);
        retryButton.setOnClickListener(this);
    }

    /**
     * <p>Updates the security provider</p>
     */
    private void updateSecurityProvider() {
        // Updating Security Provider
        try {
            // The provider update runs asynchronously; both callbacks are empty, so its outcome
            // does not affect the login flow.
            ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
                @Override
                public void onProviderInstalled() {

                }

                @Override
                public void onProviderInstallFailed(int i, Intent intent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>Calls {@link #onLoginFailed(int)} with code 0</p>
     */
    private void onLoginFailedGeneric() {
        // Code 0 is passed; in CREDENTIALS mode, onLoginFailed ignores the code and only clears
        // loading.
        onLoginFailed(0);
    }

    /**
     * <p>Function called when back is pressed.
     * It checks the current screen and takes appropriate action.</p>
     */
    private void performBackAction() {
        Log.debug(logTag, "performBackAction");
        // A visible back layout means the forgot-password screen is open, so back returns to login
        // and removes that fragment.
        if (backLayout.getVisibility() == View.VISIBLE) {
            showSignInScreen2(ForgotPasswordFragment.getInstance(null), false);
        } else {
            // Every back press outside the forgot-password screen is logged, whether it shows the
            // hint or exits.
            getAppManager().logEvent("sign_in_view_android_back");
            long currentTime = System.currentTimeMillis();
            // This is double-tap-to-exit. With a first press at 10,000 ms, a press at 11,500 ms
            // (1,500 ms ≤ 2,000) finishes the activity. A press at 12,500 ms instead (2,500 ms)
            // shows the hint again and restarts the window.
            if (currentTime - lastBackPressTime > 2000L) {
                Utils.showSnackbarOnView(this, Restring.getLocalizedString(this,R.string.tap_again_to_exit_text), findViewById(R.id.rlParent), 2);
                lastBackPressTime = currentTime;
            } else {
                Transition.finishWithTransition(this);
            }
        }

    }

    /**
     * <p>Retries the login with the current login mode</p>
     */
    private void performLoginAction() {
        Log.debug(logTag, "performLoginAction");
        // Replays whichever login last started, from cached fields; NONE is a no-op.
        switch (loginMode) {

            case ACCESS_TOKEN:
                loginViaAccessToken(accessToken);
                break;

            case CREDENTIALS:
                loginViaEmailPassword(email, password);
                break;

            default:break;
        }
    }

    /**
     * <p>Logs in with the stored access token, or shows the sign-in screen if there is none</p>
     */
    private void resolveAction() {
        // The flag is set first, so a repeated onResume cannot start a second decision.
        isActionResolved = true;
        Log.debug(logTag, "resolveAction");

        accessToken = Dependencies.getSdkAgentData(this).getAccessToken();
        // No stored token means no silent login. A manual_logout extra goes straight to sign-in;
        // otherwise, the splash screen is shown for 1000 ms first.
        if (Utils.isBlank(accessToken)) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                try {
                    if(bundle.getBoolean("manual_logout", false)){
                        showSignInScreen2(SplashFragment.getInstance(),true);
                    }else{
                        showSplashScreen();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Committing a fragment transaction after state is saved would
                                // throw IllegalStateException, so the move is skipped and the flag
                                // is reset for the next onResume to retry.
                                if (fragmentManager.isStateSaved()) {
                                    isActionResolved = false;
                                    return;
                                }
                                // transit to sign-in screen
                                showSignInScreen2(SplashFragment.getInstance(), true);
                            }
                        }, 1000);
                    }
                }catch (Exception e){
                    // Any exception while reading the extras falls back to showing the sign-in
                    // screen directly.
                    e.printStackTrace();
                    showSignInScreen2(SplashFragment.getInstance(), true);
                }
            }else{
                showSplashScreen();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (fragmentManager.isStateSaved()) {
                            isActionResolved = false;
                            return;
                        }
                        // transit to sign-in screen
                        showSignInScreen2(SplashFragment.getInstance(), true);
                    }
                }, 1000);
            }
        } else {
            // A stored token starts the silent login, which shows the splash screen itself.
            loginViaAccessToken(accessToken);
        }
    }

    /**
     * <p>Sets text of the button which is shown to retry for network action.</p>
     */
    private void setRetryText() {
        retryButton.setText(Restring.getLocalizedString(this,R.string.retry_text));
    }

    private void init() {
        Log.debug(logTag, "init");

        Log.debug(logTag, "currentTimeMillis=" + System.currentTimeMillis());
        // The result is ignored here; an unavailable Play Services only shows its dialog or a
        // snackbar.
        checkPlayServices();
    }

    /**
     * <p>Shows a dialog offering to retry the login</p>
     */
    private void showRetryDialog() {
        // On the splash screen, the retry dialog is skipped; onLoginFailed shows the retry button
        // there instead.
        if (currentScreen == Constants.LaunchScreen.SPLASH)
            return;

        new OptionsDialog.Builder(this)
                .setMessage(R.string.error_login_request_unsuccessful_text)
                .setPositiveText(R.string.retry_text)
                .setNegativeText(R.string.cancel_text)
                .setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(int code, Bundle data) {
                        performLoginAction();
                    }

                    @Override
                    public void onNegativeAction(int code, Bundle data) {
                    }
                })
                .build().show();
    }

    /**
     * <p>Shows the splash screen</p>
     */
    private void showSplashScreen() {
        Log.debug(logTag, "showSplashScreen");

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds the splash fragment once, then shows it on every call.
        if (!isSplashScreenAdded) {
            isSplashScreenAdded = true;
            transaction.add(containerId, SplashFragment.getInstance());
        }
        transaction.show(SplashFragment.getInstance());
        transaction.commit();

        currentScreen = Constants.LaunchScreen.SPLASH;
    }

    /**
     * <p>Starts or resumes location updates</p>
     */
    private void requestLocationUpdates() {
        // Nothing to do until the location permission is granted
        if (!requestLocationPermission())
            return;

        // The first call creates the fetcher with this activity as listener. Later calls restart
        // the existing fetcher after onPause or onLocationChanged stopped it.
        if (locationFetcher == null)
            locationFetcher = new LocationFetcher(this, 1000L, 2, this);
        else
            locationFetcher.startLocationUpdates();
    }

    /**
     * <p>Checks if login using access token/credentials can be done.</p>
     *
     * @param showDialog true to show error dialog, false otherwise
     *
     * @return {@link Constants.LoginStatus}
     */
    private Constants.LoginStatus evaluateLoginStatus(boolean showDialog) {
        Log.debug(logTag, "evaluateLoginStatus");
        // A running request short-circuits all checks, so callers that require SUCCESS do not send
        // a second request.
        if (this.loginStatus == Constants.LoginStatus.IN_PROGRESS)
            return Constants.LoginStatus.IN_PROGRESS;

        // Checking for network availability
        if (showDialog && !NetworkUtils.isConnected(this)) {
            new OptionsDialog.Builder(this)
                    .setMessage(Constants.StatusDescription.NO_INTERNET.getMessage(this))
                    .setPositiveText(R.string.retry_text)
                    .setNegativeText(R.string.cancel_text)
                    .setListener(new OptionsDialog.Listener() {
                        @Override
                        public void onPositiveAction(int code, Bundle data) {
                            performLoginAction();
                        }

                        @Override
                        public void onNegativeAction(int code, Bundle data) {
                            onLoginFailedGeneric();
                        }
                    })
                    .build().show();
            // The dialog's retry replays the login; cancel reports a generic failure.
            return Constants.LoginStatus.NO_INTERNET;
        }

        // Checking if Google Play Services are present
        if (!checkPlayServices()) {
            // checkPlayServices has already shown its own dialog or snackbar.
            return Constants.LoginStatus.PLAY_SERVICES_UNAVAILABLE;
        }

        // Checking for device token
        if (Utils.isBlank(Dependencies.getDeviceToken(this))) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 500);
            // Nothing in this method re-triggers the login when a device token later appears.
            return Constants.LoginStatus.NO_DEVICE_TOKEN;
        }

        // Checking GPS state
        if (!LocationUtils.isGpsEnabled(this)) {
            // Asks the user to enable GPS; the answer is handled in onActivityResult.
            LocationAccess.requestGpsEnable(this);
            return Constants.LoginStatus.GPS_DISABLED;
        }

        // Checking if valid location is received or not
        if ((LocationUtils.latitude == 0.0) || (LocationUtils.longitude == 0.0)) {
            return Constants.LoginStatus.WAITING_FOR_LOCATIONS;
        }

        return Constants.LoginStatus.SUCCESS;
    }

    private void retryLocationPermission(String[] permissions, DialogInterface dialog, int which) {
        // Uses request code 1, the same as the direct path, so a grant starts location updates;
        // dialog and which are not used.
        getAppManager().requestPermissions(this, permissions, Restring.getLocalizedString(this,R.string.please_grant_permission_location_text), 1);

    }

    private ResponseResolver<CommonResponse> createLoginResponseResolver(boolean showTransparentProgress){
        Log.debug(logTag, "getResponseResolver");
        // IN_PROGRESS is set when the resolver is built, just before enqueueing. From then on,
        // evaluateLoginStatus and sendCredentialsLogin refuse new attempts until handleFailure
        // sets another status.
        loginStatus = Constants.LoginStatus.IN_PROGRESS;
        updateSnackbar();
        return new ResponseResolver<CommonResponse>(this, false, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                if (loginMode == Constants.LoginMode.CREDENTIALS) {
                    // Only credentials logins store the email, lower-cased.
                    appManager.setUserEmail(LauncherActivity.this, email.toLowerCase());
                }
                // Login data is saved before translations are loaded, and loadLoginData then hands
                // it to LoginDataParser.
                final LoginData loginData = commonResponse.parseData(LoginData.class);
                AppManager.getInstance().saveLoginData(LauncherActivity.this, loginData);
                loadLoginData(showTransparentProgress, Dependencies.getLocaleString(LauncherActivity.this), loginData);
                List<FleetInfo> fleets = loginData.getFleetInfo();
                // Only the first fleet's rule definitions are read. They are keyed by action type,
                // so a later definition with the same action type replaces an earlier one.
                ArrayList<RuleDefinition> ruleDefinitions = fleets.get(0).getRuleDefinitions();
                HashMap<Integer, RuleDefinition> ruleDefinitionHashMap = new HashMap<>();
                RuleDefinationLocal ruleDefinationLocal = new RuleDefinationLocal();
                if (ruleDefinitions != null) {
                    for (int i = 0; i < ruleDefinitions.size(); i++) {
                        ruleDefinitionHashMap.put(ruleDefinitions.get(i).getActionType(), ruleDefinitions.get(i));
                    }
                    ruleDefinationLocal.setRuleDefinitions(ruleDefinitionHashMap);
                }
                if (ruleDefinationLocal.getRuleDefinitions() != null && ruleDefinationLocal.getRuleDefinitions().size() > 0) {
                    // The rule map is stored whether or not it is empty; it stays unset on the
                    // holder when the server sent no definitions.
                    Dependencies.setActionType(LauncherActivity.this, ruleDefinationLocal);
                } else {
                    Dependencies.setActionType(LauncherActivity.this, ruleDefinationLocal);
                }
            }

            @Override
            public void handleFailure(APIError error) {
                // FAILED is set first, so a retry is no longer blocked by IN_PROGRESS.
                loginStatus = Constants.LoginStatus.FAILED;
                switch (Codes.StatusCode.get(error.getCode())) {
                    case BILLING_PLAN_EXPIRED:
                        // An expired plan with cached login data offers a retry or a logout. With
                        // no cached data, it falls through to the normal failure handling.
                        if (AppManager.getInstance().getLoginData(LauncherActivity.this) != null) {
                            retryButton.setVisibility(View.GONE);
                            noInternetImage.setVisibility(View.GONE);
                            new OptionsDialog.Builder(LauncherActivity.this)
                                    .setMessage(error.getMessage())
                                    .setPositiveText(Restring.getLocalizedString(LauncherActivity.this, R.string.retry_text))
                                    .setNegativeText(Restring.getLocalizedString(LauncherActivity.this, R.string.logout))
                                    .setListener(new OptionsDialog.Listener() {
                                        @Override
                                        public void onPositiveAction(int code, Bundle data) {
                                            performLoginAction();
                                        }

                                        @Override
                                        public void onNegativeAction(int code, Bundle data) {
                                            logout(LauncherActivity.this);
                                        }
                                    })
                                    .build().show();
                        } else {
                            if (snackbar != null && snackbar.isShown())
                                snackbar.dismiss();
                            onLoginFailed(error.getCode());
                        }
                        break;

                    case NETWORK_ERROR:
                        // With caching enabled and cached login data, a network failure continues
                        // offline by parsing that data. The break inside the if leaves the switch
                        // and skips the retry UI below.
                        loginStatus = Constants.LoginStatus.NO_INTERNET;
                        if (appManager.isCachingEnabled(LauncherActivity.this)) {
                            final LoginData loginData = AppManager.getInstance().getLoginData(LauncherActivity.this);
                            if (loginData != null) {
                                final LoginDataParser loginDataParser = new LoginDataParser(LauncherActivity.this);
                                loginDataParser.processLoginData(loginData);
                                break;
                            }
                        }
                        // Otherwise, the retry dialog, the no-internet snackbar and the retry
                        // button or image are all raised for this failure.
                        showRetryDialog();
                        updateSnackbar();
                        onLoginFailed(error.getCode());
                        break;

                    default:
                        if (snackbar != null && snackbar.isShown())
                            snackbar.dismiss();
                        onLoginFailed(error.getCode());
                        break;
                }
            }
        };
    }

    /**
     * <p>Sends credentials login to server.</p>
     */
    private void sendCredentialsLogin(String email, String password) {
        // A running request blocks a duplicate send.
        if (loginStatus == Constants.LoginStatus.IN_PROGRESS)
            return;

        // The loading state is switched on before the asynchronous work; onLoginFailed turns it
        // off again on failure.
        LoginFragment.getInstance().setLoading(true);
        // Latitude and longitude come from LocationUtils, which evaluateLoginStatus already found
        // to be non-zero.
        final CommonParams.Builder builder = new CommonParams.Builder()
                .add("email", email)
                .add("password", password)
                .add("device_type", Integer.toString(Dependencies.getDeviceType(this)))
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("latitude", LocationUtils.getLatLng(this).latitude)
                .add("longitude", LocationUtils.getLatLng(this).longitude)
                .add("app_version", Dependencies.getBuildCode(this))
                .add("device_os", Dependencies.getOsVersion())
                .add("imei_number", Dependencies.getImei(this))
                .add("store_version", Dependencies.getAppVersion(this))
                .add("bat_lvl", Utils.getBatteryLevel(this))
                .add("version", "v2")
                .add("apk_validation", 1);

        // The advertising id is fetched asynchronously, and the request is built and sent from its
        // callback with the same builder.
        Dependencies.fetchAdvertisingId(this,builder,new AdvertisingIDListener() {
           @Override
            public  void onAdvertisingIdReceived(CommonParams.Builder builder){
               Call<CommonResponse> call = RestClient.getClient(LauncherActivity.this).loginFleet(builder.build().getParams());
               // false makes loadLoginData always fetch translations after a credentials login.
               call.enqueue(LauncherActivity.this.createLoginResponseResolver(false));
           }
        });
    }

    private void loadLoginData(boolean transparentProgress, String languageCode, final LoginData loginData) {
        // Translations are fetched when more than 86,400,000 ms (24 h) have passed since the last
        // restart time, or always for a credentials login. For example, a token login 23 h after
        // the last fetch skips the request and parses the login data directly.
        if(System.currentTimeMillis() -Dependencies.getLastRestartTime(this)>24*60*60*1000 || !transparentProgress) {
            final CommonParams commonParams = new CommonParams.Builder()
                    .add("app_type", 0)
                    .add("offering", 1)
                    .add("lang", languageCode).build();

            Call<CommonResponse> call = RestClient.getClient(this).getAppTranslations(commonParams.getParams());
            call.enqueue(new ResponseResolver<CommonResponse>(this, false, false) {
                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    Translation translationObject = commonResponse.parseData(Translation.class);
                    // On success, the language is saved and the restart time updated, so the next
                    // token login within 24 h skips the fetch.
                    AppManager.getInstance().setLanguageWithTranslation(LauncherActivity.this,translationObject,languageCode);
                    final LoginDataParser loginDataParser = new LoginDataParser(LauncherActivity.this);
                    loginDataParser.processLoginData(loginData);
                    Dependencies.setLastRestartTime(LauncherActivity.this, System.currentTimeMillis());
                }

                @Override
                public void handleFailure(APIError error) {
                    // A failed translation fetch still parses the login data, so the login
                    // completes without new translations.
                    final LoginDataParser loginDataParser = new LoginDataParser(LauncherActivity.this);
                    loginDataParser.processLoginData(loginData);
                }
            });
        }else{
            final LoginDataParser loginDataParser = new LoginDataParser(LauncherActivity.this);
            loginDataParser.processLoginData(loginData);

        }
    }

    private void loginViaAccessToken(String accessToken) {
        Log.debug(logTag, "loginViaAccessToken");
        // The splash screen is shown first, so a token login always runs behind it.
        showSplashScreen();
        loginMode = Constants.LoginMode.ACCESS_TOKEN;
        // Passing false skips the no-internet dialog; offline cases are handled by the cache check
        // below or by the request's failure.
        this.loginStatus = evaluateLoginStatus(false);
        updateSnackbar();

        if (!requestLocationPermission()) {
            onLoginFailedGeneric();
            return;
        }
        if (!requestPhonePermission()) {
            onLoginFailedGeneric();
            return;
        }

        // With caching on and no network, the cached login data is parsed and no request is sent.
        // This happens after the permission checks and whatever the evaluated status is.
        if (appManager.isCachingEnabled(this) && !NetworkUtils.isConnected(this)) {
            final LoginDataParser loginDataParser = new LoginDataParser(this);
            loginDataParser.processLoginData(AppManager.getInstance().getLoginData(this));
            return;
        }

        // Only SUCCESS sends the request; other statuses wait for the same events as the
        // credentials path.
        switch (loginStatus) {

            case SUCCESS:
                final CommonParams.Builder builder=new CommonParams.Builder()
                        .add("device_type", Integer.toString(Dependencies.getDeviceType(this)))
                        .add("access_token", accessToken)
                        .add("device_token", Dependencies.getDeviceToken(this))
                        .add("latitude", LocationUtils.getLatLng(this).latitude)
                        .add("longitude", LocationUtils.getLatLng(this).longitude)
                        .add("app_version", Dependencies.getBuildCode(this))
                        .add("device_os", Dependencies.getOsVersion())
                        .add("imei_number", Dependencies.getImei(this))
                        .add("store_version", Dependencies.getAppVersion(this))
                        .add("bat_lvl", Utils.getBatteryLevel(this))
                        .add("version", "v2")
                        .add("apk_validation", 1);
                Dependencies.fetchAdvertisingId(this,builder,new AdvertisingIDListener() {
                    @Override
                    public  void onAdvertisingIdReceived(CommonParams.Builder builder){
                        Call<CommonResponse> call = RestClient.getClient(LauncherActivity.this).loginWithAccessToken(builder.build().getParams());
                        // true lets loadLoginData skip the translation fetch when the last one is
                        // less than 24 h old.
                        call.enqueue(LauncherActivity.this.createLoginResponseResolver(true));
                    }
                });
                break;

            default:
                break;
        }
    }

    //endregion
}
