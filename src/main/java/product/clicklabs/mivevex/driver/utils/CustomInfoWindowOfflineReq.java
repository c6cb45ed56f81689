/*
 * Supplies a Google Maps info window showing a fixed title and a snippet whose second line is the
 * distance, drawn bold and 10% larger. The view is inflated once in the constructor and refilled
 * on every getInfoWindow call.
 */
package product.clicklabs.mivevex.driver.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import product.clicklabs.mivevex.driver.R;

public class CustomInfoWindowOfflineReq implements GoogleMap.InfoWindowAdapter {
    private View myMarkerView;
    private String titleStr;
    private String snippetStr;
    private String distance;

    public CustomInfoWindowOfflineReq(Activity activity, String title, String snippet, String distance) {
        myMarkerView = activity.getLayoutInflater().inflate(R.layout.info_window_offline_req, null);
        this.titleStr = title;
        this.snippetStr = snippet;
        this.distance = distance;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The marker is not read, so every marker using this adapter shows the same text.
        render(marker, myMarkerView);
        return myMarkerView;
    }

    private void render(Marker marker, View view) {
        SpannableStringBuilder snippetStrDist = new SpannableStringBuilder(snippetStr + "\n" + distance);
        // Example: snippet "Near" and distance "2 km" give the range 5 to 9, which skips the
        // newline at index 4; both strings must be non-null because their lengths are taken.
        snippetStrDist.setSpan(new RelativeSizeSpan(1.1f), snippetStr.length()+1, (snippetStr.length()+1+(distance.length())), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        snippetStrDist.setSpan(new StyleSpan(Typeface.BOLD), snippetStr.length()+1, (snippetStr.length()+1+(distance.length())), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) view.findViewById(R.id.title)).setText("".concat(titleStr));
        ((TextView) view.findViewById(R.id.snippet)).setText(snippetStrDist);
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Since getInfoWindow always returns a view, the map uses it for the whole window.
        return null;
    }
}
