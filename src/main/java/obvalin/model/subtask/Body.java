/*
 * A single table cell: a label, key, numeric type and position from the data, an untyped value,
 * and editing state held in transient fields that Gson skips by default. Edits go into tempValue
 * and set dirty while value stays unchanged, and getValueString renders value as text. Only type,
 * label, key and position travel through a Parcel.
 */
package obvalin.model.subtask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import lombok.Getter;
import lombok.Setter;
import obvalin.utility.Utils;

public final class Body implements Parcelable {
    private String label;
    private String key;
    private Integer type;
    @Getter
    private int position;
    /**
     * Object rather than String because the content can be structured, as with a location cell
     * that getValueString turns into JSON; setValue itself only accepts strings.
     */
    private Object value;
    @Getter
    @Setter
    private transient String tag;
    @Setter
    @Getter
    private transient boolean dirty;

    public Body() {
    }

    public Object getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public Integer getType() {
        return type;
    }


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns "" when value is null, when Utils.isNotEmpty rejects its text, or when format is
     * null. Otherwise it returns the text, except that format "location" (any case) gives the Gson
     * JSON of value, so a stored map becomes a JSON object string rather than its toString form.
     */
    public String getValueString(String format) {
        String value = "";
        if (this.value != null) {
            value = this.value.toString();
            if (Utils.isNotEmpty(value) && format != null) {
                if (format.equalsIgnoreCase("location")) {
                    value = new Gson().toJson(this.value);
                }

            } else {
                value = "";
            }
        }

        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes first so that a null type survives the trip: a lone 0 stands for
        // null, or a 1 is followed by the int. The Parcel constructor reads in the same order.
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
        dest.writeString(this.label);
        dest.writeString(this.key);
        dest.writeInt(this.position);
    }

    protected Body(Parcel in) {
        this.type = in.readByte() == 0 ? null : in.readInt();
        this.label = in.readString();
        this.key = in.readString();
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<Body> CREATOR = new Parcelable.Creator<Body>() {
        @Override
        public Body createFromParcel(Parcel source) {
            return new Body(source);
        }

        @Override
        public Body[] newArray(int size) {
            return new Body[size];
        }
    };

    /**
     * These are transient, and writeToParcel leaves them out, so a rebuilt cell starts not
     * editable with null temp and display values.
     */
    private transient boolean editable;
    private transient String tempValue;
    private transient String displayValue;

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getTempValue() {
        return tempValue;
    }

    public void setTempValue(String tempValue) {
        this.tempValue = tempValue;
    }

    /**
     * Typed text waits as the temp value until the table is saved; the cell is marked dirty.
     */
    public void updateValue(String value) {
        this.tempValue = value;
        this.dirty = true;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    /**
     * The address chosen for a location cell, as shown.
     */
    public String getAddress() {
        return displayValue;
    }
}
