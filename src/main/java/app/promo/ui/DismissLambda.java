/*
 * Click handler for push message dialogs. Every kind hides the dialog by setting its state to
 * false and then runs the confirm callback. The default kind also clears the pending push message
 * saved in preferences.
 */
package app.promo.ui;

import compose.MutableState;

import app.driver.util.DriverUtils;

import dispatch.MainDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissLambda implements Function0 {
    public final Function0 onConfirm;
    public final MutableState dialogState;
    public final int kind;

    
    
    @Override
    public final Object invoke() {
    	
        final Function0 onConfirm = this.onConfirm;
        final MutableState dialogState = this.dialogState;
        switch (kind) {
        default: {
            final MutableState dialogState2 = dialogState;
            // Writing null for a key in SharedPreferences removes that key. apply saves
            // asynchronously, so the removal may not yet be on disk when the callback runs.
            DriverUtils.session.prefs.edit().putString("PushMessagePending", (String)null).apply();
            final MainDispatcher cancelAnimationIfNoActions2 = PushMessageComposables.mainDispatcher;
            // The dialog state is cleared before onConfirm runs, so the callback already sees the
            // dialog hidden.
            dialogState2.setValue(Boolean.FALSE);
            onConfirm.invoke();
            return Unit.INSTANCE;
        }
        case 1: {
            final MainDispatcher cancelAnimationIfNoActions = PushMessageComposables.mainDispatcher;
            dialogState.setValue(Boolean.FALSE);
            onConfirm.invoke();
            return Unit.INSTANCE;
        }
        case 0: {
            // Kinds 0 and 1 only hide the dialog and confirm, leaving the stored preference
            // untouched.
            dialogState.setValue(Boolean.FALSE);
            onConfirm.invoke();
            return Unit.INSTANCE;
        }
        }
    }
    
    
    public DismissLambda(Function0 onConfirm, MutableState dialogState, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.dialogState = dialogState;
    }
}
