/*
 * Stores nine integer fields for one rule: an id, an action type and seven permission flags. Each
 * can... method and isChangeJobStatus answers one permission question by comparing one flag to 1.
 * The class is Parcelable so a rule can be handed between components, and CREATOR goes through the
 * Parcel constructor, which reads the nine ints in the order writeToParcel writes them.
 */
package obvalin.model.userdata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the agent's role may do with one kind of object; a flag of 1 allows the action.
 */
public class RuleDefinition implements Parcelable {

    public static final Creator<RuleDefinition> CREATOR = new Creator<RuleDefinition>() {
        @Override
        public RuleDefinition createFromParcel(Parcel in) {
            return new RuleDefinition(in);
        }

        @Override
        public RuleDefinition[] newArray(int size) {
            return new RuleDefinition[size];
        }
    };

    private int id;
    private int actionType;
    /**
     * These are the permission flags. Only the exact value 1 counts as allowed; 0 (also the
     * default when nothing set the field), 2 or -1 all read as not allowed.
     */
    private int create;
    private int read;
    private int update;
    private int createUnassignedTask;
    private int updateCustomField;
    private int updateProfilePic;
    private int changeJobStatus;

    public RuleDefinition() {
    }

    /**
     * The read order must stay id, actionType, create, read, update, createUnassignedTask,
     * updateCustomField, updateProfilePic, changeJobStatus to match writeToParcel. A new field has
     * to go in at the same position on both sides, or every later value shifts.
     */
    protected RuleDefinition(Parcel in) {
        id = in.readInt();
        actionType = in.readInt();
        create = in.readInt();
        read = in.readInt();
        update = in.readInt();
        createUnassignedTask = in.readInt();
        updateCustomField = in.readInt();
        updateProfilePic = in.readInt();
        changeJobStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(actionType);
        dest.writeInt(create);
        dest.writeInt(read);
        dest.writeInt(update);
        dest.writeInt(createUnassignedTask);
        dest.writeInt(updateCustomField);
        dest.writeInt(updateProfilePic);
        dest.writeInt(changeJobStatus);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getCreate() {
        return create;
    }

    public void setCreate(int create) {
        this.create = create;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public int getUpdateCustomField() {
        return updateCustomField;
    }

    public void setUpdateCustomField(int updateCustomField) {
        this.updateCustomField = updateCustomField;
    }

    public int getChangeJobStatus() {
        return changeJobStatus;
    }

    public void setChangeJobStatus(int changeJobStatus) {
        this.changeJobStatus = changeJobStatus;
    }

    public boolean canCreate() {
        return create == 1;
    }

    public boolean canRead() {
        return read == 1;
    }

    public boolean canUpdate() {
        return update == 1;
    }

    /**
     * No setter writes createUnassignedTask or updateProfilePic. On an instance built with the
     * no-argument constructor they stay 0, so this method and canUpdateProfilePic return false;
     * only unparceling gives them other values here.
     */
    public boolean canCreateUnassignedTask() {
        return createUnassignedTask == 1;
    }

    public boolean canUpdateCustomField() {
        return updateCustomField == 1;
    }

    public boolean canUpdateProfilePic() {
        return updateProfilePic == 1;
    }

    public boolean isChangeJobStatus() {
        return changeJobStatus == 1;
    }
}
