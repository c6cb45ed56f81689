/*
 * Runs one audio custom field on a task form: it records a clip, uploads it, plays it back and
 * deletes it. The constructor inflates and resets the layout. bindView then loads the field's
 * stored value, shows either the player or the recorder, and attaches the listeners. A finished
 * recording flows through finishRecording into uploadAudio. From there it either queues locally
 * through saveAudio or is uploaded with uploadFile and then registered through uploadToServer;
 * deleteAudio clears the value and either sends or queues a delete. All paths share customField,
 * task, audioItem's status, uploadRetries and playPosition, so bindView must run before any click
 * or record event reaches these handlers.
 */
package obvalin.customview;

import android.Manifest;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import obvalin.activities.EditTaskActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Codes;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.dialog.OptionsDialog;
import obvalin.listener.AWSUploadListener;
import obvalin.listener.CustomViewListener;
import obvalin.listener.OnAudioListener;
import obvalin.listener.OnRecordListener;
import obvalin.location.LocationUtils;
import obvalin.model.AddAudioItem;
import obvalin.model.CustomField;
import obvalin.model.Task;
import obvalin.model.UniversalPojo;
import obvalin.plugin.AudioPlayer;
import obvalin.plugin.AudioRecorder;
import obvalin.plugin.RecordButton;
import obvalin.plugin.RecordView;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParamJson;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class CustomFieldAudioView implements CustomField.Listener {
    /**
     * Tag for the log lines below; it is the fully qualified class name.
     */
    private final String logTag = CustomFieldAudioView.class.getName();
    private final Activity activity;
    private View rootView;
    private CustomViewListener listener;
    private RecordView recordView;
    private RelativeLayout audioLayout;
    private RelativeLayout recorderLayout;
    private RelativeLayout playerLayout;
    private RelativeLayout uploadLayout;
    private LinearLayout parentLayout;
    private AudioRecorder audioRecorder;
    private ImageView deleteImage;
    private TextView timerText;
    private ImageButton playButton;
    private TextView customFieldLabel;
    private TextView requiredText;
    private SeekBar audioSeekBar;
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Counts repeat server calls for the current upload. It is reset to zero on success, on final
     * failure and whenever the value is saved locally.
     */
    private int uploadRetries = 0;
    private AudioPlayer audioPlayer;
    /**
     * Created in bindView. Its status is what getStatus reports, and it stays null, so getStatus
     * gives NONE, until bindView runs.
     */
    private AddAudioItem audioItem;
    /**
     * Playback offset that startPlayer passes to AudioPlayer.play. stopPlayer(false) saves the
     * current position here so the next play resumes; stopPlayer(true) sets it back to 0.
     */
    private int playPosition = 0;
    private CustomField customField;
    /**
     * True only when the hosting listener is an EditTaskActivity. It is passed to every
     * isFieldIncomplete and canEditField check.
     */
    private boolean isEditTask = false;
    private Task task;


    public CustomFieldAudioView(CustomViewListener listener) {
        // The listener must also be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) listener;
        this.task = listener.getTask();
        this.listener = listener;
        if (listener instanceof EditTaskActivity) {
            isEditTask = true;
        }
        // Inflated with a null parent; bindView hands the root to the caller, which attaches it.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tkn_custom_field_audio, null);
        // initViews must run before resetViews, because resetViews and stopPlayer touch the views
        // found here.
        initViews();
        resetViews();
    }

    private void deleteAudio() {
        // Returns silently when the app refuses the operation, so neither the value nor the UI
        // changes.
        if (!AppManager.getInstance().isOperationAllowed(activity)) {
            return;
        }
        AppManager.getInstance().logEvent("delete_custom_field_audio");
        // The old value is captured before clearing. It is sent as the deleted data, kept for the
        // local action record, and restored if the server rejects the delete.
        final String fleetData = Utils.nullToEmpty(customField.getDataString());
        // The field is cleared first so the required indicator just below reflects the empty value
        // at once.
        setFieldValue("");
        stopPlayer(true);
        requiredText.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
        // With caching on, the delete is only recorded locally and the task saved; no request is
        // made and the local audio file is kept.
        if (AppManager.getInstance().isCachingEnabled(activity)) {
            Log.debug(logTag, "Delete" + fleetData + " " + customField.getLabel() + " " + task.getTaskIdText());
            RealmOperations.insertCustomFieldAction(activity, fleetData, customField, "delete", Utils.nullToEmpty(task.getTaskIdText()), fleetData);
            RealmOperations.saveTask(activity, task);
            return;
        }
        CommonParamJson.Builder builder = new CommonParamJson.Builder();
        builder = customField.appendToParams(builder, fleetData);
        builder.put("access_token", Dependencies.getAccessToken(activity))
                .put("job_id", task.getTaskIdText())
                .put("lat", LocationUtils.getLatitude(activity))
                .put("status", "delete")
                .put("lng", LocationUtils.getLongitude(activity));
        Call<CommonResponse> call = RestClient.getClient(activity).updateCustomFieldsJson(builder.build().getParams());
        call.enqueue(new ResponseResolver<CommonResponse>(activity, true, true) {
            @Override
            public void handleFailure(APIError error) {
                // Errors that qualify for offline saving keep the field cleared and queue the same
                // delete action as the caching path.
                if (AppManager.getInstance().shouldSaveOffline(activity, error.getCode())) {
                    setFieldValue("");
                    RealmOperations.saveTask(activity, task);
                    android.util.Log.e(logTag, "Delete" + fleetData + " " + customField.getLabel() + " " + task.getTaskIdText());
                    RealmOperations.insertCustomFieldAction(activity, fleetData, customField, "delete", Utils.nullToEmpty(task.getTaskIdText()), fleetData);
                } else {
                    // Any other failure restores the previous value and switches back to the
                    // player. The dialog's positive action had already shown the recorder.
                    setFieldValue(fleetData);
                    requiredText.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
                    showPlayerOnUi();
                    UniversalPojo pojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                    if (pojo != null && activity != null && pojo.shouldNotify()) {
                        listener.showErrorMessage(error.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonResponse response) {
                RealmOperations.updateTask(activity, task);
                // Only a confirmed server delete removes the local recording built from the same
                // label and task id.
                Utils.deleteFile(new File(getAudioFilePath()));
            }
        });
    }

    /**
     * Writes the value to both the data and the updated-value slots of the field, so the two
     * always hold the same string after this call.
     */
    private void setFieldValue(String value) {
        customField.setData(value);
        customField.setUpdatedValue(value);
    }

    private String getAudioFilePath() {
        // Path is storage dir + separator + label_taskId + ".mp3". For example, label "Note" and
        // task id "42" give ".../Note_42.mp3".
        return Utils.getAppStorageDir(Constants.FileType.AUDIO_FILE) + File.separator + getFileName() + ".mp3";
    }

    /**
     * Called with the local path of a finished recording; the size check and the upload run
     * against that file.
     */
    private void uploadAudio(final String filePath) {
        File file = new File(filePath);

        android.util.Log.e(logTag, "File Size :: " + Utils.getFileSizeKb(file));
        // The size is checked before any UI change, so an oversized file leaves the player
        // untouched and only shows the error snackbar.
        if (!isFileSizeOk(file)) {
            showFileSizeError();
            return;
        }
        // Delete stays disabled while the upload runs. Every end of the upload (success, final
        // failure, local save) enables it again.
        deleteImage.setEnabled(false);
        AppManager.getInstance().logEvent("add_custom_field_audio");
        uploadLayout.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        requiredText.setVisibility(!task.isFieldIncomplete(customField, isEditTask) ? View.GONE : View.VISIBLE);
        audioItem.setStatus(Constants.ActionEvent.UPLOADING);
        if (AppManager.getInstance().isCachingEnabled(activity)) {
            // With caching on, the local file path itself becomes the field value and is queued
            // for later sync.
            saveAudio(filePath);
        } else {
            AppManager.getInstance().uploadFile(activity, filePath, "task_images", new AWSUploadListener() {
                @Override
                public void onUploaded(String url) {
                    uploadToServer(url);
                }

                @Override
                public void onError(String url) {
                    // Caching is checked again here so that a failed file upload falls back to a
                    // local save when caching is on at the time of failure.
                    if (AppManager.getInstance().isCachingEnabled(activity)) {
                        saveAudio(filePath);
                    } else {
                        uploadRetries = 0;
                        uploadLayout.setVisibility(View.GONE);
                        playButton.setVisibility(View.VISIBLE);
                        deleteImage.setEnabled(true);
                        Utils.showToast(activity, Restring.getString(activity, R.string.failed_to_upload), Toast.LENGTH_SHORT);
                        requiredText.setVisibility(!task.isFieldIncomplete(customField, isEditTask) ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }
    }

    private AudioRecorder getAudioRecorder() {
        // Created lazily on first use and then reused, so start, stop and cancel all act on one
        // recorder instance.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(activity);
        }
        return audioRecorder;
    }

    private String getFileName() {
        // Recording, stopping and the upload path all derive the file name from here, so a change
        // to label or task id between start and stop would point at a different file.
        return customField.getLabel() + "_" + task.getTaskIdText();
    }

    private void initViews() {
        recordView = rootView.findViewById(R.id.record_view);
        playerLayout = rootView.findViewById(R.id.rlAudioPlayer);
        recorderLayout = rootView.findViewById(R.id.rlAudioRecorder);
        RecordButton recordButton = rootView.findViewById(R.id.recordBtn);
        deleteImage = rootView.findViewById(R.id.ivDeleteAudio);
        playButton = rootView.findViewById(R.id.ibStartPlayer);
        audioSeekBar = rootView.findViewById(R.id.sbAudioProgress);
        timerText = rootView.findViewById(R.id.tvAudioTimer);
        requiredText = rootView.findViewById(R.id.tvRequired);
        uploadLayout = rootView.findViewById(R.id.rlAudioUpload);
        customFieldLabel = rootView.findViewById(R.id.tvCustomFieldLabel);
        audioLayout = rootView.findViewById(R.id.llAudio);
        parentLayout = rootView.findViewById(R.id.llParentLayout);
        recordButton.setRecordView(recordView);
        // In edit mode the delete icon starts hidden; bindView may show it again when the field is
        // editable and has audio.
        if (isEditTask) {
            deleteImage.setVisibility(View.INVISIBLE);
        }
    }

    private void updateProgress() {
        // Seek bar and timer both read the player's current position, which formatTime treats as
        // milliseconds.
        audioSeekBar.setProgress(getAudioPlayer().getCurrentPosition());
        timerText.setText(formatTime(getAudioPlayer().getCurrentPosition()));
        // Reposts itself with zero delay, so the refresh runs on each pass of the handler's queue
        // until stopPlayer or a new startProgressUpdates removes the callback.
        progressHandler.postDelayed(progressRunnable, 0);
    }

    private void showPlayer() {
        playerLayout.setVisibility(View.VISIBLE);
        recorderLayout.setVisibility(View.GONE);
    }

    private void showRecorder() {
        playerLayout.setVisibility(View.GONE);
        recorderLayout.setVisibility(View.VISIBLE);
    }

    private void finishRecording() {
        if (!hasPermissions()) {
            return;
        }
        // Both guards run before stop, so when either fails the recorder is not stopped and
        // nothing is uploaded.
        if (!AppManager.getInstance().isOperationAllowed(activity)) {
            return;
        }
        // Stop writes the file under the same name startRecording used, and the path uploaded next
        // points to it; with no recording (its start failed) nothing is uploaded and the recorder
        // shows again.
        if (!getAudioRecorder().stop(getFileName())) {
            showRecorderOnUi();
            return;
        }
        // Any playback is stopped and reset before the upload so the play button and progress
        // state start clean for the new clip.
        stopPlayer(true);
        uploadAudio(getAudioFilePath());
    }

    private void startProgressUpdates() {
        android.util.Log.e(logTag, "Duration :: " + getAudioPlayer().getDuration());
        // The seek bar range is set to the clip duration so that progress values and seekTo
        // positions share the player's units.
        audioSeekBar.setMax(getAudioPlayer().getDuration());
        // The previous refresh loop is removed before a new handler is created, so only one loop
        // updates the seek bar.
        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
        progressHandler = new Handler();
        progressRunnable = () -> {
            updateProgress();
        };
        progressHandler.postDelayed(progressRunnable, 0);
        audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; changes made by updateProgress report fromUser
                // false and so do not feed back into seekTo.
                if (fromUser) {
                    getAudioPlayer().seekTo(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    private void resetViews() {
        // Puts the play button in the play state and sets its tag, which onPlayClick reads;
        // without this the first click would find no tag.
        stopPlayer(true);
        Utils.setVisibility(View.GONE, uploadLayout);
        Utils.setVisibility(View.VISIBLE, playButton);
    }

    private void setListeners() {
        // Every record event first reports the click to the listener, then acts on the recorder.
        recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onLessThanSecond() {
                listener.onCustomFieldClicked(customField);
                android.util.Log.e("RecordView", "onLessThanSecond");
                // Recordings shorter than a second are discarded with cancel and the recorder is
                // shown again.
                stopRecording(true);
                showRecorderOnUi();
            }

            @Override
            public void onFinish(long recordTime) {
                listener.onCustomFieldClicked(customField);
                String time = formatTime(recordTime);
                android.util.Log.e("RecordView", "onFinish");
                android.util.Log.e("RecordTime", time);
                // The player is shown before finishRecording, which switches back to the recorder
                // if stop reports no recording.
                showPlayerOnUi();
                finishRecording();
            }

            @Override
            public void onCancel() {
                android.util.Log.e("RecordView", "onCancel");
                listener.onCustomFieldClicked(customField);
                // A cancelled gesture calls the recorder's stop with the same file name, but no
                // upload follows, so the field value stays unchanged.
                stopRecording(false);
                showRecorderOnUi();
            }

            @Override
            public void onStart() {
                android.util.Log.e("RecordView", "onStart");
                listener.onCustomFieldClicked(customField);
                startRecording();
                listener.onMediaStart();
            }
        });
        deleteImage.setOnClickListener(view -> onDeleteClick(view));
        playButton.setOnClickListener(view -> {
            onPlayClick(view);
        });
    }

    private void showPlayerOnUi() {
        // Activity.runOnUiThread runs at once when already on the UI thread, so bindView can read
        // the layout visibility right after this call.
        activity.runOnUiThread(() -> {
            showPlayer();
        });
    }

    private void showRecorderOnUi() {
        activity.runOnUiThread(() ->
                showRecorder()
        );
    }

    private void startPlayer() {
        // Playback is skipped entirely without the permissions, and the button keeps its play
        // state.
        if (!hasPermissions()) {
            return;
        }
        android.util.Log.e(logTag, "Start Player");
        // Both the stored field value and the local file path go to the player, together with the
        // saved resume position.
        getAudioPlayer().play(playPosition, customField.getDataString(), getAudioFilePath(), player -> {
            onPlayerCompleted(player);
        }, new OnAudioListener() {
            @Override
            public void onPreparing() {
                // The player callbacks may arrive off the UI thread, so each view change is posted
                // to it.
                activity.runOnUiThread(() -> showUploading());
            }

            @Override
            public void onStarted() {
                activity.runOnUiThread(() -> showPlaying());
            }

            @Override
            public void onPlaybackEnded(boolean isCompleted) {
                // Only an ended but not completed playback resets here; a completed one is handled
                // by onPlayerCompleted, which also resets.
                if (!isCompleted) {
                    activity.runOnUiThread(() -> resetPlayerUi());
                }
            }

            private void showPlaying() {
                playButton.setImageResource(R.drawable.ic_pause);
                playButton.setTag(R.drawable.ic_pause);
                playButton.setVisibility(View.VISIBLE);
                uploadLayout.setVisibility(View.GONE);
                startProgressUpdates();
            }

            private void showUploading() {
                uploadLayout.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
            }

            private void resetPlayerUi() {
                stopPlayer(true);
            }
        });
    }

    private void startRecording() {

        if (!hasPermissions()) {
            return;
        }
        getAudioRecorder().start(getFileName());
    }

    private String formatTime(long millis) {
        // Minutes, then the seconds left over. For 125000 ms: minutes = 2, seconds = 125 - 120 =
        // 5, giving "02:05". Minutes beyond 99 print with more digits, for example "100:00".
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    private void showFileSizeError() {
        // The snackbar is anchored to this field's root view and shown for 2000 ms with error
        // colours.
        Snackbar snackbar =
                Snackbar.make(rootView, Restring.getString(activity, R.string.file_size_is_too_large),
                        Snackbar.LENGTH_SHORT).setDuration(2000);
        View view = snackbar.getView();
        TextView txtv = view.findViewById(com.google.android.material.R.id.snackbar_text);
        txtv.setMaxLines(3);
        txtv.setGravity(Gravity.CENTER_HORIZONTAL);
        txtv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        txtv.setTextAppearance(activity, R.style.CustomTextAppearance_Light);
        txtv.setTextColor(ContextCompat.getColor(activity, R.color.white));
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.snackbar_bg_color_error));
        snackbar.show();
    }

    /**
     * On successful completion (not stopped by user) of the playback
     */
    private void onPlayerCompleted(MediaPlayer player) {
        // Stops with reset, so the seek bar and timer return to zero and the next play starts from
        // the beginning.
        stopPlayer(true);
    }

    /**
     * Click event of delete button
     */
    private void onDeleteClick(View view) {
        listener.onCustomFieldClicked(customField);
        new OptionsDialog.Builder(activity)
                .setMessage(R.string.delete_this_audio_text)
                .setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(int id, Bundle bundle) {
                        // The recorder is shown before deleteAudio runs. If the server then
                        // rejects the delete, deleteAudio shows the player again.
                        showRecorderOnUi();
                        deleteAudio();
                    }

                    @Override
                    public void onNegativeAction(int id, Bundle bundle) {
                    }
                }).build().show();
    }

    private void uploadToServer(final String url) {
        CommonParamJson.Builder builder = new CommonParamJson.Builder();
        // An empty data string is appended here; the uploaded file is sent through the custom_url
        // parameter instead.
        builder = customField.appendToParams(builder, "");
        builder.put("access_token", Dependencies.getAccessToken(activity))
                .put("job_id", task.getTaskIdText())
                .put("lat", LocationUtils.getLatitude(activity))
                .put("custom_url", url)
                .put("lng", LocationUtils.getLongitude(activity));
        Call<CommonResponse> call = RestClient.getClient(activity).updateCustomFieldsJson(builder.build().getParams());
        call.enqueue(new ResponseResolver<CommonResponse>(activity, false, false) {
            @Override
            public void handleFailure(APIError error) {
                // Errors that qualify for offline saving store the remote URL locally, the same
                // way the caching path stores a file path.
                if (AppManager.getInstance().shouldSaveOffline(activity, error.getCode())) {
                    saveAudio(url);
                } else {
                    // retry up to three times on request errors
                    if (uploadRetries < 3 && (error.getCode() == 900 ||
                            error.getCode() == Codes.StatusCode.REQUEST_ERROR.getStatusCode())) {
                        AppManager.getInstance().logEvent("audio_upload_failed");
                        uploadRetries++;
                        uploadToServer(url);
                        // Returns so the retry path skips the error notification below; only
                        // offline saves and final failures notify.
                        return;
                    } else {
                        uploadRetries = 0;
                        uploadLayout.setVisibility(View.GONE);
                        playButton.setVisibility(View.VISIBLE);
                        deleteImage.setEnabled(true);
                        Utils.showToast(activity, Restring.getString(activity, R.string.failed_to_upload), Toast.LENGTH_SHORT);
                        requiredText.setVisibility(!task.isFieldIncomplete(customField, isEditTask) ? View.GONE : View.VISIBLE);
                    }
                }
                UniversalPojo pojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                if (pojo != null && activity != null && pojo.shouldNotify()) {
                    listener.showErrorMessage(error.getMessage());
                }
            }

            @Override
            public void onSuccess(CommonResponse response) {
                uploadRetries = 0;
                // The remote URL replaces the field value only after the server accepts it.
                setFieldValue(url);
                AppManager.getInstance().logEvent("audio_successfully_uploaded");
                uploadLayout.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                audioItem.setPath(url);
                audioItem.setStatus(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);
                deleteImage.setEnabled(true);
                RealmOperations.updateTask(activity, task);
                requiredText.setVisibility(!task.isFieldIncomplete(customField, isEditTask) ? View.GONE : View.VISIBLE);
            }
        });
    }

    private boolean isFileSizeOk(File file) {
        // The size reported by Utils.getFileSizeKb must stay below 4500: 4499 passes and 4500 is
        // rejected.
        return Utils.getFileSizeKb(file) < 4500;
    }

    /**
     * Click event of play button
     */
    private void onPlayClick(View view) {
        listener.onCustomFieldClicked(customField);
        // The button's tag holds its current state. resetViews and stopPlayer set it to ic_play
        // and showPlaying sets it to ic_pause, so a pause click keeps the position and a play
        // click resumes.
        if ((int) playButton.getTag() == R.drawable.ic_pause) {
            stopPlayer(false);
        } else {
            listener.onMediaStart();
            startPlayer();
        }
    }

    private void saveAudio(String url) {
        // Marks the field unsynced yet sets the status to SUCCESSFULLY_UPLOADED, so getStatus
        // reports done while the value waits in the local update queue.
        customField.setSynced(false);
        audioItem.setStatus(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);
        android.util.Log.e(logTag, "Insert" + url + " " + customField.getLabel() + " " + task.getTaskIdText());
        uploadRetries = 0;
        setFieldValue(url);
        // The task is saved before the update record is inserted. The same string goes in as both
        // URL arguments, whether it is a local path or a remote URL.
        RealmOperations.saveTask(activity, task);
        RealmOperations.insertCustomFieldUpdate(activity, customField
                , "audio_added", task.getTaskIdText(), url, url);
        uploadLayout.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        deleteImage.setEnabled(true);
        requiredText.setVisibility(!task.isFieldIncomplete(customField, isEditTask) ? View.GONE : View.VISIBLE);
    }

    private void stopRecording(boolean cancel) {
        if (!hasPermissions()) {
            return;
        }
        // The flag picks the recorder call: false stops with the shared file name, true calls
        // cancel.
        if (!cancel) {
            getAudioRecorder().stop(getFileName());
        } else {
            getAudioRecorder().cancel();
        }
    }

    private boolean hasPermissions() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };
        // The boolean result from AppManager.requestPermissions decides every recorder and player
        // guard; a false return makes the caller do nothing.
        return AppManager.getInstance().requestPermissions(activity, permissions, null, 0x07);
    }

    @Override
    public void onFieldChanged(CustomField field) {
        // Swaps in the new field so later uploads, deletes and playback read and write it instead
        // of the bound one.
        customField = field;
    }

    @Override
    public Constants.ActionEvent getStatus() {
        if (audioItem != null) {
            return audioItem.getStatus();
        }
        return Constants.ActionEvent.NONE;
    }

    public View bindView(CustomField field) {
        customField = field;
        field.setListener(this);
        setListeners();
        // The stored string may be a JSON list of URLs or a single URL; Utils.defaultIfNullOrEmpty
        // chooses between the data string and the value.
        final String url = Utils.defaultIfNullOrEmpty(field.getDataString(), field.getValue());
        requiredText.setVisibility(task.isFieldIncomplete(field, isEditTask) ? View.VISIBLE : View.GONE);
        customFieldLabel.setText(field.getDisplayName());
        requiredText.setText(Restring.getString(activity, R.string.required));
        ArrayList<String> arrayList;
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            // Gson returns null for a null or empty string, which leads to the recorder branch. A
            // plain URL is not a JSON array, so parsing throws and the catch below wraps it.
            arrayList = gson.fromJson(url, listType);
        } catch (Exception e) {
            // not a JSON list, treat the value as a single url
            arrayList = new ArrayList<>();
            arrayList.add(url);
        }
        audioItem = new AddAudioItem();
        if (arrayList != null && !arrayList.isEmpty()) {
            // Only the first entry is used. For example, ["a.mp3","b.mp3"] binds "a.mp3" and drops
            // the rest from the field data.
            audioItem.setPath(arrayList.get(0));
            audioItem.setStatus(Constants.ActionEvent.NONE);
            field.setData(audioItem.getPath());
            field.setUpdatedValue(audioItem.getPath());
            showPlayerOnUi();
        } else {
            field.setData("");
            showRecorderOnUi();
        }
        // An editable field shows the audio block and shows delete when a clip exists. A read-only
        // field with a clip keeps its layout space but hides delete; a read-only field with no
        // clip hides the whole block.
        if (task.canEditField(field, isEditTask)) {
            audioLayout.setVisibility(View.VISIBLE);
            if (playerLayout.getVisibility() == View.VISIBLE) {
                deleteImage.setVisibility(View.VISIBLE);
            }
        } else {
            if (playerLayout.getVisibility() == View.VISIBLE) {
                deleteImage.setVisibility(View.INVISIBLE);
            } else {
                audioLayout.setVisibility(View.GONE);
            }
        }
        if (audioLayout.getVisibility() == View.GONE) {
            // When the audio block is hidden, 16 dp of bottom padding is added to the parent
            // layout.
            parentLayout.setPadding(0, 0, 0,
                    Utils.dpToPx(activity, 16F));
        }
        setListeners();
        return rootView;
    }

    public AudioPlayer getAudioPlayer() {
        // Created and initialized on first use and then reused, so pause, seek and position reads
        // all act on one player.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(activity);
            audioPlayer.initialize();
        }
        return audioPlayer;
    }

    /**
     * Stops the playing audio, optionally resetting the position
     */
    public void stopPlayer(boolean shouldReset) {
        android.util.Log.e(logTag, "Stop Player");
        uploadLayout.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.ic_play);
        playButton.setTag(R.drawable.ic_play);
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
        // Pause runs before the position is read, so the saved playPosition matches where playback
        // stopped.
        getAudioPlayer().pause();
        if (shouldReset) {
            audioSeekBar.setProgress(0);
            playPosition = 0;
            timerText.setText(R.string.initial_timer_state);
        } else {
            playPosition = getAudioPlayer().getCurrentPosition();
            timerText.setText(formatTime(playPosition));
        }
    }

    @Override
    public Object getView() {
        // Returns this controller, not the inflated View; bindView is what returns the View.
        return this;
    }
}
