/*
 * Renders one table cell, a Body value under its Head column, as a labelled row and keeps the Body
 * in step with edits. bindField must run before any click or text event, because onClick and the
 * TextWatcher methods read the body, head and isEditMode it stores. The Head format chooses the
 * behaviour: phone cells dial when viewed, location cells show a parsed address and either open
 * GetAddress in edit mode or start navigation otherwise, and number cells only change the
 * keyboard. The last known location is read once at construction and passed to the address screen.
 */
package obvalin.customview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import obvalin.activities.SubTaskActivity;
import obvalin.activities.addNewTask.GetAddress;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.location.LocationUtils;
import obvalin.model.CustomField;
import obvalin.model.Map;
import obvalin.model.subtask.Body;
import obvalin.model.subtask.Head;
import obvalin.model.subtask.Location;
import obvalin.plugin.MaterialEditText;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * Acts as its own click listener and text watcher, so each instance serves the single cell bound
 * to it.
 */
public class TableField implements CustomField.Listener, View.OnClickListener, TextWatcher {

    private Constants.ActionEvent status;
    private Context context;
    private SubTaskActivity activity;
    private View view;
    private TextView labelView;
    private LinearLayout containerLayout;
    private EditText valueField;
    private ImageView iconView;
    private RelativeLayout parentLayout;
    private Body body;
    private Head head;
    private boolean isEditMode;
    private MaterialEditText addressField;
    /**
     * Captured in the constructor; when it is null, the address screen receives no coordinates.
     */
    private LatLng location = null;

