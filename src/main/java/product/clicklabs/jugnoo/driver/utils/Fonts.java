package product.clicklabs.jugnoo.driver.utils;

import android.graphics.Typeface;

/** The driver modules' type faces; the system ones stand for the product fonts, which are not here. */
public class Fonts {

    public static final Typeface mavenRegular = Typeface.DEFAULT;
    public static final Typeface mavenMedium = Typeface.DEFAULT;
    public static final Typeface mavenBold = Typeface.DEFAULT_BOLD;

    public static Typeface titleTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface subtitleTypeface() {
        return Typeface.DEFAULT;
    }

    public static Typeface linkTypeface() {
        return Typeface.DEFAULT;
    }
}
