/*
 * Column definition for a table: key, format, alignment, header text, width, index and four on/off
 * flags. Each flag is a nullable Integer that counts as set only when it equals 1, so null, 0 or
 * any other value reads as false. Parcel writing covers every field except extras, strings first
 * and then each Integer behind a presence byte, and the Parcel constructor reads them back in that
 * same order.
 */
package obvalin.model.subtask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import obvalin.utility.Utils;

public final class Head implements Parcelable {
    private String key;
    private String format;
    private String alignment;
    private String headerText;
    private Integer columnWidth;
    private Integer columnIndex;
    private Integer visibleFlag;
    private Integer sortableFlag;
    private Integer editableFlag;
    private Integer requiredFlag;

    /**
     * extras starts as an empty map, has no accessor here, and is never written to or read from a
     * Parcel, so a rebuilt header always has an empty map.
     */
    private Map<String, Object> extras = new HashMap<>();

    public Head() {
    }

    public boolean isVisible() {
        // For example, a visibleFlag of 1 gives true, while null or 2 gives false; the null check
        // keeps unboxing from throwing.
        return visibleFlag != null && visibleFlag == 1;
    }

    public Integer getVisibleFlag() {
        return visibleFlag;
    }

    public String getFormat() {
        return format;
    }

    public String getAlignment() {
        return alignment;
    }

    public Integer getColumnWidth() {
        return columnWidth;
    }

    public boolean isSortable() {
        return sortableFlag != null && sortableFlag == 1;
    }

    public String getSafeKey() {
        return Utils.nullToEmpty(key);
    }

    public Integer getColumnIndex() {
        return columnIndex;
    }


    public String getHeaderText() {
        return headerText;
    }

    public Integer getSortableFlag() {
        return sortableFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written as they are, because a Parcel string may be null.
        dest.writeString(this.key);
        dest.writeString(this.format);
        dest.writeString(this.alignment);
        dest.writeString(this.headerText);
        // Each Integer becomes either a lone byte 0 for null, or a byte 1 followed by the int; for
        // example, a columnWidth of 120 writes 1 and then 120, while a missing width writes only
        // 0.
        if (this.columnWidth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.columnWidth);
        }
        if (this.columnIndex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.columnIndex);
        }
        if (this.visibleFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.visibleFlag);
        }
        if (this.sortableFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sortableFlag);
        }
        if (this.editableFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.editableFlag);
        }
        if (this.requiredFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.requiredFlag);
        }
    }

    /**
     * The four strings come first, then the six flagged integers, matching writeToParcel exactly.
     */
    protected Head(Parcel in) {
        this.key = in.readString();
        this.format = in.readString();
        this.alignment = in.readString();
        this.headerText = in.readString();
        this.columnWidth = in.readByte() == 0 ? null : in.readInt();
        this.columnIndex = in.readByte() == 0 ? null : in.readInt();
        this.visibleFlag = in.readByte() == 0 ? null : in.readInt();
        this.sortableFlag = in.readByte() == 0 ? null : in.readInt();
        this.editableFlag = in.readByte() == 0 ? null : in.readInt();
        this.requiredFlag = in.readByte() == 0 ? null : in.readInt();
    }

    /**
     * Lets Android rebuild Head instances and arrays of them through the Parcel constructor.
     */
    public static final Parcelable.Creator<Head> CREATOR = new Parcelable.Creator<Head>() {
        @Override
        public Head createFromParcel(Parcel source) {
            return new Head(source);
        }

        @Override
        public Head[] newArray(int size) {
            return new Head[size];
        }
    };

    public boolean isEditable() {
        // Follows the same rule as the other flags: only an editableFlag of exactly 1 makes the
        // column editable.
        return editableFlag != null && editableFlag == 1;
    }

    public boolean isRequired() {
        return requiredFlag != null && requiredFlag == 1;
    }
}
