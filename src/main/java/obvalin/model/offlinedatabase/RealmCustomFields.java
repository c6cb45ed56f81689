/*
 * Realm-stored custom field definition that can sit under a parent field and turn itself into
 * request parameters. buildRequestParams picks a shape by nesting level: flat at level 0, with
 * labels at level 1, and at level 2 the child's labels and value nested inside the parent's
 * labels.
 */
package obvalin.model.offlinedatabase;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

import obvalin.retrofit2.CommonParamJson;

public class RealmCustomFields extends RealmObject {

    @Setter
    @Getter
    private int level;
    @Setter
    @Getter
    private String fieldType;
    @Setter
    @Getter
    private String description;
    @Setter
    @Getter
    private String dataKey;
    @Setter
    @Getter
    private RealmCustomFields parentField;
    @Setter
    @Getter
    private String name;
    @Setter
    @Getter
    private String groupLabel;
    @Setter
    @Getter
    private String itemLabel;
    @Setter
    @Getter
    private String customFieldLabel;
    @Setter
    @Getter
    private String parentLabel;
    @Setter
    @Getter
    private String childLabel;
    @Setter
    @Getter
    private String defaultValue;
    @Setter
    @Getter
    private String jobId;
    @Setter
    @Getter
    private String type;
    @Setter
    @Getter
    private String data;
    @Setter
    @Getter
    private String insertId;
    @Setter
    @Getter
    private String serverInsertId;
    @Setter
    @Getter
    private String caption;

    /**
     * Writes into the given builder and returns that same builder, so calls can be chained; data
     * goes in unchanged as the innermost "data" value.
     */
    public CommonParamJson.Builder buildRequestParams(CommonParamJson.Builder builder, Object data) {
        int level = getLevel();
        //To handle old conditional fields
        if (getLevel() > 0 && (getFieldType().equalsIgnoreCase("Conditional-Checkbox")
                || getFieldType().equalsIgnoreCase("Conditional-Dropdown"))) {
            // Conditional-Checkbox and Conditional-Dropdown fields are treated as one level
            // higher; for example, a Conditional-Dropdown stored at level 2 is built as level 1.
            // fieldType must be non-null whenever level is above zero.
            level -= 1;
        }
        // Any level other than 0, 1 or 2 adds nothing, and the builder comes back unchanged.
        switch (level) {
            case 0: {
                builder.put("custom_field_label", getItemLabel())
                        .put("data", data);
            }
            break;
            case 1: {
                builder.put("custom_field_label", getCustomFieldLabel())
                        .put("child_label", getChildLabel())
                        .put("item_label", getItemLabel())
                        .put("data", data);
            }
            break;
            case 2: {
                CommonParamJson.Builder dataBuilder = new CommonParamJson.Builder();
                dataBuilder.put("child_label", getChildLabel())
                        .put("item_label", getItemLabel())
                        .put("data", data);

                // Level 2 needs a non-null parentField: the parent's labels go at the top, and the
                // child's own labels and data sit in a nested params object under "data".
                builder.put("custom_field_label", getParentField().getCustomFieldLabel())
                        .put("child_label", getParentField().getChildLabel())
                        .put("item_label", getParentField().getItemLabel())
                        .put("data", dataBuilder.build().getParams());
            }
            break;
        }
        return builder;
    }
}
