package app.home.ui;

import X1.D0_2;
import X1.E0_2;
import X1.F0_2;
import X1.G0_2;

import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that hides the window's own system-bar fitting, sets light status bar content, and
 * applies a status bar colour.
 */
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
        Window window = this.window;

        // Called before the insets controller is created and the colour applied.
        j3.I_2.q(window, false);

        T3.c_2 viewHelper = new T3.c_2(this.view);

        // The controller class chosen depends on the platform level, with separate implementations
        // from level 35, 30 and 26 and a fallback below 26.
        int sdk = Build.VERSION.SDK_INT;

        // the insets controller implementation depends on the platform level
        (sdk >= 35 ? new G0_2(window, viewHelper)
                : sdk >= 30 ? new F0_2(window, viewHelper)
                : sdk >= 26 ? new E0_2(window, viewHelper)
                : new D0_2(window, viewHelper)).A(true);

        long color = this.statusBarColor;

        // The packed long colour is converted to an ARGB int because setStatusBarColor takes an
        // int.
        int argb = z0.H_2.y(color);

        window.setStatusBarColor(argb);

        return Unit.INSTANCE;
    }
}
