package com.amazonaws.services.rekognition.model;

/**
 * Stand-in for the AWS Android SDK (not served): a matched face.
 */
public class ComparedFace {

    private final Float confidence;

    public ComparedFace(Float confidence) {
        this.confidence = confidence;
    }

    public Float getConfidence() {
        return confidence;
    }
}
