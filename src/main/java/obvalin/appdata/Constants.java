/*
 * Holds the agent SDK's fixed vocabularies as enums, most of them pairing a numeric or string code
 * with Android resource ids for text, colours and drawables. Every lookup by code scans values()
 * in declaration order and returns the first match, or a fixed default rather than null, so a
 * shared code resolves to the earlier constant. Text getters pass a Context and a string id to
 * Restring.getString; ActionEvent and LoginStatus return an empty string for id 0 instead of
 * calling it. The enums share no state and need no call order. Several, such as StripeField and
 * StatusDescription, have no lookup and are picked by constant.
 */
package obvalin.appdata;

import android.content.Context;

import obvalin.agent.sdk.R;

/**
 * The SDK's fixed codes: task statuses and types as the server sends them, and the app's own
 * states and choices.
 */
public class Constants {

    public enum AppStatus {
        IN_FOREGROUND, IN_BACKGROUND
    }

    /**
     * Progress states of a load, upload, update or delete action, each carrying the string shown
     * for it. NONE has id 0, which means no text.
     */
    public enum ActionEvent {
        NONE(0), LOADING(R.string.loading), UPLOADING(R.string.uploading), UPDATING(R.string.obvalin_action_updating),
        DELETING(R.string.obvalin_action_deleting), SUCCESSFUL(R.string.successful_text),
        SUCCESSFULLY_UPLOADED(R.string.obvalin_action_uploaded), SUCCESSFULLY_DELETED(R.string.obvalin_action_deleted),
        FAILED(R.string.failed_text), FAILED_TO_DELETE(R.string.obvalin_action_delete_failed);

        public final int resourceId;

        ActionEvent(int resourceId) {
            this.resourceId = resourceId;
        }

        public String getMessage(Context context) {
            // Only NONE has id 0, so it yields an empty string without reaching Restring.
            return resourceId == 0 ? "" : Restring.getString(context, resourceId);
        }

        /**
         * True while a load, upload, update or delete is still running.
         */
        public boolean isProcessing() {
            return this == LOADING || this == UPLOADING || this == UPDATING || this == DELETING;
        }

        /**
         * Everything but the four running states counts as idle, including NONE and every success
         * or failure state, so a finished action is idle whether or not it worked.
         */
        public boolean isIdle() {
            return !isProcessing();
        }
    }

    public enum LaunchScreen {
        SPLASH, LOGIN, FORGOT_PASSWORD
    }

    public enum LoginMode {
        NONE, CREDENTIALS, ACCESS_TOKEN
    }

    /**
     * Steps and outcomes of sign-in. SUCCESS is the only one with id 0, so getMessage gives it an
     * empty string.
     */
    public enum LoginStatus {
        IN_PROGRESS(R.string.signing_in_text), SUCCESS(0),
        FAILED(R.string.error_login_request_unsuccessful_text),
        NO_INTERNET(R.string.not_connected_to_internet_text),
        GPS_DISABLED(R.string.obvalin_gps_disabled_text),
        WAITING_FOR_LOCATIONS(R.string.waiting_for_locations_text),
        PLAY_SERVICES_UNAVAILABLE(R.string.obvalin_play_services_unavailable_text),
        NO_DEVICE_TOKEN(R.string.obvalin_no_device_token_text);

        public final int resourceId;

        LoginStatus(int resourceId) {
            this.resourceId = resourceId;
        }

        /**
         * The text shown for this status; success shows none.
         */
        public String getMessage(Context context) {
            return resourceId == 0 ? "" : Restring.getString(context, resourceId);
        }
    }

    public enum StateChange {
        GPS_STATE_CHANGED, NETWORK_STATE_CHANGED
    }

    /**
     * Location tracking modes, with how often locations are fetched (ms) and uploaded (s).
     */
    public enum LocationMode {
        /**
         * Background mode polls faster than foreground: a fix every 5000 ms with a 2000 ms floor
         * and an upload every 30 s, against 10000 ms, 5000 ms and 60 s in the foreground.
         */
        FOREGROUND_MODE(0, 10000, 5000, 60), BACKGROUND_MODE(1, 5000, 2000, 30);

