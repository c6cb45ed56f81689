/*
 * Obtains images for an Activity and turns them into resized JPEG files on external storage.
 * Capture goes through a single temp.jpg in the image directory: openCamera has the camera app
 * write there, and copyUriToTempFile copies a picked content URI there. processTempImage or
 * processTempImageForCompare then reads that file, shrinks it to fit 918 by 1224, applies the EXIF
 * rotation and saves it, so one of the first pair must run before the second. pickImage and the
 * two chooser dialogs send the user to the camera, the gallery or a file picker, using request
 * codes kept in instance fields for the caller's onActivityResult. A static path downloads an
 * image by URL on an AsyncTask, keeps the bytes in Dependencies, hands them once to a registered
 * listener and also stores them as agent_image.jpg; the download flag, retry count, listener and
 * cached camera package are static and shared by every instance.
 */
package obvalin.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lombok.SneakyThrows;
import obvalin.activities.VerificationActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.dialog.ProgressDialog;

public class ImageUtils {
    private static final String LOG_TAG = ImageUtils.class.getSimpleName();
    /**
     * Package of the first system app whose label is "Camera". It is looked up once and shared by
     * all instances, and stays null if no app matches.
     */
    private static String cameraPackageName;
    /**
     * One-shot receiver of downloaded bytes. It is cleared right after it is called, both in
     * setImageDownloadListener and in onPostExecute.
     */
    private static ImageDownload imageDownloadListener;
    /**
     * Set in onPreExecute and cleared in onPostExecute; downloadImage returns without doing
     * anything while it is true.
     */
    private static boolean downloadInProgress;
    /**
     * Counts timeout retries of the current download. It is reset by downloadImage and read by
     * DownloadFileAsync to stop after the limit.
     */
    private static int retryCount;
    /**
     * Passed to startActivityForResult by openCamera, so the caller's onActivityResult must
     * compare against the value last stored here by pickImage, setCameraRequestCode or
     * showDocumentChooserDialog.
     */
    public int cameraRequestCode = 514;
    private Activity activity;
    /**
     * Passed to startActivityForResult by openGallery; 515 unless pickImage or
     * setGalleryRequestCode replaces it.
     */
    private int galleryRequestCode = 515;
    private int galleryPermissionRequestCode;
    private int storagePermissionRequestCode;
    private int cameraPermissionRequestCode;

    public ImageUtils(Activity activity) {
        this.activity = activity;
        // Permission request codes used by openCamera (2), openGallery (4) and the processTemp
        // methods (5), for the caller's permission callback.
        cameraPermissionRequestCode = 2;
        galleryPermissionRequestCode = 4;
        storagePermissionRequestCode = 5;

        // Only the first instance pays for the scan of installed apps, which shows a progress
        // dialog while it runs; later instances reuse the static result.
        if (cameraPackageName == null) {
            findCameraPackage(activity);
        }
    }

