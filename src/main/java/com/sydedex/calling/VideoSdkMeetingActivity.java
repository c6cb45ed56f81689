/*
 * Runs an audio or video meeting inside a WebView. onCreate reads the call model, token and
 * meeting id from the intent, registers two local hang-up receivers and asks for media
 * permissions; this happens only when the intent lacks the from_calling_push extra. Once
 * permissions are granted, the page loads at once if a token is already known; otherwise one is
 * fetched from the server first. The meeting URL sets a redirect-on-leave address, and handleUrl
 * watches for that address to end the call. Pressing back asks for confirmation before hanging up,
 * and leaving the app enters picture-in-picture on API 26 and up.
 */
package com.sydedex.calling;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sydedex.HippoConfig;
import com.sydedex.R;
import com.sydedex.calling.confcall.HippoAudioManager;
import com.sydedex.calling.confcall.HungUpBroadcast;
import com.sydedex.calling.confcall.OngoingCallService;
import com.sydedex.database.CommonData;
import com.sydedex.model.videoSdk.VideoSkdData;
import com.sydedex.retrofit.APIError;
import com.sydedex.retrofit.CommonParams;
import com.sydedex.retrofit.ResponseResolver;
import com.sydedex.retrofit.RestClient;
import com.sydedex.utils.HippoLog;
import com.sydedex.utils.UniqueIMEIID;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSdkMeetingActivity extends AppCompatActivity {

    private String callId;
    private String meetingId;
    private TextView connectingText;
    private WebView webView;
    private VideoCallModel videoCallModel;
    /**
     * An empty value means no token yet; the permission handler checks this to decide whether to
     * fetch one before loading the page.
     */
    private String token = "";
    private boolean sdkReady = true;

    /**
     * The same host is used to build the page URL and to check permission request origins, so the
     * two always match.
     */
    private static final String VIDEO_SDK_HOST = "embed.videosdk.live";

    /**
     * Returns true only for an https origin whose host matches, ignoring case. A null origin or an
     * http origin on the same host gives false.
     */
    private static boolean isVideoSdkOrigin(Uri origin) {
        return origin != null
                && "https".equalsIgnoreCase(origin.getScheme())
                && VIDEO_SDK_HOST.equalsIgnoreCase(origin.getHost());
    }

    /**
     * Loading the meeting starts only from the handler's onGranted callback.
     */
    private void requestPermissions() {
        Permissions.check(this, new String[]{
                        Manifest.permission.INTERNET,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS
                },
                "Please provide permissions`", new Permissions.Options()
                        .setRationaleDialogTitle("Info")
                        .setSettingsDialogTitle("Warning"), permissionHandler);
    }

    private final PermissionHandler permissionHandler = new PermissionHandler() {
        @Override
        public void onGranted() {
            if (!token.isEmpty()) {
                loadMeetingPage();
            } else {
                fetchVideoSdkToken();
            }
        }

    };

    /**
     * Does nothing while videoCallModel is null, as when the activity was opened from a call push.
     * Otherwise it deactivates the audio manager, then sends an explicit broadcast to
     * HungUpBroadcast. The broadcast carries device info, the call links, the channel id and the
     * ongoing service's muid and auth0.
     */
    private void hangUpCall() {
        if (videoCallModel != null) {
            HippoAudioManager.getInstance(this).setActive(false);
            Intent intent = new Intent(VideoSdkMeetingActivity.this, HungUpBroadcast.class);
            intent.putExtra("action", "hungupCall");
            intent.putExtra(WebRTCCallConstants.Companion.getDevicePayload(), buildDeviceInfo().toString());
            intent.putExtra("invite_link", videoCallModel.getInviteLink());
            intent.putExtra("jitsi_url", videoCallModel.getJitsiUrl());
            intent.putExtra("channel_id", videoCallModel.getChannelId());
            intent.putExtra("muid", OngoingCallService.NotificationServiceState.INSTANCE.getMuid());
            intent.putExtra("auth0", OngoingCallService.NotificationServiceState.INSTANCE.getAuth0());
            sendBroadcast(intent);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(hangUpReceiver);
        }
    }

    /**
     * Listens for "video_conference_hungup_intent" and simply closes the screen.
     */
    private BroadcastReceiver hangUpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * super.onBackPressed is called directly because the overridden onBackPressed would show the
     * confirmation dialog again.
     */
    private void endCall() {
        hangUpCall();
        finish();
        super.onBackPressed();
    }

    /**
     * A JSONException is only logged, so the caller still gets whatever fields were added before
     * it.
     */
    private JSONObject buildDeviceInfo() {
        JSONObject deviceDetailsJson = new JSONObject();
        try {
            deviceDetailsJson.put("device_id", UniqueIMEIID.getUniqueId(this));
            deviceDetailsJson.put("device_type", 1);
            deviceDetailsJson.put("app_version", HippoConfig.getInstance().getAppVersion());
            deviceDetailsJson.put("device_details", CommonData.getDeviceDetails(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceDetailsJson;
    }

    /**
     * The request carries the app secret key and request_token 1. On success the token is stored
     * and the page loads straight away.
     */
    private void fetchVideoSdkToken() {
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_secret_key", HippoConfig.getInstance().getAppSecretKey())
                .add("request_token", 1)
                .build();
        RestClient.getApiInterface().getVideoSdkToken(commonParams.getMap()).enqueue(new ResponseResolver<VideoSkdData>(this, false, true) {
            @Override
            public void onSuccess(VideoSkdData videoSkdData) {
                Log.e("getVideoSdkToken", "token received");
                token = videoSkdData.getData().getToken();
                loadMeetingPage();
            }

            @Override
            public void onError(APIError error) {
            }
        });
    }

    /**
     * Sends every navigation, old-style or new-style, through handleUrl so that the meeting stays
     * inside this WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Swaps the connecting text for the WebView as soon as a page starts loading.
            webView.setVisibility(View.VISIBLE);
            connectingText.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {

            return handleUrl(view, request.getUrl().toString());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Pre-API 24 overload; it behaves the same as the request-based version above.
            return handleUrl(view, url);
        }
    }

    /**
     * Always loads the URL in the same WebView and returns true, so links never open an outside
     * browser.
     */
    private boolean handleUrl(WebView view, String url) {

        Log.e("URL", "" + url);

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);

        Log.e("url>>>", url);
        view.loadUrl(url);
        // The meeting page redirects to this address once the call is left
        if (url.contains("https://hippochat.io")) {
            // Other local listeners learn of the end through a "CALL TERMINATED" broadcast before
            // the hang-up broadcast is sent.
            Intent callintent = new Intent("CALL TERMINATED");
            LocalBroadcastManager.getInstance(this).sendBroadcast(callintent);
            hangUpCall();
            // The Handler is bound to the UI thread's looper, so finish runs there 2000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
        return true;
    }

    private void enterPictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26

            try {
                // 300:500 gives an aspect ratio of 0.6, a portrait window narrower than it is
                // tall.
                Rational ratio = new Rational(300, 500);
                PictureInPictureParams pipParams = new PictureInPictureParams.Builder()
                        .setAspectRatio(ratio)
                        .build();
                enterPictureInPictureMode(pipParams);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checking if device supports PIP (Picture In Picture Mode) or not.
     * Android versions Oreo (26) onward only supports.
     */
    public boolean isPictureInPictureSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The flags make the screen full-screen, show it over the lock screen and turn the display
        // on for an incoming call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_video_sdk_meeting);
        connectingText = findViewById(R.id.connectingTV);
        webView = findViewById(R.id.wvWebsite);
        // getExtras must be non-null here. When from_calling_push is present, none of the setup
        // below runs: no receivers, no permission request and no page load.
        if (!getIntent().getExtras().containsKey("from_calling_push")) {

            if (getIntent().hasExtra("videoCallModel")) {
                videoCallModel = getIntent().getExtras().getParcelable("videoCallModel");
            }
            token = getIntent().getExtras().getString("token", "");
            meetingId = getIntent().getStringExtra("meetingId");
            // Outside the push path a videoCallModel extra is needed, since its call id is read
            // here.
            callId = videoCallModel.getCallId();

            // Either hang-up broadcast closes the screen; only callHangupReceiver removes itself.
            LocalBroadcastManager.getInstance(this).registerReceiver(hangUpReceiver, new IntentFilter("video_conference_hungup_intent"));
            LocalBroadcastManager.getInstance(this).registerReceiver(callHangupReceiver, new IntentFilter("CALL_HANGUP"));
            requestPermissions();

        }

    }

    /**
     * Expects videoCallModel and its call type to be non-null, and meetingId and token to be set.
     */
    private void loadMeetingPage() {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest permissionRequest) {
                // The grant or deny is done on the UI thread. Media access is given only to pages
                // served from the meeting host over https.
                runOnUiThread(new Runnable() {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void run() {
                        if (isVideoSdkOrigin(permissionRequest.getOrigin())) {
                            permissionRequest.grant(permissionRequest.getResources());
                        } else {
                            permissionRequest.deny();
                        }
                    }
                });
            }
        });
        // Lets the meeting's audio and video start without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        String name = "Visitor";

        String videoSdkUrl;

        // An "AUDIO" call type, in any case, gives "false", which turns off both the webcam and
        // the self-webcam toggle; any other type gives "true".
        String webcamEnabled = videoCallModel.getCallType().equalsIgnoreCase("AUDIO") ? "false" : "true";

        // The name falls back to "Visitor" when the full name is null or empty.
        if (videoCallModel.getFullName() != null && !videoCallModel.getFullName().isEmpty())
            name = videoCallModel.getFullName();

        // appendQueryParameter percent-encodes each value, so a name like "Ann Lee" is sent as
        // "Ann%20Lee". redirectOnLeave points to the same address handleUrl looks for.
        Uri.Builder videoCallUrl = new Uri.Builder().scheme("https").authority(VIDEO_SDK_HOST)
                .appendEncodedPath("rtc-js-prebuilt/0.3.13")
                .appendQueryParameter("name", name)
                .appendQueryParameter("micEnabled", "true")
                .appendQueryParameter("participantCanToggleOtherMic", "true")
                .appendQueryParameter("webcamEnabled", webcamEnabled)
                .appendQueryParameter("chatEnabled", "false")
                .appendQueryParameter("screenShareEnabled", "false")
                .appendQueryParameter("meetingId", meetingId)
                .appendQueryParameter("pollEnabled", "false")
                .appendQueryParameter("whiteboardEnabled", "false")
                .appendQueryParameter("redirectOnLeave", "https://hippochat.io")
                .appendQueryParameter("participantCanToggleSelfWebcam", webcamEnabled)
                .appendQueryParameter("participantCanToggleSelfMic", "true")
                .appendQueryParameter("raiseHandEnabled", "true")
                .appendQueryParameter("token", token)
                .appendQueryParameter("brandingEnabled", "false")
                .appendQueryParameter("recordingEnabled", "false")
                .appendQueryParameter("joinScreenEnabled", "false")
                .appendQueryParameter("recordingWebhookUrl", "");

        videoSdkUrl = videoCallUrl.build().toString();

        HippoLog.debug("callurl>>>", videoSdkUrl);

        webView.loadUrl(videoSdkUrl);
    }

    /**
     * Back never leaves directly; the user must confirm ending the call.
     */
    @Override
    public void onBackPressed() {
        confirmEndCall();
    }

    private BroadcastReceiver callHangupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself before finishing, so a repeated "CALL_HANGUP" broadcast does not
            // reach this screen again.
            LocalBroadcastManager.getInstance(VideoSdkMeetingActivity.this).unregisterReceiver(callHangupReceiver);
            finish();
        }
    };

    /**
     * "Yes" runs endCall; "No" only closes the dialog.
     */
    private void confirmEndCall() {
        new AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage("Are you sure you want to end this call")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        endCall();
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Every way of closing the screen passes here, so the hang-up broadcast goes out whenever
        // a call model is present.
        hangUpCall();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callHangupReceiver);
        super.onDestroy();
    }

    @Override
    public void onUserLeaveHint() {
        if (isPictureInPictureSupported()) {
            enterPictureInPicture();
        }
    }

}
