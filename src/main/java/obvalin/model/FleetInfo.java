/*
 * Holds one account's profile and feature settings as a Parcelable: many strings, int flags, typed
 * lists and nested parcelable objects. Most boolean getters compare an int with 1. A few getters
 * parse stored strings through Utils.parseIntSafe on each call, so a field such as mode or
 * orderLimit is converted only when read. The Parcel constructor and writeToParcel visit the same
 * fields in the same order, and a large group of fields outside that sequence keep their initial
 * values after a round trip. Label getters fall back to string resources when the stored text is
 * blank, and equals compares a chosen subset of fields.
 */
package obvalin.model;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.model.jungleworks.MapConfig;
import obvalin.model.kycdetails.StripeDetails;
import obvalin.model.userdata.RuleDefinition;
import obvalin.utility.Utils;

/**
 * Final, so no subclass can append its own fields to this parcel stream.
 */
public final class FleetInfo implements Parcelable {

    /**
     * Parcelable needs this public static CREATOR to rebuild instances; createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static Creator<FleetInfo> CREATOR = new Creator<FleetInfo>() {
        @Override
        public FleetInfo createFromParcel(Parcel source) {
            return new FleetInfo(source);
        }

        @Override
        public FleetInfo[] newArray(int size) {
            return new FleetInfo[size];
        }
    };
    private String name;
    private String description;
    private String label;
    private String extraLabel;
    private String logo;
    private String secondaryLabel;
    private String imageLink;
    private String helpText;
    private String id;
    private String websiteUrl;
    private String sidebarLabel;
    /**
     * timezone (lowercase z) and timeZone, declared further down, are two separate fields; both
     * are parcelled, and isTimeZoneEnabled reads only timeZone.
     */
    private String timezone;
    private String language;
    private String currency;
    private int fleetId;
    private String email;
    private String address;
    private String contactPhone;
    private String agentLabel;
    private String teamType;
    private String supportUrl;
    private String managerEmail;
    private String hubName;
    private String appName;
    private String countryCode;
    private String currencyCode;
    private String supportEmail;
    /**
     * mode, supportLevel, orderLimit, templateType and priorityLevel, like teamType, taskFlag and
     * phoneNumber, are kept as strings and parsed by Utils.parseIntSafe each time their int or
     * boolean getter runs.
     */
    private String mode;
    private String supportLevel;
    private String orderLimit;
    private String templateType;
    private String locale;
    private String priorityLevel;
    private String phoneNumber;
    /**
     * teams and tasks are non-null after the Parcel constructor, which allocates them before
     * filling; after the no-arg constructor they stay null, and only teams can be set later,
     * through setTeamName.
     */
    private ArrayList<Team> teams;
    private String taskFlag;
    private int defaultTaskType;
    private String taskTypeLabel;
    private ArrayList<Task> tasks;
    private ArrayList<CustomField> customFields;
    private String addressText;
    private String imageUrl;
    private String agentName;
    private int taxiFlag;
    /**
     * The 0 initializer, like those of flagY, subStatus and count, matters only for the no-arg
     * constructor; the Parcel constructor overwrites all four.
     */
    private int customFlag = 0;
    private int visible;
    private int gated;
    private int hasDefault;
    private int lockedFlag;
    private int autoAssignMode;
    private int hasMenu;
    private String templateName;
    private int accessLevel;
    private ArrayList<DynamicMenuOptions> dynamicMenuOptions;
    private int sideMenuMode;
    private int timerEnabled;
    private int flagY = 0;
    private int adminFlag;
    private int subStatus = 0;
    private int count = 0;
    private String chatLabel;
    private String taskLabel;
    private ArrayList<SideMenuItem> sideMenuItems;
    private int sideMenuCount;
    private String primaryLabel;
    private int allowedPlans;
    private ArrayList<Rights> rights;
    private int reportsEnabled;
    /**
     * Starts at 1.0 rather than 0 for the no-arg constructor; the Parcel constructor replaces it
     * with the parcelled double.
     */
    private double distanceFactor = 1.0;
    private int adminEnabled;
    private int billingEnabled;
    private int autoArrival;

