/*
 * Starts an SDK login session for an activity, either by reusing stored login data or by calling
 * the fleet login endpoint. startSession records the login mode, then stops early if there is no
 * SDK agent data or the static loading flag is set. Otherwise it either passes stored data to
 * LoginDataParser or calls login. On success, login saves the response, indexes the first fleet's
 * rule definitions by id, stores them through Dependencies and parses the login data. Both paths
 * set the shared loading flag and later clear it.
 */
package obvalin.sdk;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.appdata.LoginDataParser;
import obvalin.listener.OnObvalinSDKListener;
import obvalin.location.LocationUtils;
import obvalin.model.FleetInfo;
import obvalin.model.LoginData;
import obvalin.model.userdata.RuleDefinationLocal;
import obvalin.model.userdata.RuleDefinition;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.sdk.models.ObvalinAgentConfig;
import obvalin.utility.Utils;

public class ObvalinDataHandle implements LifecycleObserver {

    private Handler mainHandler = new Handler();
    /**
     * Read only by login: any value other than -1 passes true as the second ResponseResolver
     * argument.
     */
    public static int pendingType = -1;
    /**
     * Busy flag shared by both session paths; it is set before work starts and cleared on login
     * failure, on login success, or 3000 ms after stored data is processed.
     */
    public static boolean loading = false;
    static ObvalinDataHandle instance;
    Handler handler = new Handler();


    private ObvalinDataHandle() {
    }

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static ObvalinDataHandle getInstance() {
        if (instance == null) {
            instance = new ObvalinDataHandle();
        }
        return instance;
    }

    public void startSession(final Activity activity, int type) {
        // Stored before any check so the login failure handler can read it; listener errors are
        // reported only while the mode is -1.
        ObvalinAgentConfig.loginMode = type;
        if (Dependencies.getSdkAgentData(activity) == null) {
            Utils.showSnackbar(activity, activity.getString(R.string.obvalin_sdk_error), 0);
            return;
        }
        // Blocks a second start while a login or stored-data pass is still marked as running.
        if (loading) {
            Utils.showSnackbar(activity, activity.getString(R.string.please_wait), 0);
            return;
        }
        // With no stored login data a network login is made with the host's login id and API key.
        if (AppManager.getInstance().getLoginData(activity) == null) {
            login(activity,  Dependencies.getSdkAgentData(activity).getLoginId(), Dependencies.getSdkAgentData(activity).getApiKey());
        } else {
            // The flag is cleared by a fixed 3000 ms timer, not by the parser, so it can drop
            // before or after processing ends.
            loading = true;
            new LoginDataParser(activity).processLoginData(AppManager.getInstance().getLoginData(activity));
            // Release the busy flag after a short delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loading = false;
                }
            }, 3000);
        }
    }

    /**
     * Receives login error messages, and only when ObvalinAgentConfig.loginMode is -1; this is a
     * separate field from ObvalinAgentConfig.listener.
     */
    public static OnObvalinSDKListener listener;

    /**
     * The email and password arguments are sent as the login_id and api_key parameters.
     */
    public static void login(final Activity activity, final String email, final String password) {
        loading = true;
        CommonParams commonParams = new CommonParams.Builder()
                .add("device_type", Integer.toString(Dependencies.getDeviceType(activity)))
                .add("login_id", email)
                .add("api_key", password)
                .add("device_token", Dependencies.getDeviceToken(activity))
                .add("latitude", LocationUtils.getLatLng(activity).latitude)
                .add("longitude", LocationUtils.getLatLng(activity).longitude)
                .add("app_version", Dependencies.getBuildCode(activity))
                .add("device_os", Dependencies.getOsVersion())
                .add("device_desc", Dependencies.getDeviceModel())
                .add("imei_number", Dependencies.getImei(activity))
                .add("store_version", Dependencies.getAppVersion(activity))
                .add("bat_lvl", Utils.getBatteryLevel(activity))
                .add("version", "v2")
                .add("apk_validation", 1)
                .build();

        RestClient.getClient(activity).loginFleetViaSdk(commonParams.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(activity, pendingType != -1, true) {
                    @Override
                    protected void handleFailure(APIError error) {
                        // Cleared here so a later startSession call is not refused with the wait
                        // message.
                        loading = false;
                        if(ObvalinAgentConfig.loginMode == -1) {
                            if (listener != null) {
                                listener.onError(error.getMessage());
                            }
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    protected void onSuccess(final CommonResponse commonResponse) {
                        LoginData loginData = commonResponse.parseData(LoginData.class);
                        AppManager.getInstance().saveLoginData(activity, loginData);
                        // Only the first fleet entry's rules are used, so the fleet info list must
                        // hold at least one FleetInfo.
                        ArrayList<RuleDefinition> ruleDefinitions=((FleetInfo) loginData.getFleetInfo().get(0)).getRuleDefinitions();
                        HashMap<Integer, RuleDefinition> ruleDefinitionsMap = new HashMap<>();
                        RuleDefinationLocal ruleDefinitionLocal =new RuleDefinationLocal();
                        if (ruleDefinitions!=null) {
                            for (int i=0;i<ruleDefinitions.size();i++){
                                // Keyed by rule id; if two rules share an id, the later one in the
                                // list replaces the earlier one.
                                ruleDefinitionsMap.put(ruleDefinitions.get(i).getId(),ruleDefinitions.get(i));
                            }
                            ruleDefinitionLocal.setRuleDefinitions(ruleDefinitionsMap);
                        }
                        // Both branches make the same call, so the local rule set is stored even
                        // when its map is null or empty.
                        if(ruleDefinitionLocal.getRuleDefinitions()!=null&&ruleDefinitionLocal.getRuleDefinitions().size()>0){
                            Dependencies.setActionType(activity,ruleDefinitionLocal);
                        } else {
                            Dependencies.setActionType(activity,ruleDefinitionLocal);
                        }
                        // Cleared before parsing, so a new session can start while
                        // processLoginData is still running.
                        loading = false;
                        new LoginDataParser(activity).processLoginData(loginData);
                    }
                });


    }

}
