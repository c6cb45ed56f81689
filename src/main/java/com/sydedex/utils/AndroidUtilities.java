package com.sydedex.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Device helpers of the chat SDK.
 */
public class AndroidUtilities {

    /**
     * A system property (as getprop prints it), or null when it can't be read.
     */
    public static String getSystemProperty(String key) {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"getprop", key});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                return reader.readLine();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
