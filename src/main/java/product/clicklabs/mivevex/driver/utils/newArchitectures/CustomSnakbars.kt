/*
 * Shows short messages at the top of the screen in two ways: two methods hand a title and message
 * to the CookieBar library, and showCustomSnackbar builds its own banner. That banner is inflated
 * from a layout, wrapped in a CoordinatorLayout and added to the view's root. It slides down,
 * waits, slides back up and is then removed from the root, so each call adds and later drops its
 * own container.
 */
package product.clicklabs.mivevex.driver.utils.newArchitectures

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import org.aviran.cookiebar2.CookieBar
import product.clicklabs.mivevex.driver.R

object CustomSnakbars {


   //Snakbars
    fun showSnakbarAlert(activity: Activity, title: String, message: String) {
        // Any exception while building or showing the bar is printed and dropped, so the caller
        // never sees a failure; the bar stays for 10000 ms, ten seconds.
        try {
            CookieBar.build(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(R.mipmap.ic_launcher)
                .setBackgroundColor(R.color.green_btn)
                .setMessageColor(R.color.textColorGray)
                .setTitleColor(R.color.black)
                .setActionColor(R.color.black)
                .setDuration(10000)
                .setCookiePosition(CookieBar.TOP)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun showAlertForConfirmation(activity: Activity, title: String, message: String) {
        // Unlike showSnakbarAlert this has no try block and sets no icon or duration, so those are
        // left to the library and exceptions reach the caller.
        CookieBar.build(activity)
            .setTitle(title)
            .setMessage(message)
            .setBackgroundColor(R.color.white)
            .setMessageColor(R.color.textColorGray)
            .setTitleColor(R.color.black)
            .setCookiePosition(CookieBar.TOP)
            .show()
    }

    fun showCustomSnackbar(view: View,  message: String, slideUpDuration: Long = 2000) {

        val layoutInflater = LayoutInflater.from(view.context)
        // Inflated with a null parent, so the layout's own root params are not applied; the width
        // is set by hand below to match the anchor view.
        val customView = layoutInflater.inflate(R.layout.custom_error, null)

        val textView = customView.findViewById<TextView>(R.id.error_text)
        textView.text = message

        customView.layoutParams = ViewGroup.LayoutParams(view.width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val container = CoordinatorLayout(view.context)
        container.layoutParams = ViewGroup.LayoutParams(view.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.addView(customView)


        val rootView = view.rootView
        val root = rootView as ViewGroup
        root.addView(container)


        // addView gives the container the root's own kind of layout params, so this cast needs a
        // root using FrameLayout.LayoutParams; TOP gravity then pins the banner to the top edge.
        val frameLayoutParams = container.layoutParams as FrameLayout.LayoutParams
        frameLayoutParams.gravity = Gravity.TOP
        container.layoutParams = frameLayoutParams

        // Posted so it runs after layout, when customView.height is known; before that it reads 0
        // and neither slide would move. With a 120 px banner it moves from -120 to 0 over 500 ms,
        // and fillAfter keeps it there.
        container.post {
            val animation = TranslateAnimation(
                0f,
                0f,
                -customView.height.toFloat(),
                0f
            )
            animation.duration = 500
            animation.fillAfter = true

            // Set up the animation to slide the container up
            val slideUpAnimation = TranslateAnimation(
                0f,
                0f,
                0f,
                -customView.height.toFloat()
            )
            slideUpAnimation.duration = 500
            slideUpAnimation.fillAfter = true

            // Start the animation to slide down the container

            container.startAnimation(animation)

            // Start the animation to slide up the container after a delay
            val handler = Handler(Looper.getMainLooper())
            // The delay counts from the start of the slide-down, so with the default 2000 ms the
            // banner rests about 1500 ms, slides up over 500 ms and leaves the root when that
            // ends.
            handler.postDelayed({
                container.startAnimation(slideUpAnimation)

                slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // Remove the container from its parent view after the animation has finished
                        root.removeView(container)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }, slideUpDuration)


        }


    }
}