        /**
         * The stored or sent form of the mode, read back through getLocationMode.
         */
        public final int value;
        private final long locationRefreshFrequency;
        /**
         * Lower bound between fixes, set below locationRefreshFrequency in both modes.
         */
        private final long minRefreshRate;
        private final int locationUpdateFrequency;

        LocationMode(int value, long locationRefreshFrequency, long minRefreshRate, int locationUpdateFrequency) {
            this.value = value;
            this.locationRefreshFrequency = locationRefreshFrequency;
            this.minRefreshRate = minRefreshRate;
            this.locationUpdateFrequency = locationUpdateFrequency;
        }

        public long getLocationRefreshFrequency() {
            return locationRefreshFrequency;
        }

        public long getMinRefreshRate() {
            return minRefreshRate;
        }

        public int getLocationUpdateFrequency() {
            return locationUpdateFrequency;
        }

        /**
         * Background tracking needs location switched on; foreground mode asks for it only on use.
         */
        public boolean requireGps() {
            return this == BACKGROUND_MODE;
        }

        /**
         * An unknown value, e.g. 2, falls back to BACKGROUND_MODE, the faster mode and the one for
         * which requireGps() is true.
         */
        public static LocationMode getLocationMode(int value) {
            for (LocationMode mode : values()) {
                if (mode.value == value) return mode;
            }
            return BACKGROUND_MODE;
        }
    }

    /**
     * Task statuses by the job_status code of the server. Accepted and acknowledged share a code:
     * the task's accept state tells them apart.
     */
    public enum TaskStatus {
        /**
         * NONE (-1) is the lookup default and reads as assigned, the same as ASSIGNED and
         * UNASSIGNED.
         */
        NONE(-1, R.string.assigned_text, R.string.assigned_text, R.color.status_assigned),
        ASSIGNED(0, R.string.assigned_text, R.string.tkn_status_accept, R.color.status_assigned),
        STARTED(1, R.string.started_text, R.string.tkn_status_start, R.color.tkn_accent),
        SUCCESSFUL(2, R.string.successful_text, R.string.successful_text, R.color.green),
        FAILED(3, R.string.failed_text, R.string.failed_text, R.color.red),
        ARRIVED(4, R.string.arrived_text, R.string.arrived_text, R.color.tkn_light_blue),
        /**
         * PARTIAL shows the same texts and colour as SUCCESSFUL; only its code differs.
         */
        PARTIAL(5, R.string.successful_text, R.string.successful_text, R.color.green),
        UNASSIGNED(6, R.string.assigned_text, R.string.assigned_text, R.color.status_assigned),
        /**
         * getTaskStatusByValue(7) always returns ACCEPTED because it is declared before
         * ACKNOWLEDGED. ACKNOWLEDGED differs from it only in its active text.
         */
        ACCEPTED(7, R.string.accepted_acknowledged_text, R.string.tkn_status_accept, R.color.tkn_accent),
        ACKNOWLEDGED(7, R.string.accepted_acknowledged_text, R.string.tkn_status_acknowledge, R.color.tkn_accent),
        DECLINED(8, R.string.decline_text, R.string.decline_text, R.color.red),
        CANCELED(9, R.string.canceled_text, R.string.canceled_text, R.color.red),
        OK(10, R.string.tkn_ok, R.string.tkn_ok, R.color.tkn_accent);

        public final int value;
        /**
         * Each status has two texts, read through getPassive and getActive. They differ only for
         * ASSIGNED, STARTED, ACCEPTED and ACKNOWLEDGED.
         */
        public final int passiveResourceId;
        public final int activeResourceId;
        public final int colorResourceId;
        /**
         * Every status gets the same two pins, because the constructor takes no marker arguments.
         * A per-status pin needs a new parameter.
         */
        public final int markerResourceId;
        public final int selectedMarkerResourceId;

        TaskStatus(int value, int passiveResourceId, int activeResourceId, int colorResourceId) {
            this.value = value;
            this.passiveResourceId = passiveResourceId;
            this.activeResourceId = activeResourceId;
            this.colorResourceId = colorResourceId;
            this.markerResourceId = R.drawable.ic_black_pin;
            this.selectedMarkerResourceId = R.drawable.ic_red_pin;
        }

