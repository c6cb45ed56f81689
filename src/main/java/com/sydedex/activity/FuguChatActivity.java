/*
 * Shows one chat conversation as a plain text list and sends typed messages to it through
 * RestClient. If the intent carries a channel id, onCreate loads the messages at once. Otherwise
 * it first asks the server to create or find the conversation from the transaction id, title,
 * other users and tags, and keeps the returned channel id. Every request starts from userParams().
 * After a send succeeds the box is cleared and the whole list is reloaded, and each load refreshes
 * the unread count.
 */
package com.sydedex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.sydedex.HippoConfig;
import com.sydedex.R;
import com.sydedex.model.ChannelResponse;
import com.sydedex.model.MessagesResponse;
import com.sydedex.retrofit.CommonParams;
import com.sydedex.retrofit.CommonResponse;
import com.sydedex.retrofit.ResponseResolver;
import com.sydedex.retrofit.RestClient;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * One conversation: found or created by its transaction id (or the user's support conversation
 * when there is none, or a known channel id), its messages listed, and a box to send one.
 */
public class FuguChatActivity extends FuguBaseActivity {

    /**
     * Intent extra keys read in onCreate and openConversation. HippoNotificationConfig opens this
     * screen with the channel id and title under these same keys.
     */
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_TRANSACTION_ID = "transaction_id";
    public static final String EXTRA_USER_UNIQUE_KEY = "user_unique_key";
    /**
     * Also used as the request field name for the JSON array that openConversation sends, so the
     * extra key and the server field stay the same string.
     */
    public static final String EXTRA_OTHER_USERS = "other_user_unique_key";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_TITLE = "title";

    /**
     * Null until the intent gives one or createConversation answers. While it is null, sendMessage
     * returns without sending, so text typed before the conversation opens is not sent.
     */
    private String channelId;
    private EditText messageET;
    private ArrayAdapter<String> messagesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hippo_activity_chat);
        Toolbar toolbar = findViewById(R.id.hippoChatToolbar);
        // Set here first, so setToolbar finds an action bar already present and only sets the
        // title and back arrow.
        setSupportActionBar(toolbar);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing or empty title falls back to the hippo_chat string.
        setToolbar(toolbar, TextUtils.isEmpty(title) ? getString(R.string.hippo_chat) : title);

        ListView messagesLV = findViewById(R.id.hippoMessagesLV);
        // Each row is one "name: text" string built in loadMessages.
        messagesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        messagesLV.setAdapter(messagesAdapter);
        messageET = findViewById(R.id.hippoMessageET);
        findViewById(R.id.hippoSendBT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        channelId = getIntent().getStringExtra(EXTRA_CHANNEL_ID);
        if (channelId != null)
            loadMessages();
        else
            openConversation();
    }

    /**
     * Returns a fresh builder on each call, and callers add their channel or message fields on
     * top. The secret key and en_user_id are read from HippoConfig at request time, not when the
     * screen opens.
     */
    private CommonParams.Builder userParams() {
        return new CommonParams.Builder()
                .add("app_secret_key", HippoConfig.getInstance().getAppSecretKey())
                .add("en_user_id", HippoConfig.getInstance().getEnUserId())
                .add("user_unique_key", getIntent().getStringExtra(EXTRA_USER_UNIQUE_KEY));
    }

    private void openConversation() {
        CommonParams.Builder params = userParams()
                .add("transaction_id", getIntent().getStringExtra(EXTRA_TRANSACTION_ID))
                .add("channel_name", getIntent().getStringExtra(EXTRA_TITLE));
        ArrayList<String> otherUsers = getIntent().getStringArrayListExtra(EXTRA_OTHER_USERS);
        // Other users and tags are sent only when the intent carries them, each as a JSON array of
        // strings.
        if (otherUsers != null)
            params.add(EXTRA_OTHER_USERS, new JSONArray(otherUsers));
        ArrayList<String> tags = getIntent().getStringArrayListExtra(EXTRA_TAGS);
        if (tags != null)
            params.add(EXTRA_TAGS, new JSONArray(tags));
        RestClient.getApiInterface().createConversation(params.build().getMap())
                .enqueue(new ResponseResolver<ChannelResponse>(this, true, true) {
                    @Override
                    public void onSuccess(ChannelResponse response) {
                        // Turns the returned Long id into text, for example 42 becomes "42", and
                        // only then loads the messages, so loadMessages never runs before the
                        // channel is known.
                        channelId = String.valueOf(response.getData().getChannelId());
                        loadMessages();
                    }
                });
    }

    private void loadMessages() {
        CommonParams params = userParams().add("channel_id", channelId).build();
        RestClient.getApiInterface().getMessages(params.getMap())
                .enqueue(new ResponseResolver<MessagesResponse>(this, false, true) {
                    @Override
                    public void onSuccess(MessagesResponse response) {
                        // Clearing first makes each load replace the list with the server's page
                        // instead of appending a second copy.
                        messagesAdapter.clear();
                        for (MessagesResponse.Message message : response.getData().getMessages())
                            messagesAdapter.add(message.getFullName() + ": " + message.getMessage());
                        HippoConfig.getInstance().refreshUnreadCount();
                    }
                });
    }

    private void sendMessage() {
        // Trimmed, so a message of only spaces counts as empty and is not sent.
        final String message = messageET.getText().toString().trim();
        if (message.isEmpty() || channelId == null)
            return;
        CommonParams params = userParams()
                .add("channel_id", channelId)
                .add("message", message)
                .build();
        RestClient.getApiInterface().sendMessage(params.getMap())
                .enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
                    @Override
                    public void onSuccess(CommonResponse response) {
                        // The box is cleared only on success, so a failed send leaves the text in
                        // place. The list is then reloaded from the server rather than having the
                        // message appended locally.
                        messageET.setText("");
                        loadMessages();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow, which setToolbar enables, closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
