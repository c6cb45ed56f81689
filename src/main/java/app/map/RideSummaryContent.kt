/*
 * Draws the content of several ride-related screens with Jetpack Compose, one block per caseIndex
 * value, all reached through the single two-argument invoke that the composer calls with itself
 * and an Int of change flags. The five constructor fields are untyped slots, and what each holds
 * depends on the case. In the constraint-layout blocks, visibleState is a MutableState written on
 * each pass, scrollHost is the ConstraintLayoutScope, payload is the data shown, and onBack is
 * handed to ComposeEffects.sideEffect when host.b differs at the end of the pass. Cases 7, 8 and 9
 * run in private methods and the rest run inline. A block that opens composer groups must close
 * them in the same order, and refs must be created in the same sequence on every pass, because the
 * composer matches slots by position.
 */
package app.map


import runtime.*
import d0.*
import E.Y_2
import P0.U_2
import R0.F_2
import android.content.Context
import android.graphics.DashPathEffect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import c1.N_2
import com.example.myapplication.zNetwork.models.authResponseModel.EndRideResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.Extras
import com.example.myapplication.zNetwork.models.authResponseModel.GetRideSummaryResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import components.ScreenParts
import theme.AppFont
import d0.H0_2
import d0.I0_2
import material.Texts
import d0.Q_2
import androidx.compose.material3.Typography
import material.Typographies
import d0.X_2
import d0.a0
import d0.c2_2
import material.Buttons
import material.Dividers
import material.Icons
import g0.u0_2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Lambda
import layouts.Arrangements
import theme.appFontFamily
import node.NodeSetters
import lazylist.LazyLists
import layouts.FoundationLayouts
import layouts.Modifiers
import graphics.Shapes

/**
 * Compose content blocks of the ride screens merged into one function object;
 * [caseIndex] selects the block that runs.
 */
