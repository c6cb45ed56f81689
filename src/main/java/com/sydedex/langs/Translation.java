package com.sydedex.langs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The server's translations of the SDK's strings, by resource entry name.
 */
public class Translation {

    @SerializedName("strings")
    @Expose
    private Map<String, String> stringMap = new HashMap<>();

    public Map<String, String> getStringMap() {
        return stringMap;
    }
}
