/*
 * Carries a task's field setup between Android components as a Parcelable: typed lists of custom
 * and optional fields, a string list, an Extras object, an AutoAssign object, several int flags,
 * and four optional groups (edit settings, link settings, a dependency and location info). The
 * Parcel constructor and writeToParcel walk the same sequence. Each optional group is framed by an
 * int marker, 1 when present and 0 when absent, followed by its values. Getters turn stored ints
 * into booleans by comparing with 1.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import obvalin.model.autoassign.AutoAssign;

public class Fields implements Parcelable {


    /**
     * Public, so code outside this class can replace or mutate the list directly as well as
     * through getCustomFields; the parcel writes whatever the field holds at that moment.
     */
    public ArrayList<CustomField> customFields;
    private ArrayList<AppOptionalField> appOptionalFields;
    private ArrayList<String> stringList;
    private Extras extras;
    private int type;
    private int flag;
    private AutoAssign autoAssign;
    private int editPermission;
    private int relatedEditFlag;
    private EditSettings editSettings;
    private LinkSettings linkSettings;


    /**
     * Package-private and the only constructor declared here, so code in other packages gets a
     * Fields through CREATOR.
     */
    Fields(Parcel in) {
        // createTypedArrayList and createStringArrayList give null when a null list was written,
        // so customFields, appOptionalFields and stringList can come back null.
        customFields = in.createTypedArrayList(CustomField.CREATOR);
        appOptionalFields = in.createTypedArrayList(AppOptionalField.CREATOR);
        stringList = in.createStringArrayList();
        // Each nested parcelable is read with its own class's loader; a null written by
        // writeParcelable reads back as null, which hasExtras then reports as false.
        extras = in.readParcelable(Extras.class.getClassLoader());
        type = in.readInt();
        flag = in.readInt();
        autoAssign = in.readParcelable(AutoAssign.class.getClassLoader());
        editPermission = in.readInt();
        relatedEditFlag = in.readInt();
        // Only a marker of 1 makes the reader consume the group's ints; any other value leaves
        // editSettings null, so callers of getEditSettings must handle null.
        if (in.readInt() == 1) {
            editSettings = new EditSettings();
            editSettings.enabled = in.readInt();
        }
        if (in.readInt() == 1) {
            linkSettings = new LinkSettings();
            linkSettings.mode = in.readInt();
            linkSettings.linked = in.readInt();
            linkSettings.visible = in.readInt();
        }
        // dependency and locationInfo are declared lower in the class; Java lets the constructor
        // assign them regardless of declaration order.
        if (in.readInt() == 1) {
            dependency = new Dependency();
            dependency.type = in.readInt();
            dependency.enabled = in.readInt();
            dependency.pending = in.readInt();
        }
        if (in.readInt() == 1) {
            locationInfo = new LocationInfo();
            locationInfo.radius = in.readFloat();
        }
    }

    public static final Creator<Fields> CREATOR = new Creator<Fields>() {
        @Override
        public Fields createFromParcel(Parcel in) {
            return new Fields(in);
        }

        @Override
        public Fields[] newArray(int size) {
            return new Fields[size];
        }
    };

    public ArrayList<AppOptionalField> getAppOptionalFields() {
        return appOptionalFields;
    }

    public AutoAssign getAutoAssign() {
        return autoAssign;
    }

    public ArrayList<CustomField> getCustomFields() {
        return customFields;
    }

    public Extras getExtras() {
        return extras;
    }

    public ArrayList<String> getStringList() {
        return stringList;
    }

    /**
     * Only an exact 1 counts: 0, 2 or -1 all read as false.
     */
    public boolean isFlagSet() {
        return flag == 1;
    }

    public int getType() {
        return type;
    }

    public boolean hasExtras() {
        return extras != null;
    }

    /**
     * The only setter in this class; swapping Extras changes what the next writeToParcel emits and
     * what hasExtras returns.
     */
    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the constructor: custom fields, optional fields,
        // strings, extras, type, flag, autoAssign, editPermission, relatedEditFlag, editSettings,
        // linkSettings, dependency, locationInfo.
        dest.writeTypedList(customFields);
        dest.writeTypedList(appOptionalFields);
        dest.writeStringList(stringList);
        dest.writeParcelable(extras, flags);
        dest.writeInt(type);
        dest.writeInt(flag);
        dest.writeParcelable(autoAssign, flags);
        dest.writeInt(editPermission);
        dest.writeInt(relatedEditFlag);
        // The marker goes first, then the group's ints; writing a marker without its payload, or
        // the reverse, would shift every later read in the constructor.
        dest.writeInt(editSettings != null ? 1 : 0);
        if (editSettings != null) {
            dest.writeInt(editSettings.enabled);
        }
        dest.writeInt(linkSettings != null ? 1 : 0);
        if (linkSettings != null) {
            dest.writeInt(linkSettings.mode);
            dest.writeInt(linkSettings.linked);
            dest.writeInt(linkSettings.visible);
        }
        dest.writeInt(dependency != null ? 1 : 0);
        if (dependency != null) {
            dest.writeInt(dependency.type);
            dest.writeInt(dependency.enabled);
            dest.writeInt(dependency.pending);
        }
        dest.writeInt(locationInfo != null ? 1 : 0);
        if (locationInfo != null) {
            dest.writeFloat(locationInfo.radius);
        }
    }

    public boolean hasEditPermission() {
        return editPermission == 1;
    }

    public int getRelatedEditFlag() {
        return relatedEditFlag;
    }

    public EditSettings getEditSettings() {
        return editSettings;
    }

    public LinkSettings getLinkSettings() {
        return linkSettings;
    }

    /**
     * Has no parcel code of its own: the enclosing class reads and writes its one int inline,
     * reaching the private field directly.
     */
    public static class EditSettings {
        private int enabled;

        public boolean isEnabled() {
            return enabled == 1;
        }
    }

    /**
     * How the task is linked to another: the link mode, and whether it is linked and shown.
     */
    public static class LinkSettings {
        private int mode;
        private int linked;
        private int visible;

        public int getMode() {
            return mode;
        }

        /**
         * linked and visible use the same 1-means-true rule, while mode is returned raw.
         */
        public boolean isLinked() {
            return linked == 1;
        }

        public boolean isVisible() {
            return visible == 1;
        }
    }

    private Dependency dependency;
    private LocationInfo locationInfo;

    public Dependency getDependency() {
        return dependency;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    /**
     * A task this one waits for: its type, and whether the wait is on and still pending.
     */
    public static class Dependency {
        private int type;
        private int enabled;
        private int pending;

        public int getType() {
            return type;
        }

        public boolean isEnabled() {
            return enabled == 1;
        }

        public boolean isPending() {
            return pending == 1;
        }
    }

    /**
     * Holds only a radius, carried as a float by writeFloat and readFloat.
     */
    public static class LocationInfo {
        private float radius;

        public float getRadius() {
            return radius;
        }
    }
}
