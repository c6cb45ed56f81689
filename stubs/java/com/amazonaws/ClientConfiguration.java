/*
 * Only stores the settings; the SDK's class also has getters for them.
 */
package com.amazonaws;

/**
 * Stand-in for the AWS Android SDK (not served): client settings.
 */
public class ClientConfiguration {

    private int connectionTimeout;
    private int socketTimeout;
    private int maxErrorRetry;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
