package com.amazonaws.services.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;

/**
 * Stand-in for the AWS Android SDK (not served): its objects are kept by an object store over HTTP,
 * at the base URL of the system property "s3.base_url" (the stub's /files/ on this machine), which
 * takes an object put at its resource URL and serves it from there.
 */
public class AmazonS3Client {

    public AmazonS3Client(BasicAWSCredentials credentials, ClientConfiguration configuration) {
    }

    public String getResourceUrl(String bucket, String key) {
        return System.getProperty("s3.base_url", "https://s3.amazonaws.com") + "/" + bucket + "/" + key;
    }
}
