/*
 * Gson model of one attachment entry in an attachment response: file name, URLs, document type,
 * muid, and image and thumbnail links. It also holds numeric message-type and integration-source
 * codes, which have no getters.
 */
package com.sydedex.model.attachmentData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttachmentDataList {

    /**
     * Boxed Long, null when the key is absent, as is integrationSource.
     */
    @SerializedName("message_type")
    @Expose
    private Long messageType;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * file_name, url and document_type start as "", so their getters give "" rather than null when
     * the key is absent; the other strings default to null.
     */
    @SerializedName("file_name")
    @Expose
    private String fileName = "";

    @SerializedName("url")
    @Expose
    private String url = "";

    @SerializedName("document_type")
    @Expose
    private String documentType = "";

    @SerializedName("integration_source")
    @Expose
    private Long integrationSource;

    @SerializedName("muid")
    @Expose
    private String muid;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;

    public String getDocumentType() {
        return documentType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMuid() {
        return muid;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }
}
