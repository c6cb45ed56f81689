/*
 * Gson model of one channel's messages and header data: channel id, label, chat type, names,
 * images, the other users, page size, and reply and call permissions. Its lists start empty. The
 * boolean getters turn the server's integer flags into true only for 1, and treat null as false.
 */
package com.sydedex.model.labelResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sydedex.model.OtherUser;

import java.util.ArrayList;
import java.util.List;

public class LabelData {

    /**
     * Starts empty, so getMessages is non-null when the messages key is absent.
     */
    @SerializedName("messages")
    @Expose
    private ArrayList<LabelMessage> messages = new ArrayList<>();
    @SerializedName("channel_id")
    @Expose
    private Long channelId;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("chat_type")
    @Expose
    private Integer chatType;
    @SerializedName("bot_group_id")
    @Expose
    private String botGroupId;
    @SerializedName("channel_image_url")
    @Expose
    private String channelImageUrl;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    /**
     * Also starts empty when other_users is absent.
     */
    @SerializedName("other_users")
    @Expose
    private List<OtherUser> otherUsers = new ArrayList<>();
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Primitive ints such as pageSize and onSubscribe read 0 when absent, while Integer fields
     * such as status stay null.
     */
    @SerializedName("page_size")
    @Expose
    private int pageSize;
    /**
     * Boxed: getDisableReply can return null, and isDisableReply folds null into false.
     */
    @SerializedName("disable_reply")
    @Expose
    private Integer disableReply;
    @SerializedName("on_subscribe")
    @Expose
    private int onSubscribe;

    @SerializedName("agent_name")
    @Expose
    private String agentName;

    @SerializedName("user_id")
    @Expose
    private Long userId;
    /**
     * Null when absent; isAllowVideoCall and isAllowAudioCall turn that null into false.
     */
    @SerializedName("allow_video_call")
    @Expose
    private Integer allowVideoCall;
    @SerializedName("allow_audio_call")
    @Expose
    private Integer allowAudioCall;
    @SerializedName("other_user_image")
    @Expose
    private String otherUserImage;

    @SerializedName("agent_image")
    @Expose
    private String agentImage;

    @SerializedName("input_type")
    @Expose
    private String inputType;

    /**
     * 0 when create_new_channel is absent.
     */
    @SerializedName("create_new_channel")
    @Expose
    private int createNewChannel;

    public Long getUserId() {
        return userId;
    }

    public String getAgentImage() {
        return agentImage;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getBotGroupId() {
        return botGroupId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public Long getChannelId() {
        return channelId;
    }

    public String getChannelImageUrl() {
        return channelImageUrl;
    }

    public Integer getChatType() {
        return chatType;
    }

    public int getCreateNewChannel() {
        return createNewChannel;
    }

    public Integer getDisableReply() {
        return disableReply;
    }

    public String getInputType() {
        return inputType;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the live list, so a caller's changes alter this object.
     */
    public ArrayList<LabelMessage> getMessages() {
        return messages;
    }

    public int getOnSubscribe() {
        return onSubscribe;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Comparing the Integer with 1 unboxes it, so a null allowAudioCall throws
     * NullPointerException and the catch returns false; 1 gives true, and 0 or any other value
     * gives false.
     */
    public boolean isAllowAudioCall() {
        try {
            if (allowAudioCall == 1) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same rule as isAllowAudioCall: null (through the caught exception) and any value other than
     * 1 give false.
     */
    public boolean isAllowVideoCall() {
        try {
            if (allowVideoCall == 1) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks for null before unboxing, so no exception is thrown: null or 0 gives false, and 1
     * gives true.
     */
    public boolean isDisableReply() {
        return disableReply != null && disableReply == 1;
    }
}
