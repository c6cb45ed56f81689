package com.amazonaws.services.rekognition.model;

import java.nio.ByteBuffer;

/**
 * Stand-in for the AWS Android SDK (not served): image bytes of a face comparison.
 */
public class Image {

    private ByteBuffer bytes;

    public Image withBytes(ByteBuffer bytes) {
        this.bytes = bytes;
        return this;
    }

    public ByteBuffer getBytes() {
        return bytes;
    }
}
