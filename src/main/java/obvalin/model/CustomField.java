/*
 * Holds one configurable form field, with its members mapped to JSON through Gson and passed
 * between Android components as a Parcelable. Raw payloads sit in the untyped data, fleetData and
 * modelData slots; formatValue turns them into strings, and isComplete reads those strings by data
 * type to report whether a required, visible, editable field still lacks input. Nested conditional
 * fields record a level and a reduced copy of their parent through attachTo, and appendToJson and
 * appendToParams use that level to write the field flat or nested. A Listener set at runtime, and
 * never serialized, supplies the field's view and processing status.
 */
package obvalin.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.model.subtask.Body;
import obvalin.model.subtask.Head;
import obvalin.model.subtask.TableData;
import obvalin.model.verifybarcode.Datum;
import obvalin.retrofit2.CommonParamJson;
import obvalin.utility.Utils;

public class CustomField implements Parcelable {

    /**
     * Runtime hook for whatever shows this field; getActionStatus and getView delegate to it and
     * return null when none is set.
     */
    public interface Listener {

        Constants.ActionEvent getStatus();

        Object getView();

        void onFieldChanged(@NonNull CustomField field);
    }

    private String              label;
    private String              displayName;
    private String              value;
    /**
     * Kept as a string; isRequired is true only when it parses to 1.
     */
    private String              required;
    private String              dataType;
    /**
     * Carries both visibility and edit mode: "Read Only" or "0" makes the field read-only, and a
     * value that parses to 2 hides it from the app.
     */
    private String              appSide;
    private String              tag;
    private String              extraInfo;
    private int                 position;
    private boolean             readOnly;
    private ArrayList<CustomFieldDropDownItem> dropDownItems;
    private ArrayList<Caption>  captions;
    private boolean             needsUpdate;
    private boolean             enabled;
    /**
     * isFlagSet compares its parsed value with 1.
     */
    private String              flag;

    /**
     * Untyped payload slots that may hold strings, lists or maps, so read them through the
     * matching *String getters, which normalise them via formatValue.
     */
    private Object       modelData;

    private Object       data;

    private Object       fleetData;

    private Object       extraData;

    /**
     * Transient, so Gson skips it and it is not written to the parcel; it holds the edited value
     * that isComplete checks alongside data and fleet data.
     */
    private transient String updatedValue;

    /**
     * Transient and not parcelled, so it must be set again on any field rebuilt from a parcel or
     * JSON.
     */
    private transient Listener listener;

    private String         childValue;
    @SerializedName("child_items")
    private ArrayList<ChildItem> childItems;

    private String parentLabel;
    /**
     * Reduced copy built by attachTo that carries only labels and level; appendToJson and
     * appendToParams read it at level 2.
     */
    private CustomField parentField;
    /**
     * Nesting depth, 0 by default; it picks the payload shape in appendToJson and appendToParams.
     */
    private int         level;
    private String      childLabel;
    private ArrayList<ImageListItem> imageItems;

    public CustomField() {
    }

    private void setParentLabel(final String parentLabel) {
        this.parentLabel = parentLabel;
    }

    private void setChildLabel(final String childLabel) {
        this.childLabel = childLabel;
    }

    public String getRequired() {
        return required;
    }

    @Nullable
    public Constants.ActionEvent getActionStatus() {
        if (listener != null) {
            return listener.getStatus();
        }
        return null;
    }

    public String getTag() {
        return tag;
    }

