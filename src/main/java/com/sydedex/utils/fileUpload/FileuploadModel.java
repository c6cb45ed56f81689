package com.sydedex.utils.fileUpload;

/**
 * A file picked or copied for a chat message.
 */
public class FileuploadModel {

    private final String fileName;
    private final String filePath;

    public FileuploadModel(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
