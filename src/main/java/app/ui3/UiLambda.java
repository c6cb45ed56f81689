/*
 * Composable text bodies chosen by variant. invoke casts the first argument to Composer and reads
 * the second as an int of change flags. If those flags allow it and the composer is skipping,
 * nothing is drawn. Otherwise variant 0 draws a string resource and any other variant draws the
 * literal "0.00", both through Texts.Text.
 */
package app.ui3;

import app.resources.StyleResources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import runtime.TextStylesKt;

import runtime.ComposeHelpers;

import material.Texts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import graphics.Colors;
import layouts.Modifiers;

public final class UiLambda implements Function2 {
    public final int variant;

    /**
     * Shared instances for the two variants; LabelStyles wraps these same objects.
     */
    public static final UiLambda zeroVariant = new UiLambda(0);
    public static final UiLambda oneVariant = new UiLambda(1);

    public UiLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Any variant other than 0 takes the default branch.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) o1;
                // Bits 1 and 3 of the second argument being exactly 2 combined with getSkipping()
                // lets the body be skipped with skipToGroupEnd() instead of redrawn.
                boolean flag = (((Number) o2).intValue() & 11) == 2;
                // Example: a second argument of 2 gives 2 & 11 = 2, so the skip path runs when the
                // composer is skipping; 3 gives 3, which forces a redraw.
                if (flag && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Variant 0 takes its text from a string resource and draws it in Colors.White
                    // at 18 sp with a 1.22 em line height.
                    String text = ComposeHelpers.stringResource(2132083655, composer);
                    long color = graphics.Colors.White;
                    long lineHeight = runtime.TextUnits.em(1.22);
                    // Only this variant sets a font family, taken from the StyleResources
                    // instance; variant 1 passes null.
                    FontFamily fontFamily = StyleResources.INSTANCE.getFontFamily();
                    long fontSize = runtime.TextUnits.sp(18);
                    TextStyle textStyle = TextStylesKt.packedTextStyle(0L, fontSize, null, fontFamily, 0L, 0, 0L, 16777181);
                    // The modifier wraps content height; the other literal arguments, including
                    // the three trailing integers, are passed through as given.
                    Texts.Text(
                            text,
                            Modifiers.wrapContentHeight(Modifier.Companion, 2),
                            color,
                            0L,
                            null,
                            null,
                            0L,
                            runtime.PackedKt.packedTextAlign(3),
                            lineHeight,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            432,
                            6,
                            63992);
                }
                // Unit is returned whether the body was drawn or skipped.
                return Unit.INSTANCE;
            }
            default /* 1 */: {
                Composer composer = (Composer) o1;
                // Same skip test as variant 0; for instance, 6 & 11 = 2 skips when the composer is
                // skipping.
                boolean flag = (((Number) o2).intValue() & 11) == 2;
                if (flag && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Variant 1 draws the fixed text "0.00" at 14 sp with a 1.57 em line height,
                    // in a colour from Colors.color, with no modifier.
                    long fontSize = runtime.TextUnits.sp(14);
                    long color = Colors.color(4288914339L);
                    androidx.compose.ui.text.style.TextAlign textAlign = runtime.PackedKt.packedTextAlign(3);
                    long lineHeight = runtime.TextUnits.em(1.57);
                    TextStyle textStyle = TextStylesKt.packedTextStyle(0L, fontSize, null, null, 0L, 0, 0L, 16777213);
                    Texts.Text(
                            "0.00",
                            null,
                            color,
                            0L,
                            null,
                            null,
                            0L,
                            textAlign,
                            lineHeight,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            390,
                            1572870,
                            63994);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
