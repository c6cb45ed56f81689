package com.amazonaws.services.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;

import java.io.File;

/**
 * Stand-in for the AWS Android SDK (not served): keeps uploaded objects as files under a local folder.
 */
public class AmazonS3Client {

    private static File storageRoot = new File(System.getProperty("java.io.tmpdir"), "s3");

    public AmazonS3Client(BasicAWSCredentials credentials, ClientConfiguration configuration) {
    }

    /**
     * Where this stand-in keeps the objects it is given.
     */
    public static void setStorageRoot(File root) {
        storageRoot = root;
    }

    public static File getObjectFile(String bucket, String key) {
        return new File(new File(storageRoot, bucket), key);
    }

    public String getResourceUrl(String bucket, String key) {
        return getObjectFile(bucket, key).toURI().toString();
    }
}
