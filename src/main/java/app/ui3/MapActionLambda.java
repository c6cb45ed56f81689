/*
 * A Function2 that draws a location marker. invoke casts the first argument to Composer, ignores
 * the second, and forwards the stored modifier, zoom, title, snippet, position and both callbacks
 * to ColorResources.LocationMarker, with flags from updateChangedFlags(32775).
 */
package app.ui3;

import app.map.ColorResources;

import com.google.android.gms.maps.model.LatLng;

import androidx.compose.runtime.Composer;
import runtime.ComposeHelpers;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapActionLambda implements Function2 {
    public final int zoom;
    public final LatLng position;
    public final String snippet;
    public final String title;

    /**
     * function1 becomes onSelected and function12 becomes onChanged, and LocationMarker receives
     * them in that order, so swapping the arguments swaps the callbacks. aNull is dropped.
     */
    public MapActionLambda(Modifier modifier, int zoom, String title, String snippet,
                           LatLng position, Function1 function1, Function1 function12,
                           int aNull) {
        this.modifier = modifier;
        this.zoom = zoom;
        this.title = title;
        this.snippet = snippet;
        this.position = position;
        this.onSelected = function1;
        this.onChanged = function12;
    }

    public final Modifier modifier;
    public final Function1 onChanged;
    public final Function1 onSelected;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int i = ComposeHelpers.updateChangedFlags(32775);
        ColorResources.LocationMarker(
            modifier, zoom, title, snippet, position, onSelected, onChanged, composer, i);
        return Unit.INSTANCE;
    }
}
