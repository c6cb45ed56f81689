/*
 * One shared Paint with bitmap filtering and anti-aliasing set; changing it affects every user.
 */
package app.image;

import android.graphics.Paint;

public abstract class Paints {
    public static final Paint DEFAULT_PAINT =
            new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
}
