/*
 * Parcelable label and value pair, both kept as text; writeToParcel and the Parcel constructor
 * must move label then value in the same order.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FormulaField implements Parcelable {

    public static final Creator<FormulaField> CREATOR = new Creator<FormulaField>() {
        @Override
        public FormulaField createFromParcel(Parcel in) {
            return new FormulaField(in);
        }

        @Override
        public FormulaField[] newArray(int size) {
            return new FormulaField[size];
        }
    };

    private String label;
    private String value;

    public FormulaField() {
    }

    /**
     * Reads label first, then value, matching writeToParcel; because both are strings, a mismatch
     * in order would swap them with no error.
     */
    protected FormulaField(Parcel in) {
        label = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