    public TableField(Context context) {
        this.context = context;
        // The context must be a SubTaskActivity; any other type makes this cast throw.
        this.activity = (SubTaskActivity) context;
        if (activity == null) {
            return;
        }
        view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_table_field, null);
        labelView = view.findViewById(R.id.tvTableLabel);
        containerLayout = view.findViewById(R.id.llCustomTableField);
        valueField = view.findViewById(R.id.tvTableValue);
        iconView = view.findViewById(R.id.imgTableFieldType);
        parentLayout = view.findViewById(R.id.rlTableFieldParent);
        view.findViewById(R.id.vEditableLine);
        // The container starts unclickable; bindField gives it a click listener only for editable
        // cells in edit mode.
        containerLayout.setClickable(false);
        parentLayout.setOnClickListener(this);
        location = LocationUtils.getLastLatLng(context);
    }

    public View bindField(Body body, Head head, boolean isEditMode, LinkedTreeMap<String, String> customerInfo) {
        this.body = body;
        this.head = head;
        this.isEditMode = isEditMode;
        //*********label setup
        String label = head.isRequired() ? (head.getHeaderText() + " <font color=\"red\">*</font>") : head.getHeaderText();
        // Required headers get a red asterisk as HTML, so "Qty" is shown as Qty followed by a red
        // star, which is why the text goes through fromHtml.
        labelView.setText(Utils.fromHtml(label));
        valueField.setText(this.body.getValueString(head.getFormat()));

        boolean isEditable = body.isEditable();
        parentLayout.setEnabled(false);

        boolean valueFieldEnabled;
        // The text can be typed only when both the cell and its column allow edits, and only then
        // are changes written back through this watcher.
        valueFieldEnabled = body.isEditable() && head.isEditable();
        valueField.setEnabled(valueFieldEnabled);
        if (isEditMode && body.isEditable())
            containerLayout.setOnClickListener(this);
        if (valueFieldEnabled)
            valueField.addTextChangedListener(this);
        if (head.isEditable())
            valueField.setHint(hintFor(head.getFormat()));

        // A null format becomes empty and falls to the default branch, which hides the icon.
        switch (Utils.nullToEmpty(head.getFormat())) {
            case "phone":
                valueField.setInputType(InputType.TYPE_CLASS_PHONE);
                iconView.setVisibility(View.VISIBLE);
                iconView.setBackgroundResource(R.drawable.call);
                // In edit mode the row is disabled and the field is watched for edits. Outside
                // edit mode the row is enabled, so a tap reaches onClick and dials.
                if (isEditMode) {
                    if (isEditable)
                        valueField.setEnabled(true);
                    valueField.addTextChangedListener(this);
                    parentLayout.setEnabled(false);
                } else {
                    parentLayout.setEnabled(true);
                }
                break;
            case "number":
                // The decimal flag lets fractional numbers be typed, and the value may wrap over
                // several lines.
                valueField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                valueField.setSingleLine(false);
                break;
            case "location":
                iconView.setVisibility(View.VISIBLE);
                iconView.setBackgroundResource(R.drawable.directions);

                // An empty stored location skips parsing and keeps the text set above.
                if (!this.body.getValueString("location").isEmpty()) {
                    try {
                        Gson gson = new Gson();
                        if (isEditMode) {
                            // Editable location cells block typing and make the whole row the tap
                            // target that opens the address screen.
                            if (isEditable) {
                                valueField.setFocusable(false);
                                valueField.setClickable(false);
                                parentLayout.setEnabled(true);
                                parentLayout.setClickable(true);
                            }
                            // The stored value is parsed as Location JSON. If that fails, the
                            // field falls back to the customer info entry "add", or to the body's
                            // own address when that entry is empty.
                            try {
                                valueField.setText(gson.fromJson(this.body.getValueString("location"), Location.class).getAddress());
                            } catch (Exception e) {
                                if (customerInfo.get("add").equalsIgnoreCase("")) {
                                    valueField.setText(this.body.getAddress());
                                } else if (customerInfo.get("add") == null) {
                                    valueField.setText("");
                                } else {
                                    valueField.setText(customerInfo.get("add"));
                                }
                            }
                        } else {
                            valueField.setText(gson.fromJson(this.body.getValueString("location"), Location.class).getAddress());
                            parentLayout.setEnabled(true);
                        }
                    } catch (Exception e) {
                        valueField.setText("");
                        e.printStackTrace();
                    }
                }
                break;
            default:
                iconView.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps on the row and on the container lead to the same format-based action.
        if (id == R.id.rlTableFieldParent || id == R.id.llCustomTableField) {
            switch (Utils.nullToEmpty(head.getFormat())) {
                case "phone":
                    // Dialing happens only outside edit mode and uses the cell's value read with
                    // an empty format.
                    if (!isEditMode) {
                        AppManager.getInstance().logEvent("custom_field_table_call");
                        Utils.dialPhoneNumber(activity, body.getValueString(""));
                    }
                    break;
                case "location":
                    if (isEditMode) {
                        Map map = AppManager.getInstance().getFleetInfo().getMap();
                        if (map == null || Utils.isBlank(map.getMapKey())) {
                            Utils.showToast((Activity) context, Restring.getLocalizedString(context, R.string.google_map_key_is_empty));
                        }
                        // The bundle carries coordinates only when a last location is known, plus
                        // the current text and the cell's position; the result returns to the
                        // activity with request code 520.
                        Bundle bundle = new Bundle();
                        if (location != null) {
                            bundle.putDouble("obvalin_latitude", location.latitude);
                            bundle.putDouble("obvalin_longitude", location.longitude);
                        }
                        bundle.putString("address", Utils.getTrimmedText(valueField));
                        bundle.putBoolean("isFromHistory", true);
                        bundle.putInt("position", this.body.getPosition());
                        bundle.putBoolean("is_edit_task", isEditMode);
                        Transition.startActivityForResult((Activity) context, GetAddress.class, 520, bundle);
                    } else {
                        // Outside edit mode the stored JSON is parsed again for coordinates; a
                        // parse failure is printed and the tap does nothing else.
                        try {
                            AppManager.getInstance().logEvent("custom_field_table_navigation");
                            Location loc = new Gson().fromJson(body.getValueString("location"), Location.class);
                            Utils.navigateToLocation(activity, loc.getLatLng());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * For format "phone", the hint is the localized add text, then " phone ", then the localized
     * here text.
     */
    private String hintFor(String name) {
        return Restring.getLocalizedString(activity, R.string.add_text) + " " + name + " " + Restring.getLocalizedString(activity, R.string.here_text);
    }

    @Override
    public void onFieldChanged(CustomField customField) {

    }

    @Override
    public Constants.ActionEvent getStatus() {
        return status;
    }

    @Override
    public Object getView() {
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Each change writes the new text into the body through updateValue, and afterTextChanged then
     * stores the field's full text with setValue.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        body.updateValue(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        body.setValue(valueField.getText().toString());
    }

}
