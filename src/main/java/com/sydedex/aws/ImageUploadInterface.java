package com.sydedex.aws;

/**
 * Outcome of an UploadTask.
 */
public interface ImageUploadInterface {

    void onUploadSuccess();

    void onUploadFailed(Exception error);
}
