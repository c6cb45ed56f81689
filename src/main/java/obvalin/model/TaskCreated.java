/*
 * Collects what is known about a newly created task: contact details, location, template, time
 * window, layout type and linking status. getTaskType turns the stored int layout type into a
 * Constants.TaskType. Nothing here checks that the values are consistent with each other.
 */
package obvalin.model;

import com.google.android.gms.maps.model.LatLng;

import obvalin.appdata.Constants;

public class TaskCreated {

    private String address;
    private String name;
    /**
     * Stays null until setLatLng is called, so code reading a location must allow for a task
     * created without coordinates.
     */
    private LatLng latLng;
    private String phone;
    private String templateName;
    private String description;
    /**
     * Has no getter; the only way to read it is through getTaskType, which maps it to an enum.
     */
    private int layoutType;
    private String startTime;
    private String endTime;
    private String email;
    /**
     * Starts at the NONE linking status from Constants, so a task that never calls
     * setLinkingStatus reports that value instead of the int default of 0.
     */
    private int linkingStatus = Constants.TASK_LINKING_STATUS.NONE.status;

    public TaskCreated() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * The kind of task from the form's layout type: 1 appointment, 2 field workforce, 3 pickup
     * form, 4 delivery form.
     */
    public Constants.TaskType getTaskType() {
        // An unset layoutType is 0 and falls to default, giving NONE; for example,
        // setLayoutType(3) gives PICK_UP, and 7 also gives NONE.
        switch (layoutType) {
            case 1:
                return Constants.TaskType.APPOINTMENT;
            case 2:
                return Constants.TaskType.MOBILE_WORKFORCE;
            case 3:
                return Constants.TaskType.PICK_UP;
            case 4:
                return Constants.TaskType.DELIVERY;
            default:
                return Constants.TaskType.NONE;
        }
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getLinkingStatus() {
        return linkingStatus;
    }

    public void setLinkingStatus(int linkingStatus) {
        this.linkingStatus = linkingStatus;
    }
}
