/*
 * Builds the form row for a document custom field in VerificationActivity. The row has a label
 * with a red asterisk when required, a horizontal strip of attached files capped at six, an add
 * button and, for the "DocumentWithExpiry" type, an expiry date box. createFieldView binds the
 * CustomField and turns its stored JSON list of URLs into ImageListItem entries; the click handler
 * reads that field, so binding must come first. Each added file is shown at once and then uploaded
 * through AppManager. Every add, remove, success or failure rewrites the items' uploaded URLs as
 * JSON into the field, and a picked expiry date goes into the field's child value.
 */
package obvalin.customview;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import obvalin.activities.VerificationActivity;
import obvalin.adapter.SignupTemplateDocumentAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.fragment.picker.DatePickerFragment;
import obvalin.listener.AWSUploadListener;
import obvalin.model.CustomField;
import obvalin.model.ImageListItem;
import obvalin.plugin.MaterialEditText;
import obvalin.utility.DateUtils;
import obvalin.utility.ImageUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

/**
 * createFieldView registers this object on its CustomField, and it is also the date-set listener
 * of each picker it opens, so both kinds of callback share customField and the stored date.
 */
public class SignupTemplateDocumentView implements CustomField.Listener, DatePickerDialog.OnDateSetListener {
    /**
     * Also used as the fragment tag when the date picker is shown.
     */
    private final String logTag = SignupTemplateDocumentView.class.getSimpleName();
    private VerificationActivity activity;
    private CustomField customField;

    //Layout Views
    private View rootView;
    private LinearLayout imagesLayout, expiryDateLayout;
    private RecyclerView imagesRecyclerView;
    private RelativeLayout addImagesLayout;
    private TextView labelView;
    private SignupTemplateDocumentAdapter adapter;
    private MaterialEditText expiryDateEditText;
    private View separatorView;

    // Date
    private int year = 0;
    /**
     * These and year above hold the date last applied by applyDate; all three stay 0 until a date
     * is picked, which is how showDatePicker tells whether to preset the picker.
     */
    private int month = 0;
    private int day = 0;

    // Other
    public ImageUtils imageUtils;
    private ArrayList<ImageListItem> imageItems;
    private int selectedIndex;

