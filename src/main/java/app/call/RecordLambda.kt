/*
 * RecordLambda is a draw callback chosen by tag: tag 0 draws nothing, and any other tag draws a
 * rectangle in the base colour. The companion holds one shared instance of each.
 */
package app.call

import drawing.DrawContext
import graphics.Colors

class RecordLambda(@JvmField val tag: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (tag) {
            0 -> {
                val drawepsfull = o as DrawContext
                return Unit
            }
            else -> {
                DrawContext.drawRect(o as DrawContext, Colors.baseColor, 0L, 0L, 0f, null, 126)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val empty = RecordLambda(0)

        @JvmField
        val fill = RecordLambda(1)
    }
}
