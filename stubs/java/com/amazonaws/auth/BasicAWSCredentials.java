package com.amazonaws.auth;

/**
 * Stand-in for the AWS Android SDK (not served): an access key pair.
 */
public class BasicAWSCredentials {

    private final String accessKey;
    private final String secretKey;

    public BasicAWSCredentials(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    public String getAWSAccessKeyId() {
        return accessKey;
    }
}
