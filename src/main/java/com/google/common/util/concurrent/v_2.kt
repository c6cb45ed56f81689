package com.google.common.util.concurrent

import androidx.compose.ui.res.stringResource
import runtime.Composer
import runtime.composeValue

/** stringResource as compiled code calls it. */
object v_2 {
    @JvmStatic fun w(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }
    @JvmStatic fun x(id: Int, args: Array<Any?>, composer: Composer): String =
        composeValue(composer) { stringResource(id, *args.map { it ?: "null" }.toTypedArray()) }
}
