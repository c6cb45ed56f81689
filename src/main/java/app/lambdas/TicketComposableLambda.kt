/*
 * Renders one of many Compose UI fragments from a single two-argument function object, picking the
 * fragment by the `kind` given at construction. Each branch treats the first argument as the
 * current Composer and the second as its change flags. It then either skips the group or draws
 * content from the two captured values, `first` and `second`. Those values are untyped, and each
 * branch casts them to the types its body needs. Several branches build layout nodes by hand: they
 * open a reusable node, create it or reuse it, write the measure policy, locals, key hash and
 * modifier into it, emit the children, and close it with endGroup(true). The bodies cover several
 * screens: a navigation destination call, keyed item content, a tutorial box, a ticket list card,
 * a thread header, a promo panel with a close button, and a fixed-size card.
 */
package app.lambdas


import runtime.*
import d0.*
import I.Z_2
import N.t0_2
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.documents.HomeAction
import app.dispatch2.EditProfileViewModel
import app.dispatch2.EditProfileViewState
import app.promo.ui.PromoComposables
import app.promo.ui.PromoViews
import app.support.CategoryPath
import app.support.ThreadCategoryPath
import app.support.TicketsScreen
import theme.appFontFamily
import com.example.myapplication.zNetwork.models.authResponseModel.DriverContent
import com.example.myapplication.zNetwork.models.authResponseModel.LocationTutorialItem
import com.example.myapplication.zNetwork.models.authResponseModel.Ticket
import com.example.myapplication.zNetwork.models.authResponseModel.TicketDetail
import com.google.android.gms.internal.measurement.u1_2
import material.Texts
import material.Typographies
import d0.c2_2
import material.Icons
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import layouts.Arrangements
import node.NodeSetters
import layouts.FoundationLayouts
import layouts.Modifiers
import graphics.Shapes

/**
 * Holds a branch selector and two captured values whose meaning depends entirely on `kind`.
 * Building an instance with values of the wrong type for its kind compiles, but the cast inside
 * invoke then throws ClassCastException the first time it is composed.
 */
class TicketComposableLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * In every branch p1 must be a Composer and p2 a Number holding the change flags. Any kind
     * outside 0 to 12 falls to the else branch instead of failing. The result is always Unit; all
     * output is emitted through the composer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        val rowAlignment = Alignment.Top
        val boxAlignment = Alignment.TopStart
        // Sentinel that rememberedValue returns for an empty slot. The branches below compare
        // against it by identity to decide whether to compute and store a new remembered object.
        val empty = Composer.Empty
        val columnAlignment = Alignment.Start
        val modifier = Modifier
        when (kind) {
            // Calls the function held in field z of `first`, passing `second` as the back stack
            // entry and 0 as the callee's own flags.
            0 -> {
                val composer = p1 as Composer
                // Low two bits equal to 2 means no parameter changed; if the composer also allows
                // skipping, the body is skipped and skipToGroupEnd records the skip instead.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (first as D2.s_2).z.invoke(second as NavBackStackEntry, composer, 0)
                }
            }
            // Passes both captured values straight to ka.d_2.g once the skip check fails.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ka.d_2.g(first as p0.e_2, second as o0.c_2, composer, 0)
                }
            }
            // Unlike kind 0, the function to run is read from the entry's t field, and `first`
            // only supplies the scope argument. The secondary constructor builds this kind with
            // exactly that pairing.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = second as NavBackStackEntry
                    (entry.t as D2.h_2).y.invoke(first as v.i_2, entry, composer, 0)
                }
            }
            // Invokes `first` with `second` and flags 0, so the callee always recomputes its own
            // change state.
            3 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // O takes bit 0 of the flags and whether anything changed, and decides whether to
                // run the body; when it returns false the group is skipped with skipToGroupEnd.
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    (first as o0.c_2).invoke(second as androidx.compose.foundation.layout.b_2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Draws one keyed item from a provider, keeping a cached position on `cached` so that
            // the usual case needs no lookup by key.
            4 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    val factory = first as I.x_2
                    val provider = factory.b.invoke() as I.z_2
                    val cached = second as I.w_2
                    var index = cached.c
                    val count = provider.a()
                    val key = cached.a
                    // The cached index is stale when the item moved; look it up again by key
                    if (index >= count || provider.b(index) != key) {
                        // Example: a cached index of 5 with a count of 4 fails the range check, so
                        // the position is found again by key. If that returns 2, the cache becomes
                        // 2 and item 2 is drawn.
                        index = provider.d(key)
                        // A -1 result is never written back, so the cache keeps its last good
                        // position and the next composition checks it again.
                        if (index != -1) {
                            cached.c = index
                        }
                    }
                    if (index != -1) {
                        // The found and missing cases use replace groups with different keys. A
                        // switch between them therefore replaces the group instead of reusing
                        // slots laid out for the other case. The missing case emits an empty
                        // group.
                        composer.startReplaceGroup(-1664741271)
                        I.E_2.d(provider, factory.a, index, cached.a, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1664505826)
                        composer.endGroup(false)
                    }
                    // The effect object is rebuilt only when `cached` is a different instance from
                    // the one remembered here; otherwise the stored object is reused.
                    val changed = composer.changedInstance(cached)
                    var effect = composer.rememberedValue()
                    if (changed || effect === empty) {
                        effect = A.B_2(cached, 11)
                        composer.updateRememberedValue(effect)
                    }
                    // The disposable effect is keyed on the item key, so a new key disposes the
                    // old effect and starts it again with the current effect object.
                    ComposeEffects.disposableEffect(key, effect as Function1<Any?, Any?>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same shape as kind 3, but `second` is passed as a Z_2.
            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    (first as o0.c_2).invoke(second as Z_2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as Composer
                // This branch and the other node-building branches test the flags with mask 0xb
                // rather than 3 before asking whether the composer may skip.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box spans 90% of the available width, with a colour resource painted
                    // behind a 16 rounded-corner shape.
                    val boxModifier = Modifiers.background(
                        modifier.fillMaxWidth(0.9f),
                        ComposeHelpers.colorResource(2131101144, composer), Shapes.RoundedCornerShape(16f)
                    )
                    // Box node setup: the measure policy, the composition locals, the compound
                    // hash and the modifier are all written into the node in this order, and the
                    // node is only created when the composer is inserting.
                    val measurePolicy = Published.boxPolicy(boxAlignment, false)
                    // Each node reads the compound key hash and the local map before
                    // startReusableNode, so the values belong to the group the node is emitted
                    // into.
                    val hash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val nodeFactory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                    val setHash = NodeSetters.setKeyHash
                    // The hash setter runs when the node is new, or when the remembered value
                    // differs from the current hash. Recompositions with an unchanged hash skip
                    // the write.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        ComposeHelpers.applyKeyHash(hash, composer, hash, setHash)
                    }
                    ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    // A null result, or content without items, skips the tutorial list entirely
                    // and leaves an empty styled box.
                    val content = z9.f_2.T(first as ArrayList<*>) as DriverContent?
                    val items: ArrayList<LocationTutorialItem>? = content?.items
                    // This outer replace group brackets the optional content, so the slot layout
                    // stays the same whether or not items are present.
                    composer.startReplaceGroup(1161472791)
                    if (items != null) {
                        composer.startReplaceGroup(1161474792)
                        val onClose = second as Function0<*>
                        // A new callback wrapping onClose is built only when onClose compares as
                        // changed, so the list below receives the same callback instance across
                        // recompositions.
                        val changed = composer.changed(onClose)
                        var callback = composer.rememberedValue()
                        if (changed || callback === empty) {
                            callback = I5.e_2(2, onClose)
                            composer.updateRememberedValue(callback)
                        }
                        val onDismiss = callback as Function0<*>
                        composer.endGroup(false)
                        // The list is passed 8 as its flags.
                        com.bumptech.glide.c_2.f(items, onDismiss, composer, 8)
                    }
                    composer.endGroup(false)
                    // Closes the box node opened by startReusableNode.
                    composer.endGroup(true)
                }
            }
            7 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    // The derived state is remembered per `state`, so it is rebuilt only when a
                    // different state object arrives.
                    val state = first as U.f_2
                    val changed = composer.changed(state)
                    var derived = composer.rememberedValue()
                    if (changed || derived === empty) {
                        derived = derivedStateOf(N2.F_2(state, 1))
                        composer.updateRememberedValue(derived)
                    }
                    // Reading value subscribes this scope, so it recomposes when the derived
                    // result changes even if `state` itself does not.
                    val value = (derived as State).value as Q.c_2
                    S.n_2.a(second as Q.g_2, value, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The text comes from `refreshing` of the current view state, converted with
                    // toString, and is read from the MutableState on each composition. A new
                    // HomeAction wrapping the view model is built every time.
                    u1_2.a(
                        ((first as MutableState).value as EditProfileViewState).refreshing.toString(),
                        HomeAction(second as EditProfileViewModel, 1), composer, 0
                    )
                }
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Ticket card: an outer column spaced by 10, holding a header row and a date
                    // row. The four endGroup(true) calls below close the text column, the header
                    // row, the date row and the outer column, in that order.
                    val columnModifier = Modifiers.padding(
                        modifier.fillMaxWidth(1.0f), 16f, 14f
                    )
                    val columnPolicy = Published.columnPolicy(Arrangements.spacedBy(10f), columnAlignment, composer, 6)
                    val hash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val nodeFactory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeHelpers.setNodeValue(composer, localMap, setLocalMap)
                    val setHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        ComposeHelpers.applyKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeHelpers.setNodeValue(composer, materialized, setModifier)

                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    // The header row distributes its children with SpaceEvenly, whatever the
                    // variable name says. The date row reuses the same arrangement.
                    val spaceBetween = Arrangement.SpaceEvenly
                    val rowPolicy = Published.rowPolicy(spaceBetween, rowAlignment, composer, 54)
                    val rowHash = composer.compositeKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeHelpers.applyKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    ComposeHelpers.setNodeValue(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill lets the text column take all width left after the spacer
                    // and the status chip are measured, so long titles do not push the chip out.
                    val weight = LayoutWeightElement(1.0f, true)
                    val textColumnPolicy = Published.columnPolicy(Arrangements.spacedBy(4f), columnAlignment, composer, 6)
                    val textColumnHash = composer.compositeKeyHash.hashCode()
                    val textColumnLocalMap = composer.currentCompositionLocalMap
                    // The text column is spaced by 4, and its only modifier is the weight.
                    val textColumnMaterialized = composer.materialize(weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, textColumnPolicy, setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, textColumnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                        ComposeHelpers.applyKeyHash(textColumnHash, composer, textColumnHash, setHash)
                    }
                    ComposeHelpers.setNodeValue(composer, textColumnMaterialized, setModifier)
                    val categoryPath = second as CategoryPath
                    val title = categoryPath.category
                    val typography = Typographies.LocalTypography
                    // The theme typography is read through the composition local, so the title
                    // follows the current theme's titleMedium with a colour, SemiBold weight and
                    // the app font family applied.
                    val titleBase = (composer.consume(typography) as Typography).titleMedium
                    val titleColor = ComposeHelpers.colorResource(2131101102, composer)
                    val semiBold = FontWeight.SemiBold
                    val fontFamily = appFontFamily
                    val titleStyle = TextStyle.copyPacked(titleBase, titleColor, 0L, semiBold, fontFamily, 0L, 0, 0L, null, null, 16777178)
                    Texts.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55294)
                    val subcategory = categoryPath.subcategory
                    // The subcategory line appears only when the value is non-null and Q9.i_2.X
                    // returns false for it.
                    val shownSubcategory = if (subcategory != null && !Q9.i_2.X(subcategory)) subcategory else null
                    // A replace group keeps the slot layout stable whether the optional
                    // subcategory text is emitted or not.
                    composer.startReplaceGroup(597388732)
                    if (shownSubcategory != null) {
                        Texts.Text(
                            shownSubcategory, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                            TextStyle.copyPacked(
                                (composer.consume(typography) as Typography).bodyMedium, ComposeHelpers.colorResource(2131101101, composer), 0L, null,
                                fontFamily, 0L, 0, 0L, null, null, 16777182
                            ), composer, 0, 3120, 55294
                        )
                    }
                    composer.endGroup(false)
                    val ticket = first as Ticket
                    // The ticket id is formatted into a string resource and drawn in bodyMedium
                    // with the secondary text colour.
                    Texts.Text(
                        ComposeHelpers.stringResource(2132083744, arrayOf<Any?>(ticket.ticket_id), composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyle.copyPacked(
                            (composer.consume(typography) as Typography).bodyMedium, ComposeHelpers.colorResource(2131101101, composer), 0L, null,
                            fontFamily, 0L, 0, 0L, null, null, 16777182
                        ), composer, 0, 0, 65534
                    )
                    composer.endGroup(true)
                    // The 12-wide spacer closes the weighted text column off from the status chip,
                    // which is drawn from the ticket's status.
                    FoundationLayouts.Spacer(composer, Modifiers.width(modifier, 12f))
                    TicketsScreen.statusChip(ticket.status, composer, 0)
                    composer.endGroup(true)

                    val dateRowModifier = modifier.fillMaxWidth(1.0f)
                    // The date row centres its children vertically, while the header row aligns
                    // them to the top.
                    val dateRowPolicy = Published.rowPolicy(spaceBetween, Alignment.CenterVertically, composer, 54)
                    val dateRowHash = composer.compositeKeyHash.hashCode()
                    val dateRowLocalMap = composer.currentCompositionLocalMap
                    val dateRowMaterialized = composer.materialize(dateRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, dateRowPolicy, setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, dateRowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != dateRowHash) {
                        ComposeHelpers.applyKeyHash(dateRowHash, composer, dateRowHash, setHash)
                    }
                    ComposeHelpers.setNodeValue(composer, dateRowMaterialized, setModifier)
                    // Falls back to the update time when there is no last message time
                    var lastMessageAt = ticket.last_message_at
                    if (Q9.i_2.X(lastMessageAt)) {
                        lastMessageAt = ticket.updated_at
                    }
                    try {
                        // Both formatters use the default locale, so the month name in the output
                        // follows the device language. Parsing reads only the leading part of the
                        // string that fits the pattern; any exception leaves the raw text to be
                        // shown unchanged.
                        val input: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        val output: DateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                        val date = input.parse(lastMessageAt)
                        // A null parse result keeps the raw text as well.
                        lastMessageAt = if (date != null) output.format(date) else lastMessageAt
                    } catch (e: Exception) {
                    }
                    // The formatted or raw date is placed into a string resource and drawn in
                    // bodySmall.
                    val dateText = ComposeHelpers.stringResource(2132083749, arrayOf<Any?>(lastMessageAt), composer)
                    val dateStyle = TextStyle.copyPacked(
                        (composer.consume(Typographies.LocalTypography) as Typography).bodySmall, ComposeHelpers.colorResource(2131101101, composer), 0L, null,
                        appFontFamily, 0L, 0, 0L, null, null, 16777182
                    )
                    Texts.Text(dateText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 65534)
                    val arrow = ComposeHelpers.painterResource(2131231317, composer, 0)
                    val tint = ComposeHelpers.colorResource(2131100021, composer)
                    // The trailing arrow is 18 in size and tinted from a colour resource, with
                    // "Open ticket" as its content description.
                    Icons.Icon(arrow, "Open ticket", Modifiers.size(modifier, 18f), tint, composer, 440, 0)
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Thread header: a padded row whose only child is a weighted column spaced by
                    // 3. The two endGroup(true) calls at the end close the column and then the
                    // row.
                    val rowModifier = Modifiers.padding(
                        modifier.fillMaxWidth(1.0f), 16f, 14f
                    )
                    val rowPolicy = Published.rowPolicy(Arrangement.SpaceEvenly, rowAlignment, composer, 54)
                    val hash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val nodeFactory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeHelpers.setNodeValue(composer, localMap, setLocalMap)
                    val setHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        ComposeHelpers.applyKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeHelpers.setNodeValue(composer, materialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = LayoutWeightElement(1.0f, true)
                    val columnPolicy = Published.columnPolicy(Arrangements.spacedBy(3f), columnAlignment, composer, 6)
                    val columnHash = composer.compositeKeyHash.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeHelpers.applyKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    ComposeHelpers.setNodeValue(composer, columnMaterialized, setModifier)
                    val threadPath = first as ThreadCategoryPath
                    val titleColor = ComposeHelpers.colorResource(2131101102, composer)
                    // The title size is fixed at 18 sp in a standalone style rather than taken
                    // from theme typography, and the colour is passed as a Text argument.
                    val fontSize = runtime.TextUnits.sp(18)
                    val fontFamily = appFontFamily
                    Texts.Text(
                        threadPath.category, null, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        packedTextStyle(0L, fontSize, FontWeight.SemiBold, fontFamily, 0L, 0, 0L, 16777177),
                        composer, 0, 1575984, 55290
                    )
                    val subcategory = threadPath.subcategory
                    // Follows the same rule as the ticket card: the subcategory line is shown only
                    // when it is non-null and Q9.i_2.X is false for it.
                    val shownSubcategory = if (subcategory != null && !Q9.i_2.X(subcategory)) subcategory else null
                    composer.startReplaceGroup(-1680375068)
                    if (shownSubcategory != null) {
                        Texts.Text(
                            shownSubcategory, null, ComposeHelpers.colorResource(2131101101, composer), 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                            TextStyle.copyPacked((composer.consume(Typographies.LocalTypography) as Typography).bodyMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                            composer, 0, 3120, 55290
                        )
                    }
                    composer.endGroup(false)
                    // The detail may be null. In that case the id passed to the string resource is
                    // 0, so the line still renders with a zero instead of being left out.
                    val detail = second as TicketDetail?
                    Texts.Text(
                        ComposeHelpers.stringResource(2132083745, arrayOf<Any?>(detail?.id ?: 0), composer),
                        null, ComposeHelpers.colorResource(2131101101, composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyle.copyPacked((composer.consume(Typographies.LocalTypography) as Typography).labelMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                        composer, 0, 0, 65530
                    )
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Promo panel: a box holding a padded column with the content and a dismiss
                    // button, plus a close button placed over the box's top-end corner.
                    val boxPolicy = Published.boxPolicy(boxAlignment, false)
                    val hash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeHelpers.setNodeValue(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeHelpers.setNodeValue(composer, localMap, setLocalMap)
                    val setHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        ComposeHelpers.applyKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeHelpers.setNodeValue(composer, materialized, setModifier)
                    // The box scope supplies the align modifier used for the close button, and
                    // that button is emitted while the box node is still open.
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val padding = 24f
                    // Padding is 24 on the sides, 28 on top and 22 at the bottom, and the same 24
                    // value also sets the height of the spacer above the dismiss button.
                    val columnModifier = Modifiers.padding(modifier, padding, 28f, padding, 22f)
                    val columnPolicy = Published.columnPolicy(Arrangement.Top, columnAlignment, composer, 0)
                    val columnHash = composer.compositeKeyHash.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeHelpers.applyKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    ComposeHelpers.setNodeValue(composer, columnMaterialized, setModifier)
                    (second as o0.c_2).invoke(composer, 0)
                    FoundationLayouts.Spacer(composer, Modifiers.height(modifier, padding))
                    val onClose = first as Function0<*>
                    PromoViews.dismissButton(onClose, composer, 0)
                    // This call closes only the column; the box stays open so the close button
                    // becomes its second child and draws over the column.
                    composer.endGroup(true)
                    // The close button is aligned to TopEnd, padded by 14, sized 36 and painted
                    // with a fixed colour. It calls the same `first` callback as the dismiss
                    // button.
                    c2_2.g(
                        onClose,
                        Modifiers.background(
                            Modifiers.size(
                                Modifiers.padding(boxScope.b(Alignment.TopEnd), 14f), 36f
                            ),
                            graphics.Colors.color(4294243829L), M.f_2.a
                        ),
                        false, null, PromoComposables.closeIcon, composer, 196608, 28
                    )
                    // Closes the box opened at the start of this branch.
                    composer.endGroup(true)
                }
            }
            12 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    // Passes the two captured strings and an empty array to o1.a_2.c.
                    o1.a_2.c(first as String, second as String, composer, emptyArray<Any?>())
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws a card 343 wide and 266 high with 12 rounded corners. Its content is a
                    // composable lambda keyed by o0.d_2.e around a t0_2 built from the nav
                    // controller and the context.
                    c2_2.c(
                        Modifiers.width(
                            Modifiers.height(modifier, 266f), 343f
                        ),
                        Shapes.RoundedCornerShape(12f), null, null,
                        o0.d_2.e(-1601840853, t0_2(4, first as NavHostController, second as Context), composer),
                        composer, 196614, 28
                    )
                }
            }
        }
    }

    /**
     * Builds kind 2 with the arguments swapped: the scope becomes `first` and the entry becomes
     * `second`, matching the casts in that branch.
     */
    constructor(entry: NavBackStackEntry, scope: v.i_2) : this(2, scope, entry)
}