        public String getActive(Context context) {
            return Restring.getString(context, activeResourceId);
        }

        public String getPassive(Context context) {
            return Restring.getString(context, passiveResourceId);
        }

        /**
         * First match wins, so the shared code 7 maps to ACCEPTED. A code outside -1..10, e.g. 11,
         * gives NONE.
         */
        public static TaskStatus getTaskStatusByValue(int value) {
            for (TaskStatus status : values()) {
                if (status.value == value) return status;
            }
            return NONE;
        }
    }

    /**
     * Task kinds by the server's numeric type. NONE (-1) is also the result for any unlisted
     * value, e.g. 4.
     */
    public enum TaskType {
        NONE(-1, R.string.task_en),
        PICK_UP(0, R.string.pickup),
        DELIVERY(1, R.string.delivery_text),
        APPOINTMENT(2, R.string.tkn_task_type_appointment),
        MOBILE_WORKFORCE(3, R.string.tkn_task_type_workforce);

        public final int value;
        public final int resourceId;

        TaskType(int value, int resourceId) {
            this.value = value;
            this.resourceId = resourceId;
        }

        public static TaskType getTaskByValue(int value) {
            for (TaskType type : values()) {
                if (type.value == value) return type;
            }
            return NONE;
        }
    }

    public enum TaskSortingFilter {
        DEFAULT(0), TIME(1), DISTANCE(2), POOL(3);

        public final int code;

        TaskSortingFilter(int code) {
            this.code = code;
        }

        /**
         * Codes outside 0..3 fall back to DEFAULT.
         */
        public static TaskSortingFilter getTaskFilterByCode(int code) {
            for (TaskSortingFilter filter : values()) {
                if (filter.code == code) return filter;
            }
            return DEFAULT;
        }
    }

    /**
     * Place of a task in a chain of linked tasks.
     */
    public enum TASK_LINKING_STATUS {
        NONE(-1), ONLY_TASK(0), FIRST_TASK(1), MIDDLE_TASK(2), LAST_TASK(3);

        public final int status;

        TASK_LINKING_STATUS(int status) {
            this.status = status;
        }

        /**
         * Any status outside 0..3 gives NONE, the same constant that -1 maps to.
         */
        public static TASK_LINKING_STATUS getLinkingStatusByValue(int status) {
            for (TASK_LINKING_STATUS value : values()) {
                if (value.status == status) return value;
            }
            return NONE;
        }
    }

    /**
     * Availability states of a schedule slot, each with the oval and centre icon drawn for it.
     * Only BUSY has a non-zero centre image.
     */
    public enum AvailableStatus {
        // A selected slot shows the state it switches to on save; a busy slot shows the lock.
        UNAVAILABLE(0, R.drawable.unavailable_oval, 0), AVAILABLE(1, R.drawable.available_oval, 0),
        BUSY(2, R.drawable.busy_oval, R.drawable.ic_icon_lock_field),
        UNAVAILABLE_SELECTED(3, R.drawable.available_oval, 0), AVAILABLE_SELECTED(4, R.drawable.unavailable_oval, 0);

        public final int status;
        public final int background;
        public final int centreImageBackground;

        AvailableStatus(int status, int background, int centreImageBackground) {
            this.status = status;
            this.background = background;
            this.centreImageBackground = centreImageBackground;
        }

        /**
         * Returns the same value as the status field. A null argument throws NullPointerException.
         */
        public static int getStatus(AvailableStatus availableStatus) {
            return availableStatus.status;
        }

        /**
         * Codes outside 0..4 fall back to UNAVAILABLE.
         */
        public static AvailableStatus getStatusByCode(int status) {
            for (AvailableStatus value : values()) {
                if (value.status == status) return value;
            }
            return UNAVAILABLE;
        }
    }

