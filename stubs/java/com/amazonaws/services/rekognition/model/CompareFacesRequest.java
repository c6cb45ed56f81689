/*
 * Has only the fluent with-setters and getters; the SDK's class also has plain setters.
 */
package com.amazonaws.services.rekognition.model;

/**
 * Stand-in for the AWS Android SDK (not served): a face comparison request.
 */
public class CompareFacesRequest {

    private Image sourceImage;
    private Image targetImage;
    private Float similarityThreshold;

    public CompareFacesRequest withSourceImage(Image sourceImage) {
        this.sourceImage = sourceImage;
        return this;
    }

    public CompareFacesRequest withTargetImage(Image targetImage) {
        this.targetImage = targetImage;
        return this;
    }

    public CompareFacesRequest withSimilarityThreshold(Float similarityThreshold) {
        this.similarityThreshold = similarityThreshold;
        return this;
    }

    public Image getSourceImage() {
        return sourceImage;
    }

    public Image getTargetImage() {
        return targetImage;
    }

    public Float getSimilarityThreshold() {
        return similarityThreshold;
    }
}
