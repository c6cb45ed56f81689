/*
 * Carries one call's details between screens as an immutable Parcelable. The public constructor
 * sets all six fields, writeToParcel writes them in a fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR is how Android rebuilds the object from a Parcel.
 */
package com.sydedex.calling;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A call of a conversation, as handed to the call screen: its ids, type ("AUDIO" or "VIDEO"),
 * links and the caller's name.
 */
public class VideoCallModel implements Parcelable {

    private final Long channelId;
    private final String callId;
    private final String callType;
    private final String fullName;
    private final String inviteLink;
    private final String jitsiUrl;

    public VideoCallModel(Long channelId, String callId, String callType, String fullName, String inviteLink, String jitsiUrl) {
        this.channelId = channelId;
        this.callId = callId;
        this.callType = callType;
        this.fullName = fullName;
        this.inviteLink = inviteLink;
        this.jitsiUrl = jitsiUrl;
    }

    protected VideoCallModel(Parcel in) {
        // channelId goes through readValue, matching writeValue below, rather than readLong, so a
        // null Long survives the trip. The strings may also be null.
        channelId = (Long) in.readValue(Long.class.getClassLoader());
        callId = in.readString();
        callType = in.readString();
        fullName = in.readString();
        inviteLink = in.readString();
        jitsiUrl = in.readString();
    }

    public static final Creator<VideoCallModel> CREATOR = new Creator<VideoCallModel>() {
        @Override
        public VideoCallModel createFromParcel(Parcel in) {
            return new VideoCallModel(in);
        }

        @Override
        public VideoCallModel[] newArray(int size) {
            return new VideoCallModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly. A new field has to go at the same
        // place in both, or every value after it shifts into the wrong field.
        dest.writeValue(channelId);
        dest.writeString(callId);
        dest.writeString(callType);
        dest.writeString(fullName);
        dest.writeString(inviteLink);
        dest.writeString(jitsiUrl);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    public Long getChannelId() {
        return channelId;
    }

    public String getCallId() {
        return callId;
    }

    public String getCallType() {
        return callType;
    }

    public String getFullName() {
        return fullName;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public String getJitsiUrl() {
        return jitsiUrl;
    }
}
