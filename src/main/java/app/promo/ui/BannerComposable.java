/*
 * Compose lambda that renders a promo card for the stored banners with fixed left and right
 * padding. It passes in a remembered click handler that ignores its banner and returns Unit.
 */
package app.promo.ui;

import com.example.myapplication.zNetwork.models.authResponseModel.Banners;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BannerComposable implements Function2 {
    public final Banners banners;
    public final float leftPadding;
    public final float rightPadding;

    
    public BannerComposable(final Banners banners, final float leftPadding, final float rightPadding) {
        this.banners = banners;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // The second argument is the changed-flags int. Masked with 0xB it equals 2 when the value
        // is, for example, 2 or 6, and a skipping composer then jumps to the group end without
        // drawing. A value of 3 masks to 3 and always renders.
        if ((((Number) o2).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // Wrapping the remember step in its own replaceable group keeps that slot at a fixed
            // position in the composition.
            composer.startReplaceableGroup(1957182640);
            // Reuses the remembered lambda across recompositions
            Object remembered;
            if ((remembered = composer.rememberedValue()) == Composer.Companion.getEmpty()) {
                // MappingLambda kind 5 (app/support/MappingLambda, off the build): a click that does nothing
                remembered = (Function1<Object, Unit>) banner -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            PromoViews.showPromoCard(this.banners, true, (Function1) remembered, true, this.leftPadding, this.rightPadding, composer, 3512, 0);
        }
        return Unit.INSTANCE;
    }
}
