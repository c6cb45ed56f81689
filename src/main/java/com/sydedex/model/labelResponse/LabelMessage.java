/*
 * Gson model of one chat message, plus state held alongside it. Server keys fill the text, media,
 * file, sender, rating, feedback-line, button and form data. Several fields have defaults that
 * stand when a key is absent: message type 1, an image size of 700 by 700 and empty file strings.
 * Two messages count as equal when their muids match ignoring case, and hashCode folds case the
 * same way, so HashSet and HashMap agree with equals.
 */
package com.sydedex.model.labelResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sydedex.model.ChannelOtherLangData;
import com.sydedex.model.ContentValue;
import com.sydedex.model.CustomAction;
import com.sydedex.model.CustomerInitialFormInfo;

import java.util.ArrayList;
import java.util.List;

public class LabelMessage {
    /**
     * The image and thumbnail URLs default to "" rather than null.
     */
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl = "";

    @SerializedName("image_url")
    @Expose
    private String imageUrl = "";

    /**
     * Message text in another language, kept raw next to channelOtherLangData.
     */
    @SerializedName("multi_lang_message")
    @Expose
    private String multiLangMessage;

    @SerializedName("channel_other_lang_data")
    @Expose
    private ChannelOtherLangData channelOtherLangData;

    @SerializedName("url")
    @Expose
    private String url = "";

    @SerializedName("file_name")

    @Expose
    String fileName = "";

    @SerializedName("muid")
    @Expose
    String muid;

    @SerializedName("comment")
    @Expose
    String comment;

    /**
     * Built up front, so a message without customer_initial_form_info still has a non-null form
     * object.
     */
    @SerializedName("customer_initial_form_info")
    @Expose
    private CustomerInitialFormInfo customerInitialFormInfo = new CustomerInitialFormInfo();

    /**
     * Width and height both default to 700 when the server sends no size.
     */
    @SerializedName("image_width")
    @Expose
    private int imageWidth = 700;
    @SerializedName("image_height")
    @Expose
    private int imageHeight = 700;


    /**
     * File size, extension and path are plain strings, "" when absent.
     */
    @SerializedName("file_size")
    @Expose
    String fileSize = "";

    @SerializedName("file_extension")
    @Expose
    String fileExtension = "";

    @SerializedName("file_path")
    @Expose
    String filePath = "";

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The three feedback lines are null when absent, and their getters return them as-is.
     */
    @Expose
    @SerializedName("line_before_feedback")
    String lineBeforeFeedback;

    @Expose
    @SerializedName("line_after_feedback_1")
    String lineAfterFeedback1;

    @Expose
    @SerializedName("line_after_feedback_2")
    String lineAfterFeedback2;

    /**
     * Defaults to 1 when message_type is absent; setMessageType can change it after parsing.
     */
    @SerializedName("message_type")
    @Expose
    private int messageType = 1;

    @SerializedName("user_id")
    @Expose
    private Long userId;
    @SerializedName("fallback_text")
    @Expose
    private String fallbackText;

    @SerializedName("document_type")
    @Expose
    private String documentType;

    @SerializedName("date_time")
    @Expose
    private String dateTime = "";

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("user_image")
    @Expose
    private String userImage;

    /**
     * Defaults to 1; messageState and integrationSource start at 0 in the same way.
     */
    @SerializedName("user_type")
    @Expose
    private int userType = 1;

    /**
     * Starts as an empty list, so getContentValue is non-null when content_value is absent and
     * returns the live list.
     */
    @SerializedName("content_value")
    @Expose
    private List<ContentValue> contentValue = new ArrayList<>();

    @SerializedName("message_status")
    @Expose
    private Integer messageStatus;

    @SerializedName("message_state")
    @Expose
    private Integer messageState = 0;

    private boolean isSelected = false;

    private boolean isExpanded = false;

    private boolean isHidden = false;

    @SerializedName("video_call_duration")
    @Expose
    private int videoCallDuration;

    @SerializedName("id")
    @Expose
    private Long messageId;


    /**
     * Null when absent, unlike contentValue.
     */
    @SerializedName("values")
    @Expose
    private ArrayList<String> values;

    @SerializedName("call_type")
    @Expose
    private String callType;

    @SerializedName("integration_source")
    @Expose
    private int integrationSource = 0;

    @SerializedName("is_active")
    @Expose
    private int isActive;

    private int initialStep = 1;

    @Expose
    @SerializedName("default_action_id")
    private String defaultActionId;

    @Expose
    @SerializedName("selected_agent_id")
    private String selectedAgentId;

    @Expose
    @SerializedName("selected_btn_id")
    private String selectedBtnId;

    @SerializedName("custom_action")
    private CustomAction customAction;

