/*
 * Listener implementation whose onEvent returns at once and does nothing.
 */
package app.ui3;

import app.ui.handlers.Listener;

public final class NoOpListener implements Listener {
    @Override
    public final void onEvent() {
    }
}
