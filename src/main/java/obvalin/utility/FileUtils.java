package obvalin.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import obvalin.agent.sdk.R;
import obvalin.appdata.Dependencies;

/**
 * Opens and deletes the files the SDK writes (exported task reports).
 */
public class FileUtils {

    private static FileUtils instance;

    public static FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    public void deleteFile(File file) {
        Utils.deleteFile(file);
    }

    /**
     * Opens the file in an app that can show its type, through the host's file provider.
     */
    public void openFile(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, Dependencies.getSdkAgentData(activity).getFileProviderAuthority(), file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, Utils.getMimeType(file.getAbsolutePath()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.showToast(activity, R.string.tkn_no_app_to_open_file);
        }
    }
}
