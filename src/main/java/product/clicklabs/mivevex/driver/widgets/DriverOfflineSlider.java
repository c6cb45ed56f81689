/*
 * Drives a slide-to-go-online bar: the tvSlide thumb follows the finger along
 * relativeLayoutSlider, and viewAlpha fades in with its position. A release past about 60 percent
 * snaps the thumb to the end and calls the subclass's onOnlineClick; an earlier release animates
 * it back. Every position change goes through paramsF, the thumb's own layout params, whose start
 * margin is the thumb's offset in the track.
 */
package product.clicklabs.mivevex.driver.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import product.clicklabs.mivevex.driver.R;

public abstract class DriverOfflineSlider {

    private TextView tvSlide, sliderText;
    private RelativeLayout.LayoutParams paramsF;

    private Button buttonPlaceOrder;
    private LinearLayoutCompat llPayViewContainer;
    private RelativeLayout relativeLayoutSlider, rlSliderContainer;
    private View viewAlpha;

    public DriverOfflineSlider(View view) {
        // The passed view must itself be a LinearLayoutCompat, or this cast throws.
        llPayViewContainer = (LinearLayoutCompat) view;
        initViews(view);

        llPayViewContainer.setVisibility(View.VISIBLE);
        rlSliderContainer.setVisibility(View.VISIBLE);
        sliderText.setText(R.string.btn_text_go_online);
        setUpPayBar();
        // These are the same params the thumb uses, so changes to them take effect through
        // updateViewLayout.
        paramsF = (RelativeLayout.LayoutParams) tvSlide.getLayoutParams();
    }

    private void initViews(final View view) {
        rlSliderContainer = (RelativeLayout) view.findViewById(R.id.rlSliderContainer);

        viewAlpha = view.findViewById(R.id.viewAlpha);
        relativeLayoutSlider = (RelativeLayout) view.findViewById(R.id.relativeLayoutSlider);
        tvSlide = (TextView) view.findViewById(R.id.tvSlide);
        sliderText = (TextView) view.findViewById(R.id.sliderText);
        buttonPlaceOrder = (Button) view.findViewById(R.id.buttonPlaceOrder);
    }


    public DriverOfflineSlider(View view, String buttonLabel, String bottomLabel) {

        llPayViewContainer = (LinearLayoutCompat) view;

        initViews(view);

        llPayViewContainer.setVisibility(View.VISIBLE);
        rlSliderContainer.setVisibility(View.VISIBLE);

        tvSlide.setText(buttonLabel);
        sliderText.setText(bottomLabel);
        setUpPayBar();
        paramsF = (RelativeLayout.LayoutParams) tvSlide.getLayoutParams();

    }

    private void setUpPayBar() {
        tvSlide.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    // x is the finger's screen X minus the track's start margin. The thumb moves
                    // only while its center stays in the track: with a 600 px track and a 100 px
                    // thumb, x must lie between 50 and 550.
                    if ((event.getRawX() - getRelativeSliderLeftMargin()) > (tvSlide.getWidth() / 2)
                            && (event.getRawX() - getRelativeSliderLeftMargin()) < (relativeLayoutSlider.getWidth() - (tvSlide.getWidth() / 2))) {

                        // layoutX subtracts half the thumb width so the thumb is centered under
                        // the finger, e.g. x 300 gives a margin of 250.
                        paramsF.leftMargin = (int) (layoutX(event.getRawX() - getRelativeSliderLeftMargin()));
                        paramsF.setMarginStart((int) (layoutX(event.getRawX() - getRelativeSliderLeftMargin())));


                        relativeLayoutSlider.updateViewLayout(tvSlide, paramsF);
                        sliderText.setVisibility(View.VISIBLE);

                        // Fraction of the free travel: x 350 over 600 minus 100 gives 0.7, which
                        // hides the text; near the right limit it can exceed 1.
                        float alpha = (event.getRawX() - getRelativeSliderLeftMargin()) / (relativeLayoutSlider.getWidth() - tvSlide.getWidth());
                        viewAlpha.setAlpha(alpha);
                        if (alpha > 0.6f) {
                            sliderText.setVisibility(View.GONE);
                        } else {
                            sliderText.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    // Threshold is 60 percent of track width minus half the thumb: with 600 and
                    // 100 that is 330, so a release at 330 or more goes online.
                    if ((event.getRawX() - getRelativeSliderLeftMargin()) < ((relativeLayoutSlider.getWidth() - (tvSlide.getWidth() / 2)) * 0.6f)) {
                        setSlideInitial();
                    } else {
                        animateSliderButton(paramsF.getMarginStart(), relativeLayoutSlider.getWidth() - tvSlide.getWidth());
                        sliderText.setVisibility(View.GONE);
                        viewAlpha.setAlpha(1f);
                        // The callback runs while the snap animation is starting, not after it
                        // ends.
                        onOnlineClick();
                    }
                    break;
                }
            }
            // Consuming every event, ACTION_DOWN included, keeps the move and up events of the
            // gesture coming to this listener.
            return true;
        });
    }

    public void setSlideInitial() {
        animateSliderButton(paramsF.getMarginStart(), 0);
        sliderText.setVisibility(View.VISIBLE);
        viewAlpha.setAlpha(0f);
    }

    private void animateSliderButton(final int currMargin, final float newMargin) {
        // Translates by the difference in absolute pixels, e.g. from 250 to 500 is 250 px to the
        // right.
        Animation anim = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, newMargin - currMargin,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f);

        anim.setDuration(150);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        // Without fill-after the view jumps back when the animation ends, so onAnimationEnd sets
        // the real margin to the target at that moment.
        anim.setFillAfter(false);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                tvSlide.clearAnimation();
                paramsF.leftMargin = (int) (newMargin);
                paramsF.setMarginStart((int) (newMargin));

                relativeLayoutSlider.updateViewLayout(tvSlide, paramsF);
                tvSlide.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        tvSlide.clearAnimation();
        // A disabled view does not call its touch listener, so drags are ignored until
        // onAnimationEnd enables the thumb again.
        tvSlide.setEnabled(false);
        tvSlide.startAnimation(anim);
    }

    public void fullAnimate() {
        animateSliderButton(paramsF.getMarginStart(), relativeLayoutSlider.getWidth() - tvSlide.getWidth());
        sliderText.setVisibility(View.GONE);
        viewAlpha.setAlpha(1f);
    }

    private float getRelativeSliderLeftMargin() {
        // Treated as the track's screen X, so raw touch X maps correctly only when nothing to the
        // track's left shifts it.
        return ((RelativeLayout.LayoutParams) relativeLayoutSlider.getLayoutParams()).getMarginStart();
    }


    protected abstract void onOnlineClick();

    public boolean isSliderInIntialStage() {
        // Stays false while the thumb is still animating back, because the margin becomes 0 only
        // in onAnimationEnd.
        return paramsF.getMarginStart() == 0;
    }

    private float layoutX(float x) {
        return x - sliderButtonWidth() / 2;
    }

    private float sliderButtonWidth() {
        // Reads the declared layout width, not the measured one, so centering in layoutX depends
        // on the thumb having a fixed width.
        return ((RelativeLayout.LayoutParams) tvSlide.getLayoutParams()).width;
    }

    public void setVisibility(int visibility) {
        llPayViewContainer.setVisibility(visibility);
    }
}
