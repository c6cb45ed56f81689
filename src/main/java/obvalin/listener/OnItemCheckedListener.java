/*
 * Reports the checked item's index and text, or that the choice was cancelled.
 */
package obvalin.listener;

public interface OnItemCheckedListener {

    void onItemChecked(int index, String text);

    void onCancel();
}
