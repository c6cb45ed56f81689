package com.sydedex.calling.confcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives the call screen's hang-up ("action" = "hungupCall") and tells the call's other screens
 * that the conference was hung up.
 */
public class HungUpBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("hungupCall".equals(intent.getStringExtra("action"))) {
            OngoingCallService.NotificationServiceState.INSTANCE.setMuid("");
            OngoingCallService.NotificationServiceState.INSTANCE.setAuth0("");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("CALL_HANGUP"));
        }
    }
}
