/*
 * Uploads one file with an HTTP PUT on a background thread and reports the outcome to a listener
 * on the UI thread. doInBackground builds the request and turns every outcome into an
 * AsyncTaskResult: a null error means success, and any exception means failure. onPostExecute then
 * reads hasError to choose the listener callback.
 */
package com.sydedex.aws;

import android.os.AsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The String params passed to execute are ignored; every input comes from the constructor.
 */
public class UploadTask extends AsyncTask<String, Void, AsyncTaskResult<Void>> {

    /**
     * Not final because doInBackground fills it from filePath when the constructor received null.
     */
    private File file;
    private final String url;
    private final String filePath;
    private final ImageUploadInterface listener;

    /**
     * file may be null, in which case filePath is used instead; listener may be null, in which
     * case the result is dropped.
     */
    public UploadTask(final String url, final String filePath, File file, ImageUploadInterface listener) {
        super();
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
        this.file = file;
    }

    @Override
    protected AsyncTaskResult<Void> doInBackground(String... params) {
        try {
            if (file == null)
                file = new File(filePath);
            // Create an OkHttpClient instance with desired configurations
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            // Create a Request object with the desired URL and file data
            Request request = new Request.Builder()
                    .url(url)
                    .put(RequestBody.create(MediaType.parse(""), file))
                    .build();

            // Execute the request and get the response

            try (Response response = client.newCall(request).execute()) {

            // Check if the upload was successful
            if (!response.isSuccessful()) {
                // isSuccessful covers codes 200 to 299, so a 403 becomes a failure with the
                // message "Upload file response code: 403".
                return new AsyncTaskResult<>(new Exception("Upload file response code: " + response.code()));
            }

            // A null error is what hasError treats as success.
            return new AsyncTaskResult<>(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Network errors, including a stalled connection after the 60-second timeouts, end up
            // here as a failed result instead of crashing the task.
            return new AsyncTaskResult<>(e);
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<Void> result) {
        super.onPostExecute(result);
        // Runs on the UI thread, so the listener callbacks can touch views directly.
        if (result.hasError()) {
            if (listener != null) {
                listener.onUploadFailed(result.getError());
            }
        } else {
            if (listener != null) {
                listener.onUploadSuccess();
            }
        }
    }

}
