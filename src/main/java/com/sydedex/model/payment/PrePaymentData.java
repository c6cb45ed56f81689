/*
 * Request options for a payment step. Only lang and payment_type have explicit JSON keys; the
 * other fields serialize under their Java names and are skipped by a Gson that requires @Expose.
 */
package com.sydedex.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrePaymentData {
    @SerializedName("lang")
    @Expose
    private String language;
    @SerializedName("payment_type")
    @Expose
    private Integer paymentType;
    private String referenceNo;
    private Integer userType;
    /**
     * Paging and maxRetries start at 1; retryCount starts at 0.
     */
    private int pageNo= 1;
    private int pageSize= 1;
    private int maxRetries=1;
    private int retryCount;

    public int getRetryCount() {
        return retryCount;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }
}
