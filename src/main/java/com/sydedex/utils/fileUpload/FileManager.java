/*
 * Locates saved attachments and opens them in an external viewer. getSavedFilePath checks for a
 * file in a named folder under the app's external files directory. openFile wraps a path in a
 * FileProvider URI, picks a MIME type from its extension, starts an ACTION_VIEW intent and reports
 * the outcome to a FileCopyListener.
 */
package com.sydedex.utils.fileUpload;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.sydedex.utils.filepicker.Util;

import java.io.File;

/**
 * Finds downloaded attachments on the device and opens them in another app.
 */
public class FileManager {

    private static FileManager instance;

    public interface FileCopyListener {
        void onFinish();

        void onFileCopied(boolean isSuccess, FileuploadModel fileuploadModel);

        void onNoHandlerFound();
    }

    /**
     * The shared instance is created on the first call.
     */
    public static FileManager getInstance() {
        if (instance == null)
            instance = new FileManager();
        return instance;
    }

    /**
     * The path of the saved copy of fileName in the folder, or null when there is none.
     */
    public String getSavedFilePath(Activity activity, String fileName, String folder) {
        // An empty name or folder returns null before any directory is created.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(folder))
            return null;
        // getDirectoryPath creates the folder when it is missing, so even a lookup that finds
        // nothing leaves the folder behind.
        File file = new File(Util.getDirectoryPath(activity, folder), fileName);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    public void openFile(Activity activity, String path, FileCopyListener listener) {
        File file = new File(path);
        // The authority must name a declared FileProvider. getUriForFile throws for a file outside
        // that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".hippo.fileprovider", file);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(Util.getFileExtension(path).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType == null ? "*/*" : mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            listener.onNoHandlerFound();
        }
        listener.onFinish();
    }
}
