package com.amazonaws.services.s3.model;

/**
 * Stand-in for the AWS Android SDK (not served): object access levels.
 */
public enum CannedAccessControlList {
    Private, PublicRead
}
