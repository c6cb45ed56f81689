/*
 * Packs the arguments of one of two composable calls into shared untyped fields and replays that
 * call when invoked with a Composer. The first constructor stores a Modifier in state and an
 * OverlayColor in center and sets type 0, leading to OverlayComposables.OverlaySurface. The second
 * stores an ArrayList and a Function2 there and sets type 1, leading to ViewBindings.ListContent.
 * Both keep their float in content and their flags in size.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import runtime.ComposeHelpers;

import java.util.ArrayList;

import bindings.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayDispatchLambda implements Function2 {
    public final Object state;
    public final Object center;
    public final float content;
    public final int size;
    public final int type;

    public OverlayDispatchLambda(
            float content,
            Modifier state,
            OverlayColor center,
            int size
    ) {
        // The casts in invoke hold only because each constructor sets type together with the
        // matching field contents.
        this.type = 0;
        this.content = content;
        this.state = state;
        this.center = center;
        this.size = size;
    }

    public OverlayDispatchLambda(ArrayList arrayList, Function2 function, float color, int changedFlags) {
        this.type = 1;
        this.state = arrayList;
        this.center = function;
        this.content = color;
        this.size = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object integer) {
        int type = this.type;
        Composer composer = (Composer) composerArg;

        ((Integer) integer).getClass();

        // the constructor used decides which composable is invoked
        switch (type) {
            case 0: {
                // size holds the caller's changed flags; with bit 1 forced on, 4 becomes 5 before
                // conversion.
                int changed = ComposeHelpers.updateChangedFlags(this.size | 1);

                Modifier modifier = (Modifier) this.state;

                OverlayColor colorScheme = (OverlayColor) this.center;

                OverlayComposables.OverlaySurface(
                        this.content,
                        modifier,
                        colorScheme,
                        composer,
                        changed
                );
            }
            break;
            // Only 0 and 1 are ever assigned, so this branch runs just for objects made by the
            // second constructor.
            default: {
                int changed = ComposeHelpers.updateChangedFlags(this.size | 1);

                ArrayList arrayList = (ArrayList) this.state;

                Function2 function = (Function2) this.center;

                float color = this.content;

                ViewBindings.ListContent(
                        arrayList,
                        function,
                        color,
                        composer,
                        changed
                );
            }
        }

        return Unit.INSTANCE;
    }
}
