/*
 * Read-only Gson model of one payment gateway: each field is filled from the JSON key named in its
 * @SerializedName, and the getters return the parsed values, so a key missing from the response
 * leaves its field null.
 */
package com.sydedex.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddedPaymentGateway {
    @SerializedName("gateway_id")
    @Expose
    private Integer gatewayId;
    @SerializedName("business_id")
    @Expose
    private Integer businessId;
    @SerializedName("gateway_name")
    @Expose
    private String gatewayName;
    @SerializedName("gateway_image")
    @Expose
    private String gatewayImage;
    @SerializedName("key_id")
    @Expose
    private String keyId;
    @SerializedName("currency_allowed")
    @Expose
    private ArrayList<String> currencyAllowed;

    public ArrayList<String> getCurrencyAllowed() {
        return currencyAllowed;
    }

    public Integer getGatewayId() {
        return gatewayId;
    }

    public String getGatewayImage() {
        return gatewayImage;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getKeyId() {
        return keyId;
    }
}
