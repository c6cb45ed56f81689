package com.amazonaws.services.rekognition.model;

/**
 * Stand-in for the AWS Android SDK (not served): raised when an image is missing.
 */
public class InvalidParameterException extends RuntimeException {

    public InvalidParameterException(String message) {
        super(message);
    }
}
