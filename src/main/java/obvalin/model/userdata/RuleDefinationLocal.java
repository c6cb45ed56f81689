/*
 * Wraps a single map from rule id to RuleDefinition. The getRuleMap/getRuleDefinitions pair and
 * their setters are two names for the same field, so a map set through either one is seen through
 * both, as the same reference.
 */
package obvalin.model.userdata;

import java.util.HashMap;

/**
 * Rule definitions of the agent's role, keyed by rule id.
 */
public class RuleDefinationLocal {

    private HashMap<Integer, RuleDefinition> ruleMap;

    public RuleDefinationLocal() {
    }

    public HashMap<Integer, RuleDefinition> getRuleMap() {
        return ruleMap;
    }

    public void setRuleMap(HashMap<Integer, RuleDefinition> ruleMap) {
        this.ruleMap = ruleMap;
    }

    public HashMap<Integer, RuleDefinition> getRuleDefinitions() {
        return ruleMap;
    }

    public void setRuleDefinitions(HashMap<Integer, RuleDefinition> ruleDefinitions) {
        this.ruleMap = ruleDefinitions;
    }
}
