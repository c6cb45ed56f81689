/*
 * Runnable that tells an adapter a row was inserted at a set position, meant to be posted to run
 * later. Call setVisible and setPosition before it runs.
 */
package com.sydedex.utils;

import androidx.recyclerview.widget.RecyclerView;

public class ProgressBarDisplayRunnable implements Runnable {
    private boolean visible;
    private int position;
    private RecyclerView.Adapter adapter;

    public ProgressBarDisplayRunnable(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void run() {
        // When not visible, run does nothing and the adapter is not notified.
        if (visible) {
            adapter.notifyItemInserted(position);
        }
    }
}
