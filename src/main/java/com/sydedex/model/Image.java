/*
 * An immutable value that is Serializable so it can travel in an Intent extra, where
 * ImageDisplayActivityNew reads it under "image". Only the URL and thumbnail URL have getters.
 */
package com.sydedex.model;

import java.io.Serializable;

/**
 * An image handed to the image viewer: its URLs, local path and video URL.
 */
public class Image implements Serializable {

    private final String url;
    private final String thumbnailUrl;
    private final String localPath;
    private final String videoUrl;
    private final String disableSendMessageView;

    public Image(String url, String thumbnailUrl, String localPath, String videoUrl, String disableSendMessageView) {
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.localPath = localPath;
        this.videoUrl = videoUrl;
        this.disableSendMessageView = disableSendMessageView;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
