package obvalin.appdata;

import android.content.Context;

import java.util.HashMap;

import obvalin.model.userdata.RuleDefinationLocal;
import obvalin.model.userdata.RuleDefinition;

public class AccessControl {
    /**
     * Looks up a rule by numeric id in the stored rule map; returns null when the stored object,
     * its map or that id is missing, so every caller needs a fallback.
     */
    private static RuleDefinition getRuleDefination(Context context, int itemId) {
        RuleDefinationLocal ruleDefinationLocal = Dependencies.getActionType(context);
        if (ruleDefinationLocal != null) {
            HashMap<Integer, RuleDefinition> ruleDefinitions = ruleDefinationLocal.getRuleDefinitions();
            if (ruleDefinitions != null) {
                RuleDefinition ruleDefinition = ruleDefinitions.get(itemId);
                if (ruleDefinition != null) {
                    return ruleDefinition;
                }
            }
        }
        return null;
    }

    public static RuleDefinition getRuleTwo(Context context) {
        return getRuleDefination(context, 2);
    }

    private static RuleDefinition getRuleSeven(Context context) {
        return getRuleDefination(context, 7);
    }

    private static RuleDefinition getRuleOne(Context context) {
        return getRuleDefination(context, 1);
    }

    // True when Change job status allowed
    public static boolean isRuleOneAllowed(Context context) {
        RuleDefinition ruleDefinition = AccessControl.getRuleOne(context);
        return ruleDefinition != null ? ruleDefinition.isChangeJobStatus() : false;
    }

    // Without a rule, falls back to the fleet info setting
    public static boolean isRuleOneEnabled(Context context) {
        RuleDefinition ruleDefinition = AccessControl.getRuleOne(context);
        // With no rule 1, creation follows the fleet info flag, and is false when there is no
        // fleet info.
        return ruleDefinition != null ? ruleDefinition.canCreate() : AppManager.getInstance().getFleetInfo() != null && AppManager.getInstance().getFleetInfo().isCreateTaskEnabled();
    }

    // True When "Allow Agent to Create Unnassigned Task" any app is active otherwise False
    public static boolean isRuleOneActive(Context context) {
        RuleDefinition ruleDefinition = AccessControl.getRuleOne(context);
        return ruleDefinition != null ? ruleDefinition.canCreateUnassignedTask() : false;
    }

    public static boolean isRuleSevenAllowed(Context context) {
        RuleDefinition ruleDefinition = AccessControl.getRuleSeven(context);
        // With no rule 7, reading follows the fleet info flag, and is false when there is no fleet
        // info.
        return ruleDefinition != null ? ruleDefinition.canRead() : AppManager.getInstance().getFleetInfo() != null && AppManager.getInstance().getFleetInfo().isReadTaskEnabled();
    }

    // True When "Capability to Add and Update Task Custom Field" any app is active otherwise False
    public static boolean isRuleOneVisible(Context context) {
        RuleDefinition ruleDefinition = AccessControl.getRuleOne(context);
        return ruleDefinition != null ? ruleDefinition.canUpdateCustomField() : false;
    }

    // True When Update Agent Enabled Otherwise False
    public static boolean isRuleTwoAllowed(Context context) {
        RuleDefinition ruleDefinition = AccessControl.getRuleTwo(context);
        return ruleDefinition != null ? ruleDefinition.canUpdate() : false;
    }

    // True When "Allow Agent to change profile picture" any app is active otherwise False
    public static boolean isRuleTwoEnabled(Context context) {
        RuleDefinition ruleDefinition = AccessControl.getRuleTwo(context);
        return ruleDefinition != null ? ruleDefinition.canUpdateProfilePic() : false;
    }

    // True When Update Enabled, Otherwise defaultValue When No Rule Exists
    public static boolean isRuleSevenAllowedOrDefault(Context context, Boolean defaultValue) {
        RuleDefinition ruleDefinition = AccessControl.getRuleSeven(context);
        // The Boolean is auto-unboxed on the no-rule path, so a null defaultValue throws
        // NullPointerException.
        return ruleDefinition != null ? ruleDefinition.canUpdate() : defaultValue;
    }

    public static boolean isRuleOneRestricted(Context context) {
        RuleDefinition ruleDefinition = AccessControl.getRuleOne(context);
        // Same canUpdate check as rule 7, applied to rule 1; false when no rule 1 exists.
        return ruleDefinition != null ? ruleDefinition.canUpdate() : false;
    }
}
