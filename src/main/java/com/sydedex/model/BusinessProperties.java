/*
 * Gson model that carries the business's knowledgebase_enabled flag as an int, 0 when the key is
 * absent.
 */
package com.sydedex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessProperties {
    @SerializedName("knowledgebase_enabled")
    @Expose
    private int knowledgebaseEnabled;

}
