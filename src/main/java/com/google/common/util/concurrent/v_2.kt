package com.google.common.util.concurrent

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.res.stringResource
import runtime.Composer
import runtime.composeValue

/** stringResource as compiled code calls it. */
object v_2 {
    @JvmStatic fun w(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }
    @JvmStatic fun x(id: Int, args: Array<Any?>, composer: Composer): String =
        composeValue(composer) { stringResource(id, *args.map { it ?: "null" }.toTypedArray()) }

    /** Opens the home screen once logged in; the login screens leave the back stack. */
    @JvmStatic fun p(activity: Activity) {
        val intent = Intent().setClassName(activity, "com.example.myapplication.ui.home.HomeActivity")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
