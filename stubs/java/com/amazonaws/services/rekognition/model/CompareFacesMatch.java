package com.amazonaws.services.rekognition.model;

/**
 * Stand-in for the AWS Android SDK (not served): one match of a face comparison.
 */
public class CompareFacesMatch {

    private final ComparedFace face;

    public CompareFacesMatch(ComparedFace face) {
        this.face = face;
    }

    public ComparedFace getFace() {
        return face;
    }
}