    /**
     * Of the fields from accessToken down to verificationStatus, only userId, hippoEnabled,
     * hippoToken and hippoAppKey pass through the parcel; every other one comes back from a parcel
     * round trip as its initial value, which is 0, null or, for distanceMultiplier, 1.0.
     */
    private String accessToken;
    private String userId;
    private int jobStatus;
    private int locationMode;
    private int routingFlag;
    private int invoiceFlag;
    private int cachingFlag;
    private int udpFlag;
    private int backgroundCheckRequired;
    private int stripeRequired;
    private int kycRequired;
    private String statusText;
    private int pendingTaskNotification;
    private String transportType;
    private int createTaskEnabled;
    private int readTaskEnabled;
    private String dateFormat;
    private String timeFormat;
    private int teamMode;
    private int sortTasksByTime;
    private int relatedTaskEditEnabled;
    private int acknowledgementEnabled;
    private int autoStartNextTask;
    private int availabilityEnabled;
    private int barcodeScanEnabled;
    private int cameraOnlyImage;
    private int capacityManagementEnabled;
    private int chatEnabled;
    private int compactMode;
    private int earningReportEnabled;
    private int earningsEnabled;
    private int editRestrictionEnabled;
    private int faceVerificationEnabled;
    private int hippoEnabled;
    private int historyEnabled;
    private int incentivesEnabled;
    private int locationTrackingEnabled;
    private int messageEnabled;
    private int otpEnabled;
    private int paymentDetailsEnabled;
    private int payoutEnabled;
    private int payoutSetupRequired;
    private int payoutVisible;
    private int profileImageLocked;
    private int profileImageMandatory;
    private int scanTasksEnabled;
    private int signupTemplateEnabled;
    private int signupTemplatePending;
    private int sortByDateEnabled;
    private int sortingDisabled;
    private int stripeAccountRequired;
    private int stripeEnabled;
    private int teamEnabled;
    private int teamSelectionEnabled;
    private int timeSortingEnabled;
    private int walletEnabled;
    private int hideFlaggedTasks;
    private int showAvailability;
    private int payoutVisibilityRule;
    private int profileImage;
    private int cachingEnabled;
    private int inVoiceEnabled;
    private int routingEnabled;
    private int udpEnabled;
    private String fleetImage;
    private String hippoAppKey;
    private String hippoToken;
    private String licensePlate;
    private String reason;
    private String username;
    private String isAvailable;
    private int currentTaskStatus;
    private int otpStatus;
    private int payoutMethod;
    private int layoutType;
    private String[] cancelReasons;
    private double distanceMultiplier = 1.0;
    private int verificationStatus;

    /**
     * Leaves every field at its initializer: lists and strings null, ints 0, and both
     * distanceFactor and distanceMultiplier at 1.0.
     */
    public FleetInfo() {
    }

    /**
     * The fields from deliveryFlag to allowedFlag are parcelled right after autoArrival, in
     * declaration order, so a new field here must be slotted into both parcel methods at the
     * matching position.
     */
    private int deliveryFlag;
    private String agentTitle;
    private int batchEnabled;
    private int accessFlag;
    private StripeDetails stripeDetails;
    private CheckerDocumentUrl checkerDocumentUrl;
    private int teamsEnabled;
    private String pickupLabel;
    /**
     * status is shared: isActiveStatus tests it for 0 and isBackgroundCheckPending for anything
     * but 1, so status 0 reads as both active and pending, while status 1 reads as neither.
     */
    private int status;
    private String distanceUnit;
    private Map map;
    private String mapKeyValue;
    private String accountType;
    private int locationEnabled;
    private int dualMode;
    private ArrayList<RuleDefinition> ruleDefinitions;
    private int legacyMode;
    private int chargeable;
    private String[] sideMenuNames;
    private int enabledFlag;
    private int advanced;
    private SubscriptionPlan subscriptionPlan;
    private int creatorId;
    private int taskCount;
    private MapConfig mapConfig;
    private AWS aws;
    private int expired;
    private int limitedFlag;
    private int autoAssignFlag;
    private int smsEnabled;
    private int shared;
    private int masked;
    private int permissionLevel;
    private int trackingEnabled;
    private String allowedFlag;


