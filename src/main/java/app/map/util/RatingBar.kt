package app.map.util

import runtime.*
import E.W_2
import com.google.android.gms.internal.measurement.U1_2
import d0.n1_2
import g0.s_2
import s0.q

public fun RatingBar(modifier: q, rating: Double, maxRating: Int, color: Long, composer: s_2, changed: Int) {
    var starCount = maxRating
    var tint = color
    composer.Z(2098393871)
    if (((changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.c(rating)) 32 else 16) or 0x580) and 0x16db) == 1170 &&
        composer.A()
    ) {
        composer.R()
    } else {
        composer.T()
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
        } else {
            // On this path the passed color and maxRating are replaced by the theme color resource
            // and 5.
            tint = G4.a_2.l(2131101145, composer)
            starCount = 5
        }
        composer.r()
        val remaining = starCount - rating
        val rowPolicy = W_2.a(E.j.a, s0.c_2.j, composer, 0)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = s0.a_2.c(composer, modifier)
        val factory = R0.j.b
        composer.b0()
        if (composer.S) {
            composer.l(factory)
        } else {
            composer.l0()
        }
        g0.b_2.r(composer, rowPolicy, R0.j.e)
        g0.b_2.r(composer, localMap, R0.j.d)
        val setCompositeKeyHash = R0.j.f
        if (composer.S || composer.L() != compositeKeyHash) {
            g9.c_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        g0.b_2.r(composer, materialized, R0.j.c)
        composer.X(287812774)
        // Both counts truncate, so no half star is drawn. With rating 3.5 and 5 stars there are 3
        // filled and (1.5).toInt() = 1 empty, 4 icons in all. A rating above starCount leaves
        // remaining negative and draws no empty stars.
        val filledCount = rating.toInt()
        for (i in 0 until filledCount) {
            n1_2.a(U1_2.v(2131231329, composer, 0), null, null, tint, composer, 56, 4)
        }
        composer.q(false)
        composer.X(287817743)
        val emptyCount = remaining.toInt()
        for (i in 0 until emptyCount) {
            n1_2.a(U1_2.v(2131231331, composer, 0), null, null, tint, composer, 56, 4)
        }
        composer.q(false)
        composer.q(true)
    }
    val recomposeScope = composer.s()
    if (recomposeScope != null) {
        recomposeScope.d = f5.i_2(modifier, rating, starCount, tint, changed)
    }
}