@Suppress("UNCHECKED_CAST")
class RideSummaryContent(
    @JvmField val caseIndex: Int,
    @JvmField val visibleState: Any?,
    @JvmField val scrollHost: Any?,
    @JvmField val onBack: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor used for cases 2 and 3. It maps state to visibleState, modifier to
     * scrollHost and content to onBack, and keeps payload as payload, so in those cases the field
     * names do not describe what they hold. flags is accepted but dropped; those cases compute
     * their own flags with ComposeHelpers.updateChangedFlags.
     */
    constructor(
        state: V8.a_2?,
        modifier: Modifier?,
        content: U8.p_2?,
        payload: Any?,
        flags: Int,
        caseIndex: Int
    ) : this(caseIndex, state, modifier, content, payload)

    /**
     * Called by the composer with the Composer as p1 and an Int of change flags as p2. The when
     * dispatches on caseIndex, and any value outside 0 to 9, including a negative one, falls to
     * the else block. Every branch returns Unit, whether it renders or skips.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The Modifier companion is the empty start of every modifier chain below, so no element
        // inherits modifiers from another.
        val modifier = Modifier
        // This is the sentinel that rememberedValue() returns for a slot that holds nothing yet.
        // The identity checks (===) against it decide whether a cached lambda has to be built.
        val empty: Any = Composer.Empty
        return when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of p2 equal 2 and the composer is skipping,
                // skipToGroupEnd() keeps the earlier output. With any other low bits, such as 0, 1
                // or 3, the whole block runs even if the composer could skip.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (visibleState as MutableState<Any?>).value = Unit
                    val host = scrollHost as ConstraintLayoutScope
                    // Reads host.b before host.f() runs. The same field is compared again at the
                    // end of the block, and if it no longer matches, onBack is passed to
                    // ComposeEffects.sideEffect.
                    val baseline = host.b
                    host.f()
                    // Each startReplaceGroup(...) opens a group that a later endGroup(false) closes. Adding or removing
                    // children without keeping these calls paired will misalign the composer's
                    // slots.
                    composer.startReplaceGroup(-1156240796)
                    // The refs come from the ConstraintLayoutScope found in host.createRefs().t,
                    // not from host itself. Every createRef call below draws from this scope, in
                    // this order.
                    val scope = host.createRefs().t as ConstraintLayoutScope
                    // Refs are created in a fixed order on every pass. Reordering them, or
                    // dropping the unnamed createRef() calls, changes which ref each later call receives.
                    val clockRef = scope.createRef()
                    val dateRef = scope.createRef()
                    val pickupRef = scope.createRef()
                    val pickupIconRef = scope.createRef()
                    val dropRef = scope.createRef()
                    val dropIconRef = scope.createRef()
                    val dashedLineRef = scope.createRef()
                    scope.createRef()
                    val dividerRef = scope.createRef()
                    scope.createRef()
                    scope.createRef()
                    scope.createRef()
                    scope.createRef()
                    // The clock icon's constraint lambda depends on no ref, so its remembered slot
                    // below has no changed() key and is built only on the first pass.
                    val clockIcon = ComposeHelpers.painterResource(2131231242, composer, 0)
                    val clockTint = ComposeHelpers.colorResource(2131101104, composer)
                    val clockModifier = Modifiers.size(modifier, 20f)
                    composer.startReplaceGroup(1348186059)
                    // Cached-lambda pattern. rememberedValue() returns the value stored in this slot, and
                    // `empty` means nothing is stored yet. The constraint lambda is built once and
                    // stored with updateRememberedValue, so it is reused on later passes instead of being
                    // reallocated.
                    var clockConstraints = composer.rememberedValue()
                    if (clockConstraints === empty) {
                        clockConstraints = RideSummaryConstraints.clockIcon
                        composer.updateRememberedValue(clockConstraints)
                    }
                    composer.endGroup(false)
                    // Combines the 20-unit size modifier with clockRef and the cached lambda
                    // through v1.i_2.c. The result is the only modifier the clock icon receives.
                    val clockConstrained =
                        v1.i_2.c(clockModifier, clockRef, clockConstraints as Function1<Any?, Unit>)
                    Icons.Icon(clockIcon, "", clockConstrained, clockTint, composer, 56, 0)
                    val model = payload as GetRideSummaryResponseModel
                    // If createdAt is null, toString() yields the text "null". The parser below
                    // rejects that text, so the catch shows "null".
                    val createdAt = model.createdAt.toString()
                    // Server time is UTC; show it in the device time zone, or raw if it does not parse.
                    val dateText = try {
                        // Worked example: a createdAt whose time part is 08:30:15.250Z parses as
                        // UTC, and on a device set to UTC+3 it prints as 11:30:15, without the T,
                        // the milliseconds or the Z. A string missing the .SSS part fails to parse
                        // and is shown unchanged.
                        val input: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                        input.timeZone = TimeZone.getTimeZone("UTC")
                        val output: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        // The output uses the device's default zone, so the same server value
                        // shows a different clock time on devices in different zones.
                        output.timeZone = TimeZone.getDefault()
                        output.format(input.parse(createdAt))
                    } catch (e: Exception) {
                        createdAt
                    }
                    val font = appFontFamily
                    val dateSize = runtime.TextUnits.sp(16)
                    val dateSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                    val dateColor = ComposeHelpers.colorResource(2131100025, composer)
                    val dateWeight = FontWeight(600)
                    // Builds the date's TextStyle from its color, 16 sp, weight 600, the shared
                    // app font and dateSpacing. The pickup and drop styles below repeat the call
                    // with 14 sp and weight 500.
                    val dateStyle = packedTextStyle(dateColor, dateSize, dateWeight, font, dateSpacing, 0, 0L, 16777048)
                    composer.startReplaceGroup(1348202681)
                    // changed(clockRef) is read before rememberedValue() so the comparison slot
                    // and the cache slot keep the same order on every pass. A new lambda from
                    // B5.m_2 is stored when clockRef differs from the value seen last time, or
                    // when nothing is stored yet.
                    val clockChanged = composer.changed(clockRef)
                    var dateConstraints = composer.rememberedValue()
                    if (clockChanged || dateConstraints === empty) {
                        dateConstraints = B5.m_2(clockRef, 7)
                        composer.updateRememberedValue(dateConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        dateText, v1.i_2.c(modifier, dateRef, dateConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 65532
                    )
                    // The pickup address goes through toString(), so if pickupAddress is null the
                    // text shows "null" rather than being empty. The drop address below behaves
                    // the same way.
                    val pickupText = model.pickupAddress.toString()
                    val pickupSize = runtime.TextUnits.sp(14)
                    val pickupSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                    val pickupColor = ComposeHelpers.colorResource(2131100023, composer)
                    val pickupWeight = FontWeight(500)
                    val pickupStyle = packedTextStyle(pickupColor, pickupSize, pickupWeight, font, pickupSpacing, 0, 0L, 16777048)
                    composer.startReplaceGroup(1348217820)
                    val dateChanged = composer.changed(dateRef)
                    var pickupConstraints = composer.rememberedValue()
                    if (dateChanged || pickupConstraints === empty) {
                        // The pickup lambda is built from dateRef, so the clock, date, pickup text
                        // and pickup icon form a chain. In that chain, each remembered lambda is
                        // keyed on the ref of the element before it.
                        pickupConstraints = B5.m_2(dateRef, 8)
                        composer.updateRememberedValue(pickupConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        pickupText, v1.i_2.c(modifier, pickupRef, pickupConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, pickupStyle, composer, 0, 0, 65532
                    )
                    val pickupIcon = ComposeHelpers.painterResource(2131231258, composer, 0)
                    // iconSize 12 is shared by the pickup and drop icon modifiers, so both icons
                    // get the same square size.
                    val iconSize = 12f
                    val pickupIconModifier = Modifiers.size(modifier, iconSize)
                    composer.startReplaceGroup(1348227367)
                    val pickupChanged = composer.changed(pickupRef)
                    var pickupIconConstraints = composer.rememberedValue()
                    if (pickupChanged || pickupIconConstraints === empty) {
                        // The pickup icon's lambda is keyed on pickupRef with 9. The pickup text
                        // is laid out before the icon, so pickupRef already exists when this
                        // lambda is built.
                        pickupIconConstraints = B5.m_2(pickupRef, 9)
                        composer.updateRememberedValue(pickupIconConstraints)
                    }
                    composer.endGroup(false)
                    x6.a_2.d(
                        pickupIcon, "",
                        v1.i_2.c(pickupIconModifier, pickupIconRef, pickupIconConstraints as Function1<Any?, Unit>),
                        null, null, 0.0f, null, composer, 56, 120
                    )
                    val dropText = model.dropAddress.toString()
                    val dropSize = runtime.TextUnits.sp(14)
                    val dropSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                    val dropColor = ComposeHelpers.colorResource(2131100023, composer)
                    val dropWeight = FontWeight(500)
                    val dropStyle = packedTextStyle(dropColor, dropSize, dropWeight, font, dropSpacing, 0, 0L, 16777048)
                    composer.startReplaceGroup(1348242909)
                    // The drop text is keyed on pickupRef, not on the pickup icon, so
                    // changed(pickupRef) is called again here. Each changed() call compares
                    // against its own slot, so the earlier check at the pickup icon cannot be
                    // reused.
                    val pickupChangedForDrop = composer.changed(pickupRef)
                    var dropConstraints = composer.rememberedValue()
                    if (pickupChangedForDrop || dropConstraints === empty) {
                        dropConstraints = B5.m_2(pickupRef, 10)
                        composer.updateRememberedValue(dropConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        dropText, v1.i_2.c(modifier, dropRef, dropConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, dropStyle, composer, 0, 0, 65532
                    )
                    val dropIcon = ComposeHelpers.painterResource(2131231289, composer, 0)
                    val dropIconModifier = Modifiers.size(modifier, iconSize)
                    composer.startReplaceGroup(1348252721)
                    val dropChanged = composer.changed(dropRef)
                    var dropIconConstraints = composer.rememberedValue()
                    if (dropChanged || dropIconConstraints === empty) {
                        // The drop icon closes the second branch of the chain: pickup text, drop
                        // text, drop icon.
                        dropIconConstraints = B5.m_2(dropRef, 11)
                        composer.updateRememberedValue(dropIconConstraints)
                    }
                    composer.endGroup(false)
                    x6.a_2.d(
                        dropIcon, "",
                        v1.i_2.c(dropIconModifier, dropIconRef, dropIconConstraints as Function1<Any?, Unit>),
                        null, null, 0.0f, null, composer, 56, 120
                    )
                    // DashPathEffect treats the array as alternating on and off lengths, starting
                    // at phase 0. Here that gives a 4-pixel dash and a 4-pixel gap, repeating
                    // every 8 pixels along the line.
                    val dashArray = floatArrayOf(4.0f, 4.0f)
                    val dashEffect = z0.i_2(DashPathEffect(dashArray, 0.0f))
                    val dashColor = ComposeHelpers.colorResource(2131101107, composer)
                    // The dashed line is given a width of 1 through Modifiers.width. No height is
                    // set on it here.
                    val dashedLineModifier = Modifiers.width(modifier, 1f)
                    composer.startReplaceGroup(1348264569)
                    // Uses the non-short-circuit or so both changed() calls run on every pass.
                    // With ||, a true first result would skip the second call and shift every
                    // later slot. The lambda is rebuilt if either icon ref changed.
                    val iconsChanged = composer.changed(pickupIconRef) or composer.changed(dropIconRef)
                    var dashedLineConstraints = composer.rememberedValue()
                    if (iconsChanged || dashedLineConstraints === empty) {
                        dashedLineConstraints = B5.i_2(pickupIconRef, dropIconRef, 2)
                        composer.updateRememberedValue(dashedLineConstraints)
                    }
                    composer.endGroup(false)
                    ka.l_2.a(
                        v1.i_2.c(dashedLineModifier, dashedLineRef, dashedLineConstraints as Function1<Any?, Unit>),
                        DashedLineDrawer(dashColor, dashEffect, 0), composer, 0
                    )
                    // The divider's look comes from this background color and RectangleShape. The
                    // background is applied first, and the constraint modifier is added on top of
                    // it.
                    val dividerBackground =
                        Modifiers.background(modifier, ComposeHelpers.colorResource(2131100032, composer), RectangleShape)
                    composer.startReplaceGroup(1348285221)
                    val dropChangedForDivider = composer.changed(dropRef)
                    var dividerConstraints = composer.rememberedValue()
                    if (dropChangedForDivider || dividerConstraints === empty) {
                        dividerConstraints = B5.m_2(dropRef, 12)
                        composer.updateRememberedValue(dividerConstraints)
                    }
                    composer.endGroup(false)
                    // c2_2.d is given 0.5f here. Case 6 draws its divider with c2_2.f and a value
                    // of 1.
                    c2_2.d(
                        v1.i_2.c(dividerBackground, dividerRef, dividerConstraints as Function1<Any?, Unit>),
                        0.5f, 0L, composer, 48
                    )
                    // Closes the group opened with key -1156240796 at the top of this block. Every
                    // group opened in between has already been closed by its own endGroup(false).
                    composer.endGroup(false)
                    // host.b is compared with the value read at the start of the block. onBack
                    // goes to ComposeEffects.sideEffect only if the two differ, so an unchanged
                    // value adds no side effect on this pass.
                    if (host.b != baseline) {
                        ComposeEffects.sideEffect(onBack as Function0<Unit>, composer)
                    }
                }
                Unit
            }

            // Three-ref block with an icon, a fixed text label and an amount. It follows the same
            // skip check, state write, host.f() call and closing comparison as case 0.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (visibleState as MutableState<Any?>).value = Unit
                    val host = scrollHost as ConstraintLayoutScope
                    val baseline = host.b
                    host.f()
                    composer.startReplaceGroup(2112089019)
                    val scope = host.createRefs().t as ConstraintLayoutScope
                    val iconRef = scope.createRef()
                    val labelRef = scope.createRef()
                    val amountRef = scope.createRef()
                    val walletIcon = ComposeHelpers.painterResource(2131231345, composer, 0)
                    // The icon modifier comes from com.bumptech.glide.c_2.j with 0.15f. The icon's
                    // lambda is the constant J5.a_2.t, remembered once with no changed() key.
                    val iconModifier = com.bumptech.glide.c_2.j(modifier, 0.15f)
                    composer.startReplaceGroup(345233726)
                    var iconConstraints = composer.rememberedValue()
                    if (iconConstraints === empty) {
                        iconConstraints = J5.a_2.t
                        composer.updateRememberedValue(iconConstraints)
                    }
                    composer.endGroup(false)
                    Icons.Icon(
                        walletIcon, "", v1.i_2.c(iconModifier, iconRef, iconConstraints as Function1<Any?, Unit>),
                        ComposeHelpers.colorResource(2131100020, composer), composer, 56, 0
                    )
                    val font = appFontFamily
                    val labelColor = ComposeHelpers.colorResource(2131101144, composer)
                    val labelSize = runtime.TextUnits.sp(14)
                    val labelWeight = FontWeight(600)
                    // The label and amount styles share a color and weight 600 and differ only in
                    // size, 14 sp against 32 sp. Both pass 0L where case 0 passes a packTextUnit
                    // value.
                    val labelStyle = packedTextStyle(labelColor, labelSize, labelWeight, font, 0L, 0, 0L, 16777176)
                    composer.startReplaceGroup(345251440)
                    var labelConstraints = composer.rememberedValue()
                    if (labelConstraints === empty) {
                        labelConstraints = J5.a_2.u
                        composer.updateRememberedValue(labelConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        "Velora cash", v1.i_2.c(modifier, labelRef, labelConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 65532
                    )
                    // The amount is the literal prefix "QR " plus payload's g field converted by
                    // string concatenation. For a g of 25.5 the text is "QR 25.5", and a null g
                    // would print as "QR null".
                    val amountText = "QR " + (payload as K5.f_2).g
                    val amountColor = ComposeHelpers.colorResource(2131101144, composer)
                    val amountSize = runtime.TextUnits.sp(32)
                    val amountWeight = FontWeight(600)
                    val amountStyle = packedTextStyle(amountColor, amountSize, amountWeight, font, 0L, 0, 0L, 16777176)
                    composer.startReplaceGroup(345267633)
                    val labelChanged = composer.changed(labelRef)
                    var amountConstraints = composer.rememberedValue()
                    if (labelChanged || amountConstraints === empty) {
                        // Only the amount is keyed on another ref, labelRef. The icon and label
                        // use constant lambdas that are remembered once.
                        amountConstraints = B5.m_2(labelRef, 15)
                        composer.updateRememberedValue(amountConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        amountText, v1.i_2.c(modifier, amountRef, amountConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, amountStyle, composer, 0, 0, 65532
                    )
                    // Closes the group opened with key 2112089019. The host check that follows
                    // runs only after the group is closed.
                    composer.endGroup(false)
                    if (host.b != baseline) {
                        ComposeEffects.sideEffect(onBack as Function0<Unit>, composer)
                    }
                }
                Unit
            }

            // Pass-through case built by the secondary constructor. It performs no skip check and
            // opens no group of its own. It forwards the four stored values, with payload cast to
            // Throwable, to E4.a_2.a, using flags from updateChangedFlags(4097).
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeHelpers.updateChangedFlags(4097)
                val content = onBack as U8.p_2
                E4.a_2.a(visibleState as V8.a_2, scrollHost as Modifier, content, payload as Throwable, composer, changed)
                Unit
            }

            // Same pattern as case 2, but payload is cast to o0.c_2, the target is E4.a_2.b and
            // the flags come from updateChangedFlags(3073).
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeHelpers.updateChangedFlags(3073)
                val content = onBack as U8.p_2
                E4.a_2.b(visibleState as V8.a_2, scrollHost as Modifier, content, payload as o0.c_2, composer, changed)
                Unit
            }

            // In this case the fields hold different types from the layout cases: visibleState is
            // an I0_2, scrollHost an e0.x_2, onBack an X_2 and payload a d0.P_2. No replace groups
            // are opened and no host comparison is made.
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val pickerState = visibleState as I0_2
                    // Reads three values from pickerState: the result of b(), the e field of the
                    // e0.A_2 held in d.value, and the result of a(). All three go unchanged to
                    // H0_2.k.
                    val selectedDate = pickerState.b()
                    val displayedMonth = (pickerState.d.value as e0.A_2).e
                    val displayMode = pickerState.a()
                    // Both cached objects are keyed on pickerState through separate changed()
                    // calls, because each call uses its own slot. If pickerState is a different
                    // instance from last pass, both a0 objects are rebuilt; otherwise the stored
                    // ones are passed again.
                    val stateChanged = composer.changed(pickerState)
                    var onDateSelected = composer.rememberedValue()
                    if (stateChanged || onDateSelected === empty) {
                        // a0 gets the same state in both slots, with 1 here and 2 below. The two
                        // stored objects are told apart only by their slot position.
                        onDateSelected = a0(pickerState, 1)
                        composer.updateRememberedValue(onDateSelected)
                    }
                    val stateChangedForMonth = composer.changed(pickerState)
                    var onMonthChanged = composer.rememberedValue()
                    if (stateChangedForMonth || onMonthChanged === empty) {
                        onMonthChanged = a0(pickerState, 2)
                        composer.updateRememberedValue(onMonthChanged)
                    }
                    val formatter = pickerState.c.value as Q_2
                    val colors = payload as d0.P_2
                    // Passes, in order, the three picker values, the two cached callbacks,
                    // scrollHost as an e0.x_2, the state's a field, onBack as an X_2, the
                    // formatter from c.value and payload's colors. The last argument is 0 whatever
                    // p2 held.
                    H0_2.k(
                        selectedDate, displayedMonth, displayMode,
                        onDateSelected as Function1<Any?, Unit>, onMonthChanged as Function1<Any?, Unit>,
                        scrollHost as e0.x_2, pickerState.a, onBack as X_2, formatter, colors, composer, 0
                    )
                }
                Unit
            }

            // Status line block: a clock icon followed by a text built from a string resource, a
            // space and a trip's engagement id. Three refs are created, and the first two are
            // attached to elements.
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (visibleState as MutableState<Any?>).value = Unit
                    val host = scrollHost as ConstraintLayoutScope
                    val baseline = host.b
                    host.f()
                    composer.startReplaceGroup(-342438086)
                    val scope = host.createRefs().t as ConstraintLayoutScope
                    val leadingRef = scope.createRef()
                    val statusRef = scope.createRef()
                    scope.createRef()
                    val clockIcon = ComposeHelpers.painterResource(2131231242, composer, 0)
                    val iconTint = ComposeHelpers.colorResource(2131101104, composer)
                    val iconModifier = Modifiers.size(modifier, 20f)
                    composer.startReplaceGroup(-1119413448)
                    var iconConstraints = composer.rememberedValue()
                    if (iconConstraints === empty) {
                        // The icon's lambda is the constant e5.g_2.v, so it is built once and
                        // never replaced on later passes.
                        iconConstraints = e5.g_2.v
                        composer.updateRememberedValue(iconConstraints)
                    }
                    composer.endGroup(false)
                    Icons.Icon(
                        clockIcon, "", v1.i_2.c(iconModifier, leadingRef, iconConstraints as Function1<Any?, Unit>),
                        iconTint, composer, 56, 0
                    )
                    val statusBuilder = StringBuilder()
                        .append(ComposeHelpers.stringResource(2132082982, composer)).append(' ')
                    // payload is a MutableState whose value is cast to e5.e_2. Its e field may be
                    // null, and so may extras and engagementId; each step is guarded by ?., so a
                    // missing link yields null rather than an exception.
                    val trip: Trips? = ((payload as MutableState<Any?>).value as e5.e_2).e
                    val engagementId = trip?.extras?.engagementId
                    // g9.c_2.i receives the builder that already holds the resource text and a
                    // space, the possibly null engagementId, and a space character. Its result is
                    // the text shown.
                    val statusText = g9.c_2.i(statusBuilder, engagementId, ' ')
                    val font = appFontFamily
                    val statusSize = runtime.TextUnits.sp(16)
                    val statusSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                    val statusColor = ComposeHelpers.colorResource(2131099689, composer)
                    val statusWeight = FontWeight(600)
                    val statusStyle = packedTextStyle(statusColor, statusSize, statusWeight, font, statusSpacing, 0, 0L, 16777048)
                    composer.startReplaceGroup(-1119392436)
                    val leadingChanged = composer.changed(leadingRef)
                    var statusConstraints = composer.rememberedValue()
                    if (leadingChanged || statusConstraints === empty) {
                        // The status text's lambda is built from leadingRef with 27, so it is
                        // rebuilt only when leadingRef changes.
                        statusConstraints = B5.m_2(leadingRef, 27)
                        composer.updateRememberedValue(statusConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        statusText, v1.i_2.c(modifier, statusRef, statusConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 65532
                    )
                    composer.endGroup(false)
                    if (host.b != baseline) {
                        ComposeEffects.sideEffect(onBack as Function0<Unit>, composer)
                    }
                }
                Unit
            }

            // Trip card block: a clock and time, from and to addresses with icons, a dashed line
            // between the two icons, an earning amount with a wallet icon, and a divider. Ten
            // named refs and three unnamed ones are created in a fixed order, as in case 0.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (visibleState as MutableState<Any?>).value = Unit
                    val host = scrollHost as ConstraintLayoutScope
                    val baseline = host.b
                    host.f()
                    composer.startReplaceGroup(1325582242)
                    val scope = host.createRefs().t as ConstraintLayoutScope
                    val clockRef = scope.createRef()
                    val timeRef = scope.createRef()
                    val fromRef = scope.createRef()
                    val fromIconRef = scope.createRef()
                    val toRef = scope.createRef()
                    val toIconRef = scope.createRef()
                    val dashedLineRef = scope.createRef()
                    val earningRef = scope.createRef()
                    val dividerRef = scope.createRef()
                    val walletIconRef = scope.createRef()
                    scope.createRef()
                    scope.createRef()
                    scope.createRef()
                    val clockIcon = ComposeHelpers.painterResource(2131231242, composer, 0)
                    val clockTint = ComposeHelpers.colorResource(2131101104, composer)
                    val clockModifier = Modifiers.size(modifier, 20f)
                    composer.startReplaceGroup(-372871293)
                    var clockConstraints = composer.rememberedValue()
                    if (clockConstraints === empty) {
                        clockConstraints = f5.g_2.y
                        composer.updateRememberedValue(clockConstraints)
                    }
                    composer.endGroup(false)
                    Icons.Icon(
                        clockIcon, "", v1.i_2.c(clockModifier, clockRef, clockConstraints as Function1<Any?, Unit>),
                        clockTint, composer, 56, 0
                    )
                    // Here payload is the Trips record itself, unlike case 5, where a Trips is
                    // reached through a MutableState.
                    val trips = payload as Trips
                    val time = trips.time
                    // A null time shows as an empty string.
                    val timeText = time ?: ""
                    val font = appFontFamily
                    val timeSize = runtime.TextUnits.sp(16)
                    val timeSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                    val timeColor = ComposeHelpers.colorResource(2131100025, composer)
                    val timeWeight = FontWeight(600)
                    val timeStyle = packedTextStyle(timeColor, timeSize, timeWeight, font, timeSpacing, 0, 0L, 16777048)
                    composer.startReplaceGroup(-372856309)
                    val clockChanged = composer.changed(clockRef)
                    var timeConstraints = composer.rememberedValue()
                    if (clockChanged || timeConstraints === empty) {
                        timeConstraints = f5.h_2(clockRef, 3)
                        composer.updateRememberedValue(timeConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        timeText, v1.i_2.c(modifier, timeRef, timeConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, timeStyle, composer, 0, 0, 65532
                    )
                    // A missing currency or earning shows as an empty string rather than "null".
                    val earningBuilder = StringBuilder().append(trips.currency ?: "").append(' ')
                    val earning = trips.earning
                    // Worked example: currency "QR" with an earning gives "QR " followed by
                    // x6.a_2.T(earning). Currency "QR" with a null earning gives "QR " with a
                    // trailing space. If both are null, the text is a single space.
                    val earningText =
                        earningBuilder.append(if (earning != null) x6.a_2.T(earning) else "").toString()
                    val earningSize = runtime.TextUnits.sp(14)
                    val earningSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                    val earningColor = ComposeHelpers.colorResource(2131100025, composer)
                    val earningWeight = FontWeight(600)
                    val earningStyle =
                        packedTextStyle(earningColor, earningSize, earningWeight, font, earningSpacing, 0, 0L, 16777048)
                    composer.startReplaceGroup(-372840213)
                    // The earning text is keyed on walletIconRef, while the wallet icon below is
                    // keyed on earningRef. Each of the two lambdas is therefore rebuilt when the
                    // other element's ref changes.
                    val walletIconChanged = composer.changed(walletIconRef)
                    var earningConstraints = composer.rememberedValue()
                    if (walletIconChanged || earningConstraints === empty) {
                        earningConstraints = f5.h_2(walletIconRef, 4)
                        composer.updateRememberedValue(earningConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        earningText, v1.i_2.c(modifier, earningRef, earningConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, earningStyle, composer, 0, 0, 65532
                    )
                    val walletIcon = ComposeHelpers.painterResource(2131231317, composer, 0)
                    composer.startReplaceGroup(-372831770)
                    val earningChanged = composer.changed(earningRef)
                    var walletIconConstraints = composer.rememberedValue()
                    if (earningChanged || walletIconConstraints === empty) {
                        walletIconConstraints = f5.h_2(earningRef, 5)
                        composer.updateRememberedValue(walletIconConstraints)
                    }
                    composer.endGroup(false)
                    // Size 16 is chained after the constraint modifier here. The 12- and 20-unit
                    // icons in this block get their size before it instead.
                    Icons.Icon(
                        walletIcon, "",
                        Modifiers.size(
                            v1.i_2.c(modifier, walletIconRef, walletIconConstraints as Function1<Any?, Unit>), 16f
                        ),
                        ComposeHelpers.colorResource(2131100021, composer), composer, 56, 0
                    )
                    val extras: Extras? = trips.extras
                    // A null extras or a null from gives an empty string. trips.extras is read
                    // again below for the to address.
                    val fromText = extras?.from ?: ""
                    val fromSize = runtime.TextUnits.sp(14)
                    val fromSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                    val fromColor = ComposeHelpers.colorResource(2131100023, composer)
                    val fromWeight = FontWeight(500)
                    val fromStyle = packedTextStyle(fromColor, fromSize, fromWeight, font, fromSpacing, 0, 0L, 16777048)
                    composer.startReplaceGroup(-372812876)
                    val timeChanged = composer.changed(timeRef)
                    var fromConstraints = composer.rememberedValue()
                    if (timeChanged || fromConstraints === empty) {
                        // from is keyed on timeRef, continuing the chain clock, time, from, from
                        // icon. to is keyed on fromRef, and the to icon on toRef.
                        fromConstraints = f5.h_2(timeRef, 6)
                        composer.updateRememberedValue(fromConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        fromText, v1.i_2.c(modifier, fromRef, fromConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, fromStyle, composer, 0, 0, 65532
                    )
                    val fromIcon = ComposeHelpers.painterResource(2131231258, composer, 0)
                    val iconSize = 12f
                    val fromIconModifier = Modifiers.size(modifier, iconSize)
                    composer.startReplaceGroup(-372803329)
                    val fromChanged = composer.changed(fromRef)
                    var fromIconConstraints = composer.rememberedValue()
                    if (fromChanged || fromIconConstraints === empty) {
                        fromIconConstraints = f5.h_2(fromRef, 7)
                        composer.updateRememberedValue(fromIconConstraints)
                    }
                    composer.endGroup(false)
                    x6.a_2.d(
                        fromIcon, "",
                        v1.i_2.c(fromIconModifier, fromIconRef, fromIconConstraints as Function1<Any?, Unit>),
                        null, null, 0.0f, null, composer, 56, 120
                    )
                    val toExtras: Extras? = trips.extras
                    // Like "from", a missing "to" shows as an empty string.
                    val toText = toExtras?.to?.toString() ?: ""
                    val toSize = runtime.TextUnits.sp(14)
                    val toSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                    val toColor = ComposeHelpers.colorResource(2131100023, composer)
                    val toWeight = FontWeight(500)
                    val toStyle = packedTextStyle(toColor, toSize, toWeight, font, toSpacing, 0, 0L, 16777048)
                    composer.startReplaceGroup(-372787818)
                    val fromChangedForTo = composer.changed(fromRef)
                    var toConstraints = composer.rememberedValue()
                    if (fromChangedForTo || toConstraints === empty) {
                        toConstraints = f5.h_2(fromRef, 8)
                        composer.updateRememberedValue(toConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        toText, v1.i_2.c(modifier, toRef, toConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, toStyle, composer, 0, 0, 65532
                    )
                    val toIcon = ComposeHelpers.painterResource(2131231289, composer, 0)
                    val toIconModifier = Modifiers.size(modifier, iconSize)
                    composer.startReplaceGroup(-372777975)
                    val toChanged = composer.changed(toRef)
                    var toIconConstraints = composer.rememberedValue()
                    if (toChanged || toIconConstraints === empty) {
                        toIconConstraints = f5.h_2(toRef, 9)
                        composer.updateRememberedValue(toIconConstraints)
                    }
                    composer.endGroup(false)
                    x6.a_2.d(
                        toIcon, "",
                        v1.i_2.c(toIconModifier, toIconRef, toIconConstraints as Function1<Any?, Unit>),
                        null, null, 0.0f, null, composer, 56, 120
                    )
                    val dashArray = floatArrayOf(4.0f, 4.0f)
                    val dashEffect = z0.i_2(DashPathEffect(dashArray, 0.0f))
                    val dashColor = ComposeHelpers.colorResource(2131101107, composer)
                    val lineWidth = 1f
                    val dashedLineModifier = Modifiers.width(modifier, lineWidth)
                    composer.startReplaceGroup(-372766127)
                    // As in case 0, both changed() calls always run. The line's lambda comes from
                    // B5.i_2 with the from and to icon refs and 5.
                    val iconsChanged = composer.changed(fromIconRef) or composer.changed(toIconRef)
                    var dashedLineConstraints = composer.rememberedValue()
                    if (iconsChanged || dashedLineConstraints === empty) {
                        dashedLineConstraints = B5.i_2(fromIconRef, toIconRef, 5)
                        composer.updateRememberedValue(dashedLineConstraints)
                    }
                    composer.endGroup(false)
                    ka.l_2.a(
                        v1.i_2.c(dashedLineModifier, dashedLineRef, dashedLineConstraints as Function1<Any?, Unit>),
                        DashedLineDrawer(dashColor, dashEffect, 1), composer, 0
                    )
                    // Same background-colored divider as case 0, but keyed on toRef through f5.h_2
                    // and drawn with c2_2.f using lineWidth, the value that also sets the dashed
                    // line's width.
                    val dividerBackground =
                        Modifiers.background(modifier, ComposeHelpers.colorResource(2131100032, composer), RectangleShape)
                    composer.startReplaceGroup(-372745155)
                    val toChangedForDivider = composer.changed(toRef)
                    var dividerConstraints = composer.rememberedValue()
                    if (toChangedForDivider || dividerConstraints === empty) {
                        dividerConstraints = f5.h_2(toRef, 2)
                        composer.updateRememberedValue(dividerConstraints)
                    }
                    composer.endGroup(false)
                    c2_2.f(
                        v1.i_2.c(dividerBackground, dividerRef, dividerConstraints as Function1<Any?, Unit>),
                        lineWidth, 0L, composer, 48, 4
                    )
                    // Closes the group opened with key 1325582242 at the top of this block.
                    composer.endGroup(false)
                    if (host.b != baseline) {
                        ComposeEffects.sideEffect(onBack as Function0<Unit>, composer)
                    }
                }
                Unit
            }

            // Cases 7, 8 and 9 delegate to private methods, and each of those repeats the skip
            // check and the host comparison itself.
            7 -> renderOffersSection(p1, p2)

            8 -> renderRideSummary(p1, p2)

            9 -> renderInfoCard(p1, p2)

            else -> {
                // Reached for caseIndex 10 and any other unlisted value. It renders an end-of-ride
                // block with a title string, the amount to pay and an icon.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (visibleState as MutableState<Any?>).value = Unit
                    val host = scrollHost as ConstraintLayoutScope
                    val baseline = host.b
                    host.f()
                    composer.startReplaceGroup(1246081677)
                    val scope = host.createRefs().t as ConstraintLayoutScope
                    val headerRef = scope.createRef()
                    val amountRef = scope.createRef()
                    val iconRef = scope.createRef()
                    val titleText = ComposeHelpers.stringResource(2132082886, composer)
                    val headerSize = runtime.TextUnits.sp(18)
                    val headerColor = ComposeHelpers.colorResource(2131101144, composer)
                    val headerLineHeight = runtime.TextUnits.sp(24)
                    // The header and amount fonts come from AppFont.font(null, 14) wrapped in a
                    // FontFamily, not from the shared appFontFamily used by the other blocks. Both
                    // styles also set a line height.
                    val headerFont = FontFamily(AppFont.font(null, 14))
                    val headerWeight = FontWeight(400)
                    val headerStyle =
                        packedTextStyle(headerColor, headerSize, headerWeight, headerFont, 0L, 0, headerLineHeight, 16646104)
                    composer.startReplaceGroup(-1068169815)
                    var headerConstraints = composer.rememberedValue()
                    if (headerConstraints === empty) {
                        headerConstraints = y5.i_2.t
                        composer.updateRememberedValue(headerConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        titleText, v1.i_2.c(modifier, headerRef, headerConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 0, 0, 65532
                    )
                    // payload is a z5.c_2 whose b field is the nullable EndRideResponseModel.
                    // Without a response, the amount text stays empty.
                    val endRide = payload as z5.c_2
                    val response: EndRideResponseModel? = endRide.b
                    var amountText = ""
                    if (response != null) {
                        // amountText first receives the currency and is then overwritten with the
                        // builder's full text. Example: toPay 12.5 and currency "QR" give "12.5
                        // QR". toPay null and currency null give "0.0 " with a trailing space,
                        // because the 0.0 default is appended.
                        val amountBuilder = StringBuilder().append(response.toPay ?: 0.0).append(' ')
                        if (response.currency != null) {
                            amountText = response.currency.toString()
                        }
                        amountText = amountBuilder.append(amountText).toString()
                    }
                    val amountSize = runtime.TextUnits.sp(32)
                    val amountColor = ComposeHelpers.colorResource(2131101144, composer)
                    val amountLineHeight = runtime.TextUnits.sp(34)
                    val amountFont = FontFamily(AppFont.font(null, 14))
                    val amountWeight = FontWeight(800)
                    val amountStyle =
                        packedTextStyle(amountColor, amountSize, amountWeight, amountFont, 0L, 0, amountLineHeight, 16646104)
                    composer.startReplaceGroup(-1068146646)
                    val headerChanged = composer.changed(headerRef)
                    var amountConstraints = composer.rememberedValue()
                    if (headerChanged || amountConstraints === empty) {
                        // Only the amount depends on another ref, headerRef. The header and icon
                        // lambdas are constants from y5.i_2, remembered once.
                        amountConstraints = f5.h_2(headerRef, 28)
                        composer.updateRememberedValue(amountConstraints)
                    }
                    composer.endGroup(false)
                    Texts.Text(
                        amountText, v1.i_2.c(modifier, amountRef, amountConstraints as Function1<Any?, Unit>),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, amountStyle, composer, 0, 0, 65532
                    )
                    val icon = ComposeHelpers.painterResource(2131231298, composer, 0)
                    val iconTint = ComposeHelpers.colorResource(2131101112, composer)
                    // The icon modifier comes from com.bumptech.glide.c_2.j with 0.5f, where case
                    // 1 uses 0.15f.
                    val iconModifier = com.bumptech.glide.c_2.j(modifier, 0.5f)
                    composer.startReplaceGroup(-1068131676)
                    var iconConstraints = composer.rememberedValue()
                    if (iconConstraints === empty) {
                        iconConstraints = y5.i_2.u
                        composer.updateRememberedValue(iconConstraints)
                    }
                    composer.endGroup(false)
                    Icons.Icon(
                        icon, "", v1.i_2.c(iconModifier, iconRef, iconConstraints as Function1<Any?, Unit>),
                        iconTint, composer, 56, 0
                    )
                    // Closes the group opened with key 1246081677, after which the host comparison
                    // runs as in the other blocks.
                    composer.endGroup(false)
                    if (host.b != baseline) {
                        ComposeEffects.sideEffect(onBack as Function0<Unit>, composer)
                    }
                }
                Unit
            }
        }
    }

    /**
     * Offers section with three parts: a top bar whose click handler is built from the
     * NavController in payload, a lazy column of items spaced 12 apart, and a fixed heading. The
     * refs form a chain: the content is keyed on headerRef, and the heading on contentRef.
     */
    private fun renderOffersSection(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (visibleState as MutableState<Any?>).value = Unit
            val host = scrollHost as ConstraintLayoutScope
            val baseline = host.b
            host.f()
            composer.startReplaceGroup(-1707688768)
            val scope = host.createRefs().t as ConstraintLayoutScope
            val headerRef = scope.createRef()
            val contentRef = scope.createRef()
            val noteRef = scope.createRef()
            val titleText = ComposeHelpers.stringResource(2132083115, composer)
            // Declares local copies of Modifier and Composer.Empty, because this method cannot see
            // the locals of invoke.
            val modifier = Modifier
            composer.startReplaceGroup(1607488452)
            var headerConstraints = composer.rememberedValue()
            val empty: Any = Composer.Empty
            if (headerConstraints === empty) {
                headerConstraints = q5.a_2.t
                composer.updateRememberedValue(headerConstraints)
            }
            composer.endGroup(false)
            val headerModifier = v1.i_2.c(modifier, headerRef, headerConstraints as Function1<Any?, Unit>)
            // B5.h_2 receives the NavController and 2. It is created on every pass rather than
            // remembered, and is passed as the TopBar's second argument.
            val onClick = B5.h_2(payload as NavController, 2)
            ScreenParts.TopBar(titleText, onClick, null, true, 0, headerModifier, false, composer, 3072, 84)
            val itemSpacing = Arrangements.spacedBy(12f)
            composer.startReplaceGroup(1607509000)
            val headerChanged = composer.changed(headerRef)
            var contentConstraints = composer.rememberedValue()
            if (headerChanged || contentConstraints === empty) {
                contentConstraints = f5.h_2(headerRef, 20)
                composer.updateRememberedValue(contentConstraints)
            }
            composer.endGroup(false)
            val contentModifier = v1.i_2.c(modifier, contentRef, contentConstraints as Function1<Any?, Unit>)
            composer.startReplaceGroup(1607501799)
            // The list's item builder is the constant q5.a_2.u, stored once without any key. The
            // items it adds therefore do not take anything from payload or from this block's
            // locals.
            var listContent = composer.rememberedValue()
            if (listContent === empty) {
                listContent = q5.a_2.u
                composer.updateRememberedValue(listContent)
            }
            composer.endGroup(false)
            LazyLists.LazyColumn(
                contentModifier, null, null, itemSpacing, null, null, false, null,
                listContent as Function1<Any?, Unit>, composer, 805330944, 494
            )
            val noteSize = runtime.TextUnits.sp(18)
            val font = appFontFamily
            val noteWeight = FontWeight(600)
            val noteLineHeight = runtime.TextUnits.sp(22)
            val noteColor = ComposeHelpers.colorResource(2131100025, composer)
            val noteStyle = packedTextStyle(noteColor, noteSize, noteWeight, font, 0L, 0, noteLineHeight, 16646104)
            composer.startReplaceGroup(1607531461)
            val contentChanged = composer.changed(contentRef)
            var noteConstraints = composer.rememberedValue()
            if (contentChanged || noteConstraints === empty) {
                noteConstraints = f5.h_2(contentRef, 21)
                composer.updateRememberedValue(noteConstraints)
            }
            composer.endGroup(false)
            // The heading is literal text rather than a string resource. Its style uses 18 sp,
            // weight 600 and a 22 sp line height.
            Texts.Text(
                "Other offers", v1.i_2.c(modifier, noteRef, noteConstraints as Function1<Any?, Unit>),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 6, 0, 65532
            )
            composer.endGroup(false)
            if (host.b != baseline) {
                ComposeEffects.sideEffect(onBack as Function0<Unit>, composer)
            }
        }
        return Unit
    }

    /**
     * Ride summary section built from payload as an s5.a_2. It shows a as the title, b as the
     * subtitle, c in a badge inside a box, and a divider. Two rows follow, each with an icon, a
     * 1-unit spacer and a text from d or e. Unlike the other blocks, it emits the box and row
     * nodes by hand through startReusableNode, so each node's group ends with endGroup(true).
     */
    private fun renderRideSummary(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (visibleState as MutableState<Any?>).value = Unit
            val host = scrollHost as ConstraintLayoutScope
            val baseline = host.b
            host.f()
            composer.startReplaceGroup(-384318111)
            val scope = host.createRefs().t as ConstraintLayoutScope
            val titleRef = scope.createRef()
            val subtitleRef = scope.createRef()
            val badgeRef = scope.createRef()
            val dividerRef = scope.createRef()
            val startRowRef = scope.createRef()
            val endRowRef = scope.createRef()
            val anchorRef = scope.createRef()
            val summary = payload as s5.a_2
            val titleText = summary.a
            val titleSize = runtime.TextUnits.sp(18)
            val font = appFontFamily
            val titleWeight = FontWeight(600)
            val titleColor = ComposeHelpers.colorResource(2131101103, composer)
            val titleStyle = packedTextStyle(titleColor, titleSize, titleWeight, font, 0L, 0, 0L, 16777176)
            val modifier = Modifier
            composer.startReplaceGroup(541802202)
            var titleConstraints = composer.rememberedValue()
            val empty: Any = Composer.Empty
            if (titleConstraints === empty) {
                titleConstraints = r5.a_2.t
                composer.updateRememberedValue(titleConstraints)
            }
            composer.endGroup(false)
            Texts.Text(
                titleText, v1.i_2.c(modifier, titleRef, titleConstraints as Function1<Any?, Unit>),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65532
            )
            // The badge background uses a 120 corner radius. The box is then constrained with the
            // constant r5.a_2.u lambda.
            val badgeBackground =
                Modifiers.background(modifier, ComposeHelpers.colorResource(2131100034, composer), Shapes.RoundedCornerShape(120f))
            composer.startReplaceGroup(541815251)
            var badgeConstraints = composer.rememberedValue()
            if (badgeConstraints === empty) {
                badgeConstraints = r5.a_2.u
                composer.updateRememberedValue(badgeConstraints)
            }
            composer.endGroup(false)
            val badgeModifier = v1.i_2.c(badgeBackground, badgeRef, badgeConstraints as Function1<Any?, Unit>)
            // Box node around the badge text
            val boxPolicy: U_2 = Published.boxPolicy(Alignment.Center, false)
            // The key hash, the composition locals and the materialized modifier are all read
            // before the node starts. Each is then written into the node through its NodeSetters
            // setter.
            val boxHash = composer.compositeKeyHash.hashCode()
            val boxLocals: u0_2 = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(badgeModifier)
            val nodeFactory: F_2 = NodeSetters.factory
            // startReusableNode starts a node. A new node is created with the factory when inserting,
            // otherwise the existing node is reused. The matching endGroup(true) closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeHelpers.setNodeValue(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocalMap
            ComposeHelpers.setNodeValue(composer, boxLocals, setLocals)
            val setHash = NodeSetters.setKeyHash
            // The key hash setter runs when the node is new or when the slot's stored value
            // differs from boxHash. Otherwise the node keeps the hash it already has.
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                ComposeHelpers.applyKeyHash(boxHash, composer, boxHash, setHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeHelpers.setNodeValue(composer, boxModifier, setModifier)
            // The padding of 8 and 4 is applied to the badge text, inside the box that carries the
            // colored background.
            val badgePadding = Modifiers.padding(modifier, 8f, 4f)
            val badgeSize = runtime.TextUnits.sp(16)
            val badgeWeight = FontWeight(400)
            val badgeColor = ComposeHelpers.colorResource(2131100694, composer)
            val badgeStyle = packedTextStyle(badgeColor, badgeSize, badgeWeight, font, 0L, 0, 0L, 16777176)
            Texts.Text(
                summary.c, badgePadding,
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composer, 48, 0, 65532
            )
            composer.endGroup(true)
            val subtitleSize = runtime.TextUnits.sp(16)
            val subtitleWeight = FontWeight(400)
            val subtitleColor = ComposeHelpers.colorResource(2131101103, composer)
            val subtitleStyle = packedTextStyle(subtitleColor, subtitleSize, subtitleWeight, font, 0L, 0, 0L, 16777176)
            composer.startReplaceGroup(541847735)
            // The subtitle is keyed on titleRef, and the divider below on subtitleRef, so the
            // title, subtitle and divider form a chain.
            val titleChanged = composer.changed(titleRef)
            var subtitleConstraints = composer.rememberedValue()
            if (titleChanged || subtitleConstraints === empty) {
                subtitleConstraints = f5.h_2(titleRef, 22)
                composer.updateRememberedValue(subtitleConstraints)
            }
            composer.endGroup(false)
            val subtitleModifier = v1.i_2.c(modifier, subtitleRef, subtitleConstraints as Function1<Any?, Unit>)
            Texts.Text(
                summary.b, subtitleModifier,
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65532
            )
            val lineThickness = 1f
            val dividerModifier = Modifiers.height(modifier, lineThickness)
            composer.startReplaceGroup(541854721)
            val subtitleChanged = composer.changed(subtitleRef)
            var dividerConstraints = composer.rememberedValue()
            if (subtitleChanged || dividerConstraints === empty) {
                dividerConstraints = f5.h_2(subtitleRef, 23)
                composer.updateRememberedValue(dividerConstraints)
            }
            composer.endGroup(false)
            Dividers.divider(
                v1.i_2.c(dividerModifier, dividerRef, dividerConstraints as Function1<Any?, Unit>),
                0.0f, ComposeHelpers.colorResource(2131100032, composer), composer, 0, 2
            )
            // Opens and immediately closes a group with no content. Removing it would change the
            // position of every slot after it.
            composer.startReplaceGroup(541860731)
            composer.endGroup(false)
            composer.startReplaceGroup(541894541)
            // Three changed() calls are joined with or so all three always run. The start row's
            // lambda from r5.b_2 is rebuilt when the divider ref, the summary object or anchorRef
            // differs from the last pass.
            val startRowChanged = composer.changed(dividerRef) or composer.changed(summary) or composer.changed(anchorRef)
            var startRowConstraints = composer.rememberedValue()
            if (startRowChanged || startRowConstraints === empty) {
                startRowConstraints = r5.b_2(dividerRef, summary, anchorRef)
                composer.updateRememberedValue(startRowConstraints)
            }
            composer.endGroup(false)
            val startRowModifier = v1.i_2.c(modifier, startRowRef, startRowConstraints as Function1<Any?, Unit>)
            val rowArrangement = Arrangement.Start
            val rowAlignment = Alignment.Top
            // Row policy with Arrangement.Start and Alignment.Top. The end row below reuses the
            // same arrangement and alignment, and both rows reuse the box's nodeFactory and
            // setters.
            val startRowPolicy: Y_2 = Published.rowPolicy(rowArrangement, rowAlignment, composer, 0)
            val startRowHash = composer.compositeKeyHash.hashCode()
            val startRowLocals: u0_2 = composer.currentCompositionLocalMap
            val startRowNodeModifier = composer.materialize(startRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeValue(composer, startRowPolicy, setMeasurePolicy)
            ComposeHelpers.setNodeValue(composer, startRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != startRowHash) {
                ComposeHelpers.applyKeyHash(startRowHash, composer, startRowHash, setHash)
            }
            ComposeHelpers.setNodeValue(composer, startRowNodeModifier, setModifier)
            Icons.Icon(ComposeHelpers.painterResource(2131231242, composer, 0), "", null, ComposeHelpers.colorResource(2131101104, composer), composer, 56, 4)
            // The spacer reuses lineThickness, so the gap between icon and text is 1 unit wide,
            // the same value as the divider's height.
            FoundationLayouts.Spacer(composer, Modifiers.width(modifier, lineThickness))
            val startValue = summary.d
            // A null d shows as empty text. textTopPadding is the second of the four padding
            // values, and the other three are 0.
            val startText = startValue ?: ""
            val rowTextSize = runtime.TextUnits.sp(12)
            val rowTextWeight = FontWeight(400)
            val rowTextColor = ComposeHelpers.colorResource(2131101104, composer)
            val startStyle = packedTextStyle(rowTextColor, rowTextSize, rowTextWeight, font, 0L, 0, 0L, 16777176)
            val textTopPadding = 2f
            Texts.Text(
                startText, Modifiers.padding(modifier, 0.0f, textTopPadding, 0.0f, 0.0f, 13),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, startStyle, composer, 48, 0, 65532
            )
            composer.endGroup(true)
            // This group stays open through the end row. The first of the two endGroup(false)
            // calls after the row closes it, and the second closes the group opened for the whole
            // section.
            composer.startReplaceGroup(541930478)
            composer.startReplaceGroup(541934002)
            val endRowChanged = composer.changed(dividerRef) or composer.changed(startRowRef)
            var endRowConstraints = composer.rememberedValue()
            if (endRowChanged || endRowConstraints === empty) {
                // The end row's lambda comes from B5.i_2 with dividerRef, startRowRef and 10, so
                // it is rebuilt when either ref changes.
                endRowConstraints = B5.i_2(dividerRef, startRowRef, 10)
                composer.updateRememberedValue(endRowConstraints)
            }
            composer.endGroup(false)
            val endRowModifier = v1.i_2.c(modifier, endRowRef, endRowConstraints as Function1<Any?, Unit>)
            val endRowPolicy: Y_2 = Published.rowPolicy(rowArrangement, rowAlignment, composer, 0)
            val endRowHash = composer.compositeKeyHash.hashCode()
            val endRowLocals: u0_2 = composer.currentCompositionLocalMap
            val endRowNodeModifier = composer.materialize(endRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeValue(composer, endRowPolicy, setMeasurePolicy)
            ComposeHelpers.setNodeValue(composer, endRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != endRowHash) {
                ComposeHelpers.applyKeyHash(endRowHash, composer, endRowHash, setHash)
            }
            ComposeHelpers.setNodeValue(composer, endRowNodeModifier, setModifier)
            Icons.Icon(ComposeHelpers.painterResource(2131231262, composer, 0), "", null, ComposeHelpers.colorResource(2131101104, composer), composer, 56, 4)
            FoundationLayouts.Spacer(composer, Modifiers.width(modifier, lineThickness))
            // A null e shows as empty text, the same as a null d in the start row.
            val endValue = summary.e
            // Drop the milliseconds suffix of the timestamp
            val endText = if (endValue != null) Q9.h_2.K(endValue, ".000Z", "") else ""
            val endTextSize = runtime.TextUnits.sp(12)
            val endTextWeight = FontWeight(400)
            val endTextColor = ComposeHelpers.colorResource(2131101104, composer)
            val endStyle = packedTextStyle(endTextColor, endTextSize, endTextWeight, font, 0L, 0, 0L, 16777176)
            Texts.Text(
                endText, Modifiers.padding(modifier, 0.0f, textTopPadding, 0.0f, 0.0f, 13),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, endStyle, composer, 48, 0, 65532
            )
            composer.endGroup(true)
            // These two endGroup(false) calls close the groups opened at 938 and 939.
            composer.endGroup(false)
            composer.endGroup(false)
            if (host.b != baseline) {
                ComposeEffects.sideEffect(onBack as Function0<Unit>, composer)
            }
        }
        return Unit
    }

    /**
     * Info card section: an image, a title string held at width 218 and styled from the theme's
     * titleLarge, and a button whose click handler is built from the Context in payload. The chain
     * runs image, title, button, with each lambda after the first keyed on the ref before it.
     */
    private fun renderInfoCard(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (visibleState as MutableState<Any?>).value = Unit
            val host = scrollHost as ConstraintLayoutScope
            val baseline = host.b
            host.f()
            composer.startReplaceGroup(-1760784900)
            val scope = host.createRefs().t as ConstraintLayoutScope
            val imageRef = scope.createRef()
            val titleRef = scope.createRef()
            val buttonRef = scope.createRef()
            scope.createRef()
            host.b()
            val image = ComposeHelpers.painterResource(2131231349, composer, 0)
            val modifier = Modifier
            composer.startReplaceGroup(-56791094)
            var imageConstraints = composer.rememberedValue()
            val empty: Any = Composer.Empty
            if (imageConstraints === empty) {
                // The image's lambda is the constant x5.d_2.u, built once, so the image is the
                // only element here not keyed on another ref.
                imageConstraints = x5.d_2.u
                composer.updateRememberedValue(imageConstraints)
            }
            composer.endGroup(false)
            val imageModifier = v1.i_2.c(modifier, imageRef, imageConstraints as Function1<Any?, Unit>)
            x6.a_2.d(image, "", imageModifier, null, null, 0.0f, null, composer, 56, 120)
            val titleText = ComposeHelpers.stringResource(2132083809, composer)
            composer.startReplaceGroup(-56779048)
            val imageChanged = composer.changed(imageRef)
            var titleConstraints = composer.rememberedValue()
            if (imageChanged || titleConstraints === empty) {
                titleConstraints = f5.h_2(imageRef, 26)
                composer.updateRememberedValue(titleConstraints)
            }
            composer.endGroup(false)
            val titleModifier = Modifiers.width(
                v1.i_2.c(modifier, titleRef, titleConstraints as Function1<Any?, Unit>), 218f
            )
            // Reads titleLarge from LocalTypography through composer.consume. It then passes that
            // style, together with the color, 20 sp, weight 600 and the app font, to N_2.a, whose
            // result becomes the title style.
            val baseStyle: TextStyle = (composer.consume(Typographies.LocalTypography) as Typography).titleLarge
            val font = appFontFamily
            val titleWeight = FontWeight(600)
            val titleSize = runtime.TextUnits.sp(20)
            Texts.Text(
                titleText, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                N_2.a(
                    baseStyle, ComposeHelpers.colorResource(2131101103, composer), titleSize, titleWeight, font, 0L, 3,
                    runtime.packTextUnit(26.0f, 4294967296L), null, null, 16613336
                ),
                composer, 0, 0, 65532
            )
            val buttonShape = Shapes.RoundedCornerShape(12f)
            // Button colors come from d0.q.a, with the resource color first and 0L for the other
            // three color arguments.
            val buttonColors: d0.p_2 = d0.q.a(ComposeHelpers.colorResource(2131100694, composer), 0L, 0L, 0L, composer, 14)
            composer.startReplaceGroup(-56739699)
            val titleChanged = composer.changed(titleRef)
            var buttonConstraints = composer.rememberedValue()
            if (titleChanged || buttonConstraints === empty) {
                buttonConstraints = f5.h_2(titleRef, 27)
                composer.updateRememberedValue(buttonConstraints)
            }
            composer.endGroup(false)
            // fillMaxWidth(0.8f) is chained after the constraint modifier and asks for 80 percent
            // of the incoming maximum width.
            val buttonModifier = v1.i_2.c(modifier, buttonRef, buttonConstraints as Function1<Any?, Unit>).fillMaxWidth(0.8f)
            // x5.f_2 is built from payload as a Context with 1, on every pass and without
            // remembering. The button's content is the constant x5.c_2.a.
            Buttons.Button(
                x5.f_2(payload as Context, 1), buttonModifier, false, buttonShape, buttonColors,
                null, null, null, null, x5.c_2.a, composer, 805306368, 484
            )
            // Closes the group opened with key -1760784900 before the final host comparison.
            composer.endGroup(false)
            if (host.b != baseline) {
                ComposeEffects.sideEffect(onBack as Function0<Unit>, composer)
            }
        }
        return Unit
    }
}
