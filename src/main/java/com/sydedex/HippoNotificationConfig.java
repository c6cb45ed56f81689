package com.sydedex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sydedex.activity.FuguChatActivity;
import com.sydedex.database.CommonData;
import com.sydedex.model.AdvanceSpecInfoModel;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Notification side of the chat SDK: the small icon of chat notifications, and the extras of a
 * tapped chat notification, which open its conversation and start the session that
 * AppLifecycleListener reports.
 */
public class HippoNotificationConfig {

    private static int notificationIcon;

    public static void c(Context context, int icon) {
        notificationIcon = icon;
    }

    public static void c(Context context, Bundle extras) {
        if (extras == null || !extras.containsKey("channel_id"))
            return;
        CommonData.setAdvanceSpecInfo(new AdvanceSpecInfoModel(System.currentTimeMillis(),
                new JSONObject(Collections.singletonMap("channel_id", extras.get("channel_id"))).toString()));
        Intent intent = new Intent(context, FuguChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(FuguChatActivity.EXTRA_CHANNEL_ID, String.valueOf(extras.get("channel_id")))
                .putExtra(FuguChatActivity.EXTRA_TITLE, extras.getString("title"));
        context.startActivity(intent);
    }

    public static int getNotificationIcon() {
        return notificationIcon;
    }
}
