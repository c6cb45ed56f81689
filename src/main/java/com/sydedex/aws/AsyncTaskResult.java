package com.sydedex.aws;

/**
 * The outcome of a background task: the error that stopped it, or null when it succeeded.
 */
public class AsyncTaskResult<T> {

    private final Exception error;

    public AsyncTaskResult(Exception error) {
        this.error = error;
    }

    public Exception getError() {
        return error;
    }

    public boolean hasError() {
        return error != null;
    }
}
