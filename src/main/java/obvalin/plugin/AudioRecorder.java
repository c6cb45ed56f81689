/*
 * Keeps one MediaRecorder, plus the File it writes to, from start until stop or cancel. start
 * creates both; stop releases the recorder and reports whether one existed; cancel also deletes
 * the file. A failed start releases the recorder at once, which is how stop later knows that
 * nothing was recorded.
 */
package obvalin.plugin;

import android.app.Activity;
import android.media.MediaRecorder;

import java.io.File;

import obvalin.appdata.Constants;
import obvalin.utility.Utils;

/**
 * Records the microphone into an mp3-named file in the SDK's audio folder.
 */
public class AudioRecorder {

    private final Activity activity;
    private MediaRecorder recorder;
    private File file;

    public AudioRecorder(Activity activity) {
        this.activity = activity;
    }

    public void start(String fileName) {
        try {
            File directory = Utils.getAppStorageDir(Constants.FileType.AUDIO_FILE);
            directory.mkdirs();
            file = new File(directory, fileName + ".mp3");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // Audio is AAC in an MPEG-4 container. MediaRecorder needs this call order: source,
            // output format, encoder, output file, prepare, start.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    /**
     * Returns whether a recording was running: false when its start failed, so nothing was
     * recorded.
     */
    public boolean stop(String fileName) {
        boolean running = recorder != null;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was captured, for
            // example when called right after start. It is caught so that release still runs.
            if (running) recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        release();
        return running;
    }

    /**
     * Stops and throws the recording away.
     */
    public void cancel() {
        stop(null);
        if (file != null) {
            Utils.deleteFile(file);
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
