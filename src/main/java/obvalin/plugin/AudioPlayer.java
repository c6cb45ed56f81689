/*
 * Wraps one MediaPlayer that is rebuilt on every play call, so starting a new clip releases the
 * old one. Playback is asynchronous: play reports onPreparing, then the prepared callback seeks,
 * starts and reports onStarted. Completion reports onPlaybackEnded(true), while failure and pause
 * report onPlaybackEnded(false).
 */
package obvalin.plugin;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.File;

import obvalin.listener.OnAudioListener;

/**
 * Plays a recording from its local file when there is one, else from its URL.
 */
public class AudioPlayer {

    private final Activity activity;
    private MediaPlayer player;
    private OnAudioListener listener;

    public AudioPlayer(Activity activity) {
        this.activity = activity;
    }

    public void initialize() {
        // Releasing first means a previous player never stays alive alongside the new one.
        release();
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
    }

    public void play(int position, String url, String localPath, MediaPlayer.OnCompletionListener completionListener, OnAudioListener listener) {
        this.listener = listener;
        initialize();
        try {
            player.setDataSource(localPath != null && new File(localPath).exists() ? localPath : url);
            player.setOnCompletionListener(mp -> {
                completionListener.onCompletion(mp);
                listener.onPlaybackEnded(true);
            });
            // The seek runs only once the source is prepared; a position of 0 (in ms) plays from
            // the beginning.
            player.setOnPreparedListener(mp -> {
                mp.seekTo(position);
                mp.start();
                listener.onStarted();
            });
            listener.onPreparing();
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onPlaybackEnded(false);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            if (listener != null) listener.onPlaybackEnded(false);
        }
    }

    public void seekTo(int position) {
        if (player != null) player.seekTo(position);
    }

    public int getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
