/*
 * When invoked, lets the window content extend behind the system bars and requests the light
 * status-bar appearance, whose icons are dark. It then sets the status bar to the stored color and
 * returns Unit.
 */
package app.home.ui;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WindowStatusBarAction implements Function0 {
    public final Window window;
    public final View view;
    public final long statusBarColor;

    public WindowStatusBarAction(Window window, View view, long statusBarColor) {
        this.window = window;
        this.view = view;
        this.statusBarColor = statusBarColor;
    }

    @Override
    public Object invoke() {
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // the insets controller implementation depends on the platform level
        new WindowInsetsControllerCompat(window, this.view).setAppearanceLightStatusBars(true);

        // Window.setStatusBarColor takes an int, so the packed long color is converted to ARGB
        // first.
        int argb = graphics.Colors.toArgb(this.statusBarColor);

        window.setStatusBarColor(argb);

        return Unit.INSTANCE;
    }
}
