/*
 * Crops a bitmap to its centered square and redraws it with rounded corners, as a Picasso
 * transformation. The square crop is painted through a clamped shader onto a new bitmap of the
 * same size, with a corner radius of 10 density-independent pixels. On any exception the source
 * bitmap is returned.
 */
package obvalin.plugin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;

import com.squareup.picasso.Transformation;

public class RoundedCornerTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        try {
            // The square side is the shorter edge. For example, a 400x300 source gives size 300,
            // so x = 50 and y = 0, which keeps the middle of the image.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap can return the source itself when the crop covers the whole bitmap, so
            // the source is recycled only when a separate bitmap was made.
            if (squaredBitmap != source) {
                source.recycle();
            }

            // The config comes from the cropped bitmap, as the source may be recycled; the new
            // bitmap is the output, and the cropped one is only read through the shader.
            Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap,  Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            Rect rect = new Rect(0, 0, size, size);
            RectF rectF = new RectF(rect);

            // Converts 10 dp to pixels with the system display density, so the corner radius
            // scales with the screen.
            float roundPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10, Resources.getSystem().getDisplayMetrics());

            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // The cropped bitmap is recycled only after drawing, because the shader reads its
            // pixels during drawRoundRect.
            squaredBitmap.recycle();
            return bitmap;
        }catch (Exception e){
            e.printStackTrace();
            return source;
        }
    }

    /**
     * The key is a fixed string because the transform has no parameters.
     */
    @Override public String key() { return "rounded_corners"; }
}
