/*
 * Builds and drives one Stripe document row. buildView fills the layout, loads every document type
 * into a spinner and wires the clicks, and it must run before any other call because it sets
 * imageUtils and documentTypes. Tapping the add area first checks permissions; showChooserDialog
 * then offers file, camera or gallery options according to the selected type and hands off to the
 * file picker or ImageUtils. When a document comes back, showDocument swaps the add area for a
 * preview and reports the URL through OnStripListener. The delete button and any spinner change
 * reset the row to the add area and report an empty URL.
 */
package obvalin.customview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import obvalin.activities.StripeActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.listener.OnStripListener;
import obvalin.model.kycdetails.StripeCustomField;
import obvalin.utility.ImageUtils;
import obvalin.utility.PicassoUtils;

/**
 * Registered with its StripeCustomField in buildView, so the field reaches this controller through
 * getView.
 */
public class StripeCustomFieldDocument implements StripeCustomField.StripeCustomFieldListener {

    private Activity activity;
    private ImageUtils imageUtils;
    private ImageView snapshotImage;
    private RelativeLayout progressLayout;
    private View rootView;
    private RelativeLayout documentParent;
    private RelativeLayout addDocumentLayout;
    private TextView labelText;
    private TextView requiredText;
    private RelativeLayout selectorLayout;
    private Spinner documentSpinner;
    private TextView valueText;
    private LinearLayout deleteLayout;
    /**
     * Same object as activity, cast in the constructor, so the hosting activity must implement
     * OnStripListener or construction throws ClassCastException.
     */
    private OnStripListener listener;
    /**
     * Set in buildView and passed with every setAdditionalDocument and onDocumentPicked call.
     */
    private boolean additional;
    /**
     * Holds the enum values in declaration order, which is also the order of the spinner labels,
     * so a spinner position indexes straight into this list.
     */
    private ArrayList<Constants.StripeDocumentType> documentTypes;

    public StripeCustomFieldDocument(Activity activity) {
        this.activity = activity;
        this.listener = (OnStripListener) activity;
        // Inflated with no parent; buildView returns this root for the caller to attach.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_stripe_doument, null);
        snapshotImage = rootView.findViewById(R.id.imgSnapshot);
        progressLayout = rootView.findViewById(R.id.rlProgress);
        documentParent = rootView.findViewById(R.id.rlDocumentParent);
        addDocumentLayout = rootView.findViewById(R.id.rlAddDocument);
        requiredText = rootView.findViewById(R.id.tvRequired);
        labelText = rootView.findViewById(R.id.tvCustomFieldLabel);
        selectorLayout = rootView.findViewById(R.id.rlDocumentSelector);
        documentSpinner = rootView.findViewById(R.id.spnDocument);
        valueText = rootView.findViewById(R.id.tvDocumentValue);
        deleteLayout = rootView.findViewById(R.id.llDeleteImage);
    }

