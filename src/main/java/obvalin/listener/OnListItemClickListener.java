/*
 * Reports a clicked list row's position together with an int value.
 */
package obvalin.listener;

public interface OnListItemClickListener {

    void onItemClick(int position, int value);
}