    /**
     * Vehicles an agent can pick, each with a navigation mode letter, icon and label. SELECT (-1)
     * is the unchosen entry and borrows the car's icon and mode.
     */
    public enum TransportType {
        /**
         * SCOOTER and BIKE share one mode letter, and SELECT, CAR, VAN, TRUCK and JETSKY share
         * another, so a mode cannot be mapped back to a single vehicle.
         */
        SELECT(-1, "d", R.drawable.car_large, R.string.obvalin_transport_select),
        FOOT(0, "w", R.drawable.walk_large, R.string.obvalin_transport_foot),
        BICYCLE(1, "b", R.drawable.cycle_large, R.string.obvalin_transport_bicycle),
        SCOOTER(2, "l", R.drawable.scooter_large, R.string.obvalin_transport_scooter),
        BIKE(3, "l", R.drawable.bike_large, R.string.obvalin_transport_bike),
        CAR(4, "d", R.drawable.car_large, R.string.obvalin_transport_car),
        VAN(5, "d", R.drawable.ic_mini_van_black, R.string.obvalin_transport_van),
        TRUCK(6, "d", R.drawable.truck_large, R.string.obvalin_transport_truck),
        JETSKY(7, "d", R.drawable.ic_jetsky_black, R.string.obvalin_transport_jetsky);

        public final int code;
        /**
         * Travel mode of a Google Maps navigation intent.
         */
        public final String navigationMode;
        public final int smallIconResourceId;
        public final int textResourceId;

        TransportType(int code, String navigationMode, int smallIconResourceId, int textResourceId) {
            this.code = code;
            this.navigationMode = navigationMode;
            this.smallIconResourceId = smallIconResourceId;
            this.textResourceId = textResourceId;
        }

        /**
         * Unknown codes give FOOT, not SELECT: -1 round-trips to SELECT, but a bad code such as 9
         * becomes FOOT.
         */
        public static TransportType getTransportTypeByCode(int code) {
            for (TransportType type : values()) {
                if (type.code == code) return type;
            }
            return FOOT;
        }
    }

    /**
     * Kinds of stored files, each with the name of the directory it is kept under.
     */
    public enum FileType {
        IMAGE_FILE("Images"), AUDIO_FILE("Audio"), DOCUMENTS("Documents"), LOG_FILE("Logs");

        public final String directory;

        FileType(String directory) {
            this.directory = directory;
        }
    }

    /**
     * Notification vibration styles, in the order of the settings rows: long, then system.
     */
    public enum VibrationLevel {
        LONG(R.string.long_text), SYSTEM(R.string.system_text);

        public final int resourceId;

        VibrationLevel(int resourceId) {
            this.resourceId = resourceId;
        }

        public String getMessage(Context context) {
            return Restring.getString(context, resourceId);
        }
    }

    /**
     * Splash logo and overlay colour per theme. NONE is the only theme, and its overlay is
     * transparent.
     */
    public enum FestivalTheme {
        NONE(R.drawable.splash_logo, R.color.transparent);

        public final int splash_logo;
        public final int overlay;

        FestivalTheme(int splash_logo, int overlay) {
            this.splash_logo = splash_logo;
            this.overlay = overlay;
        }

        /**
         * Always returns NONE; it reads no date or setting.
         */
        public static FestivalTheme getTheme() {
            return NONE;
        }
    }

    /**
     * Network and parsing failures mapped to user text. Several share a message: the two timeouts;
     * the refused, reset and handshake trio; and end-of-stream with parsing error.
     */
    public enum StatusDescription {
        NO_INTERNET(R.string.not_connected_to_internet_text),
        CONNECTION_TIMED_OUT(R.string.tkn_connection_timed_out),
        SOCKET_TIMED_OUT(R.string.tkn_connection_timed_out),
        CONNECTION_REFUSED(R.string.tkn_connection_refused),
        CONNECTION_RESET_BY_PEER(R.string.tkn_connection_refused),
        SSL_HANDSHAKE_FAILED(R.string.tkn_connection_refused),
        UNEXPECTED_END_OF_STREAM(R.string.failed_to_parse_response),
        PARSING_ERROR(R.string.failed_to_parse_response),
        UNKNOWN_ERROR_OCCURRED(R.string.tkn_unknown_error);

        public final int resourceId;

