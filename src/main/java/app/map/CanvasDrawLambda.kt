/*
 * Builds a callback that takes a drawing receiver and passes B0.d_2.b0 the stored color and
 * pathEffect with two packed points: one at the origin and one at x zero, y equal to a height read
 * from the receiver. Both branches of kind run the same steps, so kind does not change the result,
 * which is always Unit.
 */
package app.map

class CanvasDrawLambda(val color: Long, val pathEffect: z0.i_2, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val drawScope = value as B0.d_2
                // Line along the left edge from the top down to the full height
                val startX = 0.0f.toRawBits().toLong()
                // Packs two floats into one Long, with x's raw bits in the high 32 and y's in the
                // low 32; with both zero the result is 0.
                val start = (0.0f.toRawBits().toLong() and 0xffffffffL) or (startX shl 32)
                // The low 32 bits of g() are reinterpreted as a Float, so a low half of 0x43C80000
                // yields a height of 400f.
                val height = Float.fromBits((drawScope.g() and 0xffffffffL).toInt())
                val end = (0.0f.toRawBits().toLong() shl 32) or
                    (height.toRawBits().toLong() and 0xffffffffL)
                B0.d_2.b0(drawScope, color, start, end, 0.0f, pathEffect, 472)
                Unit
            }
            else -> {
                val drawScope = value as B0.d_2
                val startX = 0.0f.toRawBits().toLong()
                val start = (0.0f.toRawBits().toLong() and 0xffffffffL) or (startX shl 32)
                val height = Float.fromBits((drawScope.g() and 0xffffffffL).toInt())
                val end = (0.0f.toRawBits().toLong() shl 32) or
                    (height.toRawBits().toLong() and 0xffffffffL)
                B0.d_2.b0(drawScope, color, start, end, 0.0f, pathEffect, 472)
                Unit
            }
        }
    }
}
