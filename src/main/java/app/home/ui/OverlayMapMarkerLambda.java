/*
 * Holds the arguments of one of two composable calls in shared fields and replays the chosen call
 * when invoked with a Composer. The first constructor stores a Context, a LatLng, a String title
 * and a zIndex and sets type 0, which calls MapMarkerContent.Marker. The second, declared after
 * invoke, stores an untyped context, a zIndex, an I_2 and a c_2 and sets type 1, which calls
 * E_2.b. Both branches force bit 1 on the stored flags before conversion.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import runtime.ComposeHelpers;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import I.E_2;
import I.I_2;

import markers.MapMarkerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.c_2;

public final class OverlayMapMarkerLambda implements Function2 {
    public final int type;
    public final Object context;
    public final Object position;
    public final Object title;
    public final int zIndex;
    public final int changedFlags;

    public OverlayMapMarkerLambda(Context ctx, LatLng latLng, String title, int zIndex, int changed) {
        this.type = 0;
        this.context = ctx;
        this.position = latLng;
        this.title = title;
        this.zIndex = zIndex;
        this.changedFlags = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object integer) {
        // Only 0 and 1 are ever assigned, so default is reached only through the second
        // constructor.
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) integer).getClass();

                int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);

                String title = (String) this.title;
                int zIndex = this.zIndex;

                MapMarkerContent.Marker(
                        (Context) this.context,
                        (LatLng) this.position,
                        title,
                        zIndex,
                        composer,
                        changed
                );
            }
            break;
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) integer).getClass();

                int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);

                // title holds a String for type 0 and a c_2 for type 1, and each cast is valid
                // only with the matching type.
                c_2 title = (c_2) this.title;

                // context is passed uncast here, and zIndex comes before position, unlike in the
                // Marker call.
                E_2.b(
                        this.context,
                        this.zIndex,
                        (I_2) this.position,
                        title,
                        composer,
                        changed
                );
            }
        }

        return Unit.INSTANCE;
    }

    public OverlayMapMarkerLambda(
            Object context,
            int zIndex,
            I_2 position,
            c_2 title,
            int changedFlags
    ) {
        this.type = 1;
        this.context = context;
        this.zIndex = zIndex;
        this.position = position;
        this.title = title;
        this.changedFlags = changedFlags;
    }
}
