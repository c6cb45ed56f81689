/*
 * Shows a chosen image with a caption field and hands both back to the caller. onCreate reads the
 * image path and a "required" flag from the launching intent, loads the image with rounded
 * corners, and wires the back and send controls to onClick. When a caption is required, the send
 * button starts hidden, and afterTextChanged shows it only while the trimmed text is non-empty.
 * Send returns RESULT_OK with the path under "image" and the trimmed caption under "captions";
 * back finishes without setting a result.
 */
package obvalin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.structure.BaseActivity;
import obvalin.utility.PicassoUtils;
import obvalin.utility.Utils;

/**
 * This class is used to edit images with captions.
 *
 */
public final class EditImageActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * The ids are kept as fields so onClick can compare the clicked view's id with the same ids
     * used to look the views up.
     */
    private final int backButtonId = R.id.llBack;
    private final int sendButtonId = R.id.fabSend;
    /**
     * Holds image path from intent.
     */
    private String imagePath;
    /**
     * Contains captions information from user.
     */
    private EditText captionsEdit;
    /**
     * Defines whether user need to enter caption or can proceed empty.
     */
    private boolean captionRequired;
    /**
     * {@link FloatingActionButton} object to hide or show it.
     */
    private FloatingActionButton sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // "image" is the path that is later returned unchanged in the result bundle.
        imagePath = getIntent().getExtras().getString("image");
        captionRequired = getIntent().getExtras().getBoolean("required");
        setContentView(R.layout.activity_tkn_edit_image);
        ImageView imageView = findViewById(R.id.ivImage);
        captionsEdit = findViewById(R.id.etCaptions);
        captionsEdit.setHint(Restring.getLocalizedString(this, R.string.add_a_caption));
        LinearLayout backLayout = findViewById(backButtonId);
        sendButton = findViewById(sendButtonId);
        PicassoUtils.loadRoundedImage(imagePath, imageView);
        // The text listener is attached only in the required case, so when captions are optional
        // the send button stays visible whatever is typed.
        if (captionRequired) {
            sendButton.hide();
            captionsEdit.addTextChangedListener(this);
        }
        Utils.setOnClickListeners(this, backLayout, sendButton);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == backButtonId) {
            finish();
        } else if (viewId == sendButtonId) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("image", imagePath);
            // The caption is trimmed, so a caption of only spaces comes back as an empty string.
            bundle.putString("captions", captionsEdit.getText().toString().trim());
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty: "  " hides the button, while " a " shows it.
        if (s.toString().trim().isEmpty()) {
            sendButton.hide();
        } else {
            sendButton.show();
        }
    }
}
