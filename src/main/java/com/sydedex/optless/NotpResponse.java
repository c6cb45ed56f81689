/*
 * Gson model of the user details returned by a login flow, with a nested contact number.
 */
package com.sydedex.optless;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotpResponse implements Serializable {

    @SerializedName("contact_number")
    @Expose
    private ContactNumber contactNumber;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("session_id")
    @Expose
    private String sessionId;

    private String status;
    private String message;
    private String waId;
    private String stateId;

    public String getStateId() {
        return stateId;
    }

    @Override
    public String toString() {
        // Labels itself NotpUserDetail, leaves out sessionId and stateId, and prints contactNumber
        // through Object's default toString, because ContactNumber does not override it.
        return "NotpUserDetail{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", waId='" + waId + '\'' +
                ", phoneNumber='" + contactNumber + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public class ContactNumber implements Serializable{

        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("number")
        @Expose
        private String number;

    }

}