    /**
     * Reads fields in exactly the sequence writeToParcel writes them; parcel data carries no field
     * names, so adding, removing or reordering a read without the matching write misaligns every
     * value after it.
     */
    public FleetInfo(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.label = in.readString();
        this.extraLabel = in.readString();
        this.logo = in.readString();
        this.secondaryLabel = in.readString();
        this.imageLink = in.readString();
        this.helpText = in.readString();
        this.id = in.readString();
        this.websiteUrl = in.readString();
        this.sidebarLabel = in.readString();
        this.timezone = in.readString();
        this.language = in.readString();
        this.currency = in.readString();
        this.fleetId = in.readInt();
        this.email = in.readString();
        this.address = in.readString();
        this.contactPhone = in.readString();
        this.agentLabel = in.readString();
        this.teamType = in.readString();
        this.supportUrl = in.readString();
        this.managerEmail = in.readString();
        this.hubName = in.readString();
        this.appName = in.readString();
        this.countryCode = in.readString();
        this.currencyCode = in.readString();
        this.supportEmail = in.readString();
        this.mode = in.readString();
        this.supportLevel = in.readString();
        this.orderLimit = in.readString();
        this.templateType = in.readString();
        this.locale = in.readString();
        this.priorityLevel = in.readString();
        this.phoneNumber = in.readString();
        // timeZone is read here, between phoneNumber and the team list, matching its write
        // position; it is a different field from the timezone read earlier.
        this.timeZone = in.readString();
        // readTypedList fills an existing list instead of creating one, so both lists are
        // allocated first; this leaves teams and tasks non-null, whereas fields filled by
        // createTypedArrayList, such as customFields, can come back null.
        this.teams = new ArrayList<>();
        this.tasks = new ArrayList<>();
        in.readTypedList(teams, Team.CREATOR);
        in.readTypedList(tasks, Task.CREATOR);
        this.taskFlag = in.readString();
        this.defaultTaskType = in.readInt();
        this.taskTypeLabel = in.readString();
        this.customFields = in.createTypedArrayList(CustomField.CREATOR);
        this.addressText = in.readString();
        this.imageUrl = in.readString();
        this.agentName = in.readString();
        this.taxiFlag = in.readInt();
        this.customFlag = in.readInt();
        this.visible = in.readInt();
        this.gated = in.readInt();
        this.hasDefault = in.readInt();
        this.lockedFlag = in.readInt();
        this.autoAssignMode = in.readInt();
        // locked, declared lower in the class, sits between autoAssignMode and hasMenu in the
        // stream and is separate from lockedFlag, read just before.
        this.locked = in.readInt();
        this.hasMenu = in.readInt();
        this.templateName = in.readString();
        this.accessLevel = in.readInt();
        this.dynamicMenuOptions = new ArrayList<>();
        in.readTypedList(dynamicMenuOptions, DynamicMenuOptions.CREATOR);
        this.sideMenuMode = in.readInt();
        this.timerEnabled = in.readInt();
        this.flagY = in.readInt();
        this.adminFlag = in.readInt();
        this.subStatus = in.readInt();
        this.count = in.readInt();
        this.chatLabel = in.readString();
        this.taskLabel = in.readString();
        this.sideMenuItems = in.createTypedArrayList(SideMenuItem.CREATOR);
        this.sideMenuCount = in.readInt();
        this.primaryLabel = in.readString();
        this.allowedPlans = in.readInt();
        // rights uses the same allocate-then-fill pattern as teams, so it is non-null after this
        // constructor.
        rights = new ArrayList<>();
        in.readTypedList(rights, Rights.CREATOR);
        this.reportsEnabled = in.readInt();
        this.distanceFactor = in.readDouble();
        this.adminEnabled = in.readInt();
        this.billingEnabled = in.readInt();
        this.autoArrival = in.readInt();
        deliveryFlag = in.readInt();
        agentTitle = in.readString();
        batchEnabled = in.readInt();
        accessFlag = in.readInt();
        // Each nested parcelable is read with its own class's loader; a null written by
        // writeParcelable comes back null, so getStripeDetails, getMap, getAws and the like can
        // return null.
        stripeDetails = in.readParcelable(StripeDetails.class.getClassLoader());
        checkerDocumentUrl = in.readParcelable(CheckerDocumentUrl.class.getClassLoader());
        teamsEnabled = in.readInt();
        pickupLabel = in.readString();
        status = in.readInt();
        distanceUnit = in.readString();
        map = in.readParcelable(Map.class.getClassLoader());
        mapKeyValue = in.readString();
        accountType = in.readString();
        locationEnabled = in.readInt();
        dualMode = in.readInt();
        ruleDefinitions = in.createTypedArrayList(RuleDefinition.CREATOR);
        legacyMode = in.readInt();
        chargeable = in.readInt();
        // createStringArray gives null when a null array was written, so getSideMenuNames may
        // return null.
        sideMenuNames = in.createStringArray();
        enabledFlag = in.readInt();
        advanced = in.readInt();
        subscriptionPlan = in.readParcelable(SubscriptionPlan.class.getClassLoader());
        creatorId = in.readInt();
        taskCount = in.readInt();
        mapConfig = in.readParcelable(MapConfig.class.getClassLoader());
        aws = in.readParcelable(AWS.class.getClassLoader());
        expired = in.readInt();
        limitedFlag = in.readInt();
        autoAssignFlag = in.readInt();
        smsEnabled = in.readInt();
        shared = in.readInt();
        masked = in.readInt();
        permissionLevel = in.readInt();
        trackingEnabled = in.readInt();
        allowedFlag = in.readString();
        // userId follows allowedFlag, and together with the three hippo values it forms the tail
        // of the stream.
        userId = in.readString();
        hippoEnabled = in.readInt();
        hippoToken = in.readString();
        hippoAppKey = in.readString();
    }

    /**
     * Private, so setTeamName is the only way callers change teams; the list reference is stored
     * as given.
     */
    private void setTeams(ArrayList<Team> teams) {
        this.teams = teams;
    }

    public boolean isAccessFlagSet() {
        return accessFlag == 1;
    }

    /**
     * Returns addressText through Utils.nullToEmpty; the separate address field is what setAddress
     * writes and getPhone returns.
     */
    public String getAddress() {
        return Utils.nullToEmpty(addressText);
    }

    /**
     * A null or empty chatLabel falls back to the chat string resource looked up through Restring;
     * any other value, spaces included, is returned unchanged.
     */
    public String getChatLabel(final Context context) {
        if (chatLabel != null && !chatLabel.isEmpty()) {
            return chatLabel;
        } else {
            return Restring.getLocalizedString(context, R.string.chat);
        }
    }

    public boolean isChargeable() {
        return chargeable == 1;
    }

    public String getTemplateName() {
        return templateName;
    }

    public boolean isDualMode() {
        return dualMode == 1;
    }

    /**
     * Parses orderLimit on each call, so the result is whatever Utils.parseIntSafe yields for the
     * stored text at that moment, null included.
     */
    public int getOrderLimit() {
        return Utils.parseIntSafe(orderLimit);
    }

