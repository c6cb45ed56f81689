/*
 * Holds user-chosen list filters: an int type, name, template and tag lists and a free-text query,
 * all mutable through setters and parcelled in a fixed order. The name and tag getters never
 * return null and hand back a fresh empty list when unset, while getTemplates can return null.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import obvalin.utility.Utils;

public final class Filters implements Parcelable {

    private int type;
    private ArrayList<String> names;
    private ArrayList<Template> templates;
    private ArrayList<String> tags;
    private String query;

    public Filters() {

    }

    /**
     * When tags is unset, each call builds a new empty list, so items added to it are not stored;
     * when set, the stored list itself is returned and edits through it reach this object.
     */
    public ArrayList<String> getTags() {
        if (tags == null) {
            return new ArrayList<>();
        } else {
            return tags;
        }
    }

    public ArrayList<String> getNames() {
        if (names == null) {
            return new ArrayList<>();
        } else {
            return names;
        }
    }

    public String getQuery() {
        // Normalizes the query on every read, so a stored "  Pickup " comes back as "pickup";
        // toLowerCase without a locale uses the device's default locale.
        return Utils.nullToEmpty(query).trim().toLowerCase();
    }

    public int getType() {
        return type;
    }

    public ArrayList<Template> getTemplates() {
        return templates;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setNames(ArrayList<String> names) {
        this.names = names;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTemplates(ArrayList<Template> templates) {
        this.templates = templates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeStringList(this.names);
        dest.writeTypedList(this.templates);
        dest.writeStringList(this.tags);
        dest.writeString(this.query);
    }

    protected Filters(Parcel in) {
        this.type = in.readInt();
        this.names = in.createStringArrayList();
        // Template.CREATOR rebuilds each item, and a null template list written by writeToParcel
        // comes back null.
        this.templates = in.createTypedArrayList(Template.CREATOR);
        this.tags = in.createStringArrayList();
        this.query = in.readString();
    }

    public static final Parcelable.Creator<Filters> CREATOR = new Parcelable.Creator<Filters>() {
        @Override
        public Filters createFromParcel(Parcel source) {
            return new Filters(source);
        }

        @Override
        public Filters[] newArray(int size) {
            return new Filters[size];
        }
    };

    /**
     * The statuses picked in the filter, open and completed ones together.
     */
    public ArrayList<String> getSelectedFilters() {
        // Names come first, then tags, in a new list; duplicates are kept, so names [a, b] and
        // tags [b] give [a, b, b], and editing the result leaves this object unchanged.
        ArrayList<String> selected = new ArrayList<>();
        if (names != null) selected.addAll(names);
        if (tags != null) selected.addAll(tags);
        return selected;
    }
}