        StatusDescription(int resourceId) {
            this.resourceId = resourceId;
        }

        public String getMessage(Context context) {
            return Restring.getString(context, resourceId);
        }
    }

    /**
     * How a task relates to the task it is linked with.
     */
    public enum RelatedTaskType {
        /**
         * The numbering differs from TaskType: here NONE is 0 and PICKUP is 1, while TaskType uses
         * -1 and 0. A code from one enum reads wrongly in the other.
         */
        NONE(0, R.string.task_en), PICKUP(1, R.string.pickup), DELIVERY(2, R.string.delivery_text),
        APPOINTMENT(3, R.string.tkn_task_type_appointment);

        public final int value;
        public final int resourceId;

        RelatedTaskType(int value, int resourceId) {
            this.value = value;
            this.resourceId = resourceId;
        }

        /**
         * The method shares the type's name, which Java allows because methods and types are
         * separate namespaces. RelatedTaskType.RelatedTaskType(2) returns DELIVERY, and 7 returns
         * NONE.
         */
        public static RelatedTaskType RelatedTaskType(int value) {
            for (RelatedTaskType type : values()) {
                if (type.value == value) return type;
            }
            return NONE;
        }
    }

    public enum PayoutMethods {
        BANK(0, R.string.tkn_payout_bank), PAYTM(1, R.string.tkn_payout_paytm);

        public final int value;
        public final int label;

        PayoutMethods(int value, int label) {
            this.value = value;
            this.label = label;
        }

        /**
         * Same-named lookup as in RelatedTaskType. Any value other than 1 gives BANK.
         */
        public static PayoutMethods PayoutMethods(int value) {
            for (PayoutMethods method : values()) {
                if (method.value == value) return method;
            }
            return BANK;
        }
    }

    public enum NavigationApps {
        GOOGLE_MAPS(0, R.string.tkn_navigation_google_maps), WAZE(1, R.string.tkn_navigation_waze);

        public final int value;
        public final int res;

        NavigationApps(int value, int res) {
            this.value = value;
            this.res = res;
        }

        /**
         * Any value other than 1 gives GOOGLE_MAPS.
         */
        public static NavigationApps getNavigationApp(int value) {
            for (NavigationApps app : values()) {
                if (app.value == value) return app;
            }
            return GOOGLE_MAPS;
        }
    }

    public enum MapStyleApps {
        LIGHT(0, R.string.tkn_map_style_light), DARK(1, R.string.tkn_map_style_dark);

        public final int value;
        /**
         * Holds an int resource id. The enum's inherited name() method still returns the constant
         * name, such as "LIGHT".
         */
        public final int name;

        MapStyleApps(int value, int name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Any value other than 1 gives LIGHT.
         */
        public static MapStyleApps getMapStyleApp(int value) {
            for (MapStyleApps style : values()) {
                if (style.value == value) return style;
            }
            return LIGHT;
        }
    }

    public enum AppLanguage {
        /**
         * Each display name is written in its own language as a literal, not taken from string
         * resources.
         */
        ENGLISH("en", "English"), SPANISH("es", "Español"), FRENCH("fr", "Français"), ARABIC("ar", "العربية");

        public final String code;
        /**
         * The display name; name() still gives the constant name, e.g. "SPANISH" rather than
         * "Español".
         */
        public final String name;

        AppLanguage(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * The comparison ignores case, so "ES" or "es" gives SPANISH. Null or an unlisted code
         * such as "de" matches nothing and gives ENGLISH.
         */
        public static AppLanguage getLanguageByCode(String code) {
            for (AppLanguage language : values()) {
                if (language.code.equalsIgnoreCase(code)) return language;
            }
            return ENGLISH;
        }
    }

