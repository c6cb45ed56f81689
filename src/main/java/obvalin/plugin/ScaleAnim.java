/*
 * Animates a held view between 1.8 times its size and its normal size on both axes. Each call
 * builds and starts a new 150 ms eased animator set that scales X and Y together.
 */
package obvalin.plugin;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

class ScaleAnim {
    private View view;

    public ScaleAnim(View view) {
        this.view = view;
    }


    void scaleUp(){
        AnimatorSet scaleUp = new AnimatorSet();
        // With only a target value, each ObjectAnimator starts from the property's current value,
        // so scaleUp works from any starting scale.
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY",1.8f);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX",1.8f);
        scaleUp.setDuration(150);
        scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleUp.playTogether(scaleDownY, scaleDownX);
        scaleUp.start();
    }

    /**
     * Animates both axes back to 1, the view's unscaled size.
     */
    void scaleDown(){
        AnimatorSet scaleDown = new AnimatorSet();
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY",1f);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX",1f);
        scaleDown.setDuration(150);
        scaleDown.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDown.playTogether(scaleDownY, scaleDownX);
        scaleDown.start();
    }

}
