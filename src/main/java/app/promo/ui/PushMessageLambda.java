/*
 * Restart lambda that calls a push message composable again with the arguments captured at
 * construction. Kind 0 redraws the dialog and any other kind redraws the card. The shared extra
 * field holds a different type per kind: a second Function0 for the dialog and a Modifier for the
 * card.
 */
package app.promo.ui;

import com.example.myapplication.service.PushDataModels.PushMessagePending;

import compose.Composer;
import runtime.ComposeHelpers;

import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PushMessageLambda implements Function2 {
    public final int changedFlags;
    public final float elevation;
    /**
     * Cast by kind at call time, so a value of the wrong type for the kind throws
     * ClassCastException.
     */
    public final Object extra;
    public final PushMessagePending pushMessage;
    public final Function0 onDismiss;
    public final int kind;
    
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                // Bit 0 is ORed into the captured flags before they are updated and passed on, so
                // the call always carries that bit.
                final int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1);
                PushMessageComposables.pushMessageCard(this.pushMessage, this.elevation, this.onDismiss, (Modifier) this.extra, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer) o;
                ((Integer) o2).intValue();
                final int flags2 = ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1);
                final float elevation = this.elevation;
                final Function0 onDismiss = this.onDismiss;
                final Function0 on = (Function0) this.extra;
                final int n = flags2;
                final PushMessagePending pushMessagePending = this.pushMessage;
                PushMessageComposables.pushMessageDialog(pushMessagePending, elevation, onDismiss, on, composer2, n);
                return Unit.INSTANCE;
            }
        }
    }
    
    /**
     * The constructor's on parameter becomes onDismiss, while extra is stored without any check of
     * its type.
     */
    public PushMessageLambda(final PushMessagePending pushMessage, final float elevation, final Function0 on, final Object extra, final int changedFlags, final int kind) {
    	this.kind = kind;
        this.pushMessage = pushMessage;
        this.elevation = elevation;
        this.onDismiss = on;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }
}
