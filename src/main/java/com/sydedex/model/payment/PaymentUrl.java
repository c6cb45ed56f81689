/*
 * Read-only Gson model of the response that opens a payment: it holds the URL to load plus the
 * order, reference, payer contact, currency, key and amount values sent with it. Every field maps
 * to the snake_case key in its @SerializedName, and the getters only return what was parsed, so
 * absent keys come back null.
 */
package com.sydedex.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentUrl {
    @SerializedName("payment_url")
    @Expose
    private String paymentUrl;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("reference_id")
    @Expose
    private String referenceId;
    @SerializedName("auth_order_id")
    @Expose
    private String authOrderId;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("api_key")
    @Expose
    private String apiKey;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed, so an absent or JSON-null amount stays null and unboxing it to double without a check
     * throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    public Double getAmount() {
        return amount;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAuthOrderId() {
        return authOrderId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getUserEmail() {
        return userEmail;
    }
}
