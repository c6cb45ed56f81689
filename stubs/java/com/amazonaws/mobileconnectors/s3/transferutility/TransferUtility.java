package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the AWS Android SDK (not served): copies an upload to the local object folder of AmazonS3Client.
 */
public class TransferUtility {

    private static int nextId = 1;

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String bucket, String key, File file, CannedAccessControlList acl) {
        if (file == null || !file.exists()) {
            throw new IllegalArgumentException("Invalid file: " + file);
        }
        return new TransferObserver(nextId++, () -> {
            File target = AmazonS3Client.getObjectFile(bucket, key);
            try {
                target.getParentFile().mkdirs();
                Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static class Builder {

        public Builder context(Context context) {
            return this;
        }

        public Builder s3Client(AmazonS3Client client) {
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility();
        }
    }
}
