package obvalin.sdk.example;

import android.app.Activity;
import android.os.Bundle;

import obvalin.appdata.Dependencies;
import obvalin.sdk.models.ObvalinAgentConfig;
import obvalin.sdk.models.ObvalinConfigAttributes;

/**
 * The host app's part of the agent SDK: it saves the SDK settings with the agent's login id
 * (extra "login_id") and starts the agent's session, which logs in and opens the home screen.
 */
public class ObvalinExampleActivity extends Activity {

    public static final String EXTRA_LOGIN_ID = "login_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObvalinConfigAttributes attributes = new ObvalinConfigAttributes();
        String loginId = getIntent().getStringExtra(EXTRA_LOGIN_ID);
        attributes.setLoginId(loginId != null ? loginId : "agent@example.com");
        Dependencies.setSdkAgentData(this, attributes);
        ObvalinAgentConfig.getInstance().startSession(this, 0);
    }
}