    public boolean isActiveStatus() {
        return status == 0;
    }

    public String getManagerEmail() {
        return managerEmail;
    }

    public int getPhoneNumberInt() {
        return Utils.parseIntSafe(phoneNumber);
    }

    public boolean isTeamsEnabled() {
        return teamsEnabled == 1;
    }

    private String timeZone;

    public String getContactPhone() {
        return contactPhone;
    }

    public boolean isShared() {
        return shared == 1;
    }

    /**
     * Whatever Utils.parseIntSafe returns, a -1 is replaced by 1, so this method never returns -1
     * while every other parsed value passes through.
     */
    public int getMode() {
        int val = Utils.parseIntSafe(mode);
        // an unparsable mode falls back to 1
        return val == -1 ? 1 : val;
    }

    /**
     * The null test runs first, so a missing timeZone gives false without calling
     * Utils.parseIntSafe; only a value that parses to 1 gives true.
     */
    public boolean isTimeZoneEnabled() {
        return timeZone != null && Utils.parseIntSafe(timeZone) == 1;
    }

    public Map getMap() {
        return map;
    }

    public boolean isAutoArrival() {
        return autoArrival == 1;
    }

    public MapConfig getMapConfig() {
        return mapConfig;
    }

    /**
     * A unit that Utils.isBlank reports blank reads as "KM"; any other stored value, such as
     * "MILES", is returned unchanged.
     */
    public String getDistanceUnit() {
        return Utils.isBlank(distanceUnit) ? "KM" : distanceUnit;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public boolean isTaxiEnabled() {
        return taxiFlag == 1;
    }

    public boolean isAutoAssignMode() {
        return autoAssignMode == 1;
    }

    public boolean isMasked() {
        return masked == 1;
    }

    /**
     * Reads the locked field, which setOwnerId and the parcel set; lockedFlag is a different field
     * and does not affect this result.
     */
    public boolean isLocked() {
        return locked == 1;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled == 1;
    }

    public boolean isDeliveryEnabled() {
        return deliveryFlag == 1;
    }

    public boolean isEnabledFlag() {
        return enabledFlag == 1;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    /**
     * Needs both: visible equal to 1 and a non-null templateName; an empty templateName still
     * passes.
     */
    public boolean isVisibleWithTemplate() {
        return visible == 1 && templateName != null;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSmsEnabled() {
        return smsEnabled == 1;
    }

    public int getFleetId() {
        return fleetId;
    }

    public boolean isBillingEnabled() {
        return billingEnabled == 1;
    }

    /**
     * Inverted test: any value other than 1, including the default 0, counts as not limited.
     */
    public boolean isNotLimited() {
        return limitedFlag != 1;
    }

    public int getSupportLevel() {
        return Utils.parseIntSafe(supportLevel);
    }

    public boolean hasDefault() {
        return hasDefault == 1;
    }

    /**
     * Returns the first team's name, so after setTeamName("North") it gives "North"; a null or
     * empty team list falls back to the localized select text resource.
     */
    public String getTeamName(Activity activity) {
        if (getTeams() != null && !getTeams().isEmpty()) {
            return getTeams().get(0).getTeamName();
        } else {
            return Restring.getLocalizedString(activity, R.string.select_text);
        }
    }

    /**
     * Package-private, so only classes in obvalin.model can test customFlag.
     */
    boolean isCustomFlagSet() {
        return customFlag == 1;
    }

    public ArrayList<CustomField> getCustomFields() {
        return customFields;
    }

    public boolean isTimerEnabled() {
        return timerEnabled == 1;
    }

    private int locked;

    public boolean isLocationEnabled() {
        return locationEnabled == 1;
    }

    public String getLabel() {
        return label;
    }

    public String getTaskTypeLabel() {
        return taskTypeLabel;
    }

    public boolean isBatchEnabled() {
        return batchEnabled == 1;
    }

    public String getAgentName() {
        return Utils.nullToEmpty(agentName);
    }

    public StripeDetails getStripeDetails() {
        return stripeDetails;
    }

    public boolean isReportsEnabled() {
        return reportsEnabled == 1;
    }

    public int getTemplateType() {
        return Utils.parseIntSafe(templateType);
    }

    public SubscriptionPlan getSubscriptionPlan() {
        return subscriptionPlan;
    }

    /**
     * Guards getFirstTask: call this first, since getFirstTask reads position 0 without checking
     * and throws on a null or empty list.
     */
    public boolean hasTasks() {
        return tasks != null && tasks.size() > 0;
    }

    public ArrayList<DynamicMenuOptions> getDynamicMenuOptions() {
        return dynamicMenuOptions;
    }

    public boolean isSubStatusSet() {
        return subStatus == 1;
    }

    public boolean isExpired() {
        return expired == 1;
    }

    /**
     * Falls back to the task string resource through Restring when Utils.isBlank reports the
     * stored label blank.
     */
    public String getTaskLabel(final Context context) {
        return Utils.isBlank(taskLabel) ? Restring.getLocalizedString(context, R.string.task) : taskLabel;
    }

    /**
     * Only a taskFlag that parses to 1 returns true.
     */
    public boolean isTaskFlagSet() {
        return Utils.parseIntSafe(taskFlag) == 1;
    }

    /**
     * name and description treat null as empty. logo, id, email, address, contactPhone,
     * agentLabel, supportEmail, teams and dynamicMenuOptions are compared null-safely, where null
     * equals only null. hashCode is not overridden alongside this.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false; fields outside the compared
        // set, such as every int flag, do not affect equality.
        if (obj instanceof FleetInfo) {
            FleetInfo fleetInfo = (FleetInfo) obj;
            return Utils.nullToEmpty(name).equals(Utils.nullToEmpty(fleetInfo.name))
                    && Utils.nullToEmpty(description).equals(Utils.nullToEmpty(fleetInfo.description))
                    && same(logo, fleetInfo.logo)
                    && same(id, fleetInfo.id)
                    && same(email, fleetInfo.email)
                    && same(address, fleetInfo.address)
                    && same(contactPhone, fleetInfo.contactPhone)
                    && same(agentLabel, fleetInfo.agentLabel)
                    && same(supportEmail, fleetInfo.supportEmail)
                    && same(teams, fleetInfo.teams)
                    && same(dynamicMenuOptions, fleetInfo.dynamicMenuOptions);

        }
        return false;
    }

    /**
     * Null-safe comparison: two nulls match, a null and a non-null do not, and otherwise the left
     * value's equals decides, which for the lists compares elements in order.
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public int getDefaultTaskType() {
        final int defaultTask = defaultTaskType;
        // an unset task type falls back to 7
        return defaultTask == 0 ? 7 : defaultTask;
    }

    /**
     * Throws when tasks is null or empty; the Parcel constructor leaves it non-null, but the
     * no-arg constructor leaves it null.
     */
    public Task getFirstTask() {
        return tasks.get(0);
    }

    /**
     * Works like isTimeZoneEnabled: a null priorityLevel gives false without parsing, and only a
     * value that parses to 1 gives true.
     */
    public boolean isPriorityEnabled() {
        return priorityLevel != null && Utils.parseIntSafe(priorityLevel) == 1;
    }

    public AWS getAws() {
        return aws;
    }

    public void setAccessFlag(int accessFlag) {
        this.accessFlag = accessFlag;
    }

    /**
     * Falls back to the agent resource through context.getString, not through Restring as the chat
     * and task labels do.
     */
    public String getAgentTitle(Context context) {
        return Utils.isBlank(agentTitle) ? context.getString(R.string.agent) : agentTitle;
    }

    /**
     * Changes the value that both isActiveStatus and isBackgroundCheckPending read, so one call
     * moves both results.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setAgentLabel(String agentLabel) {
        this.agentLabel = agentLabel;
    }

    public String[] getSideMenuNames() {
        return sideMenuNames;
    }

    /**
     * Writes autoAssignMode, so setRole(1) makes isAutoAssignMode return true and any other role
     * makes it false; autoAssignFlag, read by isAutoAssign, is untouched.
     */
    public void setRole(int role) {
        this.autoAssignMode = role;
    }

    public boolean isAutoAssign() {
        return autoAssignFlag == 1;
    }

    public ArrayList<Task> getTasks() {
        return tasks;
    }

    /**
     * Stores into id, not name: after setName("x"), getId returns "x" while getName keeps its
     * earlier value.
     */
    public void setName(String name) {
        this.id = name;
    }

    public CheckerDocumentUrl getCheckerDocumentUrl() {
        return checkerDocumentUrl;
    }

    /**
     * Returns the stored list, not a copy; edits made through it change this object and what
     * equals compares.
     */
    public ArrayList<Team> getTeams() {
        return teams;
    }

    /**
     * isSubStatusSet turns true only after setSubStatus(1).
     */
    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public String getAgentLabel() {
        return agentLabel;
    }

    /**
     * Writes the locked field, so setOwnerId(1) makes isLocked true and any other value makes it
     * false.
     */
    public void setOwnerId(int ownerId) {
        this.locked = ownerId;
    }

    public String getPickupLabel() {
        return Utils.nullToEmpty(pickupLabel);
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * Updates the string that getPhoneNumberInt parses, so setPhoneNumber("42") feeds "42" to
     * Utils.parseIntSafe on the next read.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMapKeyValue() {
        return mapKeyValue;
    }

    /**
     * Returns the address field, the one setAddress writes and equals compares; getContactPhone
     * reads contactPhone instead.
     */
    public String getPhone() {
        return address;
    }

    /**
     * Stores into contactPhone, so the value comes back through getContactPhone; getLogo is not
     * affected.
     */
    public void setLogoUrl(String logoUrl) {
        this.contactPhone = logoUrl;
    }

    /**
     * Stays 1.0 unless replaced by a parcelled value; the separate distanceMultiplier is what
     * getDistanceMultiplier reads.
     */
    public double getDistanceFactor() {
        return distanceFactor;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Stores into supportEmail: getSupportEmail returns the argument and getTemplateName keeps its
     * earlier value.
     */
    public void setTemplateName(String templateName) {
        this.supportEmail = templateName;
    }

    public String getTeamType() {
        return teamType;
    }

    /**
     * Stores into logo, so getLogo returns the argument while getDescription is unchanged.
     */
    public void setDescription(String description) {
        this.logo = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Overwrites fleetId, so getFleetId returns the given number afterwards.
     */
    public void setFleetType(int fleetType) {
        this.fleetId = fleetType;
    }

    public ArrayList<Rights> getRights() {
        return rights;
    }

    /**
     * Reads the same stored teamType as getTeamType, parsed to an int on each call.
     */
    public int getTeamTypeInt() {
        return Utils.parseIntSafe(teamType);
    }

    /**
     * Replaces the whole team list with one new Team carrying only this name; earlier teams are
     * dropped, and getTeamName then returns this name.
     */
    public void setTeamName(String teamName) {
        ArrayList<Team> teams = new ArrayList<>();
        Team team = new Team();
        team.setTeamName(teamName);
        teams.add(team);
        setTeams(teams);
    }

    public int getCreatorId() {
        return creatorId;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setCustomFields(ArrayList<CustomField> customFields) {
        this.customFields = customFields;
    }


    @Override
    public String toString() {
        // Serializes this object with a fresh Gson on each call, so the text lists every non-null
        // field, token and key strings among them.
        return new Gson().toJson(this);
    }

    public int getAccessLevel() {
        return accessLevel;
    }

    /**
     * Reads adminEnabled; the separate adminFlag field is parcelled but not consulted here.
     */
    public boolean isAdminFlagSet() {
        return adminEnabled == 1;
    }

    public ArrayList<RuleDefinition> getRuleDefinitions() {
        return ruleDefinitions;
    }

    /**
     * Updates address, which equals compares and getPhone returns; getAddress reads addressText
     * and is unaffected.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Compares text, not a number: "true" or "TRUE" gives true, while "1" or null gives false.
     */
    public boolean isAllowed() {
        return allowedFlag != null && allowedFlag.equalsIgnoreCase("true");
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads, and leaves out the same fields it
     * skips, so those come back as their initial values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.label);
        dest.writeString(this.extraLabel);
        dest.writeString(this.logo);
        dest.writeString(this.secondaryLabel);
        dest.writeString(this.imageLink);
        dest.writeString(this.helpText);
        dest.writeString(this.id);
        dest.writeString(this.websiteUrl);
        dest.writeString(this.sidebarLabel);
        dest.writeString(this.timezone);
        dest.writeString(this.language);
        dest.writeString(this.currency);
        dest.writeInt(this.fleetId);
        dest.writeString(this.email);
        dest.writeString(this.address);
        dest.writeString(this.contactPhone);
        dest.writeString(this.agentLabel);
        dest.writeString(this.teamType);
        dest.writeString(this.supportUrl);
        dest.writeString(this.managerEmail);
        dest.writeString(this.hubName);
        dest.writeString(this.appName);
        dest.writeString(this.countryCode);
        dest.writeString(this.currencyCode);
        dest.writeString(this.supportEmail);
        dest.writeString(this.mode);
        dest.writeString(this.supportLevel);
        dest.writeString(this.orderLimit);
        dest.writeString(this.templateType);
        dest.writeString(this.locale);
        dest.writeString(this.priorityLevel);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.timeZone);
        // writeTypedList accepts a null list; the reader fills pre-allocated lists, so teams and
        // tasks then come back empty rather than null.
        dest.writeTypedList(teams);
        dest.writeTypedList(tasks);
        dest.writeString(this.taskFlag);
        dest.writeInt(this.defaultTaskType);
        dest.writeString(this.taskTypeLabel);
        dest.writeTypedList(this.customFields);
        dest.writeString(this.addressText);
        dest.writeString(this.imageUrl);
        dest.writeString(this.agentName);
        dest.writeInt(this.taxiFlag);
        dest.writeInt(this.customFlag);
        dest.writeInt(this.visible);
        dest.writeInt(this.gated);
        dest.writeInt(this.hasDefault);
        dest.writeInt(this.lockedFlag);
        dest.writeInt(this.autoAssignMode);
        dest.writeInt(this.locked);
        dest.writeInt(this.hasMenu);
        dest.writeString(this.templateName);
        dest.writeInt(this.accessLevel);
        // dynamicMenuOptions, like rights, is read back into a pre-allocated list, so after a
        // round trip hasDynamicMenu depends on hasMenu alone.
        dest.writeTypedList(dynamicMenuOptions);
        dest.writeInt(sideMenuMode);
        dest.writeInt(timerEnabled);
        dest.writeInt(flagY);
        dest.writeInt(adminFlag);
        dest.writeInt(subStatus);
        dest.writeInt(count);
        dest.writeString(this.chatLabel);
        dest.writeString(this.taskLabel);
        dest.writeTypedList(sideMenuItems);
        dest.writeInt(sideMenuCount);
        dest.writeString(this.primaryLabel);
        dest.writeInt(this.allowedPlans);
        dest.writeTypedList(rights);
        dest.writeInt(this.reportsEnabled);
        // Written as a double to match readDouble; writing a float here would misread this value
        // and every one after it.
        dest.writeDouble(distanceFactor);
        dest.writeInt(adminEnabled);
        dest.writeInt(billingEnabled);
        dest.writeInt(autoArrival);
        dest.writeInt(deliveryFlag);
        dest.writeString(agentTitle);
        dest.writeInt(batchEnabled);
        dest.writeInt(accessFlag);
        dest.writeParcelable(stripeDetails, flags);
        dest.writeParcelable(checkerDocumentUrl, flags);
        dest.writeInt(teamsEnabled);
        dest.writeString(pickupLabel);
        dest.writeInt(status);
        dest.writeString(distanceUnit);
        dest.writeParcelable(map, flags);
        dest.writeString(mapKeyValue);
        dest.writeString(accountType);
        dest.writeInt(locationEnabled);
        dest.writeInt(dualMode);
        dest.writeTypedList(ruleDefinitions);
        dest.writeInt(legacyMode);
        dest.writeInt(chargeable);
        dest.writeStringArray(sideMenuNames);
        dest.writeInt(enabledFlag);
        dest.writeInt(advanced);
        dest.writeParcelable(subscriptionPlan, flags);
        dest.writeInt(creatorId);
        dest.writeInt(taskCount);
        dest.writeParcelable(mapConfig, flags);
        dest.writeParcelable(aws, flags);
        dest.writeInt(expired);
        dest.writeInt(limitedFlag);
        dest.writeInt(autoAssignFlag);
        dest.writeInt(smsEnabled);
        dest.writeInt(shared);
        dest.writeInt(masked);
        dest.writeInt(permissionLevel);
        dest.writeInt(trackingEnabled);
        // allowedFlag travels as text, keeping whatever case it had, which isAllowed then ignores.
        dest.writeString(allowedFlag);
        dest.writeString(userId);
        // hippoToken precedes hippoAppKey on both sides; swapping just one side would silently
        // exchange their values, since both are strings.
        dest.writeInt(hippoEnabled);
        dest.writeString(hippoToken);
        dest.writeString(hippoAppKey);
    }

    public boolean isAdvanced() {
        return advanced == 1;
    }

    public String getId() {
        return id;
    }

    public boolean isFlagY() {
        return flagY == 1;
    }

    public String getImageUrl() {
        return Utils.nullToEmpty(imageUrl);
    }

    /**
     * True only when hasMenu is 1 and the option list exists; an empty list still counts.
     */
    public boolean hasDynamicMenu() {
        return hasMenu == 1 && dynamicMenuOptions != null;
    }

    public String getName() {
        return this.name;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public int getLocationMode() {
        return locationMode;
    }

    public int getRoutingFlag() {
        return routingFlag;
    }

    public int getInvoiceFlag() {
        return invoiceFlag;
    }

    public int getCachingFlag() {
        return cachingFlag;
    }

    public boolean isUdpFlag() {
        return udpFlag == 1;
    }

    public boolean isBackgroundCheckRequired() {
        return backgroundCheckRequired == 1;
    }

    /**
     * The check stays pending until its authorization is accepted (status 1, as
     * AuthorizationActivity stores it).
     */
    public boolean isBackgroundCheckPending() {
        return status != 1;
    }

    public boolean isStripeRequired() {
        return stripeRequired == 1;
    }

    public boolean isKycRequired() {
        return kycRequired == 1;
    }

    public String getStatusText() {
        return statusText;
    }

    public boolean hasPendingTaskNotification() {
        return pendingTaskNotification == 1;
    }

    public String getTransportType() {
        return transportType;
    }

    public boolean isCreateTaskEnabled() {
        return createTaskEnabled == 1;
    }

    public boolean isReadTaskEnabled() {
        return readTaskEnabled == 1;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public boolean isTeamMode() {
        return teamMode == 1;
    }

    public boolean isSortTasksByTime() {
        return sortTasksByTime == 1;
    }

    public boolean isRelatedTaskEditEnabled() {
        return relatedTaskEditEnabled == 1;
    }

    public boolean isAcknowledgementEnabled() {
        return acknowledgementEnabled == 1;
    }

    public boolean isAutoStartNextTask() {
        return autoStartNextTask == 1;
    }

    public boolean isAvailabilityEnabled() {
        return availabilityEnabled == 1;
    }

    public boolean isBarcodeScanEnabled() {
        return barcodeScanEnabled == 1;
    }

    public boolean isCameraOnlyImage() {
        return cameraOnlyImage == 1;
    }

    public boolean isCapacityManagementEnabled() {
        return capacityManagementEnabled == 1;
    }

    public boolean isChatEnabled() {
        return chatEnabled == 1;
    }

    public boolean isCompactMode() {
        return compactMode == 1;
    }

    public boolean isEarningReportEnabled() {
        return earningReportEnabled == 1;
    }

    public boolean isEarningsEnabled() {
        return earningsEnabled == 1;
    }

    public boolean isEditRestrictionEnabled() {
        return editRestrictionEnabled == 1;
    }

    public boolean isFaceVerificationEnabled() {
        return faceVerificationEnabled == 1;
    }

    public boolean isHippoEnabled() {
        return hippoEnabled == 1;
    }

    public boolean isHistoryEnabled() {
        return historyEnabled == 1;
    }

    public boolean isIncentivesEnabled() {
        return incentivesEnabled == 1;
    }

    public boolean isLocationTrackingEnabled() {
        return locationTrackingEnabled == 1;
    }

    public boolean isMessageEnabled() {
        return messageEnabled == 1;
    }

    public boolean isOtpEnabled() {
        return otpEnabled == 1;
    }

    public boolean isPaymentDetailsEnabled() {
        return paymentDetailsEnabled == 1;
    }

    public boolean isPayoutEnabled() {
        return payoutEnabled == 1;
    }

    public boolean isPayoutSetupRequired() {
        return payoutSetupRequired == 1;
    }

    public boolean isPayoutVisible() {
        return payoutVisible == 1;
    }

    public boolean isProfileImageLocked() {
        return profileImageLocked == 1;
    }

    public boolean isProfileImageMandatory() {
        return profileImageMandatory == 1;
    }

    public boolean isScanTasksEnabled() {
        return scanTasksEnabled == 1;
    }

    public boolean isSignupTemplateEnabled() {
        return signupTemplateEnabled == 1;
    }

    public boolean isSignupTemplatePending() {
        return signupTemplatePending == 1;
    }

    public boolean isSortByDateEnabled() {
        return sortByDateEnabled == 1;
    }

    public boolean isSortingDisabled() {
        return sortingDisabled == 1;
    }

    public boolean isStripeAccountRequired() {
        return stripeAccountRequired == 1;
    }

    public boolean isStripeEnabled() {
        return stripeEnabled == 1;
    }

    public boolean isTeamEnabled() {
        return teamEnabled == 1;
    }

    public boolean isTeamSelectionEnabled() {
        return teamSelectionEnabled == 1;
    }

    public boolean isTimeSortingEnabled() {
        return timeSortingEnabled == 1;
    }

    public boolean isWalletEnabled() {
        return walletEnabled == 1;
    }

    /**
     * Reads accessFlag, the same field as isAccessFlagSet, so setAccessFlag(1) makes both return
     * true.
     */
    public boolean needsStripeAccount() {
        return accessFlag == 1;
    }

    public boolean shouldHideFlaggedTasks() {
        return hideFlaggedTasks == 1;
    }

    public boolean showAvailability() {
        return showAvailability == 1;
    }

    public boolean hasPayoutVisibilityRule() {
        return payoutVisibilityRule == 1;
    }

    public boolean hasProfileImage() {
        return profileImage == 1;
    }

    /**
     * Both null and an empty string count as no image.
     */
    public boolean hasFleetImage() {
        return fleetImage != null && !fleetImage.isEmpty();
    }

    /**
     * Unlike most flags here these use a get prefix, but each still returns true only for 1.
     */
    public boolean getCachingEnabled() {
        return cachingEnabled == 1;
    }

    public boolean getInVoiceEnabled() {
        return inVoiceEnabled == 1;
    }

    public boolean getRoutingEnabled() {
        return routingEnabled == 1;
    }

    public boolean getUdpEnabled() {
        return udpEnabled == 1;
    }

    public String getFleetImage() {
        return fleetImage;
    }

    public String getHippoAppKey() {
        return hippoAppKey;
    }

    public String getHippoToken() {
        return hippoToken;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getReason() {
        return reason;
    }

    public String getUsername() {
        return username;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public int getCurrentTaskStatus() {
        return currentTaskStatus;
    }

    public int getOtpStatus() {
        return otpStatus;
    }

    public int getPayoutMethod() {
        return payoutMethod;
    }

    public int getLayoutType() {
        return layoutType;
    }

    /**
     * Returns the array itself, so changes to its elements show in this object.
     */
    public String[] getCancelReasons() {
        return cancelReasons;
    }

    public double getDistanceMultiplier() {
        return distanceMultiplier;
    }

    /**
     * Takes text and parses it through Utils.parseIntSafe; getLayoutType returns the parsed int.
     */
    public void setLayoutType(String layoutType) {
        this.layoutType = Utils.parseIntSafe(layoutType);
    }

    /**
     * verificationStatus is not parcelled, so a value set here is lost after a parcel round trip.
     */
    public void setVerificationStatus(int verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    /**
     * Has no setter and is not parcelled, so isOverlayCheckEnabled stays false unless something
     * outside these methods sets the field.
     */
    private int overlayCheck;

    public boolean isOverlayCheckEnabled() {
        return overlayCheck == 1;
    }

    /**
     * Overload of getAgentLabel: the no-argument form returns the raw field, possibly null, while
     * this one substitutes the agent_en string resource when Utils.isBlank reports it blank.
     */
    public String getAgentLabel(Context context) {
        return Utils.isBlank(agentLabel) ? context.getString(R.string.agent_en) : agentLabel;
    }

    /**
     * userId is one of the few later-declared fields in the parcel, so a value set here survives a
     * round trip.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
