/*
 * Robolectric tests drive a chat SDK against a StubBackend started fresh for each test, whose
 * address is put in the sydedex.base_url system property before any test body runs. startChat
 * hands HippoConfig.f0 a fixed user and an app key and registers an unread listener. The outcomes
 * land in the started and totalUnread fields, which the tests poll through waitUntil while the
 * main looper is idled between checks. agentMessage posts a support-side message straight to the
 * backend and returns the conversation id, which the media-list tests pass to MediaListActivity.
 * The last two tests build promotion pages from JSON through ViewPagerAdapter and make no backend
 * call.
 */
package com.sydedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sydedex.activity.FuguChatActivity;
import com.sydedex.activity.MediaListActivity;
import com.sydedex.activity.PlayVideoActivity;
import com.sydedex.adapter.ViewPagerAdapter;
import com.sydedex.model.promotionalPopupData.Datum;
import com.sydedex.utils.filepicker.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class HippoChatTest {

    /**
     * Started anew in setUp and stopped in tearDown, so no messages or stored files carry over
     * from one test to the next.
     */
    private StubBackend stub;
    private AppCompatActivity host;
    /**
     * Filled by the callbacks given to HippoConfig.f0: b() sets index 0 and a() sets index 1. The
     * empty-key test waits for index 1 and expects index 0 to stay false.
     */
    private final boolean[] started = new boolean[2];
    /**
     * Starts at -1 so that a reported count of 0 differs from no report at all. It is a
     * one-element array so the anonymous listener can write into it.
     */
    private final int[] totalUnread = {-1};

    @Before
    public void setUp() throws Exception {
        stub = StubBackend.start();
        // Set before the host activity is built and before any startChat call; tearDown clears it
        // so the next test's own backend address is used.
        System.setProperty("sydedex.base_url", stub.apiUrl());
        // A plain AppCompatActivity, created and resumed by setup(), serves as the context for
        // startChat, the media-list intents and the promotion pages.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("sydedex.base_url");
        // Clears the property first, then stops the backend it pointed to.
        stub.stop();
    }

    /** Starts the SDK the way the agent SDK's home screen does, with its unread listener. */
    private void startChat(String appSecretKey) {
        // The attribute map holds a single entry, role set to the string 0.
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("role", "0");
        CaptureUserData user = new CaptureUserData.Builder()
                .g("driver57").c("Sam Driver").b("sam@example.com").f("+15550100")
                .d(30.7).e(76.7).customAttributes(attributes).a();
        // Colors are given as six-digit hex strings. The two callbacks below do nothing but flag
        // the outcome in started.
        HippoConfig.f0(host, new HippoConfigAttributes.Builder()
                .E("57001").L(appSecretKey).K("57").F(user)
                .I("live").J("token").N(true).H("device-token")
                .G(new HippoColorConfig.Builder().b("#ffffff").c("#000000").a()).M(true)
                .D(new AdditionalInfo.Builder().b(true).c(false).d(false).a())
                .C(), new HippoInitCallback() {
            @Override
            public void a() {
                started[1] = true;
            }

            @Override
            public void b() {
                started[0] = true;
            }
        });
        // Only the first method writes totalUnread; b(int) drops its count.
        HippoConfig.N().F0(new UnreadCount() {
            @Override
            public void a(int count) {
                totalUnread[0] = count;
            }

            @Override
            public void b(int count) {
            }
        });
    }

    /** A message from the support side, as an agent's console sends it; returns its conversation. */
    private long agentMessage(String transactionId, String message, String url, String documentType) throws Exception {
        // app_secret_key and user_unique_key repeat the strings that startChat passes as the key
        // and to .g. file_name is the url's text after its last slash, so .../files/invoice.pdf
        // gives invoice.pdf, and an empty url gives an empty name.
        FormBody form = new FormBody.Builder()
                .add("app_secret_key", "app-key")
                .add("user_unique_key", "driver57")
                .add("transaction_id", transactionId)
                .add("message", message)
                .add("url", url)
                .add("document_type", documentType)
                .add("file_name", url.isEmpty() ? "" : url.substring(url.lastIndexOf('/') + 1))
                .build();
        Request request = new Request.Builder().url(stub.apiUrl() + "/stub/chat/agent_message").post(form).build();
        // try-with-resources closes the response. The body must be JSON holding data.channel_id,
        // or parsing throws and the test fails.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("channel_id").getAsLong();
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of a 20 ms sleep plus a main-looper idle, about ten seconds or
        // more, before giving up. The idle lets callbacks posted to the main thread run between
        // checks.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check fails the test if the condition never held, so a timeout cannot pass
        // silently.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startCountsUnreadMessagesAndOpensTheTaskConversation() throws Exception {
        startChat("app-key");
        // Waits for both a successful start and the listener's first count of 0, before any agent
        // message exists.
        waitUntil(() -> started[0] && totalUnread[0] == 0);

        // An empty url and an empty document type make this a text-only message on transaction
        // T-1.
        agentMessage("T-1", "Your customer is waiting", "", "");
        // as the task screen asks for its conversation's count, then opens it
        ChatByUniqueIdAttributes chat = new ChatByUniqueIdAttributes.Builder()
                .w("T-1").x("driver57").t(new ArrayList<>(Arrays.asList("cust9"))).p("T-1")
                .v(new ArrayList<>(Arrays.asList("Customer Support", "Fleetdesk"))).o();
        final int[] channelUnread = {-1};
        // Any id other than T-1 writes -2, so the wait below passes only once T-1's own count of 1
        // arrives.
        HippoConfig.N().t(chat, (channelUniqueId, count) -> channelUnread[0] = "T-1".equals(channelUniqueId) ? count : -2);
        waitUntil(() -> channelUnread[0] == 1);

        HippoConfig.N().v0(chat);
        // Robolectric records the started intent instead of launching it, so the test builds
        // FuguChatActivity from that intent itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FuguChatActivity.class.getName(), intent.getComponent().getClassName());
        FuguChatActivity screen = Robolectric.buildActivity(FuguChatActivity.class, intent).setup().get();
        ListView messages = screen.findViewById(R.id.hippoMessagesLV);
        // The single message appears once the history loads. The expected row text puts Support:
        // before the agent's words.
        waitUntil(() -> messages.getAdapter().getCount() == 1);
        assertEquals("Support: Your customer is waiting", messages.getAdapter().getItem(0));
        // reading the conversation clears the badge
        waitUntil(() -> totalUnread[0] == 0);
    }

    @Test
    public void startFailsWithoutAnAppKey() throws Exception {
        startChat("");
        // The start outcome arrives through a callback, so the test waits on index 1 rather than
        // asserting right after startChat.
        waitUntil(() -> started[1]);
        assertEquals(false, started[0]);
    }

    @Test
    public void mediaListShowsTheConversationsSharedFiles() throws Exception {
        startChat("app-key");
        waitUntil(() -> started[0]);
        // Both messages use an empty transaction id. The channel id from the second call is used
        // to open the screen, which is expected to list both files.
        agentMessage("", "Photo", stub.apiUrl() + "/files/car.jpg", "image");
        long channelId = agentMessage("", "Invoice", stub.apiUrl() + "/files/invoice.pdf", "file");

        // The channel id travels as a String extra under channelID.
        MediaListActivity screen = Robolectric.buildActivity(MediaListActivity.class,
                new Intent(host, MediaListActivity.class).putExtra("channelID", String.valueOf(channelId))).setup().get();
        waitUntil(() -> screen.getMediaItems().size() == 2);
        RecyclerView grid = screen.findViewById(R.id.sharedMediaRV);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // With items present, the grid is visible and the empty-state view is gone.
        assertEquals(View.GONE, screen.findViewById(R.id.noDataFound).getVisibility());
    }

    @Test
    public void mediaListFetchesTheNextPageOnScrollUntilAShortPage() throws Exception {
        startChat("app-key");
        waitUntil(() -> started[0]);
        long channelId = 0;
        // With 35 images, the test expects a first page of 30, then a short second page of 5 that
        // ends paging.
        for (int i = 0; i < 35; i++)
            channelId = agentMessage("", "Photo " + i, stub.apiUrl() + "/files/car" + i + ".jpg", "image");

        MediaListActivity screen = Robolectric.buildActivity(MediaListActivity.class,
                new Intent(host, MediaListActivity.class).putExtra("channelID", String.valueOf(channelId))).setup().get();
        waitUntil(() -> screen.getMediaItems().size() == 30);
        RecyclerView grid = screen.findViewById(R.id.sharedMediaRV);
        // Scrolling the grid by 300 px is the trigger the test uses to load the next page.
        grid.scrollBy(0, 300);
        // Also waiting for isLoading to turn false keeps getHasMorePages from being read while the
        // second request is still open.
        waitUntil(() -> screen.getMediaItems().size() == 35 && !screen.isLoading());
        assertEquals(false, screen.getHasMorePages());
        assertEquals(35, grid.getAdapter().getItemCount());
    }

    @Test
    public void mediaListSavesATappedVideoThenOpensIt() throws Exception {
        startChat("app-key");
        waitUntil(() -> started[0]);
        // These eight bytes are stored on the backend under /files/clip.mp4 with a PUT, so the
        // download can be compared byte for byte.
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        new OkHttpClient().newCall(new Request.Builder().url(stub.apiUrl() + "/files/clip.mp4")
                .put(RequestBody.create(video)).build()).execute().close();
        long channelId = agentMessage("", "Clip", stub.apiUrl() + "/files/clip.mp4", "video");

        MediaListActivity screen = Robolectric.buildActivity(MediaListActivity.class,
                new Intent(host, MediaListActivity.class).putExtra("channelID", String.valueOf(channelId))).setup().get();
        waitUntil(() -> screen.getMediaItems().size() == 1);
        RecyclerView grid = screen.findViewById(R.id.sharedMediaRV);
        // The expected local path comes from the same Util helpers, keyed by the clip's name and
        // the first item's muid.
        File saved = new File(Util.getDirectoryPath(screen, "Videos"),
                Util.getFileName("clip.mp4", screen.getMediaItems().get(0).getMuid()));
        // The first tap, made while no saved copy exists, starts no activity and writes the file
        // to disk instead.
        grid.getChildAt(0).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        waitUntil(() -> saved.length() == video.length);
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));

        // A second tap, with the file now on disk, opens PlayVideoActivity with the local path in
        // its url extra rather than the remote url.
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), next.getStringExtra("url"));
    }

    private static ViewPagerAdapter promotions(AppCompatActivity host, String json) {
        // The anonymous TypeToken subclass keeps the ArrayList<Datum> element type available to
        // Gson at runtime.
        ArrayList<Datum> promotions = new Gson().fromJson(json, new TypeToken<ArrayList<Datum>>() {}.getType());
        // Both tests pass null for the last two arguments and only inspect the page's buttons.
        return new ViewPagerAdapter(host, promotions, null, null);
    }

    @Test
    public void aPromotionButtonWithABadColorStillShows() {
        // instantiateItem on a fresh FrameLayout returns the page view for position 0. The
        // text_color blue-ish is no parseable color, yet the button must still show with its
        // label.
        View page = (View) promotions(host, "[{\"title\":\"Offer\",\"channel_id\":5,\"custom_attributes\":"
                + "{\"buttons\":[{\"label\":\"Open\",\"text_color\":\"blue-ish\"}]}}]").instantiateItem(new FrameLayout(host), 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.buttonOneBT).getVisibility());
        assertEquals("Open", ((TextView) page.findViewById(R.id.buttonOneBT)).getText().toString());
    }

    @Test
    public void twoPromotionButtonsKeepTheirOwnColors() {
        View page = (View) promotions(host, "[{\"title\":\"Two\",\"channel_id\":5,\"custom_attributes\":{\"buttons\":["
                + "{\"label\":\"Yes\",\"background_color\":\"#00ff00\",\"text_color\":\"#000000\"},"
                + "{\"label\":\"No\",\"background_color\":\"#ff0000\",\"text_color\":\"#000000\"}]}}]").instantiateItem(new FrameLayout(host), 0);
        // #00ff00 parses to the opaque 0xff00ff00 and #ff0000 to 0xffff0000. Each button's
        // GradientDrawable must therefore carry its own background rather than a shared one.
        assertEquals(0xff00ff00, ((GradientDrawable) page.findViewById(R.id.buttonOneBT).getBackground()).getColor().getDefaultColor());
        assertEquals(0xffff0000, ((GradientDrawable) page.findViewById(R.id.buttonTwoBT).getBackground()).getColor().getDefaultColor());
    }
}
