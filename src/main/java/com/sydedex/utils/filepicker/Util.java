package com.sydedex.utils.filepicker;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * File name and folder helpers of the chat SDK's attachments.
 */
public class Util {

    public static String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName))
            return "";
        int dot = fileName.lastIndexOf('.');
        return dot < 0 || dot < fileName.lastIndexOf('/') ? "" : fileName.substring(dot + 1);
    }

    public static String getFileNameWithoutExtension(String fileName) {
        if (TextUtils.isEmpty(fileName))
            return "";
        String extension = getFileExtension(fileName);
        return extension.isEmpty() ? fileName : fileName.substring(0, fileName.length() - extension.length() - 1);
    }

    /**
     * The name a downloaded attachment is saved under: its name with the message's muid before the
     * extension, so two files with one name don't overwrite each other.
     */
    public static String getFileName(String fileName, String muid) {
        String extension = getFileExtension(fileName);
        String name = getFileNameWithoutExtension(fileName) + "_" + muid;
        return extension.isEmpty() ? name : name + "." + extension;
    }

    public static String getDirectoryPath(Context context, String folder) {
        File directory = new File(context.getExternalFilesDir(null), "Hippo" + File.separator + folder);
        if (!directory.exists())
            directory.mkdirs();
        return directory.getAbsolutePath();
    }
}
