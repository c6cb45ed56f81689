/*
 * Starts and finishes Activities and pairs each with a slide animation from the tkn_ anim
 * resources. overridePendingTransition is called right after startActivity, startActivityForResult
 * or finish in every method, because it applies to the transition those calls just requested. The
 * shorter overloads fill in defaults and funnel into startActivityWithExtras,
 * startActivityForResultWithTransition or startActivityAndFinishWithOptions. finishWithTransition
 * and finishActivity only close the current activity, and finishActivity also mirrors the
 * direction for right-to-left layouts.
 */
package obvalin.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import obvalin.agent.sdk.R;

public class Transition {

    /**
     * Plays the backward slide left_in/right_out, the same pair finishActivity uses for a back
     * action in a left-to-right layout.
     */
    public static void finishWithTransition(Activity context) {
        context.finish();
        context.overridePendingTransition(R.anim.tkn_left_in, R.anim.tkn_right_out);
    }

    /**
     * Passes null extras, so the intent carries none and the forward slide is played.
     */
    public static void startActivity(Activity context, Class<?> targetActivity) {
        startActivityWithExtras(context, targetActivity, null);
    }

    /**
     * Always takes the regular, non-fast animation pair.
     */
    public static void startActivityForResult(Activity context, Class<?> targetActivity,
                                              int requestCode, Bundle extras) {
        startActivityForResultWithTransition(context, targetActivity, requestCode, extras, true);
    }

    public static void startActivityForResultWithTransition(Activity context,
                                                            Class<?> targetActivity,
                                                            int requestCode,
                                                            Bundle extras,
                                                            boolean isSlowIn) {
        Intent intent = new Intent(context, targetActivity);
        // Null extras are skipped rather than passed to putExtras.
        if (extras != null) intent.putExtras(extras);
        context.startActivityForResult(intent, requestCode);
        // isSlowIn chooses between the regular and _fast variants of the same right-in, left-out
        // slide.
        if (isSlowIn) {
            context.overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
        } else {
            context.overridePendingTransition(R.anim.tkn_right_in_fast, R.anim.tkn_left_out_fast);
        }
    }

    public static void startActivityWithExtras(Activity fromActivity,
                                               Class<?> targetActivity,
                                               Bundle extras) {
        Intent intent = new Intent(fromActivity, targetActivity);
        if (extras != null) intent.putExtras(extras);
        fromActivity.startActivity(intent);
        fromActivity.overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
    }



    /**
     * isSlideLaterally true plays left_in/right_out, the backward direction; false plays the
     * forward right_in/left_out pair.
     */
    public static void startActivityAndFinishAnimated(Activity context,
                                                      Class<?> target,
                                                      boolean isSlideLaterally) {
        startActivityAndFinishWithOptions(context, target, isSlideLaterally,  null);
    }

    public static void startActivityAndFinishWithOptions(Activity context,
                                                         Class<?> target,
                                                         boolean isSlideLaterally,
                                                         Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) intent.putExtras(extras);
        // The target is started before this activity finishes, and the animation is set after both
        // calls so it covers the combined switch.
        context.startActivity(intent);
        context.finish();
        if(isSlideLaterally) {
            context.overridePendingTransition(R.anim.tkn_left_in, R.anim.tkn_right_out);
        }else {
            context.overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
        }
    }

    /**
     * isBackAction picks the backward or forward slide; e.g. a back action in an RTL layout plays
     * right_in/left_out instead of left_in/right_out.
     */
    public static void finishActivity(Activity activity,
                               boolean isBackAction) {
        activity.finish();
        // The slide direction is mirrored when ViewUtils reports a right-to-left layout.
        if(isBackAction) {
            if(ViewUtils.isRtl(activity)) {
                activity.overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
            }else {
                activity.overridePendingTransition(R.anim.tkn_left_in, R.anim.tkn_right_out);
            }
        } else {
            if(ViewUtils.isRtl(activity)) {
                activity.overridePendingTransition(R.anim.tkn_left_in, R.anim.tkn_right_out);
            }else {
                activity.overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
            }
        }
    }


    /**
     * Forward slide without extras.
     */
    public static void startActivityAndFinish(Activity context, Class<?> target) {
        startActivityAndFinishWithOptions(context, target, false,  null);
    }

    /**
     * Forward slide carrying the given extras.
     */
    public static void startActivityAndFinishWithBundle(Activity context, Class<?> target, Bundle extras) {
        startActivityAndFinishWithOptions(context, target, false, extras);
    }
}
