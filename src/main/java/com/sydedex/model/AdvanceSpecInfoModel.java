package com.sydedex.model;

/**
 * A message whose session time is reported when the app goes to the background: when the session
 * started (0 once reported) and the message's JSON.
 */
public class AdvanceSpecInfoModel {

    private final Long startTimeMilis;
    private final String message;

    public AdvanceSpecInfoModel(Long startTimeMilis, String message) {
        this.startTimeMilis = startTimeMilis;
        this.message = message;
    }

    public Long getStartTimeMilis() {
        return startTimeMilis;
    }

    public String getMessage() {
        return message;
    }
}
