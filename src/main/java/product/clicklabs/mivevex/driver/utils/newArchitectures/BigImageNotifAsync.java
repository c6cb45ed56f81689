/*
 * Downloads an image off the main thread, then posts a promotion notification through
 * GCMIntentService with DriverSplashActivity, attaching the image when it decoded. The URL, title
 * and message come in through the constructor, so execute needs no arguments. Any failure to fetch
 * or decode ends in the same notification without an image.
 */
package product.clicklabs.mivevex.driver.utils.newArchitectures;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

import product.clicklabs.mivevex.driver.GCMIntentService;
import product.clicklabs.mivevex.driver.MyApplication;
import product.clicklabs.mivevex.driver.ui.DriverSplashActivity;

class BigImageNotifAsync extends AsyncTask<String, String, Bitmap> {
    private String picture, title, message;
    private Bitmap bitmap = null;

    public BigImageNotifAsync(String title, String message, String picture) {
        this.picture = picture;
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Any exception here, such as a malformed URL or a network error, is printed and leaves
        // bitmap null.
        try {
            URL url = new URL(picture);
            InputStream inputStream = url.openConnection().getInputStream();
            try {
                // decodeStream returns null for data it cannot decode, and that also leads to the
                // notification without an image.
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                // Closing in finally releases the stream even when decoding throws.
                inputStream.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Runs on the main thread with the value that doInBackground returned.
     */
    @Override
    protected void onPostExecute(Bitmap result) {
        try {
            if(result == null){
                GCMIntentService.notificationManagerCustomID(MyApplication.getInstance()
                                .getApplicationContext(), title,
                        message, GCMIntentService.PROMOTION_ID, DriverSplashActivity.class, null);
            }else {
                GCMIntentService.notificationManagerCustomID(MyApplication.getInstance()
                                .getApplicationContext(), title,
                        message, GCMIntentService.PROMOTION_ID, DriverSplashActivity.class, result);
            }
        } catch (Exception e){
            e.printStackTrace();
            // If posting fails, one more attempt is made without the image; an exception from this
            // call is not caught.
            GCMIntentService.notificationManagerCustomID(MyApplication.getInstance()
                            .getApplicationContext(), title,
                    message, GCMIntentService.PROMOTION_ID, DriverSplashActivity.class, null);
        }
    }

}
