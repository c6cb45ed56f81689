package com.bumptech.glide

import runtime.SP_UNIT
import runtime.packTextUnit

/** Text units packed as compiled code passes them. */
object d_2 {
    @JvmStatic fun s(value: Int): Long = packTextUnit(value.toFloat(), SP_UNIT)
    @JvmStatic fun q(value: Double): Long = packTextUnit(value.toFloat(), SP_UNIT shl 1)
    @JvmStatic fun u(value: Float, type: Long): Long = packTextUnit(value, type)
}