    /**
     * The context must be a VerificationActivity or the cast throws; a null context returns early
     * and leaves every view and the item list null.
     */
    public SignupTemplateDocumentView(Context context) {
        this.activity = (VerificationActivity) context;
        if (activity == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the caller attaches the root view that createFieldView returns.
        rootView = inflater.inflate(R.layout.layout_signup_template_document, null);
        labelView = rootView.findViewById(R.id.tvCustomFieldLabel);
        addImagesLayout = rootView.findViewById(R.id.rlAddImages);
        imagesLayout = rootView.findViewById(R.id.llImages);
        imagesRecyclerView = rootView.findViewById(R.id.rvImages);
        expiryDateLayout = rootView.findViewById(R.id.llExpiryDate);
        expiryDateEditText = rootView.findViewById(R.id.etExpiryDate);
        separatorView = rootView.findViewById(R.id.vDocumentSeparator);
        Dependencies.getLocale(activity);

        imagesRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        imageItems = new ArrayList<>();

        imageUtils = new ImageUtils(activity);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.rlAddImages) {
                    Utils.hideKeyboardFor(activity, labelView);
                    selectedIndex = 0;
                    // Gives the activity this field's index in its custom field list before any
                    // chooser opens; indexOf returns -1 if the field is not in that list.
                    activity.setFieldPosition(activity.getCustomFields().indexOf(customField));

                    // Documents with an expiry also ask for the camera permission and go through
                    // the ImageUtils chooser, while other documents open the system content
                    // picker. Either path starts only when requestPermissions returns true, so if
                    // permission was missing nothing opens on this tap.
                    if (isDocumentWithExpiry()) {
                        if (requestStorageAndCameraPermission())
                            imageUtils.showDocumentChooserDialog(547);
                    } else {
                        if (requestStoragePermission()) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                            activity.startActivityForResult(intent, 546);
                        }
                    }
                } else if (viewId == R.id.etExpiryDate || viewId == R.id.llExpiryDate) {
                    showDatePicker();
                }
            }
        };

        /* Set Listener for all views*/
        Utils.setOnClickListeners(clickListener, addImagesLayout, expiryDateLayout, expiryDateEditText);
    }

    /**
     * Stores the picked date, builds a Calendar from it and writes the "yyyy/MM/dd" text to both
     * the date box and the field's child value. The month arrives zero-based, so month 0 is
     * written as "01".
     */
    private void applyDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        final Calendar calendar = Calendar.getInstance();
        Log.i("Year", "==" + this.year + "===" + calendar.get(Calendar.YEAR));
        Log.i("month", "==" + this.month + "===" + calendar.get(Calendar.MONTH));
        Log.i("day", "==" + this.day + "===" + calendar.get(Calendar.DAY_OF_MONTH));

        // Only year, month and day are replaced; the current time of day stays but is dropped by
        // the date-only format.
        calendar.set(this.year, this.month, this.day);
        String dateString = DateUtils.getInstance().formatDate(calendar.getTime(), "yyyy/MM/dd");
        expiryDateEditText.setText(dateString);
        customField.setChildValue(dateString);
    }

    /**
     * The expiry row can show only for the "DocumentWithExpiry" type with at least one item; with
     * no items or another type the row hides and the separator shows instead.
     */
    private void updateExpiryVisibility() {
        if (customField.getDataType().equalsIgnoreCase("DocumentWithExpiry")) {
            if (Utils.isNotEmpty(imageItems)) {
                if (!Utils.isBlank(customField.getChildValue())) {
                    // Restores the stored child value into the date box before the visibility test
                    // below reads it.
                    expiryDateEditText.setText(customField.getChildValue());
                }

                // Editable fields always show the row; read-only fields hide it only when
                // Utils.validateNotEmpty accepts the date box.
                expiryDateLayout.setVisibility(Utils.validateNotEmpty(expiryDateEditText) && customField.isReadOnly() ? View.GONE : View.VISIBLE);
                separatorView.setVisibility(View.GONE);
            } else {
                expiryDateLayout.setVisibility(View.GONE);
                separatorView.setVisibility(View.VISIBLE);
            }
        } else {
            expiryDateLayout.setVisibility(View.GONE);
            separatorView.setVisibility(View.VISIBLE);
        }
    }

    private void updateAddButtonVisibility() {
        // Six items is the cap: with five the add button shows, with six or more it hides.
        addImagesLayout.setVisibility(imageItems.size() >= 6 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns what AppManager.requestPermissions returns; the click handler opens a picker only on
     * true.
     */
    private boolean requestStoragePermission() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        return AppManager.getInstance().requestPermissions(activity, permissions, null, 9);
    }

    private boolean requestStorageAndCameraPermission() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        return AppManager.getInstance().requestPermissions(activity, permissions, null, 9);
    }

    private void showDatePicker() {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setOnDateSetListener(this);

        // Passes the current time as the picker's minimum date.
        datePickerFragment.setMinDate(System.currentTimeMillis());

        // The picker is preset only when a date has been chosen. The month is zero-based, so
        // January is month 0.
        if (year > 0 && month >= 0 && day > 0) {
            datePickerFragment.setDay(day);
            datePickerFragment.setMonth(month);
            datePickerFragment.setYear(year);
        }

        datePickerFragment.show(activity.getSupportFragmentManager(), logTag);
    }

    /**
     * Collects getUploadedUrl of each item in list order and stores the Gson JSON array in both
     * fleet data and data; for example, two uploaded items give ["url1","url2"]. Items still
     * uploading contribute whatever getUploadedUrl holds before onUploaded sets it. It ends by
     * refreshing the expiry row, which depends on whether any item is left.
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
        updateExpiryVisibility();
    }

    @Override
    public void onFieldChanged(CustomField customField) {
        // Swaps the bound field, so later saves, uploads and date writes go to the new object.
        this.customField = customField;
    }

    /**
     * Handles a finished pick: processTempImage yields the file path, and null means the source
     * could not be read, which shows a snackbar and adds nothing. It passes false, so the upload
     * uses "task_images".
     */
    public void onImagePicked() {
        String imagePath = imageUtils.processTempImage();
        Log.d(logTag, "Image Path: "+imagePath);

        if (imagePath == null) {
            Utils.showSnackbar(activity, Restring.getLocalizedString(activity, R.string.could_not_read_from_source_text), Toast.LENGTH_SHORT);
            return;
        }

        addImage(imagePath, false);
    }

    /**
     * position must be a valid index in the item list or ArrayList.remove throws. Emptying the
     * list clears data, fleet data, the date box and the child value, so a later add starts
     * without an expiry date; otherwise the remaining URLs are saved again.
     */
    public void removeImage(int position) {
        imageItems.remove(position);
        adapter.notifyDataSetChanged();
        updateAddButtonVisibility();

        if (imageItems.size() <= 0) {
            imagesLayout.setVisibility(View.GONE);
            customField.setFleetData("");
            customField.setData("");
            expiryDateEditText.setText("");
            customField.setChildValue("");

            updateExpiryVisibility();
        } else {
            saveImageUrls();
        }
    }

    /**
     * Adds the file as an UPLOADING item, shows it, saves the URL list at once and then starts the
     * upload; isTaskDocument picks the "task_docs" or "task_images" string passed to uploadFile.
     * The callbacks find the item again with indexOf and remove, since other items may have been
     * added or removed meanwhile.
     */
    public void addImage(final String imagePath, boolean isTaskDocument) {
        final ImageListItem imageListItem = new ImageListItem(imagePath);
        imageListItem.setEvent(Constants.ActionEvent.UPLOADING);

        // With no items yet, any old adapter is dropped so a new one is created over the list
        // below; the new-adapter branch skips updateAddButtonVisibility, which needs no change at
        // one item.
        if (imageItems.size() == 0) {
            adapter = null;
        }

        imageItems.add(imageListItem);
        imagesLayout.setVisibility(View.VISIBLE);

        File file = new File(imageListItem.getPath());

        if (adapter != null) {
            adapter.notifyItemInserted(imageItems.size() - 1);
            imagesRecyclerView.smoothScrollToPosition(imageItems.size() - 1);
            updateAddButtonVisibility();
        } else {
            adapter = new SignupTemplateDocumentAdapter(activity, imageItems, customField);
            imagesRecyclerView.setAdapter(adapter);
        }

        saveImageUrls();

        AppManager.getInstance().uploadFile(activity, imagePath, isTaskDocument ? "task_docs" : "task_images", new AWSUploadListener() {
            @Override
            public void onUploaded(final String url) {
                imageListItem.setEvent(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);
                updateAddButtonVisibility();
                // A finished upload clears the field's needs-update flag.
                customField.setNeedsUpdate(false);
                imageListItem.setUploadedUrl(url);
                // This writes to the slot the uploaded item currently holds, if it is still in
                // the list.
                int position = imageItems.indexOf(imageListItem);
                if (position >= 0) {
                    imageItems.set(position, imageListItem);
                    adapter.notifyItemChanged(position);
                }
                // Saving again puts the new URL into the stored JSON in this item's place.
                saveImageUrls();
            }

            @Override
            public void onError(final String errorMessage) {
                // A failed upload shows the message, drops its item and saves the list again, so
                // the stored list no longer carries that entry.
                Utils.showToast(activity, errorMessage);
                imageItems.remove(imageListItem);
                adapter.notifyDataSetChanged();

                if (imageItems.size() > 0) {
                    imagesLayout.setVisibility(View.VISIBLE);
                } else {
                    imagesLayout.setVisibility(View.GONE);
                }

                updateAddButtonVisibility();
                saveImageUrls();
            }
        });
    }

    /**
     * Returns NONE with no items; otherwise it scans in order and returns the first event whose
     * isProcessing is true, else SUCCESSFULLY_UPLOADED. For example, events
     * [SUCCESSFULLY_UPLOADED, UPLOADING, SUCCESSFULLY_UPLOADED] give UPLOADING. Items loaded by
     * createFieldView carry LOADING, so their effect depends on LOADING.isProcessing().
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
     * Returns this object, not an Android View; the inflated layout is returned by
     * createFieldView.
     */
    @Override
    public Object getView() {
        return this;
    }

    /**
     * Case-insensitive match on the field's data type, which must not be null; the click handler
     * uses it to choose between the chooser and the content picker.
     */
    public boolean isDocumentWithExpiry() {
        return customField.getDataType().equalsIgnoreCase("DocumentWithExpiry");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        applyDate(year, month, day);
    }

    /**
     * Binds the field, then rebuilds the row from it in this order: label, stored items, adapter,
     * button states and expiry row. It replaces the item list, so items held before a rebind are
     * discarded.
     */
    public View createFieldView(CustomField customField) {

        this.customField = customField;
        this.customField.setListener(this);

        // Getting the data value of customField.
        String data;

        // Fleet data wins unless it is null, empty or "[]" (any case); otherwise the plain data
        // string is used, even if it is null or empty.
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

        // For a required field the asterisk is appended and only it is colored red; for example, a
        // five-character title puts the star at index 5 with a span from 5 to 6.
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

            // Gson returns null for a null or empty string, which leaves the item list empty
            // below; only text Gson cannot parse reaches the catch.
            socialMediaUrlsArray = gson.fromJson(data, listType);
        } catch (Exception e) {
            data = Utils.nullToEmpty(data);

            // Fallback for unparseable text: text starting with '[' loses every bracket and is
            // split on commas with no trimming, and anything else becomes one entry holding the
            // whole text.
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
                // Stored entries use the URL as both path and uploaded URL, so saveImageUrls
                // writes them back unchanged, and they start in the LOADING state.
                listItem.setEvent(Constants.ActionEvent.LOADING);
                imageItems.add(listItem);
            }
        }

        // An adapter is made only when there are items; with none, addImage creates it on the
        // first add.
        if (imageItems.size() > 0) {
            imagesLayout.setVisibility(View.VISIBLE);
            adapter = new SignupTemplateDocumentAdapter(activity, imageItems, this.customField);
            imagesRecyclerView.setAdapter(adapter);
        }

        updateAddButtonVisibility();

        // This must follow updateAddButtonVisibility, which would otherwise show the add button
        // again for a read-only field with fewer than six items.
        if (customField.isReadOnly()) {
            addImagesLayout.setVisibility(View.GONE);
            separatorView.setVisibility(View.VISIBLE);
            expiryDateEditText.setEnabled(false);
            expiryDateLayout.setEnabled(false);
        } else {
            expiryDateEditText.setEnabled(true);
            expiryDateLayout.setEnabled(true);
        }

        // Runs last so the expiry row sees the loaded items and the read-only state set above.
        updateExpiryVisibility();

        return rootView;
    }

}
