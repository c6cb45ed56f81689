/*
 * Reports audio playback stages: preparing, started, and ended with whether it completed.
 */
package obvalin.listener;

public interface OnAudioListener {

    void onPreparing();

    void onStarted();

    void onPlaybackEnded(boolean isCompleted);
}
