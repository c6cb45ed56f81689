/*
 * Helpers for multipart request bodies: one guesses a MIME type from a file's extension, and one
 * wraps plain values as text/plain bodies.
 */
package obvalin.retrofit2;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import obvalin.utility.Log;

class RetrofitUtils {
    public static String getMimeType(File file) {
        String type;
        try {
            Uri imageUri = Uri.fromFile(file);

            // The extension comes from the file's URI string. image/png is used only when this
            // block throws, and an unknown extension leaves whatever the lookup returns, which may
            // be null.
            String extension = MimeTypeMap.getFileExtensionFromUrl(imageUri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        } catch (Exception e) {
            Log.debug("mime type exception ", e.toString());
            type = "image/png";
        }
        return type;
    }

    public static RequestBody createTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

}