    /**
     * Reads the type at the spinner's current position, so it depends on buildView having filled
     * documentTypes. Tax uploads and dispute evidence get three options, and identity, logo and
     * signature get two. A PCI document skips the dialog and opens the file picker directly.
     */
    public void showChooserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.choose_a_type));
        Constants.StripeDocumentType documentType = documentTypes.get(documentSpinner.getSelectedItemPosition());
        String[] options = null;
        switch (documentType) {
            case TAX_DOCUMENT_USER_UPLOAD:
            case DISPUTE_EVIDENCE:
                options = new String[]{Restring.getLocalizedString(activity, R.string.select_a_file),
                        Restring.getLocalizedString(activity, R.string.pick_from_camera), Restring.getLocalizedString(activity, R.string.pick_from_gallary)};
                break;
            case IDENTITY_DOCUMENT:
            case BUSINESS_LOGO:
            case CUSTOMER_SIGNATURE:
                options = new String[]{Restring.getLocalizedString(activity, R.string.pick_from_camera), Restring.getLocalizedString(activity, R.string.pick_from_gallary)};
                break;
            case PCI_DOCUMENT:
                launchFilePicker();
                return;
            default:
                break;
        }
        // The lambda captures the type whose list was shown, so the tapped index is matched
        // against that same list.
        builder.setItems(options, (dialog, which) -> onDocumentOptionSelected(documentType, dialog, which));
        builder.show();
    }

    /**
     * Maps the tapped index back to an action in the same per-type order the dialog used. For
     * dispute evidence, index 1 opens the camera. For an identity document, index 1 falls to the
     * else branch and opens the gallery.
     */
    private void onDocumentOptionSelected(Constants.StripeDocumentType documentType, DialogInterface dialog, int which) {
        // Passed to the listener before any picker is launched.
        listener.setAdditionalDocument(additional);
        switch (documentType) {
            case TAX_DOCUMENT_USER_UPLOAD:
            case DISPUTE_EVIDENCE:
                switch (which) {
                    case 0:
                        launchFilePicker();
                        break;
                    case 1:
                        imageUtils.openCamera();
                        break;
                    case 2:
                        imageUtils.openGallery();
                        break;
                    default:
                        break;
                }
                break;
            case IDENTITY_DOCUMENT:
            case BUSINESS_LOGO:
            case CUSTOMER_SIGNATURE:
                if (which == 0) {
                    imageUtils.openCamera();
                } else {
                    imageUtils.openGallery();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for a single piece of content of any MIME type; the result is delivered to the
     * activity's onActivityResult with request code 546.
     */
    private void launchFilePicker() {
        Intent intent_upload = new Intent(Intent.ACTION_GET_CONTENT);
        intent_upload.setType("*/*");
        intent_upload.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        activity.startActivityForResult(intent_upload, 546);
    }

    /**
     * The chooser opens only when the permission helper returns true; otherwise this tap does
     * nothing more.
     */
    private void onAddDocumentClick(View view) {
        if (requestStoragePermissions())
            showChooserDialog();
    }

    /**
     * Reverses showDocument: shows the add area again, restores the required marker and reports an
     * empty URL. It runs only when the host is StripeActivity, so under any other host the delete
     * tap leaves the view unchanged.
     */
    private void resetToAddState(boolean isRequired, boolean isAdditional, View view) {
        if (activity instanceof StripeActivity) {
            addDocumentLayout.setVisibility(View.VISIBLE);
            documentParent.setVisibility(View.GONE);
            requiredText.setVisibility(isRequired ? View.VISIBLE : View.GONE);
            listener.onDocumentPicked("", isAdditional);
        }
    }

    /**
     * Returns this controller rather than the inflated layout, which comes from buildView.
     */
    @Override
    public Object getView() {
        return this;
    }

    /**
     * Binds the row and returns the root view. Additional rows hide the dropdown, ignore selector
     * taps and keep a fixed label. Normal rows show the chosen type's label and open the spinner
     * when the selector is tapped.
     */
    public View buildView(ImageUtils imageUtils, StripeCustomField stripeCustomField, boolean isRequired, boolean isAdditional) {
        this.imageUtils = imageUtils;
        additional = isAdditional;
        requiredText.setVisibility(isRequired ? View.VISIBLE : View.GONE);
        labelText.setText(Restring.getLocalizedString(activity, R.string.document_type));
        addDocumentLayout.setOnClickListener(this::onAddDocumentClick);
        deleteLayout.setOnClickListener(view -> resetToAddState(isRequired, isAdditional, view));
        stripeCustomField.setViewListener(this);
        if (isAdditional) {
            rootView.findViewById(R.id.rlDropDown).setVisibility(View.GONE);
            selectorLayout.setClickable(false);
            selectorLayout.setFocusable(false);
            valueText.setText(R.string.additional_document);
        }
        // Labels come from each type's string resource in enum order, so index i of labels and of
        // documentTypes names the same type.
        Constants.StripeDocumentType[] stripeDocumentTypes = Constants.StripeDocumentType.values();
        ArrayList<String> labels = new ArrayList<>();
        for (Constants.StripeDocumentType type : stripeDocumentTypes) {
            labels.add(activity.getString(type.label));
        }
        documentTypes = new ArrayList<>(Arrays.asList(stripeDocumentTypes));
        ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.layout_kyc_spinner_item, labels);
        documentSpinner.setAdapter(adapter);
        // Preselects the fourth enum constant, so this index depends on the declaration order of
        // StripeDocumentType.
        documentSpinner.setSelection(3);
        documentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Every selection reports the type's purpose under the document field id and drops the
            // current document. The preview hides and the listener receives an empty URL, so a
            // document picked under one type is not kept for another.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!isAdditional) {
                    valueText.setText(labels.get(position));
                }
                listener.onFieldChanged(Constants.StripeField.DOCUMENT.id, documentTypes.get(documentSpinner.getSelectedItemPosition()).purpose);
                addDocumentLayout.setVisibility(View.VISIBLE);
                documentParent.setVisibility(View.GONE);
                requiredText.setVisibility(isRequired ? View.VISIBLE : View.GONE);
                listener.onDocumentPicked("", isAdditional);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (!isAdditional)
            selectorLayout.setOnClickListener(this::openSpinner);
        return rootView;
    }

    private void openSpinner(View view) {
        documentSpinner.performClick();
    }

    /**
     * A PCI document only ever goes to the file picker, so only the other types add CAMERA to the
     * storage permissions requested under code 11.
     */
    private boolean requestStoragePermissions() {
        Constants.StripeDocumentType type = documentTypes.get(documentSpinner.getSelectedItemPosition());
        String perms[];
        if (type == Constants.StripeDocumentType.PCI_DOCUMENT) {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }
        return AppManager.getInstance().requestPermissionsInternal(activity, perms, null, 11, true);
    }

    /**
     * Switches the row to preview mode and reports the URL, but only under StripeActivity. The old
     * drawable and background are cleared first so a new document never shows the previous icon; a
     * null MIME type leaves the preview blank.
     */
    public void showDocument(String url, String mimeType) {
        documentParent.setVisibility(View.VISIBLE);
        requiredText.setVisibility(View.GONE);
        addDocumentLayout.setVisibility(View.GONE);
        if (activity instanceof StripeActivity) {
            listener.onDocumentPicked(url, additional);
        }
        progressLayout.setVisibility(View.GONE);
        snapshotImage.setImageDrawable(null);
        snapshotImage.setBackgroundResource(0);
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.ms-excel":
                    snapshotImage.setBackgroundResource(R.drawable.ic_doc_xls);
                    break;
                case "text/comma-separated-values":
                case "text/csv":
                    snapshotImage.setBackgroundResource(R.drawable.ic_doc_csv);
                    break;
                case "text/plain":
                    snapshotImage.setBackgroundResource(R.drawable.ic_doc_txt);
                    break;
                case "application/msword":
                    snapshotImage.setBackgroundResource(R.drawable.ic_doc_doc);
                    break;
                case "application/pdf":
                    snapshotImage.setBackgroundResource(R.drawable.ic_doc_pdf);
                    break;
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                    snapshotImage.setBackgroundResource(R.drawable.ic_doc_docx);
                    break;
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    snapshotImage.setBackgroundResource(R.drawable.ic_doc_xlsx);
                    break;
                // Only these three image types are loaded from the URL as a rounded thumbnail;
                // GIFs and every other type get a static icon.
                case "image/jpeg":
                case "image/png":
                case "image/pjpeg":
                    PicassoUtils.loadRoundedImage(url, snapshotImage);
                    break;
                case "image/gif":
                    snapshotImage.setBackgroundResource(R.drawable.ic_gif);
                    break;
                case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                    snapshotImage.setBackgroundResource(R.drawable.ic_doc_pptx);
                    break;
                // Unknown types fall back to a generic placeholder.
                default:
                    snapshotImage.setBackgroundResource(R.mipmap.tkn_image_placeholder);
                    break;
            }
        }
    }

}
