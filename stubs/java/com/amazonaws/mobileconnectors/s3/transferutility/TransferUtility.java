/*
 * Uploads by an unsigned HTTP PUT of the file to the client's resource URL and ignores the access
 * level; the SDK signs the request and applies the canned ACL.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the AWS Android SDK (not served): puts an upload to its AmazonS3Client resource URL.
 */
public class TransferUtility {

    private static int nextId = 1;

    private final AmazonS3Client s3Client;

    TransferUtility(AmazonS3Client s3Client) {
        this.s3Client = s3Client;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String bucket, String key, File file, CannedAccessControlList acl) {
        if (file == null || !file.exists()) {
            throw new IllegalArgumentException("Invalid file: " + file);
        }
        return new TransferObserver(nextId++, () -> {
            Request put = new Request.Builder().url(s3Client.getResourceUrl(bucket, key)).put(RequestBody.create(file, null)).build();
            try (Response response = new OkHttpClient().newCall(put).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static class Builder {

        private AmazonS3Client s3Client;

        public Builder context(Context context) {
            return this;
        }

        public Builder s3Client(AmazonS3Client client) {
            s3Client = client;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3Client);
        }
    }
}
