/*
 * Plain holder for a signup template: its name, a sub-status code, an editable flag and the list
 * of custom fields the form shows. It has no Parcelable support, unlike most models here.
 */
package obvalin.model;

import java.util.ArrayList;

public class SignupTemplateData {

    private String templateName;
    private int subStatus;
    private boolean editable;
    private ArrayList<CustomField> fields;

    public SignupTemplateData() {
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Returns the stored list itself, which is null until set, so callers must check for null
     * before iterating.
     */
    public ArrayList<CustomField> getFields() {
        return fields;
    }

    public void setFields(ArrayList<CustomField> fields) {
        this.fields = fields;
    }
}
