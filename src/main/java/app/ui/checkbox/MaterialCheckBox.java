/*
 * Check box that can tint its button with colors taken from the current theme. Turning the option
 * on builds and caches a four-entry color state list, and turning it off clears the tint. When the
 * view is attached to a window, the theme tint is applied again if the option is on and no button
 * tint is set.
 */
package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import widget.AppCompatCheckBox;

import app.util3.DatabaseProvider;

public final class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * Rows pair by index with the colors array, and a negative attribute means that state must be
     * absent. ColorStateList picks the first matching row, so an enabled, unchecked box matches
     * row 1.
     */
    public static final int[][] enabledCheckedStates = new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList materialThemeTintList;
    /**
     * Stays false until setUseMaterialThemeColors is called, because the constructor does not set
     * it.
     */
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        

    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and kept for the view's lifetime, so later theme changes do not reach this
        // cached list.
        if (materialThemeTintList == null) {
            int[] colors = new int[4];
            // Theme color attributes resolved against this view
            int primary = DatabaseProvider.getViewThemeColor(this, 2130968894);
            int colorSurface = DatabaseProvider.getViewThemeColor(this, 2130968913);
            int colorOnSurface = DatabaseProvider.getViewThemeColor(this, 2130968936);
            // Enabled and checked uses full strength with the primary color, and enabled and
            // unchecked uses 0.54 against the surface color. Both disabled rows use 0.38, so a
            // disabled box looks the same whether it is checked or not.
            colors[0] = DatabaseProvider.applyAlpha(1f, colorOnSurface, primary);
            colors[1] = DatabaseProvider.applyAlpha(.54f, colorOnSurface, colorSurface);
            colors[2] = DatabaseProvider.applyAlpha(.38f, colorOnSurface, colorSurface);
            colors[3] = DatabaseProvider.applyAlpha(.38f, colorOnSurface, colorSurface);
            materialThemeTintList = new ColorStateList(enabledCheckedStates, colors);
        }
        return materialThemeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
