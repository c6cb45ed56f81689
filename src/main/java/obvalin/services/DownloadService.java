/*
 * Downloads a PDF report through the system DownloadManager from a background IntentService.
 * createIntent packs the URL, target directory and base file name into extras, and onHandleIntent
 * reads them back under the same keys and passes them to startDownload. startDownload deletes any
 * earlier file at the target and then enqueues a request that saves to name + ".pdf" in the given
 * public external directory. If anything throws, it opens the URL in the current activity instead.
 */
package obvalin.services;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.utility.FileUtils;
import obvalin.utility.Utils;

public class DownloadService extends IntentService {

    public DownloadService() {
        super(DownloadService.class.getSimpleName());
    }

    /**
     * The URL is stored under the "download_path" key and the directory under "destination_path",
     * and onHandleIntent must read the same keys.
     */
    public static Intent createIntent(Context context, String downloadUrl, String downloadPath, String name) {
        return new Intent(context, DownloadService.class)
                .putExtra("download_path", downloadUrl)
                .putExtra("destination_path", downloadPath)
                .putExtra("file_name", name);
    }

    private void startDownload(final String downloadUrl, String downloadPath, String name) {

        try {
            // Clears any earlier file at the destination before the new request. The path is a
            // plain string join, so downloadPath needs a leading separator: "/Download" and
            // "report" give <storage>/Download/report.pdf.
            File reportFile = new File(Environment.getExternalStorageDirectory() + downloadPath + File.separator + name + ".pdf");
            FileUtils.getInstance().deleteFile(reportFile);

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(getString(R.string.export_task) + " : " + name);
            request.setVisibleInDownloadsUi(true);
            request.setDestinationInExternalPublicDir(downloadPath, name + ".pdf");

            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // A null manager skips the download silently, because only an exception reaches the
            // fallback that opens the URL.
            if (downloadManager != null) {
                downloadManager.enqueue(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.openUrl(AppManager.getInstance().getCurrentActivity(), downloadUrl);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        startDownload(intent.getStringExtra("download_path"), intent.getStringExtra("destination_path"), intent.getStringExtra("file_name"));
    }
}
