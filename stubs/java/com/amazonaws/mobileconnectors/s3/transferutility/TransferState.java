package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Stand-in for the AWS Android SDK (not served): transfer states.
 */
public enum TransferState {
    WAITING, IN_PROGRESS, COMPLETED, FAILED, CANCELED
}
