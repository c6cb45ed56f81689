/*
 * Flag fields are ints read through boolean accessors that compare against 1. The lists and
 * strings are returned as stored, so each is null whenever a given reply leaves it out.
 */
package obvalin.model;

import obvalin.model.kycdetails.StripeCountry;
import obvalin.model.kycdetails.Transfer;
import obvalin.model.multilingual.Language;
import java.util.ArrayList;

/**
 * The data part of the server's replies that carry ids, flags or small lists; each reply fills the fields it has.
 */
public class UniversalPojo {

    private String accessToken;
    private int accountStatus;
    private int available;
    private int busy;
    private String fleetImage;
    private FleetInfo fleetInfo;
    private int fleetType;
    private String id;
    private String insertId;
    private String jobId;
    /**
     * Each list getter returns the stored list itself, not a copy, and returns null when the reply
     * had no such list.
     */
    private ArrayList<Language> languages;
    private ArrayList<StripeCountry> stripeCountries;
    private String supportEmail;
    private String taskId;
    private ArrayList<String> teams;
    private String userId;
    /**
     * success, notify, handleError, showError and showMessage are int codes; their accessors below
     * return true only for the exact value 1.
     */
    private int success;
    private int notify;
    private int handleError;
    private int showError;
    private int showMessage;

    public UniversalPojo() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public int getAvailable() {
        return available;
    }

    public int getBusy() {
        return busy;
    }

    public String getFleetImage() {
        return fleetImage;
    }

    public FleetInfo getFleetInfo() {
        return fleetInfo;
    }

    public int getFleetType() {
        return fleetType;
    }

    public String getId() {
        return id;
    }

    public String getInsertId() {
        return insertId;
    }

    public String getJobId() {
        return jobId;
    }

    public ArrayList<Language> getLanguages() {
        return languages;
    }

    public ArrayList<StripeCountry> getStripeCountries() {
        return stripeCountries;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getTaskId() {
        return taskId;
    }

    public ArrayList<String> getTeams() {
        return teams;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Compares against 1, so a missing field, left at 0, reads as false, and so does any other
     * value such as 2.
     */
    public boolean isSuccess() {
        return success == 1;
    }

    public boolean shouldNotify() {
        return notify == 1;
    }

    public boolean shouldHandleError() {
        return handleError == 1;
    }

    public boolean shouldShowError() {
        return showError == 1;
    }

    public boolean shouldShowMessage() {
        return showMessage == 1;
    }

    /**
     * These two fields sit after the methods but work like the others: filled by the reply, read
     * through getters, with no setters.
     */
    private ArrayList<Transfer> stripeTransfers;
    private int totalCount;

    public ArrayList<Transfer> getStripeTransfers() {
        return stripeTransfers;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
