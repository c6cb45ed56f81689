package obvalin.listener;

import obvalin.model.CustomField;
import obvalin.model.Task;

/**
 * The screen that hosts a task's custom-field views: it holds the task and takes the views' edits,
 * media, barcode and error callbacks.
 */
public interface CustomViewListener {

    Task getTask();

    void onCustomFieldClicked(CustomField customField);

    void onCustomFieldUpdated(CustomField customField);

    void setCurrentCustomField(CustomField customField);

    void onMediaStart();

    void requestImageCaption(String filePath, int requestCode);

    void setRequestCode(int requestCode);

    void setBarcodeTitle(String title);

    void showErrorMessage(String message);

    void deleteDocument(int position);

    void deleteImage(int position);
}
