/*
 * Credentials, configuration and the similarity threshold are ignored and no service is called,
 * unlike the SDK, which sends the comparison to the service.
 */
package com.amazonaws.services.rekognition;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.rekognition.model.CompareFacesMatch;
import com.amazonaws.services.rekognition.model.CompareFacesRequest;
import com.amazonaws.services.rekognition.model.CompareFacesResult;
import com.amazonaws.services.rekognition.model.ComparedFace;
import com.amazonaws.services.rekognition.model.InvalidParameterException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AWS Android SDK (not served): no face engine here, so two images match (with
 * confidence 100) only when their bytes are the same.
 */
public class AmazonRekognitionClient {

    public AmazonRekognitionClient(BasicAWSCredentials credentials, ClientConfiguration configuration) {
    }

    public CompareFacesResult compareFaces(CompareFacesRequest request) {
        if (request.getSourceImage() == null || request.getSourceImage().getBytes() == null
                || request.getTargetImage() == null || request.getTargetImage().getBytes() == null) {
            throw new InvalidParameterException("Both images are required");
        }
        List<CompareFacesMatch> matches = new ArrayList<>();
        if (request.getSourceImage().getBytes().equals(request.getTargetImage().getBytes())) {
            matches.add(new CompareFacesMatch(new ComparedFace(100f)));
        }
        return new CompareFacesResult(matches);
    }
}
