package obvalin.utility;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Visibility, padding and drawable helpers over several views at once.
 */
public class ViewUtils {

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void showViews(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void hideViews(View... views) {
        setVisibility(View.GONE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setViewsEnabled(boolean enabled, View... views) {
        for (View view : views) {
            if (view != null) view.setEnabled(enabled);
        }
    }

    /**
     * Padding in dp.
     */
    public static void setPadding(View view, int left, int top, int right, int bottom) {
        Context context = view.getContext();
        view.setPadding(Utils.dpToPx(context, left), Utils.dpToPx(context, top), Utils.dpToPx(context, right), Utils.dpToPx(context, bottom));
    }

    public static void setCompoundDrawables(int left, int top, int right, int bottom, TextView... views) {
        for (TextView view : views) {
            if (view != null) view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    public static void setDrawables(int left, int top, int right, int bottom, TextView... views) {
        setCompoundDrawables(left, top, right, bottom, views);
    }

    public static void setInputType(int inputType, EditText... views) {
        for (EditText view : views) {
            if (view != null) view.setInputType(inputType);
        }
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
