/*
 * Collects multipart form parts in a map keyed by part name, turning plain values into text/plain
 * bodies and files into bodies typed by their guessed MIME type. build() hands the Builder's own
 * map to the new instance, so a Builder reused after build() also changes the built params.
 * getParams logs every part's content as UTF-8 text before returning the map.
 */
package obvalin.retrofit2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import obvalin.utility.Utils;

public class MultipartParams {

    public static class Builder {
        HashMap<String, RequestBody> params = new HashMap<String, RequestBody>();

        public Builder addParam(String key, Object value) {
            // Null values are dropped instead of being sent. Other values go through
            // String.valueOf, so an Integer 5 becomes the text part "5", and a repeated key
            // replaces the earlier part.
            if (value == null) return this;

            params.put(key, RetrofitUtils.createTextBody(String.valueOf(value)));
            return this;
        }

        public Builder addFile(String key, File file) {
            // A null file is skipped, so the request simply lacks that part.
            if (file == null) return this;
            // the file name is carried inside the part name of the multipart key
            params.put(key + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse(RetrofitUtils.getMimeType(file)), file));
            return this;
        }

        public MultipartParams build() {
            return new MultipartParams(this);
        }
    }

    private static String bodyToString(RequestBody request) {
        try {
            Buffer buffer = new Buffer();
            // Writing a file body into the buffer reads the whole file into memory for logging. An
            // IOException gives an empty string for that part.
            request.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }


    private HashMap<String, RequestBody> params;

    public HashMap<String, RequestBody> getParams() {
        if(params!= null) {
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                for (Map.Entry<String, RequestBody> entry : params.entrySet()) {
                    hashMap.put(entry.getKey(), bodyToString(entry.getValue()));
                }
                Utils.logRequestBody(hashMap);
            } catch (Exception e) {
                Utils.logRequestBody(params);
            }
        }
        return params;
    }

    private MultipartParams(Builder builder) {
        params = builder.params;
    }
}