    public String getTagCopy() {
        return tag;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getUpdatedValue() {
        return updatedValue;
    }

    public String getValue() {
        return value;
    }

    @Nullable
    public Object getView() {
        return (listener != null) ? listener.getView() : null;
    }

    public boolean isFlagSet() {
        return Utils.parseIntSafe(flag) == 1;
    }

    /**
     * @return true while the field is processing or still lacks data that is required
     */
    public boolean isComplete() {
        // A processing status from the listener counts the field as incomplete before any data is
        // looked at.
        Constants.ActionEvent actionStatus = getActionStatus();
        if(actionStatus != null && actionStatus.isProcessing()){
            return true;
        }

        // A required field flagged for update with no edited value is incomplete even when hidden
        // or read-only, because this check runs before the visibility and edit-mode tests.
        if (isRequired() && needsUpdate && Utils.nullToEmpty(updatedValue).isEmpty()) {
            return true;
        }

        boolean visibleOnApp = isVisibleOnApp();
        boolean required = isRequired();
        boolean notReadOnly = !isReadOnly();
        boolean dataEmpty, fleetDataEmpty, updatedValueEmpty2;
        // dataType must be set here: a switch on a null string throws NullPointerException.
        switch (dataType) {
            case "BarcodeVerification":
                String updated = "";
                // Fleet data wins when it is valid JSON; otherwise data is used, and if neither is
                // valid the string stays empty.
                if (Utils.isJsonValid(getFleetDataString())) {
                    updated = getFleetDataString();
                } else if (Utils.isJsonValid(getDataString())) {
                    updated = getDataString();
                }
                // A blank value or an empty JSON array counts as satisfied, so a field with
                // nothing to scan returns false here.
                boolean rightBarcodeScanned = Utils.isBlank(updated) || updated.equalsIgnoreCase("[]");
                if(!rightBarcodeScanned) {
                    Gson gson = new Gson();
                    List<Datum> datumList = gson.fromJson(updated, new TypeToken<List<Datum>>() {}.getType());
                    // Otherwise every entry needs a positive scanned count: for counts 2 and 0 the
                    // loop stops at the second entry, and a visible, required, editable field then
                    // returns true.
                    rightBarcodeScanned = !Utils.isEmptyList(datumList);
                    for (int i = 0; i < datumList.size(); i++) {
                        if (datumList.get(i).getScannedCount() <= 0) {
                            rightBarcodeScanned = false;
                            break;
                        }
                    }
                }
                return visibleOnApp && required && notReadOnly &&
                        !rightBarcodeScanned;
            case "Checklist":
                boolean isAnyChecked = false;
                try {
                    ArrayList<CustomFieldCheckListItem> checkList ;
                    // Fleet data takes precedence when non-empty; otherwise data is parsed, and an
                    // empty or unparseable string ends in the catch with isAnyChecked still false.
                    if(getFleetDataString() !=null && !getFleetDataString().isEmpty()) {
                         checkList = (ArrayList<CustomFieldCheckListItem>) new Gson().fromJson(getFleetDataString(), new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
                        }.getType());
                    } else {
                         checkList = (ArrayList<CustomFieldCheckListItem>) new Gson().fromJson((data != null) ? data.toString() : "", new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
                        }.getType());
                    }
                    // Stops at the first checked item, so one tick is enough to complete the
                    // field.
                    for (CustomFieldCheckListItem item : checkList) {
                        isAnyChecked = item.isChecked();
                        if (isAnyChecked) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return visibleOnApp && required && notReadOnly && !isAnyChecked;

            case "Table":
                boolean allElementsCompleted = true;
                TableData tableData;
                try {
                    if(getFleetDataString() !=null && !getFleetDataString().isEmpty()) {
                        tableData = new Gson().fromJson(getFleetDataString(), TableData.class);
                    }else {
                        tableData = new Gson().fromJson(getDataString(), TableData.class);
                    }
                    int position = 0;
                    // position is the column index: each header is checked against the cell at the
                    // same index in every row.
                    for (Head head : tableData.getHeaders()) {
                        boolean isRequired = head.isSortable() && head.isVisible();
                        for (List<Body> bodies : tableData.getRows()) {
                            // A column headed "status" (any case) with its visible flag set fails
                            // on a "0" or empty cell; other columns fail on an empty cell only
                            // when the header is both sortable and visible.
                            if (head.getVisibleFlag().intValue() == Utils.parseIntSafe("1") && head.getHeaderText().equalsIgnoreCase("status")) {
                                if (bodies.get(position).getValueString("").equalsIgnoreCase("0") || bodies.get(position).getValueString("").equalsIgnoreCase("")) {
                                    allElementsCompleted = false;
                                }
                            } else if(isRequired && bodies.get(position).getValueString("").isEmpty()){
                                allElementsCompleted = false;
                            }
                            // Leaves the row loop at the first failure; later headers still run,
                            // but each stops after one row because the flag stays false.
                            if (!allElementsCompleted){
                                break;
                            }
                        }
                        position++;
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                    allElementsCompleted = false;
                }

                return visibleOnApp && required && notReadOnly && !allElementsCompleted;
            default:
                // For other types the field is incomplete only when data, fleet data and the
                // edited value are all empty.
                dataEmpty = Utils.nullToEmpty(getDataString()).isEmpty();
                fleetDataEmpty = Utils.nullToEmpty(getFleetDataString()).isEmpty();
                updatedValueEmpty2 = Utils.nullToEmpty(updatedValue).isEmpty();
                return visibleOnApp && required && notReadOnly &&
                        dataEmpty && fleetDataEmpty && updatedValueEmpty2;
        }
    }

    public boolean isRequired() {
        return Utils.parseIntSafe(required) == 1;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReadOnly() {
        String nullToEmpty = Utils.nullToEmpty(appSide);
        return (nullToEmpty.equals("Read Only") || nullToEmpty.equals("0") ||
                readOnly);
    }

    public boolean isVisibleOnApp() {
        boolean visibleOnApp = Utils.parseIntSafe(appSide) != 2;
        return visibleOnApp;
    }

    public boolean isNeedsUpdate() {
        return needsUpdate;
    }

    public void initLevel() {
        // A top-level field becomes its own parent label at level 1, with its fleet data string as
        // child label.
        if (getParentField() == null) {
            setParentLabel(Utils.nullToEmpty(getLabel()));
            setChildLabel(Utils.nullToEmpty(getFleetDataString()));
            level = 1;
        } else {
            getParentField().level = getParentField().getLevel() + 1;
            this.parentField = getParentField();
            this.level = getParentField().getLevel();
        }
    }

    /**
     * Links this field under parentField through a new CustomField that copies only the parent's
     * parent label, child label, label and level, so the stored parent holds none of the
     * original's data or listener; this field takes the same level and the given labels.
     */
    public void attachTo(@NonNull final CustomField parentField, final String myParentLabel, final String myChildLabel) {
        CustomField parentField1 = new CustomField();
        parentField1.setParentLabel(Utils.nullToEmpty(parentField.getParentLabel()));
        parentField1.setChildLabel(Utils.nullToEmpty(parentField.getChildLabel()));
        parentField1.setLabel(Utils.nullToEmpty(parentField.getLabel()));
        parentField1.level = parentField.getLevel();

        this.parentField = parentField1;
        this.level = parentField.getLevel();
        setParentLabel(myParentLabel);
        setChildLabel(myChildLabel);
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * A field to fill before the task is started, editable from the start on.
     */
    public boolean isBeforeStart() {
        // Only a stored value of exactly 1 counts; the value travels through the parcel.
        return beforeStart == 1;
    }

    public int getAppSideCode(){
        return Utils.parseIntSafe(appSide);
    }

    public void setChildValue(final String childValue) {
        this.childValue = childValue;
    }

    public String getAppSide(){
        return this.appSide;
    }

    public void setFleetData(String fleetData) {
        this.fleetData = fleetData;
    }

    public int getPosition(){
        return this.position;
    }

    public ArrayList<Caption> getCaptions(){
        return this.captions;
    }

    public void setImageItems(final ArrayList<ImageListItem> imageItems) {
        this.imageItems = imageItems;
    }

    @NonNull
    public ArrayList<ChildItem> getChildItems() {
        // Returns a fresh empty list when none are set, so additions to the result are not kept on
        // the field in that case.
        if(Utils.isEmptyList(childItems)){
            return new ArrayList<>();
        }
        return childItems;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public String getChildLabel() {
        return childLabel;
    }

    public int getLevel() {
        return level;
    }


    // Getters
    public String getDataString() {
        return formatValue(data);
    }

    /**
     * Turns a payload slot into a string. For Table, BarcodeVerification and Checklist (any case)
     * a string passes through and any other object is re-serialized to JSON by Gson, so a parsed
     * list comes back as its JSON text; for other types the string "[]" becomes "" and anything
     * else uses toString. null gives "" in both branches, and dataType must be set.
     */
    private String formatValue(Object data) {
        String value = "";

        if (getDataType().equalsIgnoreCase("Table") || getDataType().equalsIgnoreCase("BarcodeVerification") || getDataType().equalsIgnoreCase("Checklist")) {
            if(data instanceof String){
                value = data.toString();
            } else {
                Gson gson = new Gson();
                value = (data != null) ? gson.toJson(data) : "";
            }
        } else {
            // Makes an empty array equal to no data, which the default branch of isComplete relies
            // on.
            if(data != null && data.equals("[]")){
                data = "";
            }
            value = (data != null) ? data.toString() : "";
        }
        return value;
    }

    public String getDataType() {
        return dataType;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public String getDisplayName() {
        // Falls back to the label, or "" when both are null or the display name is empty.
        return (displayName != null && !displayName.isEmpty())? displayName : Utils.nullToEmpty(label);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ArrayList<CustomFieldDropDownItem> getDropDownItems(){
        return dropDownItems;
    }
    public String getChildValue(){
        return this.childValue;
    }

    public void setNeedsUpdate(boolean needsUpdate) {
        this.needsUpdate = needsUpdate;
    }

    public String getFleetDataString() {
        return formatValue(fleetData);
    }

    public ArrayList<ImageListItem> getImageItems() {
        return imageItems;
    }

    public void setReadOnly(final boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setRequired(final String s) {
        this.required = s;
    }

    public String getModelDataString() {
        return formatValue(modelData);
    }

    public String getLabel() {
        return Utils.nullToEmpty(label);
    }

    public void setExtraInfo(final String s) {
        this.extraInfo = s;
    }

    public String getTitle(Context context) {
        // Falls back from display name to label with underscores as spaces, so "vehicle_no"
        // becomes "vehicle no", and then to a localized default string.
        if (!Utils.isBlank(displayName)) {
            return displayName;
        } else if (!Utils.isBlank(label)) {
            return label.replace('_', ' ');
        }
        return Restring.getLocalizedString(context, R.string.custom_field_text);
    }

    public void setUpdatedValue(final String updatedValue) {
        this.updatedValue = updatedValue;
    }

    @Override
    public String toString() {
        return "label: " + label + ", value: " + value + ", required: " + required
                + ", data_type: " + dataType + ", data: " + data + ", fleet_data: " + fleetData
                + ", app_side: " + appSide + ", dropdown: "
                + (dropDownItems == null ? null : dropDownItems.toString())
                + ", updatedValue: " + updatedValue + ", needsUpdate: " + needsUpdate;
    }

    @Nullable
    public Listener getListener() {
        return listener;
    }

    /**
     * @param root      root object for json object
     * @param fieldData data for field
     * @return  the same root object
     */
    public JSONObject appendToJson(final JSONObject root, final Object fieldData) {
        // Conditional-Checkbox and Conditional-Dropdown fields drop one level, so such a field at
        // level 1 is written in the flat level-0 shape; a level outside 0 to 2 after this step
        // leaves root unchanged.
        int level = getLevel();
        if(level > 0 && (getDataType().equalsIgnoreCase("Conditional-Checkbox") || getDataType().equalsIgnoreCase("Conditional-Dropdown"))){
            level = level - 1;
        }
        switch (level) {
            case 0:
                try {
                    // put returns the same JSONObject, so the chain writes every key into root; on
                    // JSONException the error is printed and root keeps only the keys written
                    // before it.
                    root.put("custom_field_label", getLabel()).put("data", fieldData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    root.put("custom_field_label", getParentLabel())
                            .put("child_label", getChildLabel())
                            .put("item_label", getLabel())
                            .put("data", fieldData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // The level-2 shape nests this field's own labels and data inside an entry
                    // built from the parent copy's labels, so parentField must be set, as attachTo
                    // does.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("child_label", getChildLabel())
                            .put("item_label", getLabel())
                            .put("data", fieldData);
                    root.put("custom_field_label", getParentField().getParentLabel())
                                .put("child_label", getParentField().getChildLabel())
                                .put("item_label", getParentField().getLabel())
                                .put("data", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }


        return root;
    }

    /**
     *
     * @param commonParamJson   common param json
     * @param fieldData data for field
     * @return  the same builder
     */
    public CommonParamJson.Builder appendToParams(final CommonParamJson.Builder commonParamJson, final Object fieldData) {
        // Mirrors appendToJson on a CommonParamJson.Builder with the same level adjustment and
        // shapes; change the two together so both payload forms agree.
        int level = getLevel();

        if(level > 0 && (getDataType().equalsIgnoreCase("Conditional-Checkbox") || getDataType().equalsIgnoreCase("Conditional-Dropdown"))){
            level = level - 1;
        }
        switch (level) {
            case 0:
                commonParamJson.put("custom_field_label", getLabel()).put("data", fieldData);
                break;
            case 1:
                commonParamJson.put("custom_field_label", getParentLabel())
                        .put("child_label", getChildLabel())
                        .put("item_label", getLabel())
                        .put("data", fieldData);
                break;
            case 2:
                // A separate builder collects the nested entry, and its params become the data
                // value of the outer entry.
                CommonParamJson.Builder nestedParams = new CommonParamJson.Builder();
                nestedParams.put("child_label", getChildLabel())
                        .put("item_label", getLabel())
                        .put("data", fieldData);
                commonParamJson.put("custom_field_label", getParentField().getParentLabel())
                        .put("child_label", getParentField().getChildLabel())
                        .put("item_label", getParentField().getLabel())
                        .put("data", nestedParams.build().getParams());
                break;
        }
        return commonParamJson;
    }

    // Parcelable
    protected CustomField(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; adding, removing or
        // reordering one in only one method shifts every later value.
        label = in.readString();
        displayName = in.readString();
        value = in.readString();
        required = in.readString();
        dataType = in.readString();
        appSide = in.readString();
        tag = in.readString();
        extraInfo = in.readString();
        position = in.readInt();
        readOnly = in.readByte() != 0;
        dropDownItems = in.createTypedArrayList(CustomFieldDropDownItem.CREATOR);
        captions = in.createTypedArrayList(Caption.CREATOR);
        needsUpdate = in.readByte() != 0;
        enabled = in.readByte() != 0;
        flag = in.readString();
        // readValue pairs with writeValue, which stores a type tag, so these untyped slots come
        // back as whatever supported type was written.
        modelData = in.readValue(CustomField.class.getClassLoader());
        data = in.readValue(CustomField.class.getClassLoader());
        fleetData = in.readValue(CustomField.class.getClassLoader());
        extraData = in.readValue(CustomField.class.getClassLoader());
        childValue = in.readString();
        childItems = in.createTypedArrayList(ChildItem.CREATOR);
        parentLabel = in.readString();
        // The parent is parcelled recursively; a copy made by attachTo has no parent of its own,
        // so the chain ends there.
        parentField = in.readParcelable(Fields.class.getClassLoader());
        level = in.readInt();
        childLabel = in.readString();
        imageItems = in.createTypedArrayList(ImageListItem.CREATOR);
        // Fields declared further down are still parcelled, last and after imageItems.
        beforeStart = in.readInt();
        edited = in.readByte() != 0;
        updatedAt = in.readString();
        editType = in.readInt();
    }

    public static final Creator<CustomField> CREATOR = new Creator<CustomField>() {
        @Override
        public CustomField createFromParcel(Parcel in) {
            return new CustomField(in);
        }

        @Override
        public CustomField[] newArray(int size) {
            return new CustomField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(displayName);
        dest.writeString(value);
        dest.writeString(required);
        dest.writeString(dataType);
        dest.writeString(appSide);
        dest.writeString(tag);
        dest.writeString(extraInfo);
        dest.writeInt(position);
        dest.writeByte((byte) (readOnly ? 1 : 0));
        dest.writeTypedList(dropDownItems);
        dest.writeTypedList(captions);
        dest.writeByte((byte) (needsUpdate ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(flag);
        dest.writeValue(modelData);
        dest.writeValue(data);
        dest.writeValue(fleetData);
        dest.writeValue(extraData);
        dest.writeString(childValue);
        dest.writeTypedList(childItems);
        dest.writeString(parentLabel);
        dest.writeParcelable(parentField, flags);
        dest.writeInt(level);
        dest.writeString(childLabel);
        dest.writeTypedList(imageItems);
        dest.writeInt(beforeStart);
        dest.writeByte((byte) (edited ? 1 : 0));
        dest.writeString(updatedAt);
        dest.writeInt(editType);
    }

    public CustomField getParentField() {
        return parentField;
    }

    public String getParentLabel(){
        return this.parentLabel;
    }

    private int beforeStart;

    private boolean edited;
    private String updatedAt;

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public boolean isEdited() {
        return edited;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    private int editType;
    /**
     * Transient and not written to the parcel, so it is false on any field rebuilt from JSON or a
     * parcel.
     */
    private transient boolean synced;

    public int getEditType() {
        return editType;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
