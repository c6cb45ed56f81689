/*
 * Builds the form row for an image custom field in VerificationActivity: a label with a red
 * asterisk when required, a horizontal strip of images capped at six, and an add button that
 * starts ImageUtils.pickImage. bindField binds the CustomField and turns its stored JSON list of
 * URLs into ImageListItem entries; the click handler reads that field, so binding must come first.
 * Each picked image is shown at once and uploaded through AppManager as "task_images". Every add,
 * remove, success or failure rewrites the items' uploaded URLs as a JSON array into the field's
 * fleet data and data.
 */
package obvalin.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import obvalin.activities.VerificationActivity;
import obvalin.adapter.SignupTemplateImageAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.listener.AWSUploadListener;
import obvalin.model.CustomField;
import obvalin.model.ImageListItem;
import obvalin.utility.ImageUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class SignupTemplateImageView implements CustomField.Listener {
    private final String logTag = SignupTemplateImageView.class.getSimpleName();
    private VerificationActivity activity;
    private CustomField customField;

    //Layout Views
    private View rootView;
    private LinearLayout imagesLayout;
    private RecyclerView imagesRecyclerView;
    private RelativeLayout addImagesLayout;
    private TextView labelView;

    private SignupTemplateImageAdapter adapter;

    // Other
    public ImageUtils imageUtils;
    private ArrayList<ImageListItem> imageItems;

    /**
     * The context must be a VerificationActivity or the cast throws; a null context returns early
     * and leaves every view and the item list null.
     */
    public SignupTemplateImageView(Context context) {
        this.activity = (VerificationActivity) context;
        if (activity == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.layout_signup_template_image, null);
        labelView = rootView.findViewById(R.id.tvCustomFieldLabel);
        addImagesLayout = rootView.findViewById(R.id.rlAddImages);
        imagesLayout = rootView.findViewById(R.id.llImages);
        imagesRecyclerView = rootView.findViewById(R.id.rvImages);

        imagesRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        imageItems = new ArrayList<>();

        imageUtils = new ImageUtils(activity);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gives the activity this field's index in its list before picking, then calls
                // pickImage with two request codes and the field's position.
                activity.setFieldPosition(activity.getCustomFields().indexOf(customField));
                Utils.hideKeyboardFor(activity, labelView);
                imageUtils.pickImage(512, 513, customField.getPosition());
            }
        };

        /* Set Listener for all views*/
        Utils.setOnClickListeners(clickListener, addImagesLayout);
    }

    /**
     * Adds the image as an UPLOADING item and shows it, creating the adapter on the first add; the
     * URL list is saved before the upload starts. The callbacks find the item again with indexOf
     * and remove, since the list may have changed meanwhile.
     */
    private void addImage(String imagePath) {
        final ImageListItem imageListItem = new ImageListItem(imagePath);
        imageListItem.setEvent(Constants.ActionEvent.UPLOADING);

        imageItems.add(imageListItem);
        imagesLayout.setVisibility(View.VISIBLE);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateAddButtonVisibility();
        } else {
            adapter = new SignupTemplateImageAdapter(activity, imageItems, customField);
            imagesRecyclerView.setAdapter(adapter);
        }

        saveImageUrls();

        AppManager.getInstance().uploadFile(activity, imagePath, "task_images", new AWSUploadListener() {
            @Override
            public void onUploaded(final String url) {
                imageListItem.setEvent(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);
                // Refreshes the strip so the item's new state is drawn.
                adapter.notifyDataSetChanged();
                updateAddButtonVisibility();
                // A finished upload clears the field's needs-update flag, and saving again puts
                // its URL into the stored JSON in this item's place.
                customField.setNeedsUpdate(false);
                imageListItem.setUploadedUrl(url);
                // This overwrites this upload's own slot, if its item is still in the list.
                int index = imageItems.indexOf(imageListItem);
                if (index >= 0) imageItems.set(index, imageListItem);
                saveImageUrls();
            }

            @Override
            public void onError(String errorMessage) {
                // A failed upload drops its item and saves the list again, so its entry leaves the
                // stored list; no message is shown here.
                imageItems.remove(imageListItem);
                adapter.notifyDataSetChanged();
                updateAddButtonVisibility();
                saveImageUrls();
            }
        });
    }

    private void updateAddButtonVisibility() {
        // Six items is the cap: with five the add button shows, with six or more it hides.
        addImagesLayout.setVisibility(imageItems.size() >= 6 ? View.GONE : View.VISIBLE);
    }

    /**
     * Collects getUploadedUrl of each item in list order and stores the Gson JSON array in both
     * fleet data and data; for example, two uploaded items give ["url1","url2"].
     */
    private void saveImageUrls() {
        ArrayList<String> socialMediaUrls = new ArrayList<>();

        for (ImageListItem listItem : imageItems) {
            socialMediaUrls.add(listItem.getUploadedUrl());
        }

        Gson gson = new Gson();
        String socialMediaUrlsString = gson.toJson(
                socialMediaUrls, new TypeToken<ArrayList<String>>() {
                }.getType());

        customField.setFleetData(socialMediaUrlsString);
        customField.setData(socialMediaUrlsString);
    }

    @Override
    public void onFieldChanged(CustomField customField) {
        this.customField = customField;
    }

    /**
     * Handles a finished pick: processTempImage yields the file path, and null shows a snackbar
     * anchored to the add button and adds nothing.
     */
    public void onImagePicked() {
        String imagePath = imageUtils.processTempImage();
        Log.d(logTag, "Image Path: "+imagePath);

        if (imagePath == null) {
            Utils.showSnackbarOnView(activity, Restring.getLocalizedString(activity, R.string.could_not_read_from_source_text), addImagesLayout, Toast.LENGTH_SHORT);
            return;
        }

        addImage(imagePath);
    }

    /**
     * position must be a valid index or ArrayList.remove throws. Emptying the list stores ""
     * rather than "[]"; bindField then falls back from fleet data to data, and Gson returns null
     * for "", so no items come back.
     */
    public void removeImage(int position) {
        imageItems.remove(position);
        adapter.notifyDataSetChanged();
        updateAddButtonVisibility();

        if (imageItems.size() <= 0) {
            imagesLayout.setVisibility(View.GONE);
            customField.setFleetData("");
            customField.setData("");
        } else {
            saveImageUrls();
        }
    }

    /**
     * Returns NONE with no items; otherwise the first item whose event isProcessing decides the
     * result, else SUCCESSFULLY_UPLOADED. For example, [SUCCESSFULLY_UPLOADED, UPLOADING] gives
     * UPLOADING.
     */
    @Override
    public Constants.ActionEvent getStatus() {
        if (imageItems == null) return Constants.ActionEvent.NONE;
        if (imageItems.isEmpty()) return Constants.ActionEvent.NONE;

        Constants.ActionEvent currentEvent = null;
        for (ImageListItem imageListItem : imageItems) {
            currentEvent = imageListItem.getEvent();
            if (currentEvent.isProcessing()) break;
        }

        if (currentEvent != null && currentEvent.isProcessing()) return currentEvent;

        return Constants.ActionEvent.SUCCESSFULLY_UPLOADED;
    }

    /**
     * Returns this object, not an Android View; the inflated layout is returned by bindField.
     */
    @Override
    public Object getView() {
        return this;
    }

    /**
     * Binds the field and rebuilds the strip from its stored data, replacing any items held
     * before.
     */
    public View bindField(CustomField customField) {

        this.customField = customField;
        this.customField.setListener(this);

        // Getting the data value of customField.
        String data;

        // Fleet data wins unless it is null, empty or "[]" (any case); otherwise the plain data
        // string is used.
        if (this.customField.getFleetDataString() != null && !this.customField.getFleetDataString().isEmpty() && !this.customField.getFleetDataString().equalsIgnoreCase("[]")) {
            data = this.customField.getFleetDataString();
        } else {
            data = this.customField.getDataString();
        }

        // Applying title to label
        SpannableStringBuilder builder = new SpannableStringBuilder();
        CharSequence label = customField.getTitle(activity);
        builder.append(label);
        int starIndex = -1;

        // For a required field only the appended asterisk is colored red.
        if (this.customField.isRequired()) {
            starIndex = builder.length();
            builder.append("*");

            int startPosition = starIndex;
            int endPosition = builder.length();
            int red = Color.RED;
            builder.setSpan(new ForegroundColorSpan(red), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        labelView.setText(builder);

        ArrayList<String> socialMediaUrlsArray;

        try {
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            Gson gson = new Gson();

            // Gson returns null for a null or empty string, leaving no items. Only text Gson
            // cannot parse reaches the catch, where text starting with '[' loses every bracket and
            // is split on commas without trimming, and other text becomes a single entry.
            socialMediaUrlsArray = gson.fromJson(data, listType);
        } catch (Exception e) {
            data = Utils.nullToEmpty(data);

            if (!Utils.isBlank(data) && data.charAt(0) == '[') {
                socialMediaUrlsArray = new ArrayList<>(Arrays.asList(data.replaceAll("[\\[\\]]", "").split(",")));
            } else {
                socialMediaUrlsArray = new ArrayList<>();
                socialMediaUrlsArray.add(data);
            }
        }

        Log.d(logTag, "fleet_data: "+data);

        imageItems = new ArrayList<>();

        if (socialMediaUrlsArray != null) {
            for (String socialMediaString : socialMediaUrlsArray) {
                ImageListItem listItem = new ImageListItem(socialMediaString);
                listItem.setUploadedUrl(socialMediaString);
                // Stored entries use the URL as both path and uploaded URL and start in the
                // LOADING state.
                listItem.setEvent(Constants.ActionEvent.LOADING);
                imageItems.add(listItem);
            }
        }

        // The adapter is replaced only when items were loaded; with none, the existing adapter, if
        // any, is kept.
        if (imageItems.size() > 0) {
            imagesLayout.setVisibility(View.VISIBLE);
            adapter = new SignupTemplateImageAdapter(activity, imageItems, this.customField);
            imagesRecyclerView.setAdapter(adapter);
        }

        updateAddButtonVisibility();

        // Must follow updateAddButtonVisibility, which would otherwise show the button again for a
        // read-only field.
        if (customField.isReadOnly()) {
            addImagesLayout.setVisibility(View.GONE);
        }

        return rootView;
    }


}