    private boolean isCameraAvailable() {
        Log.debug(LOG_TAG, "isCameraAvailable");
        // FEATURE_CAMERA_ANY is true for a front or a back camera.
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    private boolean isExternalStorageAvailable() {
        Log.debug(LOG_TAG, "isExternalStorageAvailable");
        // openCamera needs this because temp.jpg lives under the external storage directory.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Lets the user pick one file of any MIME type. Its request code, 546, is fixed, unlike the
     * camera and gallery codes.
     */
    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        activity.startActivityForResult(intent, 546);
    }

    /**
     * Two-button chooser whose Camera button calls openCamera and whose Gallery button calls
     * openGallery, each after dismissing the dialog. Any exception while building it, such as a
     * missing view in the layout, is logged and no dialog is shown.
     */
    private void showImageChooserDialog() {

        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
            dialog.setContentView(R.layout.dialog_tkn_image_chooser);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Dims the activity behind the dialog to 60 percent.
            wlp.dimAmount = 0.6f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            final Button btnCamera = (Button) dialog.findViewById(R.id.btnCamera);
            final Button btnGallery = (Button) dialog.findViewById(R.id.btnGallery);
            TextView tvTitle = ((TextView) dialog.findViewById(R.id.tvTitle));

            btnCamera.setText(Restring.getLocalizedString(activity, R.string.camera));
            btnGallery.setText(Restring.getLocalizedString(activity, R.string.gallery));
            tvTitle.setText(Restring.getLocalizedString(activity,
                                                        R.string.pick_image_from));

            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    dialog.dismiss();
                    openCamera();
                }
            });
            btnGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    dialog.dismiss();
                    openGallery();
                }
            });

            dialog.show();
        }
        catch (Exception e) {
            Log.debug(LOG_TAG, "Crashed: " + e);
        }
    }

    /**
     * Returns the decode subsampling factor from the bounds in options. It starts from the smaller
     * of the rounded height and width ratios, then grows until the decoded pixel count is at most
     * twice the requested count. Example: a 4000x3000 source with a 918x688 target gives
     * round(3000/688)=4 and round(4000/918)=4, so 4. Then 12,000,000/16 = 750,000 is under the cap
     * 918*688*2 = 1,263,168, so the factor stays 4.
     */
    private int calculateInSampleSize(final BitmapFactory.Options options, int reqWidth, int reqHeight) {
        Log.debug(LOG_TAG, "calculateInSampleSize");
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        Log.debug(LOG_TAG, "calculateInSampleSize==" + inSampleSize);
        return inSampleSize;
    }

    @SneakyThrows
    public static File saveBitmapToFile(Bitmap bitmap, String savePath) {
        File file;
        Log.debug(LOG_TAG, "convertBitmapToFile");
        file = new File(savePath);
        file.createNewFile();
        if (bitmap == null) {
            return null;
        }
        //Convert bitmap to byte array
        Bitmap photo = bitmap;   //IMAGE AS A BITMAP
        ByteArrayOutputStream byteStream;
        try {
            byteStream = new ByteArrayOutputStream();
            // Quality 70 here; the compare image uses 40 and the agent image uses 20.
            photo.compress(Bitmap.CompressFormat.JPEG, 70, byteStream);
            byte[] fileData = byteStream.toByteArray();
            //write the bytes in file
            FileOutputStream fos;
            fos = new FileOutputStream(file);
            fos.write(fileData);
            fos.flush();
            fos.close();
        }
        catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Resolves to <external storage>/Obvalin Agent/<fileType.directory> and creates the missing
     * folders. It returns null if an exception is thrown on the way.
     */
    private static File getImageDirectory(Constants.FileType fileType) {
        File folder = null;
        try {
            folder = new File(
                    Environment.getExternalStorageDirectory() + File.separator + "Obvalin Agent" +
                            File.separator +
                            fileType.directory);

            if (!folder.exists()) {
                folder.mkdirs();
            }
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return folder;
    }

    /**
     * @return name of the package to which system camera belongs in priority.
     */
    private String findCameraPackage(Activity activity) {

        // The static cache makes repeat calls cheap and skips the progress dialog. The
        // PackageManager comes from the instance field, and the parameter is only used for the
        // dialog. The dialog is dismissed after the scan even when the scan throws.
        if (cameraPackageName != null) {
            return cameraPackageName;
        }
        if (activity != null) {
            ProgressDialog.show(activity);
        }
        try {
            List<ApplicationInfo> packages;
            final PackageManager pm = this.activity.getPackageManager();

            packages = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            for (int i = 0; i < packages.size(); i++) {
                ApplicationInfo app = packages.get(i);

                // ApplicationInfo.FLAG_SYSTEM has the value 1, so this test keeps only system
                // apps.
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                    final String title = app.loadLabel(this.activity.getPackageManager())
                                            .toString();

                    // Only a label equal to "Camera", ignoring case, matches. If none matches, the
                    // cache stays null and openCamera lets the system pick the camera app.
                    if (title.equalsIgnoreCase("Camera")) {
                        cameraPackageName = app.packageName;
                        break;
                    }
                }
            }
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        ProgressDialog.dismiss();
        return cameraPackageName;
    }

    /**
     * Starts a background download unless one is already running, resetting the retry counter
     * first. The result reaches callers through Dependencies and setImageDownloadListener, not
     * through a return value.
     */
    public static void downloadImage(String url, Activity activity) {
        if (downloadInProgress) {
            return;
        }
        retryCount = 0;
        new DownloadFileAsync().execute(url);
    }

    /**
     * Writes the fixed file camera_compare_image.jpg at JPEG quality 40, replacing the previous
     * one, and returns its absolute path. It returns null for a null bitmap or a write failure; in
     * the null case an empty file is left behind, as in saveBitmapToFile.
     */
    @SneakyThrows
    private static String saveCompareImage(Bitmap bitmap) {
        Log.debug(LOG_TAG, "convertBitmapToFile");
        File imagePath =
                new File(getImageDirectory(Constants.FileType.IMAGE_FILE), "camera_compare_image.jpg");
        File file = new File(imagePath.getAbsolutePath());
        file.createNewFile();
        if (bitmap == null) {
            return null;
        }
        Bitmap photo = bitmap;   //IMAGE AS A BITMAP
        ByteArrayOutputStream byteStream;
        try {
            byteStream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 40, byteStream);
            byte[] fileData = byteStream.toByteArray();
            //write the bytes in file
            FileOutputStream fos;
            fos = new FileOutputStream(file);
            fos.write(fileData);
            fos.flush();
            fos.close();
        }
        catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
        return imagePath.getAbsolutePath();
    }

    public static void setImageDownloadListener(ImageDownload imageDownloadListener) {
        ImageUtils.imageDownloadListener = imageDownloadListener;
        // Bytes from an earlier download are delivered at once and the listener is dropped.
        // Otherwise onPostExecute delivers them later. After a failed download the stored bytes
        // are those of "error", which are non-empty, so the listener receives them here too.
        if (Dependencies.getRawBytes() != null && Dependencies.getRawBytes().length > 0) {
            ImageUtils.imageDownloadListener.onImageDownloaded(Dependencies.getRawBytes());
            ImageUtils.imageDownloadListener = null;
        }
    }

    /**
     * Stores the downloaded image as agent_image.jpg at JPEG quality 20, overwriting the previous
     * file. Every exception is swallowed, so callers get no signal of failure.
     */
    private static void saveAgentImage(Bitmap bitmap) {
        Log.debug(LOG_TAG, "convertBitmapToFile");
        try {
            File imagePath =
                    new File(getImageDirectory(Constants.FileType.IMAGE_FILE), "agent_image" +
                            ".jpg");
            File file = new File(imagePath.getAbsolutePath());
            file.createNewFile();
            if (bitmap == null) {
                return;
            }
            Bitmap photo = bitmap;   //IMAGE AS A BITMAP
            ByteArrayOutputStream byteStream;
            byteStream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 20, byteStream);
            byte[] fileData = byteStream.toByteArray();
            //write the bytes in file
            FileOutputStream fos;
            fos = new FileOutputStream(file);
            fos.write(fileData);
            fos.flush();
            fos.close();
        }
        catch (Exception e) {
            // failures are ignored
        }
    }

    /**
     * Saves under Image_<timestamp>.jpg in the image directory. The pattern uses hh, the 12-hour
     * hour, with no AM/PM marker. The path is returned whether or not saveBitmapToFile succeeded.
     */
    private String saveBitmapImage(Bitmap bitmap) {
        Log.debug(LOG_TAG, "saveBitmapImage");
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("ddMMyyyy_hhmmss",Locale.ENGLISH);
        Date now = new Date();
        String fileName = "Image_" + timeStampFormat.format(now) + ".jpg";
        File imagePath = new File(getImageDirectory(Constants.FileType.IMAGE_FILE), fileName);
        String filePath = imagePath.getAbsolutePath();
        saveBitmapToFile(bitmap, filePath);
        return filePath;
    }

    public String processTempImage() {

        // Without storage permission nothing is read and null is returned, so the caller must call
        // again once permission is granted.
        if (!AppManager.getInstance().requestStoragePermission(activity,
                                                               android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                               Restring.getLocalizedString(activity,
                                                                                           R.string.please_grant_permission_to_storage),
                                                               storagePermissionRequestCode)) {
            return null;
        }
        Bitmap bm = null;

        String path;
        try {

            path = new File(getImageDirectory(Constants.FileType.IMAGE_FILE), "temp" + ".jpg").getAbsolutePath();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels;
            // calculateInSampleSize needs those sizes.
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int height = options.outHeight;
            int width = options.outWidth;

            int newWidth = width;
            int newHeight = height;
            // 0.75 is 918/1224, the target aspect. Images already within 918x1224 keep their size.
            float ratio = (float) width / height;
            // Example: a 2000x4000 portrait has ratio 0.5, so the width becomes 1224/4000*2000 =
            // 612 and the height 1224. A 4000x3000 landscape gets height 918/4000*3000 = 688
            // (truncated) and width 918, and a 3000x4000 image lands exactly on 918x1224.
            if (newHeight > 1224 || newWidth > 918) {
                // image with w < h
                if (ratio < 0.75) {
                    newWidth = (int) ((float) 1224 / (float) newHeight * newWidth);
                    newHeight = (int) 1224;
                }
                // image with w > h
                else if (ratio > 0.75) {
                    newHeight = (int) ((float) 918 / (float) newWidth * newHeight);
                    newWidth = (int) 918;
                }
                // image with exactly the target aspect ratio
                else {
                    newHeight = (int) 1224;
                    newWidth = (int) 918;
                }
            }

            options.inSampleSize = calculateInSampleSize(options, newWidth, newHeight);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // 16 KB scratch buffer for the decoder.
            options.inTempStorage = new byte[16 * 1024];
            Bitmap sourceBitmap = BitmapFactory.decodeFile(path, options);
            try {
                sourceBitmap = BitmapFactory.decodeFile(path, options);
            }
            catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // After the full decode, outWidth and outHeight hold the subsampled size. Example:
            // 4000x3000 with factor 4 decodes to 1000x750, so ratioX = 918/1000 = 0.918 and ratioY
            // = 688/750 ≈ 0.917, which stretch it to exactly newWidth x newHeight.
            float ratioX = newWidth / (float) options.outWidth;
            float ratioY = newHeight / (float) options.outHeight;
            float middleX = newWidth / 2.0f;
            float middleY = newHeight / 2.0f;

            try {
                bm = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            }
            catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            // The source is drawn centred on (middleX, middleY) and the matrix scales about that
            // same point, so the scaled image fills bm edge to edge. Example: a 1000-wide source
            // starts at 459-500 = -41, and scaling by 0.918 about 459 maps it to 0 through 918.
            Canvas canvas = new Canvas(bm);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(sourceBitmap, middleX - sourceBitmap.getWidth() / 2, middleY
                    - sourceBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // The orientation is read from temp.jpg, because bm was built from raw pixels and has no
        // EXIF data.
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation =
                    exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                                  ExifInterface.ORIENTATION_UNDEFINED);
            Log.verbose("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            // ExifInterface orientations 6, 3 and 8 are the 90, 180 and 270 degree clockwise
            // rotations. Mirrored and undefined values leave the matrix as identity and the image
            // unrotated.
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.verbose("EXIF", "Exif: " + orientation);
            }
            else if (orientation == 3) {
                matrix.postRotate(180);
                Log.verbose("EXIF", "Exif: " + orientation);
            }
            else if (orientation == 8) {
                matrix.postRotate(270);
                Log.verbose("EXIF", "Exif: " + orientation);
            }
            // For 90 and 270 degrees the result swaps its sides, so a 918x688 image is saved as
            // 688x918.
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true); // rotating bitmap
        }
        catch (IOException e) {

            e.printStackTrace();
        }
        String path1 = null;
        try {
            path1 = saveBitmapImage(bm);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return path1;
    }

    public void setCameraRequestCode(int cameraRequestCode) {
        this.cameraRequestCode = cameraRequestCode;
    }

    /**
     * pickOption 1 opens the camera, 2 the gallery, and any other value shows the chooser dialog.
     * Both codes are stored first so that the dialog's buttons use them as well.
     */
    public void pickImage(final int cameraRequestCode, final int galleryRequestCode, int pickOption) {
        this.cameraRequestCode = cameraRequestCode;
        this.galleryRequestCode = galleryRequestCode;

        switch (pickOption) {
            case 1:
                openCamera();
                break;
            case 2:
                openGallery();
                break;
            default:
                //Use dialog interface to get image
                showImageChooserDialog();
                break;
        }
    }

    public void copyUriToTempFile(Uri uri) throws IOException {

        Log.debug(LOG_TAG, "copyFileFromUri");
        // With no activity or no uri this is a no-op and temp.jpg keeps its earlier content.
        if (activity == null || uri == null)
            return;

        // Overwrites temp.jpg with the picked content in 1 KB chunks, so gallery picks go through
        // processTempImage the same way as camera captures. Read and write errors propagate to the
        // caller, and the streams are closed only when the copy completes.
        InputStream iStream = activity.getContentResolver().openInputStream(uri);
        File imagePath =
                new File(getImageDirectory(Constants.FileType.IMAGE_FILE), "temp" + ".jpg");
        FileOutputStream outputStream = new FileOutputStream(imagePath);

        byte[] buffer = new byte[1024];
        int length = 0;
        while ((length = iStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        outputStream.close();
        iStream.close();
    }

    public String processTempImageForCompare() {

        // Same pipeline and permission rule as processTempImage. The result is saved through
        // saveCompareImage, so each call replaces the single compare file instead of adding a
        // timestamped one.
        if (!AppManager.getInstance().requestStoragePermission(activity,
                                                               android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                               Restring.getLocalizedString(activity,
                                                                                           R.string.please_grant_permission_to_storage),
                                                               storagePermissionRequestCode)) {
            return null;
        }
        Bitmap bm = null;

        String path;
        try {

            path = new File(getImageDirectory(Constants.FileType.IMAGE_FILE), "temp" + ".jpg").getAbsolutePath();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int height = options.outHeight;
            int width = options.outWidth;

            int newWidth = width;
            int newHeight = height;
            float ratio = (float) width / height;
            if (newHeight > 1224 || newWidth > 918) {
                // image with w < h
                if (ratio < 0.75) {
                    newWidth = (int) ((float) 1224 / (float) newHeight * newWidth);
                    newHeight = (int) 1224;
                }
                // image with w > h
                else if (ratio > 0.75) {
                    newHeight = (int) ((float) 918 / (float) newWidth * newHeight);
                    newWidth = (int) 918;
                }
                // image with exactly the target aspect ratio
                else {
                    newHeight = (int) 1224;
                    newWidth = (int) 918;
                }
            }

            options.inSampleSize = calculateInSampleSize(options, newWidth, newHeight);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16 * 1024];
            Bitmap sourceBitmap = BitmapFactory.decodeFile(path, options);
            try {
                sourceBitmap = BitmapFactory.decodeFile(path, options);
            }
            catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            float ratioX = newWidth / (float) options.outWidth;
            float ratioY = newHeight / (float) options.outHeight;
            float middleX = newWidth / 2.0f;
            float middleY = newHeight / 2.0f;

            try {
                bm = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            }
            catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(bm);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(sourceBitmap, middleX - sourceBitmap.getWidth() / 2, middleY
                    - sourceBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation =
                    exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                                  ExifInterface.ORIENTATION_UNDEFINED);
            Log.verbose("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.verbose("EXIF", "Exif: " + orientation);
            }
            else if (orientation == 3) {
                matrix.postRotate(180);
                Log.verbose("EXIF", "Exif: " + orientation);
            }
            else if (orientation == 8) {
                matrix.postRotate(270);
                Log.verbose("EXIF", "Exif: " + orientation);
            }
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true); // rotating bitmap
        }
        catch (IOException e) {

            e.printStackTrace();
        }
        String path1 = null;
        try {
            path1 = saveCompareImage(bm);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return path1;
    }

    public void setGalleryRequestCode(int galleryRequestCode) {
        this.galleryRequestCode = galleryRequestCode;
    }

    public void openGallery() {

        Log.debug(LOG_TAG, "openGallery");

        // Uses the gallery permission code so the caller can tell this request apart. On denial it
        // returns without opening anything.
        if (!AppManager.getInstance().requestStoragePermission(activity,
                                                               android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                               Restring.getLocalizedString(activity,
                                                                                           R.string.please_grant_permission_to_storage),
                                                               galleryPermissionRequestCode)) {
            return;
        }
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");

            // An exception here, for example when no app handles ACTION_PICK for images, shows a
            // snackbar instead of opening a picker.
            activity.startActivityForResult(intent, galleryRequestCode);
        }
        catch (Exception e) {
            e.printStackTrace();
            Utils.showSnackbar(activity, Restring.getLocalizedString(activity,
                                                                     R.string.no_gallery), 2);
        }
    }

    public void showDocumentChooserDialog(int requestCode) {
        // The camera button reuses openCamera with this code, while the document button opens
        // openFilePicker, whose code is fixed at 546. The title and second button use document
        // strings in the same layout as the image chooser.
        this.cameraRequestCode = requestCode;
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
            dialog.setContentView(R.layout.dialog_tkn_image_chooser);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 0.6f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            final Button btnCamera = (Button) dialog.findViewById(R.id.btnCamera);
            final Button btnGallery = (Button) dialog.findViewById(R.id.btnGallery);
            TextView tvTitle = ((TextView) dialog.findViewById(R.id.tvTitle));

            btnCamera.setText(Restring.getLocalizedString(activity, R.string.camera));
            btnGallery.setText(Restring.getLocalizedString(activity, R.string.document));
            tvTitle.setText(Restring.getLocalizedString(activity, R.string.pick_doc_from));

            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    dialog.dismiss();
                    openCamera();
                }
            });
            btnGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    dialog.dismiss();
                    openFilePicker();
                }
            });

            dialog.show();
        }
        catch (Exception e) {
            Log.debug(LOG_TAG, "Crashed: " + e);
        }
    }

    public void pickImageDefault() {
        // Codes 301 for the camera and 302 for the gallery; option 0 always shows the chooser.
        pickImage(301, 302, 0);
    }

    public void openCamera() {
        Log.debug(LOG_TAG, "startCamera" + (cameraRequestCode));
        Log.info("activity", "==" + (activity instanceof VerificationActivity));

        // Without camera permission it returns at once and the caller should call again after the
        // permission callback.
        if (!AppManager.getInstance().requestStoragePermission(activity,
                                                               android.Manifest.permission.CAMERA,
                                                               Restring.getLocalizedString(activity,
                                                                                           R.string.please_grant_permission_to_access_camera),
                                                               cameraPermissionRequestCode)) {
            return;
        }
        Intent takePictureIntent = null;

        //Check camera availability
        if (!isCameraAvailable()) {
            Utils.showSnackbar(activity, Restring.getLocalizedString(activity, R.string.camera_feature_unavailable),
                               0);
            return;
        }

        if (!isExternalStorageAvailable()) {
            Utils.showSnackbar(activity, Restring.getLocalizedString(activity, R.string.camera_feature_unavailable),
                               0);
            return;
        }

        takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // If no app can handle the capture intent, the method ends without any message.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {

            File imagePath =
                    new File(getImageDirectory(Constants.FileType.IMAGE_FILE), "temp" + ".jpg");

            // An empty temp.jpg is created ahead of time; isImageCaptured relies on its length
            // staying zero until the camera writes it.
            if (!imagePath.exists()) {
                try {
                    imagePath.createNewFile();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Above API 21 a FileProvider content URI is passed, with the authority taken from
            // Dependencies; if getUriForFile throws, the intent goes out without EXTRA_OUTPUT. On
            // API 21 and below a plain file URI is used.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                try {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, Dependencies.getSdkAgentData(activity).getFileProviderAuthority(),
                                                                                       imagePath));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imagePath));
            }

            // This local variable shadows the static field; findCameraPackage returns the cached
            // value without rescanning.
            String cameraPackageName = findCameraPackage(activity);
            if (cameraPackageName != null) {
                takePictureIntent.setPackage(cameraPackageName);
            }
            // If launching the preferred camera package fails, the package is cleared and the
            // intent is sent again to any matching app. An exception from that second attempt
            // propagates.
            try {
                activity.startActivityForResult(takePictureIntent, cameraRequestCode);
            }
            catch (Exception e) {
                takePictureIntent.setPackage(null);
                activity.startActivityForResult(takePictureIntent, cameraRequestCode);
            }
        }
    }

    /**
     * Receives the downloaded bytes, or the bytes of "error" when the download failed.
     */
    public interface ImageDownload {
        void onImageDownloaded(byte[] imageBytes);
    }

    static class DownloadFileAsync extends AsyncTask<String, Integer, ByteArrayOutputStream> {

        /**
         * Reads the whole response body into memory. On a socket timeout it starts a fresh task
         * for the same URL until retryCount reaches 2, giving at most three attempts. Each
         * timed-out attempt still returns null, so its own onPostExecute runs with null. Any other
         * exception also returns null.
         */
        @Override
        protected ByteArrayOutputStream doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                try (InputStream input = connection.getInputStream()) {
                    int n;
                    byte[] data = new byte[1024];
                    while (-1 != (n = input.read(data))) {
                        buffer.write(data, 0, n);
                    }
                }
                return buffer;
            }
            catch (SocketTimeoutException e2) {
                e2.printStackTrace();
                // Trace: the first timeout raises the count from 0 to 1 and retries, the second
                // raises it from 1 to 2 and retries, and the third stops here.
                if (retryCount == 2) {
                    return null;
                }
                try {
                    retryCount++;
                    new DownloadFileAsync().execute(params[0]);
                }
                catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread. It clears the busy flag, publishes the bytes through
         * Dependencies and hands them to a waiting listener once, then saves the agent image.
         */
        @Override
        protected void onPostExecute(ByteArrayOutputStream result) {
            downloadInProgress = false;
            if (result == null) {
                // The "error" bytes stand for a failed download, and listeners receive them in
                // place of image data.
                Dependencies.setRawBytes("error".getBytes());
            }
            else {
                Dependencies.setRawBytes(result.toByteArray());
            }
            if (imageDownloadListener != null) {
                imageDownloadListener.onImageDownloaded(Dependencies.getRawBytes());
                imageDownloadListener = null;
            }

            // The downloaded bytes are decoded once more and stored as the agent image at JPEG
            // quality 20. If the bytes are not a decodable image, decodeByteArray returns null and
            // no image is saved.
            if (result != null) {
                Bitmap bm = BitmapFactory.decodeByteArray(result.toByteArray(), 0,
                                                          result.toByteArray().length);
                if (bm != null)
                    bm.compress(Bitmap.CompressFormat.PNG, 20, result);

                saveAgentImage(bm);
            }
            Log.debug("save profile image", "done");
        }

        /**
         * Runs on the main thread before doInBackground and marks a download as running, so that
         * downloadImage ignores overlapping calls.
         */
        @Override
        protected void onPreExecute() {

            Log.debug("save profile image", "come");
            downloadInProgress = true;
            super.onPreExecute();
        }
    }

    /**
     * Whether the camera has written a picture into the temp file it was given.
     */
    public boolean isImageCaptured() {
        // A non-zero length is needed because openCamera creates temp.jpg empty beforehand. A
        // successful copyUriToTempFile also makes this true.
        File imagePath = new File(getImageDirectory(Constants.FileType.IMAGE_FILE), "temp" + ".jpg");
        return imagePath.exists() && imagePath.length() > 0;
    }
}