    @SerializedName("is_rating_given")
    @Expose
    int isRatingGiven;

    @SerializedName("rating_given")
    @Expose
    int ratingGiven;

    @SerializedName("total_rating")
    @Expose
    int totalRating;

    private int errorCount = 0;

    private boolean hasLoaded = false;

    /**
     * Holds -1, which lastId copies.
     */
    private Long defaultId = -1l;

    @SerializedName("currentprogress")
    private int currentProgress;

    /**
     * Starts at -1, while uploadStatus starts at 0.
     */
    @SerializedName("downloadStatus")
    private int downloadStatus = -1;

    @SerializedName("uploadStatus")
    private int uploadStatus = 0;

    @SerializedName("isAudioPlaying")
    private boolean isAudioPlaying = false;

    /**
     * Boxed, so getFromBot returns null when is_from_bot is absent.
     */
    @SerializedName("is_from_bot")
    @Expose
    private Integer isFromBot;

    @SerializedName("is_editable")
    @Expose
    private int isEditable = 0;

    @SerializedName("input_type")
    @Expose
    private String inputType;

    @SerializedName("is_skip_event")
    @Expose
    private int isSkipEvent;

    @SerializedName("is_skip_button")
    @Expose
    private int isSkipButton;

    private int position;

    public int getMessageType() {
        return messageType;
    }

    public String getMuid() {
        return muid;
    }

    public String getMultiLangMessage() {
        return multiLangMessage;
    }

    public ChannelOtherLangData getChannelOtherLangData() {
        return channelOtherLangData;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    private int retryCount = 0;
    /**
     * Instance initializers run in source order and defaultId is set earlier, so lastId starts at
     * -1L. It has to stay below defaultId, because a plain forward reference in an initializer
     * does not compile.
     */
    private Long lastId = defaultId;

    public int getRatingGiven() {
        return ratingGiven;
    }

    public String getSelectedAgentId() {
        return selectedAgentId;
    }

    public String getSelectedBtnId() {
        return selectedBtnId;
    }

    public String getCallType() {
        return callType;
    }

    public String getComment() {
        return comment;
    }

    public List<ContentValue> getContentValue() {
        return contentValue;
    }

    public CustomAction getCustomAction() {
        return customAction;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDefaultActionId() {
        return defaultActionId;
    }

    /**
     * Two messages are equal when their muids match ignoring case. A null muid, a null argument or
     * another type makes the call throw, and the catch returns false. hashCode folds the case of
     * the muid, so hash-based collections follow this equality.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            return ((LabelMessage) obj).getMuid().equalsIgnoreCase(getMuid());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every message without a muid hashes to 0.
        if (muid == null) {
            return 0;
        }
        int h = 0;
        // Walks the string by code point: i advances by 2 for a surrogate pair and by 1 otherwise.
        for (int i = 0; i < muid.length(); ) {
            int cp = muid.codePointAt(i);
            // Folding to upper case and then lower case mirrors the comparison that
            // equalsIgnoreCase makes, so strings equal ignoring case hash alike: "Ab" and "aB"
            // both give 31*97+98 = 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getFallbackText() {
        return fallbackText;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    public String getFullName() {
        return fullName;
    }

    public int getTotalRating() {
        return totalRating;
    }


    public Integer getMessageState() {
        return messageState;
    }

    public Integer getMessageStatus() {
        return messageStatus;
    }

    public int getVideoCallDuration() {
        return videoCallDuration;
    }

    /**
     * Returns the raw int flag, not a boolean, and 0 when the key is absent; isSkipEvent,
     * isSkipButton and isActive do the same.
     */
    public int isRatingGiven() {
        return isRatingGiven;
    }


    public String getUserImage() {
        return userImage;
    }

    /**
     * Writes -1 into messageId on the first read that finds null, so this getter never returns
     * null and changes the object as a side effect.
     */
    public Long getMessageId() {
        // A missing id is stored as -1
        if (messageId == null) {
            messageId = -1L;
        }
        return messageId;
    }

    public String getInputType() {
        return inputType;
    }


    public Integer getFromBot() {
        return isFromBot;
    }

    public int getIntegrationSource() {
        return integrationSource;
    }

    public Long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public int isSkipEvent() {
        return isSkipEvent;
    }

    public int isSkipButton() {
        return isSkipButton;
    }

    public int isActive() {
        return isActive;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<String> getValues() {
        return values;
    }


    public String getLineAfterFeedback1() {
        return lineAfterFeedback1;
    }

    public String getLineAfterFeedback2() {
        return lineAfterFeedback2;
    }

    public String getLineBeforeFeedback() {
        return lineBeforeFeedback;
    }
}
