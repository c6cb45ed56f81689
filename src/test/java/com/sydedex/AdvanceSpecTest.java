/*
 * Checks that a chat session opened from a notification is reported to the stub's chat backend
 * once the app goes to the background, with the seconds it lasted, and that the report service
 * stops itself on a sticky restart with no intent. The SDK's base URL comes from a system property
 * set in setUp() and cleared in tearDown(). call() sends GET or POST requests to the stub,
 * reports() reads the reports it received, and waitUntil() polls a condition while running the
 * main looper. The session test moves the looper clock forward and starts the report service by
 * hand from the intent the app asked for.
 */
package com.sydedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydedex.service.AdvanceSpecService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stub.StubBackend;

// The SDK and ProcessLifecycleOwner keep their state in statics: a sandbox of its own.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.sydedex"})
public class AdvanceSpecTest {

    private StubBackend stub;
    // A one-element array so the anonymous callback can set it while the field itself stays final.
    private final boolean[] started = new boolean[1];

    @Before
    public void setUp() throws Exception {
        stub = StubBackend.start();
        // Points the SDK at the stub; tearDown() clears it so no later test in the same JVM sees
        // it.
        System.setProperty("sydedex.base_url", stub.apiUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("sydedex.base_url");
        stub.stop();
    }

    // Sends a GET when form is null and a POST otherwise; try-with-resources closes the response
    // once its body is read.
    private String call(String path, FormBody form) throws Exception {
        Request.Builder request = new Request.Builder().url(stub.apiUrl() + path);
        try (Response response = new OkHttpClient().newCall(form == null ? request.build() : request.post(form).build()).execute()) {
            return response.body().string();
        }
    }

    private JsonArray reports() throws Exception {
        return JsonParser.parseString(call("/stub/chat/reports", null)).getAsJsonObject().getAsJsonArray("data");
    }

    // Up to 500 rounds of a 20 ms sleep plus a main-looper idle, about 10 seconds in all, then
    // asserts the condition so a timeout fails the test.
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aSessionOpenedFromAChatNotificationIsReportedWhenTheAppGoesToTheBackground() throws Exception {
        // what the manifest's InitializationProvider does on a device (Robolectric starts no providers)
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // as the agent SDK's home: start the chat, then hand it the extras the app was opened with
        HippoConfig.f0(host.get(), new HippoConfigAttributes.Builder().L("app-key")
                .F(new CaptureUserData.Builder().g("driver57").a()).C(), new HippoInitCallback() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                // Set when the SDK calls b(); the test waits on it below before sending any
                // message.
                started[0] = true;
            }
        });
        waitUntil(() -> started[0]);
        // The stub's reply carries the channel id of the conversation, put into the extras below.
        String message = call("/stub/chat/agent_message", new FormBody.Builder().add("app_secret_key", "app-key")
                .add("user_unique_key", "driver57").add("message", "Your customer is waiting").build());
        Bundle extras = new Bundle();
        extras.putString("channel_id", JsonParser.parseString(message).getAsJsonObject()
                .getAsJsonObject("data").get("channel_id").getAsString());
        HippoNotificationConfig.c(host.get(), extras);

        // a minute later the app goes to the background (the process's stop comes 0.7 s after the activity's)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        host.pause().stop();
        // One second covers the delayed process stop, after which the report service is asked to
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AdvanceSpecService.class.getName(), report.getComponent().getClassName());
        // Robolectric only records the start request, so the service is built and given the
        // recorded intent by hand.
        Robolectric.buildService(AdvanceSpecService.class, report).create().startCommand(0, 1);

        waitUntil(() -> {
            try {
                return reports().size() == 1;
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so failures of the call are wrapped.
                throw new RuntimeException(e);
            }
        });
        JsonObject sent = reports().get(0).getAsJsonObject();
        assertEquals("/api/conversation/advance_spec_info", sent.get("path").getAsString());
        assertEquals(extras.getString("channel_id"), sent.get("channel_id").getAsString());
        // The looper clock moved 60 s before the pause and 1 s after it, 61 in all, the value the
        // report must carry.
        assertEquals("61", sent.get("ctr_session_time").getAsString());
    }

    @Test
    public void aStickyRestartWithNoIntentStopsTheService() {
        // the system restarts a sticky service with a null intent: it goes foreground, and must stop again
        AdvanceSpecService service = Robolectric.buildService(AdvanceSpecService.class).create().get();
        // A null intent with start id 2, as a sticky restart delivers it.
        service.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
