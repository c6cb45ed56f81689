package com.amazonaws.services.rekognition.model;

import java.util.List;

/**
 * Stand-in for the AWS Android SDK (not served): the matches of a face comparison.
 */
public class CompareFacesResult {

    private final List<CompareFacesMatch> faceMatches;

    public CompareFacesResult(List<CompareFacesMatch> faceMatches) {
        this.faceMatches = faceMatches;
    }

    public List<CompareFacesMatch> getFaceMatches() {
        return faceMatches;
    }
}
