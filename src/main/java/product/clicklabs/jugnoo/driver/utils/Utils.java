package product.clicklabs.jugnoo.driver.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

public class Utils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The video id of a YouTube link (watch?v=, youtu.be/, embed/ or shorts/ forms), or null when
     * the text is no such link.
     */
    public static String extractYoutubeVideoId(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost() == null ? "" : uri.getHost();
        if (host.endsWith("youtu.be")) {
            return uri.getLastPathSegment();
        }
        if (host.contains("youtube.com")) {
            if (uri.getQueryParameter("v") != null) {
                return uri.getQueryParameter("v");
            }
            java.util.List<String> segments = uri.getPathSegments();
            if (segments.size() >= 2 && (segments.get(0).equals("embed") || segments.get(0).equals("shorts"))) {
                return segments.get(1);
            }
        }
        return null;
    }

    /** The amount with the currency's symbol, e.g. "QAR 12.50"; an unknown code is shown as given. */
    public static String formatCurrencyValue(String currencyUnit, double value) {
        java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance(java.util.Locale.ENGLISH);
        try {
            format.setCurrency(java.util.Currency.getInstance(currencyUnit));
            return format.format(value);
        } catch (Exception e) {
            return (currencyUnit == null ? "" : currencyUnit + " ") + String.format(java.util.Locale.ENGLISH, "%.2f", value);
        }
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
