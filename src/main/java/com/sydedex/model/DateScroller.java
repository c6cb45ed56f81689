/*
 * Gson holder for a date-time format pattern and an allowed date-time value, both kept as raw
 * strings and not parsed here.
 */
package com.sydedex.model;

import com.google.gson.annotations.SerializedName;

public class DateScroller {
    @SerializedName("date_time_format")
    private String dateTimeFormat;
    @SerializedName("allowed_date_time")
    private String allowedDateTime;

    public String getAllowedDateTime() {
        return allowedDateTime;
    }

    public String getDateTimeFormat() {
        return dateTimeFormat;
    }
}
