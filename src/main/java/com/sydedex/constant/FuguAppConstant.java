package com.sydedex.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants of the chat SDK.
 */
public interface FuguAppConstant {

    /**
     * Folder that a downloaded attachment is kept in, by its document type.
     */
    Map<String, String> FOLDER_TYPE = new HashMap<String, String>() {{
        put("image", "Images");
        put("video", "Videos");
        put("audio", "Audio");
        put("file", "Documents");
    }};
}
