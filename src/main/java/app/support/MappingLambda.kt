/*
 * A one-argument function object whose kind selects a conversion or a side effect. The branches
 * read ids from ticket messages and attachments, configure a builder, notify a list of observers,
 * and convert values to and from w.o_2 and w.n_2. Kinds 0, 5, 9, 10 and 11 do nothing and return
 * Unit, and kind 7 returns its input. Kinds 17 to 28 form pairs, each converting one type to w.n_2
 * or w.o_2 and back. Every branch casts o unchecked, so kind and argument type must match.
 */
package app.support


import runtime.*
import d0.*
import com.example.myapplication.zNetwork.models.authResponseModel.TicketAttachment
import com.example.myapplication.zNetwork.models.authResponseModel.TicketMessage
import kotlin.math.roundToLong
import w.D0_2
import w.g0_2

class MappingLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                return Unit
            }
            1 -> {
                val message = o as TicketMessage
                return message.message_id
            }
            2 -> {
                val attachment = o as TicketAttachment
                return attachment.attachment_id
            }
            // Writes the route pattern into builder.e and sets d to -1, b to true and g to false.
            // The second write to f decides its final value.
            3 -> {
                val builder = o as B2.L_2
                val route = "support_ticket_detail/{ticketId}"
                if (route.isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                builder.e = route
                builder.d = -1
                builder.f = false
                builder.f = true
                builder.g = false
                builder.b = true
                return Unit
            }
            4 -> {
                (o as B2.X_2).a = true
                return Unit
            }
            5 -> {
                return Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val map = o as Map<String, List<Any?>>
                return p0.e_2(map)
            }
            7 -> {
                return o
            }
            8 -> {
                // Calls each observer in q0.m_2.i with o, in list order, while holding q0.m_2.c.
                // An exception from one observer skips the remaining ones and releases the lock as
                // it propagates.
                synchronized(q0.m_2.c) {
                    val observers = q0.m_2.i as List<*>
                    val size = observers.size
                    for (index in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        (observers[index] as (Any?) -> Any?).invoke(o)
                    }
                }
                return Unit
            }
            9 -> {
                return Unit
            }
            10 -> {
                return Unit
            }
            11 -> {
                return Unit
            }
            12 -> {
                // Refreshes state through the lazily created q0.s_2 and acts only if state.y
                // changed. With G present, D() runs when G.a exceeds the new y, and otherwise G.g
                // takes the new y. With no G, G() runs only for a nonzero new y.
                val state = o as g0_2
                val oldDuration = state.y
                ((D0_2.b as Lazy<*>).value as q0.s_2).d(state, D0_2.a, state.z)
                val newDuration = state.y
                if (oldDuration != newDuration) {
                    val animation = state.G
                    if (animation != null) {
                        if (animation.a > newDuration) {
                            state.D()
                        } else {
                            animation.g = newDuration
                            if (animation.b == null) {
                                // When G.b is null, h becomes (1 - e.a(0)) times the new y,
                                // rounded. Example: e.a(0) = 0.25 and y = 400 give h = 300.
                                animation.h = ((1.0 - animation.e.a(0)) * state.y).roundToLong()
                            }
                        }
                    } else if (newDuration != 0L) {
                        state.G()
                    }
                }
                return Unit
            }
            13 -> {
                (o as () -> Any?).invoke()
                return Unit
            }
            14 -> {
                val floatValue = o as Float
                return w.n_2(floatValue)
            }
            15 -> {
                // Widens the Int to Float before wrapping, so 3 becomes w.n_2(3.0f).
                val f = (o as Int).toFloat()
                return w.n_2(f)
            }
            16 -> {
                // toInt() truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
                return (o as w.n_2).a.toInt()
            }
            17 -> {
                val dp = (o as p1.f_2).s
                return w.n_2(dp)
            }
            18 -> {
                val a = (o as w.n_2).a
                return p1.f_2(a)
            }
            19 -> {
                // x and y are packed as float bits in the high and low 32 bits
                val offset = o as p1.g_2
                // shr 32 sign-extends the high half, and toInt() keeps only its low 32 bits, which
                // are exactly x's bits.
                val x = Float.fromBits((offset.a shr 32).toInt())
                val y = Float.fromBits((0xffffffffL and offset.a).toInt())
                return w.o_2(x, y)
            }
            20 -> {
                val vector = o as w.o_2
                val a = vector.a
                val b = vector.b
                // This is the inverse of kind 19. The mask on b matters: b = -1.0f has raw bits
                // 0xBF800000, which would widen to 0xFFFFFFFFBF800000 without the mask and
                // overwrite a's half.
                val packed = (a.toRawBits().toLong() shl 32) or (0xffffffffL and b.toRawBits().toLong())
                return p1.g_2(packed)
            }
            21 -> {
                // Uses the same layout as kind 19, with the first value in the high 32 bits and
                // the second in the low 32 bits.
                val size = o as y0.e_2
                val width = Float.fromBits((size.a shr 32).toInt())
                val height = Float.fromBits((0xffffffffL and size.a).toInt())
                return w.o_2(width, height)
            }
            22 -> {
                val vector = o as w.o_2
                val a = vector.a
                val b = vector.b
                val packed = (a.toRawBits().toLong() shl 32) or (0xffffffffL and b.toRawBits().toLong())
                return y0.e_2(packed)
            }
            23 -> {
                // Uses the same float-bit layout as kinds 19 and 21, and kind 24 packs it back.
                val offset = o as y0.b_2
                val x = Float.fromBits((offset.a shr 32).toInt())
                val y = Float.fromBits((0xffffffffL and offset.a).toInt())
                return w.o_2(x, y)
            }
            24 -> {
                val vector = o as w.o_2
                val a = vector.a
                val b = vector.b
                val packed = (a.toRawBits().toLong() shl 32) or (0xffffffffL and b.toRawBits().toLong())
                return y0.b_2(packed)
            }
            25 -> {
                val packed = (o as p1.j).a
                // These halves are whole Ints converted to Float, not float bits. (3 shl 32) or 5
                // gives (3.0f, 5.0f), and a low half of 0xFFFFFFFF reads back as -1.0f because
                // toInt() keeps the sign.
                return w.o_2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            26 -> {
                val vector = o as w.o_2
                // Math.round rounds half up, so 1.5 gives 2 and -1.5 gives -1. The low half is
                // masked so a negative second value cannot overwrite the first.
                val packed = (Math.round(vector.a).toLong() shl 32) or (0xffffffffL and Math.round(vector.b).toLong())
                return p1.j(packed)
            }
            27 -> {
                val packed = (o as p1.l_2).a
                return w.o_2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            28 -> {
                // negative sizes are clamped to zero
                val vector = o as w.o_2
                val roundedWidth = Math.round(vector.a)
                val width = if (roundedWidth < 0) 0 else roundedWidth
                val roundedHeight = Math.round(vector.b)
                val height = if (roundedHeight >= 0) roundedHeight else 0
                // Width goes in the high 32 bits and height in the low 32 bits. Example: -0.6
                // rounds to -1 and is stored as 0.
                return p1.l_2((height.toLong() and 0xffffffffL) or (width.toLong() shl 32))
            }
            else -> {
                // Passes rect's a, b, c and d to w.q in that order, whatever order they are read
                // in.
                val rect = o as y0.c_2
                val left = rect.a
                val bottom = rect.d
                val top = rect.b
                val right = rect.c
                return w.q(left, top, right, bottom)
            }
        }
    }
}
