/*
 * Parcelable template entry with a name, a template name and an int selected marker. isSelected
 * reads that marker as a boolean, while getSelected and setSelected expose the raw int.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Template implements Parcelable {

    public static final Creator<Template> CREATOR = new Creator<Template>() {
        @Override
        public Template createFromParcel(Parcel in) {
            return new Template(in);
        }

        @Override
        public Template[] newArray(int size) {
            return new Template[size];
        }
    };

    private String name;
    private String templateName;
    /**
     * Kept as an int, not a boolean; only the value 1 counts as selected.
     */
    private int selected;

    public Template() {
    }

    protected Template(Parcel in) {
        name = in.readString();
        templateName = in.readString();
        // readInt comes after the two readString calls because writeToParcel writes selected last;
        // moving it would misread the stream.
        selected = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(templateName);
        dest.writeInt(selected);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Tests for exactly 1: selected 1 gives true, while 0, 2 or -1 all give false.
     */
    public boolean isSelected() {
        return selected == 1;
    }
}