    /**
     * Fields of the agent's Stripe account: the key the Stripe API gives each, and its label.
     */
    public enum StripeField {
        ADDRESS_LINE_1("legal_entity.address.line1", R.string.tkn_stripe_address_line_1),
        ADDRESS_LINE_2("legal_entity.address.line2", R.string.tkn_stripe_address_line_2),
        ADDRESS_CITY("legal_entity.address.city", R.string.tkn_stripe_address_city),
        ADDRESS_STATE("legal_entity.address.state", R.string.tkn_stripe_address_state),
        ADDRESS_POSTAL_CODE("legal_entity.address.postal_code", R.string.tkn_stripe_address_postal_code),
        PERSONAL_ADDRESS_LINE_1("legal_entity.personal_address.line1", R.string.tkn_stripe_personal_address_line_1),
        PERSONAL_ADDRESS_LINE_2("legal_entity.personal_address.line2", R.string.tkn_stripe_personal_address_line_2),
        PERSONAL_ADDRESS_CITY("legal_entity.personal_address.city", R.string.tkn_stripe_personal_address_city),
        PERSONAL_ADDRESS_STATE("legal_entity.personal_address.state", R.string.tkn_stripe_personal_address_state),
        PERSONAL_ADDRESS_POSTAL_CODE("legal_entity.personal_address.postal_code", R.string.tkn_stripe_personal_address_postal_code),
        PERSONAL_ID_NUMBER("legal_entity.personal_id_number", R.string.tkn_stripe_personal_id_number),
        SSN_LAST_4("legal_entity.ssn_last_4", R.string.tkn_stripe_ssn_last_4),
        PHONE_NUMBER("legal_entity.phone_number", R.string.tkn_stripe_phone_number),
        EMAIL("email", R.string.tkn_stripe_email),
        BUSINESS_NAME("legal_entity.business_name", R.string.tkn_stripe_business_name),
        BUSSINESS_TAX_ID("legal_entity.business_tax_id", R.string.tkn_stripe_bussiness_tax_id),
        COMPANY_PHONE_NUMBER("legal_entity.company_phone_number", R.string.tkn_stripe_company_phone_number),
        DOCUMENT("legal_entity.verification.document", R.string.tkn_stripe_document),
        ADDITIONAL_DOCUMENT("legal_entity.additional_owners.verification.document", R.string.tkn_stripe_additional_document);

        /**
         * The dotted path of the field under the account's legal_entity object. EMAIL is the only
         * one at top level.
         */
        public final String id;
        public final int label;

        StripeField(String id, int label) {
            this.id = id;
            this.label = label;
        }
    }

    /**
     * Purposes of a document uploaded to Stripe.
     */
    public enum StripeDocumentType {
        IDENTITY_DOCUMENT("identity_document", R.string.tkn_stripe_doc_identity_document),
        BUSINESS_LOGO("business_logo", R.string.tkn_stripe_doc_business_logo),
        CUSTOMER_SIGNATURE("customer_signature", R.string.tkn_stripe_doc_customer_signature),
        DISPUTE_EVIDENCE("dispute_evidence", R.string.tkn_stripe_doc_dispute_evidence),
        TAX_DOCUMENT_USER_UPLOAD("tax_document_user_upload", R.string.tkn_stripe_doc_tax_document_user_upload),
        PCI_DOCUMENT("pci_document", R.string.tkn_stripe_doc_pci_document);

        /**
         * The lowercase key sent as the upload's purpose; label is the text shown for it.
         */
        public final String purpose;
        public final int label;

        StripeDocumentType(String purpose, int label) {
            this.purpose = purpose;
            this.label = label;
        }
    }

    /**
     * Verification state of the Stripe account with its label and colour, which are red, accent
     * and green in order.
     */
    public enum StripeAccountStatus {
        UNVERIFIED(0, R.string.tkn_stripe_status_unverified, R.color.red),
        PENDING(1, R.string.tkn_stripe_status_pending, R.color.tkn_accent),
        VERIFIED(2, R.string.tkn_stripe_status_verified, R.color.green);

        public final int value;
        public final int label;
        public final int colorCode;

        StripeAccountStatus(int value, int label, int colorCode) {
            this.value = value;
            this.label = label;
            this.colorCode = colorCode;
        }

        /**
         * Values outside 0..2 fall back to UNVERIFIED.
         */
        public static StripeAccountStatus getStripeFieldByValue(int value) {
            for (StripeAccountStatus status : values()) {
                if (status.value == value) return status;
            }
            return UNVERIFIED;
        }
    }
}
