/*
 * Loads images into ImageViews with Picasso, taking a network URL or a local file path depending
 * on the string's scheme, with an optional chain of transformations applied before display. The
 * public helpers pick a placeholder, a transformation list and a callback, then delegate to
 * loadImageWithTransforms, which builds every Picasso request.
 */
package obvalin.utility;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import obvalin.agent.sdk.R;
import obvalin.plugin.CircleTransform;
import obvalin.plugin.ResizeTransform;
import obvalin.plugin.RoundedCornerTransform;

public class PicassoUtils {

    /**
     * Picasso applies transformations in list order, so ResizeTransform runs before
     * CircleTransform; a new list is built on each call.
     */
    private static List<Transformation> buildCircleTransforms() {
        List<Transformation> transformations = new ArrayList<>();
        transformations.add(new ResizeTransform(1440, 2560));
        transformations.add(new CircleTransform());
        return transformations;
    }

    /**
     * Uses the default tkn_image_placeholder and no callback.
     */
    public static void loadRoundedImage(String url, ImageView imageView) {
        loadImageWithTransforms(url, imageView, R.mipmap.tkn_image_placeholder, buildRoundedTransforms(), null);
    }

    public static void loadCircleImage(String url, ImageView imageView, int placeholder) {
        loadImageWithTransforms(url, imageView, placeholder, buildCircleTransforms(), null);
    }

    private static void loadImageWithTransforms(String url, ImageView imageView, int placeholder,
                                                List<Transformation> transformations, Callback callback) {
        if (url.startsWith("https://") || url.startsWith("http://")) {
            // A null list means no transformation is applied; the callback may be null, as the
            // helpers that take none pass it, and into(...) then just loads.
            if (transformations != null) {
                Picasso.get().load(url)
                        .transform(transformations)
                        .placeholder(placeholder)
                        .into(imageView, callback);
            } else {
                Picasso.get().load(url).placeholder(placeholder).into(imageView, callback);
            }
        } else {
            if (transformations != null) {
                Picasso.get().load(new File(url))
                        .transform(transformations)
                        .placeholder(placeholder)
                        .into(imageView, callback);
            } else {
                Picasso.get().load(new File(url)).placeholder(placeholder).into(imageView, callback);
            }
        }
    }

    /**
     * Loads untransformed with the default placeholder and reports completion to the given
     * callback.
     */
    public static void loadImageWithCallback(String url, ImageView imageView, Callback callback) {
        loadImageWithTransforms(url, imageView, R.mipmap.tkn_image_placeholder, null, callback);
    }

    private static List<Transformation> buildRoundedTransforms() {
        List<Transformation> transformations = new ArrayList<>();
        transformations.add(new ResizeTransform(1440, 2560));
        transformations.add(new RoundedCornerTransform());
        return transformations;
    }
}
