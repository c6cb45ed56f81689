/*
 * Draws a row of star icons for a rating, written directly against the Composer. It opens a
 * restart group, skips the body when its inputs are unchanged, resolves defaults, then emits a row
 * layout node holding filled and empty star icons in two replaceable groups. After the restart
 * group closes, its scope's block gets a RatingBarRestart holding the resolved star count and
 * tint, so a recomposition reruns this function with them.
 */
package app.map.util

import runtime.*
import material.Icons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import node.NodeSetters

public fun RatingBar(modifier: Modifier, rating: Double, maxRating: Int, color: Long, composer: Composer, changed: Int) {
    var starCount = maxRating
    var tint = color
    composer.startRestartGroup(2098393871)
    // The change bits for modifier and rating are ORed into changed and compared under a mask. On
    // a match while the composer is skipping, the whole body is skipped.
    if (((changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(rating)) 32 else 16) or 0x580) and 0x16db) == 1170 &&
        composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // RatingBarRestart sets bit 1 of changed, so on a restart with valid defaults the default
        // step is skipped and the passed values are kept.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            // On this path the passed color and maxRating are replaced by the theme color resource
            // and 5.
            tint = ComposeHelpers.colorResource(2131101145, composer)
            starCount = 5
        }
        composer.endDefaults()
        // Uses the resolved starCount, so with the default of 5 and a rating of 3.5 this is 1.5.
        val remaining = starCount - rating
        val rowPolicy = Published.rowPolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val compositeKeyHash = composer.compositeKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        composer.startReusableNode()
        // A new node is created from the factory only while inserting. Otherwise the existing node
        // is reused, and the setters below update its policy, locals and modifier.
        if (composer.inserting) {
            composer.createNode(NodeSetters.factory)
        } else {
            composer.useNode()
        }
        ComposeHelpers.setNodeValue(composer, rowPolicy, NodeSetters.setMeasurePolicy)
        ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
        // The key hash is written only for a new node or when the remembered value differs.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, NodeSetters.setKeyHash)
        }
        ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
        composer.startReplaceGroup(287812774)
        // Both counts truncate, so no half star is drawn. With rating 3.5 and 5 stars there are 3
        // filled and (1.5).toInt() = 1 empty, 4 icons in all. A rating above starCount leaves
        // remaining negative and draws no empty stars.
        val filledCount = rating.toInt()
        for (i in 0 until filledCount) {
            Icons.Icon(ComposeHelpers.painterResource(2131231329, composer, 0), null, null, tint, composer, 56, 4)
        }
        composer.endGroup(false)
        composer.startReplaceGroup(287817743)
        val emptyCount = remaining.toInt()
        for (i in 0 until emptyCount) {
            Icons.Icon(ComposeHelpers.painterResource(2131231331, composer, 0), null, null, tint, composer, 56, 4)
        }
        composer.endGroup(false)
        // Closes the reusable node opened by startReusableNode.
        composer.endGroup(true)
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // Captures the resolved starCount and tint, not the original arguments, for the rerun.
        recomposeScope.block = RatingBarRestart(modifier, rating, starCount, tint, changed)
    }
}
