/*
 * Provides static helpers for Android views, Compose layouts, motion easing and small data tasks.
 * The abstract class's alpha and view-flag methods share companion state. That state is a flag
 * that turns the transition-alpha API off after its first NoSuchMethodError, and a cached
 * reflected field that is looked up once. The composable entry points all follow one pattern: open
 * a restart group, build change bits for each parameter, run or skip the body, then register a
 * lambda that calls them again with the resolved arguments. composeWithDefaults hands off to
 * composeWithDefaultsImpl, and composeWithProvider falls back to composeRouteContent.
 * resolveMotionEasing relies on isFunctionCall, parseControlPoint and parseSvgPath to turn a theme
 * string into an interpolator.
 */
package app.driver.ui


import runtime.*
import d0.*
import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import arrangement.BoxPolicies
import arrangement.EdgeInsets
import arrangement.HorizontalSpacing
import arrangement.Spacings
import arrangement.VerticalSpacing
import bitmaps.DrawableBitmaps
import com.example.myapplication.R
import com.example.myapplication.ui.document.DriverDocumentsActivity
import com.google.android.gms.internal.measurement.u1_2
import dispatch.Dispatcher
import drawables.DrawableImagePainter
import extras.ExtrasDefaults
import generators.SequenceIterator
import gestures.FlingSpec
import gestures.ScreenViewModelHolder
import gestures.SlotCalculator
import gestures.ThemeFactory
import graphics.BitmapLauncher
import graphics.ColorValues
import graphics.TimeSpan
import grid.ComponentParams
import grid.ConfigKeys
import grid.GridRestartLambda
import app.coroutines.ThemeSpec
import grid.ThemeTokens
import grid.ThemeTokensFactory
import indication.IndicationDefaults
import indication.IndicationSources
import indication.IndicationState
import indication.UpdateScope
import indicationstate.IndicationLocals
import indicationstate.IndicationTheme
import iterators.SequenceIterators
import json.JsonMap
import keyhash.KeyHashWriter
import lambdas.ComposableLambdaFactory
import lambdas.ContentLambda
import lifecycleowner.LifecycleOwnerHolder
import lists.ListsKt
import measure.MeasureRule
import modifiers.Alignments
import modifiers.ModifierMaterializer
import navstack.RouteEntry
import node.NodeSetters
import overscroll.Measurer
import overscroll.MeasurerProvider
import overscroll.OutlineStroke
import painting.BitmapImagePainter
import painting.ColorImagePainter
import painting.ImagePainter
import pathparser.PathSegment
import platform.AnimatorEntry
import plugins.ImagePluginRunner
import app.ui.TaskLambda
import runtime.ComposeButtonHelper
import runtime.EmptyMarker
import runtime.LocalValueMap
import runtime.MutableStateBox
import runtime.MutableValue
import runtime.ProvidedValueEntry
import runtime.ScopeUpdate
import saveable.ScreenContent
import savedstate.SavedStateOwnerHolder
import screens.RouteContentLambda
import app.lambdas.ScreenViewModel
import screens.StateValueGetter
import app.lambdas.TicketComposableLambda
import app.holder.ValueHolder
import support.IndicationContainers
import support.ParamsBuilder
import textutil.StringUtils
import themeconfig.ThemeConfig
import app.map.util.MapUtilsKt
import theming.ThemeProvider
import transition.TransitionAlphaApi
import viewmodelowner.ViewModelStoreOwnerHolder
import viewmodels.GoogleMapHolder
import viewtags.ViewTagData
import viewtree.ViewSequenceBuilder
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass

/**
 * Subclasses must supply onHostActiveChanged and isHostReady. The other open members have working
 * defaults: a no-op for visibility changes, false for the fallback check, and the alpha and flag
 * helpers below.
 */
abstract class ViewUtils {
    abstract fun onHostActiveChanged(isActive: Boolean)

    open fun onHostVisibilityChanged(isClosed: Boolean) {}

    abstract fun isHostReady(): Boolean

    open fun isFallbackEnabled(): Boolean {
        return false
    }
    /**
     * Tries TransitionAlphaApi first. If that throws NoSuchMethodError, the shared flag is
     * cleared, so both this method and getTransitionAlpha use plain view.alpha from then on in
     * every instance.
     */
    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (sSetAlphaAvailable) {
            try {
                TransitionAlphaApi.writeAlpha(view, alpha)
                return
            } catch (unused: NoSuchMethodError) {
                sSetAlphaAvailable = false
            }
        }
        // This line is reached when the API is turned off or has just failed, so the value is
        // always written one way or the other.
        view.alpha = alpha
    }

    /**
     * Replaces two bits of View's private flag word with the matching bits of viewFlags and leaves
     * every other bit as it was. If the field cannot be found or read, the call does nothing.
     */
    open fun setViewFlags(view: View, viewFlags: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                // The field is private to View, so it is made accessible through reflection. If it
                // is missing, the failure is only logged and viewFlagsField stays null.
                val declaredField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = declaredField
                declaredField.isAccessible = true
            } catch (unused: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // This is set even after a failed lookup, so reflection is attempted at most once per
            // process.
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Clears bits 4 and 8 of the current value before OR-ing in viewFlags. For
                // example, current 13 and viewFlags 8 give 13 and ~12 = 1, then 1 or 8 = 9.
                val flags = field.getInt(view) and (4 or 8).inv()
                viewFlagsField!!.setInt(view, viewFlags or flags)
            } catch (unused: IllegalAccessException) {
            }
        }
    }

    /**
     * Mirrors setTransitionAlpha: it reads through TransitionAlphaApi until that throws
     * NoSuchMethodError, then reads view.alpha.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (sSetAlphaAvailable) {
            try {
                return TransitionAlphaApi.readAlpha(view)
            } catch (unused: NoSuchMethodError) {
                sSetAlphaAvailable = false
            }
        }
        return view.alpha
    }

    companion object {
        @JvmField
        var sSetAlphaAvailable = true
        @JvmStatic
        fun setComposerSlot(table: SlotBuffer, index: Int, value: Any?) {
            val group = table.groups[table.depth - 1]
            val offset = group.slotOffset
            val base = table.currentSlot - offset
            table.slots[index + base] = value
        }

        @JvmStatic
        fun setComposerSlots(table: SlotBuffer, index1: Int, value1: Any?, index2: Int, value2: Any?) {
            val group = table.groups[table.depth - 1]
            val offset = group.slotOffset
            val base = table.currentSlot - offset
            table.slots[index1 + base] = value1
            table.slots[base + index2] = value2
        }

        /**
         * Maps zig-zag encoded values back to signed longs: 0 becomes 0, 1 becomes -1, 2 becomes
         * 1, 3 becomes -2 and 4 becomes 2. The low bit picks the sign, and the rest is the
         * magnitude.
         */
        @JvmStatic fun decodeZigZag(value: Long) = (value ushr 1) xor -(value and 1L)
        /**
         * Wraps the color value in a TimeSpan and returns an OutlineStroke of the given width. No
         * spring object is created.
         */
        @JvmStatic fun createSpringSpec(width: Float, color: Long) = OutlineStroke(width, TimeSpan(color))
        @JvmField
        var viewFlagsFieldFetched = false
        @JvmField
        var viewFlagsField: Field? = null

        @JvmStatic
        fun composeWithDefaults(
            component: ThemeSpec?,
            modifier: Modifier?,
            tokens: ThemeTokens?,
            padding: EdgeInsets?,
            verticalSpacing: VerticalSpacing?,
            horizontalSpacing: HorizontalSpacing?,
            flingSpec: FlingSpec?,
            scrollEnabled: Boolean,
            content: Function1<*, *>?,
            composer: Composer,
            flags: Int
        ) {
            // Opens the restart group closed by endRestartGroup below. Every path between the two
            // must keep the group structure balanced.
            composer.startRestartGroup(1485410512)
            // Only component, modifier, tokens and content are compared. Each contributes one of
            // two bit values depending on the change check, and these are OR-ed with the caller's
            // flags and a fixed mask. The spacing, padding, fling and scroll arguments are never
            // passed to composer.changed here.
            val changedFlags = flags or
                    (if (composer.changed(component)) 4 else 2) or
                    (if (composer.changed(modifier)) 32 else 16) or
                    (if (composer.changed(tokens)) 256 else 128) or
                    0x6406c00 or
                    (if (composer.changedInstance(content)) 536870912 else 268435456)
            val paddingValue: EdgeInsets?
            val flingValue: FlingSpec?
            var scrollValue = scrollEnabled
            // When shouldExecute returns false, the body is skipped and the caller's padding and
            // flingSpec are kept for the restart lambda.
            if (composer.shouldExecute(changedFlags and 1, (0x12492493 and changedFlags) != 306783378)) {
                composer.startDefaults()
                val defaultFlags: Int
                // If bit 1 of flags is set and the defaults are still valid, the previously
                // resolved group is skipped and the arguments are used as given.
                if ((flags and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    defaultFlags = changedFlags and -29360129
                    paddingValue = padding
                    flingValue = flingSpec
                } else {
                    val zero = 0f
                    paddingValue = EdgeInsets(zero, zero, zero, zero)
                    val config: ThemeConfig = ThemeProvider.rememberConfig(composer)
                    val configChanged = composer.changed(config)
                    // The FlingSpec is remembered and keyed on the theme config. A new one is
                    // built on first composition or whenever the config reports a change.
                    var remembered = composer.rememberedValue()
                    if (configChanged || remembered === Composer.Empty) {
                        remembered = FlingSpec(config)
                        composer.updateRememberedValue(remembered)
                    }
                    flingValue = remembered as FlingSpec
                    defaultFlags = changedFlags and -29360129
                    scrollValue = true
                }
                composer.endDefaults()
                // The measurer is remembered here and passed in, so the impl's own measurer
                // default is not used on this path.
                composeWithDefaultsImpl(
                    component,
                    modifier,
                    tokens,
                    paddingValue,
                    verticalSpacing,
                    horizontalSpacing,
                    flingValue,
                    scrollValue,
                    MeasurerProvider.remember(composer),
                    content,
                    composer,
                    defaultFlags and 0xffffffe,
                    (defaultFlags shr 27) and 0xe,
                    0
                )
            } else {
                composer.skipToGroupEnd()
                paddingValue = padding
                flingValue = flingSpec
            }
            // endRestartGroup can return null. When it does not, the stored lambda re-runs this
            // function with the resolved padding, fling and scroll values and the original flags.
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = GridRestartLambda(
                    component,
                    modifier,
                    tokens,
                    paddingValue,
                    verticalSpacing,
                    horizontalSpacing,
                    flingValue,
                    scrollValue,
                    content,
                    flags
                )
            }
        }

        @JvmStatic
        fun composeWithDefaultsImpl(
            columns: ThemeSpec?,
            modifier: Modifier?,
            tokens: ThemeTokens?,
            padding: EdgeInsets?,
            verticalSpacing: VerticalSpacing?,
            horizontalSpacing: HorizontalSpacing?,
            flingSpec: FlingSpec?,
            scrollEnabled: Boolean,
            measurer: Measurer?,
            content: Function1<*, *>?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-2072102870)
            // For each parameter, the caller's bits are kept when they are non-zero. Otherwise
            // composer.changed is asked and one of two values is OR-ed into dirty.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(columns)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or if (composer.changed(modifier)) 32 else 16
            var tokensValue = tokens
            // When tokens is defaulted (defaults bit 4), it is not compared and the lower of the
            // two values is used.
            if ((changed and 0x180) == 0) dirty = dirty or if ((defaults and 4) == 0 && composer.changed(tokens)) 256 else 128
            val paddingDefault = defaults and 8
            var paddingValue = padding
            // A defaulted padding gets a fixed pair of bits instead of a comparison. Horizontal
            // spacing and scroll are handled the same way below.
            if (paddingDefault != 0) dirty = dirty or 0xc00
            else if ((changed and 0xc00) == 0) dirty = dirty or if (composer.changed(padding)) 2048 else 1024
            if ((defaults and 0x10) != 0) dirty = dirty or 0x6000
            else if ((changed and 0x6000) == 0) dirty = dirty or if (composer.changed(false)) 16384 else 8192
            var verticalValue = verticalSpacing
            if ((changed and 0x30000) == 0) dirty = dirty or if ((defaults and 0x20) == 0 && composer.changed(verticalSpacing)) 131072 else 65536
            val horizontalDefault = defaults and 0x40
            var horizontalValue = horizontalSpacing
            if (horizontalDefault != 0) dirty = dirty or 0x180000
            else if ((changed and 0x180000) == 0) dirty = dirty or if (composer.changed(horizontalSpacing)) 1048576 else 524288
            var flingValue = flingSpec
            if ((changed and 0xc00000) == 0) dirty = dirty or if ((defaults and 0x80) == 0 && composer.changed(flingSpec)) 8388608 else 4194304
            val scrollDefault = defaults and 0x100
            var scrollValue = scrollEnabled
            if (scrollDefault != 0) dirty = dirty or 0x6000000
            else if ((changed and 0x6000000) == 0) dirty = dirty or if (composer.changed(scrollEnabled)) 67108864 else 33554432
            if ((changed and 0x30000000) == 0) dirty = dirty or if ((defaults and 0x200) == 0 && composer.changed(measurer)) 536870912 else 268435456
            // Content's change bits go into a second word, because the first word has no room
            // left.
            val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(content)) 4 else 2) else changed1
            val measurerValue: Measurer?
            if (composer.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2
                )
            ) {
                composer.startDefaults()
                val empty = Composer.Empty
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 4) != 0) dirty = dirty and 0x380.inv()
                    if ((defaults and 0x20) != 0) dirty = dirty and 0x70000.inv()
                    if ((defaults and 0x80) != 0) dirty = dirty and -29360129
                    if ((defaults and 0x200) != 0) dirty = dirty and -1879048193
                    measurerValue = measurer
                } else {
                    // This is the fresh path. Each parameter whose defaults bit is set gets its
                    // default value, and for most of them the dirty bits for that parameter are
                    // cleared.
                    if ((defaults and 4) != 0) {
                        tokensValue = ThemeTokensFactory.remember(0, composer, 3)
                        dirty = dirty and 0x380.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        paddingValue = EdgeInsets(zero, zero, zero, zero)
                    }
                    if ((defaults and 0x20) != 0) {
                        verticalValue = Spacings.top
                        dirty = dirty and 0x70000.inv()
                    }
                    if (horizontalDefault != 0) {
                        horizontalValue = Spacings.start
                    }
                    // Uses the same config-keyed remember as composeWithDefaults. It must come
                    // before the measurer and ConfigKeys remembers, because remembered values are
                    // matched by call order.
                    if ((defaults and 0x80) != 0) {
                        val config: ThemeConfig = ThemeProvider.rememberConfig(composer)
                        val configChanged = composer.changed(config)
                        var flingRemembered = composer.rememberedValue()
                        if (configChanged || flingRemembered === empty) {
                            flingRemembered = FlingSpec(config)
                            composer.updateRememberedValue(flingRemembered)
                        }
                        flingValue = flingRemembered as FlingSpec
                        dirty = dirty and -29360129
                    }
                    if (scrollDefault != 0) {
                        scrollValue = true
                    }
                    if ((defaults and 0x200) != 0) {
                        measurerValue = MeasurerProvider.remember(composer)
                        dirty = dirty and -1879048193
                    } else {
                        measurerValue = measurer
                    }
                }
                composer.endDefaults()
                // Gathers the dirty bits of columns and horizontalValue. keysChanged becomes true
                // when either of them is flagged as changed, or when composer.changed reports a
                // change for it.
                val keyFlags = (dirty and 0xe) or ((dirty shr 15) and 0x70)
                val keysChanged =
                    (((keyFlags and 0xe) xor 6) > 4 && composer.changed(columns) || (keyFlags and 6) == 4) or
                            (((keyFlags and 0x70) xor 0x30) > 32 && composer.changed(horizontalValue) || (keyFlags and 0x30) == 32)
                // The SlotCalculator inside ConfigKeys is rebuilt only on first composition or
                // when columns or horizontalValue changes. Otherwise the remembered instance is
                // reused.
                var remembered = composer.rememberedValue()
                if (keysChanged || remembered === empty) {
                    remembered = ConfigKeys(SlotCalculator(columns, horizontalValue))
                    composer.updateRememberedValue(remembered)
                }
                val keys = remembered as ConfigKeys
                // render expects its flags in its own parameter order. The shifts and masks below
                // move each bit group into that order, so reordering render's parameters means
                // changing them.
                val shifted = dirty shr 3
                GridLayoutContent.render(
                    modifier,
                    tokensValue,
                    keys,
                    paddingValue,
                    flingValue,
                    scrollValue,
                    measurerValue,
                    verticalValue,
                    horizontalValue,
                    content,
                    composer,
                    (shifted and 0xe000000) or
                            ((shifted and 0xe) or 0x30000 or (shifted and 0x70) or (dirty and 0x1c00) or
                                    (0xe000 and dirty) or (0x380000 and shifted) or (0x1c00000 and shifted)) or
                            ((dirty shl 12) and 0x70000000),
                    ((dirty shr 18) and 0xe) or ((dirty1 shl 3) and 0x70)
                )
            } else {
                composer.skipToGroupEnd()
                measurerValue = measurer
            }
            // The restart lambda stores the resolved values together with the original changed,
            // changed1 and defaults words.
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock =
                    ComponentParams(
                        columns,
                        modifier,
                        tokensValue,
                        paddingValue,
                        verticalValue,
                        horizontalValue,
                        flingValue,
                        scrollValue,
                        measurerValue,
                        content,
                        changed,
                        changed1,
                        defaults,
                    )
            }
        }

        @JvmStatic
        fun provideCompositionLocals(entry: RouteEntry?, screenContent: ScreenContent?, content: ContentLambda?, composer: Composer, flags: Int) {
            composer.startRestartGroup(233973821)
            // The body is skipped only when neither entry nor screenContent has changed and the
            // composer is skipping.
            if ((((if (composer.changedInstance(entry)) 4 else 2) or flags or
                        (if (composer.changedInstance(screenContent)) 32 else 16)) and 0x93) == 146 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                ComposeButtonHelper.provideValues(
                    arrayOf<ProvidedValueEntry>(
                        ViewModelStoreOwnerHolder.localOwner.withValue(entry),
                        LifecycleOwnerHolder.localOwner.withValue(entry),
                        SavedStateOwnerHolder.localOwner.withValue(entry),
                    ),
                    ComposableLambdaFactory.create(
                        1808964477,
                        TicketComposableLambda(1, screenContent, content),
                        composer,
                    ),
                    composer,
                    56,
                )
            }
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                // The restart block re-runs this function with the same entry, content and flags.
                scope.updateBlock = ScreenViewModelHolder(entry, screenContent, content, flags, 2)
            }
        }

        @JvmStatic
        fun composeRouteContent(modifier: Modifier?, content: ContentLambda?, composer: Composer, flags: Int) {
            composer.startRestartGroup(790527681)
            var dirty = if ((flags and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or flags else flags
            if ((flags and 0x30) == 0) dirty = dirty or if (composer.changedInstance(content)) 32 else 16
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The first remembered slot holds the state box. prepareState runs before the box
                // is created, and only on first composition.
                var state = composer.rememberedValue()
                val empty = Composer.Empty
                if (state === empty) {
                    ComposeButtonHelper.prepareState()
                    val policy = EmptyMarker.defaultPolicy
                    val box = MutableStateBox(null, policy)
                    composer.updateRememberedValue(box)
                    state = box
                }
                val mutableValue = state as MutableValue
                // The second remembered slot holds the getter, created once over the same box. The
                // two remember calls must stay in this order.
                var getter = composer.rememberedValue()
                if (getter === empty) {
                    getter = StateValueGetter(mutableValue, 10)
                    composer.updateRememberedValue(getter)
                }
                val entries = arrayOfNulls<ProvidedValueEntry>(2)
                val readValue = getter as Function0<*>
                val dispatcher: Dispatcher = IndicationDefaults.dispatcher
                val theme: IndicationTheme = u1_2.g(IndicationSources.defaultSource, composer, 6)
                val indicationState: IndicationState = IndicationContainers.rememberState(readValue, composer, 2)
                entries[0] = IndicationLocals.localState.withValue(indicationState)
                entries[1] = IndicationLocals.localTheme.withValue(theme)
                // Both entries are set before provideValues, so the content lambda sees the new
                // state and theme.
                ComposeButtonHelper.provideValues(
                    entries,
                    ComposableLambdaFactory.create(
                        1070596993,
                        RouteContentLambda(modifier, mutableValue, content, theme, readValue, 2),
                        composer,
                    ),
                    composer,
                    56,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                // On recomposition the block re-invokes this function with the original modifier,
                // content and flags.
                scope.updateBlock = UpdateScope(modifier, content, flags, 4)
            }
        }

        @JvmStatic
        fun composeWithProvider(modifier: Modifier?, content: ContentLambda?, composer: Composer, flags: Int) {
            composer.startRestartGroup(155925518)
            var dirty = if ((flags and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or flags else flags
            if ((flags and 0x30) == 0) dirty = dirty or if (composer.changedInstance(content)) 32 else 16
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val hasTheme = composer.consume(IndicationLocals.localTheme) != null
                val hasState = composer.consume(IndicationLocals.localState) != null
                // When both locals exist, a layout node is emitted directly. Its measure policy
                // comes from BoxPolicies with top-start alignment.
                if (hasTheme && hasState) {
                    composer.startReplaceGroup(-1977156178)
                    val policy: MeasureRule = BoxPolicies.create(Alignments.topStart, true)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap: LocalValueMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory: () -> Any? = NodeSetters.factory
                    // A new node is created on insert, and the existing node is reused on
                    // recomposition. Either way the node setters below apply to the current node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeButtonHelper.setNodeValue(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposeButtonHelper.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash: (Any?, Any?) -> Unit = NodeSetters.setKeyHash
                    // The key hash is written on insert or when it differs from the remembered
                    // value. It is skipped otherwise.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        KeyHashWriter.apply(hashCode, composer, hashCode, setKeyHash)
                    }
                    ComposeButtonHelper.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    // Content runs inside the node so its children attach to it. A null content
                    // throws here.
                    content!!.invoke(composer, (dirty shr 3) and 0xe)
                    // The first call closes the node group and the second closes the replace
                    // group, in that order.
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else if (hasTheme) {
                    composer.startReplaceGroup(-1976965962)
                    // The mask keeps only the bits computed for modifier and content.
                    IndicationContainers.themedContainer(modifier, content, composer, dirty and 0x7e)
                    composer.endGroup(false)
                } else if (hasState) {
                    composer.startReplaceGroup(-1976815178)
                    IndicationDefaults.stateContainer(modifier, content, composer, dirty and 0x7e)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1976684761)
                    // Neither local is present, so composeRouteContent creates and provides both.
                    composeRouteContent(modifier, content, composer, dirty and 0x7e)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = UpdateScope(modifier, content, flags, 3)
            }
        }

        @JvmStatic
        fun composeViewModelScreen(screenContent: ScreenContent?, content: ContentLambda?, composer: Composer, flags: Int) {
            composer.startRestartGroup(832919318)
            val dirty = (if (composer.changedInstance(screenContent)) 4 else 2) or
                    flags or
                    (if (composer.changedInstance(content)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The initializer is remembered once and reused on every composition.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = ThemeFactory(15)
                    composer.updateRememberedValue(remembered)
                }
                val initializer = remembered as Function1<*, *>
                // Composing without a ViewModelStoreOwner fails with IllegalStateException.
                val owner: ViewModelStoreOwner = ViewModelStoreOwnerHolder.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModelClass: KClass<ScreenViewModel> = ScreenViewModel::class
                val builder = ParamsBuilder(1)
                builder.addInitializer(ScreenViewModel::class, initializer)
                // The owner's default creation extras are used when it offers them, and
                // ExtrasDefaults.empty otherwise.
                val viewModel = GoogleMapHolder.obtainViewModel(
                    viewModelClass,
                    owner,
                    builder.build(),
                    if (owner is HasDefaultViewModelProviderFactory)
                        owner.defaultViewModelCreationExtras
                    else ExtrasDefaults.empty,
                    composer
                ) as ScreenViewModel
                // The holder is replaced on every composition that runs the body, so the view
                // model always points at the latest screenContent.
                viewModel.stateRef = ValueHolder(screenContent)
                // A null screenContent throws here. The shifts move content's bits and
                // screenContent's bits into the positions provideContent expects.
                screenContent!!.provideContent(viewModel.saveKey, content, composer, ((dirty shl 6) and 896) or (dirty and 112))
            }
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TaskLambda(screenContent, flags, 2, content)
            }
        }

        @JvmStatic
        fun indexOfLong(array: LongArray, value: Long): Int {
            var left = 0
            var mid: Int
            var hi = array.size - 1
            while (left <= hi) {
                mid = (left + hi) ushr 1 // safe from overflows
                val current = array[mid]
                if (value > current)
                    left = mid + 1
                else if (value >= current)
                    return mid
                else
                    hi = mid - 1
            }
            // A miss returns -(insertion point + 1), so it is always negative. An empty array
            // gives -1. With duplicates, any matching index may be returned.
            return -(left + 1)
        }

        @JvmStatic
        fun disposeViewTree(view: View) {
            val iterator: SequenceIterator = SequenceIterators.iterate(ViewSequenceBuilder(view, null))
            while (iterator.hasNext()) {
                // getViewTagData creates and attaches empty tag data on views that have none, so
                // walking a tree tags every visited view.
                val entries = getViewTagData(
                    iterator.next() as View,
                ).entries
                // Entries are disposed from last to first. An entry that is not an AnimatorEntry
                // throws ClassCastException.
                var index = ListsKt.lastIndex(entries)
                while (-1 < index) {
                    (entries[index] as AnimatorEntry)
                        .disposable.dispose()
                    index--
                }
            }
        }

        @JvmStatic
        fun copyOfFloats(floats: FloatArray, i: Int): FloatArray {
            if (i < 0) throw IllegalArgumentException()
            val length = floats.size
            if (length < 0) throw java.lang.ArrayIndexOutOfBoundsException()
            val copied = Math.min(i, length)
            val newArray = FloatArray(i)
            System.arraycopy(floats, 0, newArray, 0, copied)
            return newArray
        }

        @JvmStatic
        fun parseSvgPath(pathData: String): Array<PathSegment> {
            val parsed = ArrayList<PathSegment>()
            var lastStart = 0
            // Scanning starts at 1 because the character at lastStart is taken as the current
            // command letter.
            var lastIndex = 1
            while (lastIndex < pathData.length) {
                while (lastIndex < pathData.length) {
                    val cmd = pathData[lastIndex]
                    // Stop at the next command letter; 'e' and 'E' belong to exponents
                    if (((cmd - 'Z') * (cmd - 'A') <= 0 || (cmd - 'z') * (cmd - 'a') <= 0) &&
                        cmd != 'e' && cmd != 'E'
                    ) {
                        break
                    }
                    lastIndex++
                }
                // Characters up to and including space are trimmed. A segment that is empty after
                // trimming is dropped.
                val segment = pathData.substring(lastStart, lastIndex).trim { it <= ' ' }
                if (segment.isNotEmpty()) {
                    var floats: FloatArray
                    // A close command carries no numbers.
                    if (segment[0] == 'z' || segment[0] == 'Z') {
                        floats = FloatArray(0)
                    } else {
                        try {
                            // Each number takes at least one character, so the segment length is a
                            // safe upper bound for the count.
                            val values = FloatArray(segment.length)
                            val length = segment.length
                            var count = 0
                            // Parsing starts after the command letter at index 0.
                            var startPosition = 1
                            while (startPosition < length) {
                                var afterExponent = false
                                var seenDot = false
                                var endOfNumber = false
                                var endWithNegOrDot = false
                                var endPosition = startPosition
                                while (endPosition < segment.length) {
                                    val current = segment[endPosition]
                                    if (current == ' ') {
                                        afterExponent = false
                                        endOfNumber = true
                                    } else if (current == 'E' || current == 'e') {
                                        afterExponent = true
                                    } else {
                                        when (current) {
                                            ',' -> {
                                                afterExponent = false
                                                endOfNumber = true
                                            }
                                            '-' -> {
                                                // A minus sign that is not the first character of
                                                // the number, and does not follow an exponent, ends
                                                // the number and starts the next one. For example,
                                                // "10-5" gives 10 and -5, while "1e-3" stays one
                                                // number.
                                                if (endPosition != startPosition && !afterExponent) {
                                                    endOfNumber = true
                                                    endWithNegOrDot = true
                                                }
                                                afterExponent = false
                                            }
                                            '.' -> {
                                                // A second dot starts a new number. For example,
                                                // "M10-5.5.5" gives 10, -5.5 and 0.5.
                                                if (!seenDot) {
                                                    seenDot = true
                                                } else {
                                                    endOfNumber = true
                                                    endWithNegOrDot = true
                                                }
                                                afterExponent = false
                                            }
                                            else -> afterExponent = false
                                        }
                                    }
                                    if (endOfNumber) {
                                        break
                                    }
                                    endPosition++
                                }
                                if (startPosition < endPosition) {
                                    values[count] = segment.substring(startPosition, endPosition).toFloat()
                                    count++
                                }
                                // After a minus sign or dot split, the next number begins on that
                                // character. After a space or comma, the separator is skipped.
                                startPosition = if (endWithNegOrDot) endPosition else endPosition + 1
                            }
                            // Trims the scratch array down to the number of values actually
                            // parsed.
                            floats = copyOfFloats(values, count)
                        } catch (e: NumberFormatException) {
                            // The malformed segment text is added to the wrapping exception.
                            throw RuntimeException("error in parsing \"$segment\"", e)
                        }
                    }
                    parsed.add(PathSegment(segment[0], floats))
                }
                // The next segment begins at the command letter that stopped the scan.
                lastStart = lastIndex
                lastIndex++
            }

            // Catches a command letter in the last position, which the loop exits before handling.
            // In "M0 0Z", "M0 0" is parsed, lastStart ends at 4 with lastIndex 5, and Z is added
            // with no numbers.
            if (lastIndex - lastStart == 1 && lastStart < pathData.length) {
                parsed.add(PathSegment(pathData[lastStart], FloatArray(0)))
            }
            return parsed.toTypedArray()
        }

        @JvmStatic
        fun deepCopyPathSegments(value: Array<PathSegment>): Array<PathSegment> {
            return Array(value.size) { i ->
                PathSegment(value[i])
            }
        }

        @JvmStatic
        fun getEngagementId(data: JsonMap?): String? {
            // If chat_context is missing or is not a JsonMap, event is null and the top-level key
            // is checked.
            val event = (data?.opt("chat_context") as? JsonMap)?.optString("engagement_id", "")
            if (event != null && !StringUtils.isBlank(event) && !event.equals("null", ignoreCase = true)) {
                return event
            }
            val fallback = data?.optString("engagement_id", "")
            if (fallback != null && !StringUtils.isBlank(fallback) && !fallback.equals("null", ignoreCase = true)) {
                return fallback
            }
            return null
        }

        @JvmStatic
        fun parseControlPoint(controlPointStrings: Array<String>, index: Int): Float {
            val controlPoint = controlPointStrings[index].toFloat()
            require(!(controlPoint < 0 || controlPoint > 1)) {
                ("Motion easing control point value must be between 0 and 1; instead got: $controlPoint")
            }
            return controlPoint
        }

        @JvmStatic
        fun getViewTagData(view: View): ViewTagData {
            var viewTagData = view.getTag(
                R.id.tag_view_tag_data
            ) as ViewTagData?
            if (viewTagData == null) {
                viewTagData = ViewTagData()
                view.setTag(2131427944, viewTagData)
            }
            return viewTagData
        }

        @JvmStatic
        fun getMessagingPreferences(context: Context): SharedPreferences {
            val appContext = context.applicationContext ?: context
            return appContext.getSharedPreferences("com.google.firebase.messaging", 0)
        }

        @JvmStatic
        fun isFunctionCall(value: String, function: String): Boolean {
            return value.startsWith("$function(") && value.endsWith(")")
        }

        @JvmStatic
        fun formatMessage(template: String?, vararg args: Any?): String {
            // A null template becomes the text "null".
            val message = template.toString()
            // The caller's array is filled with the string forms in place
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>

            for (i in values.indices) {
                val arg = values[i]
                values[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // An argument whose toString throws is logged as a warning and shown as a
                        // marker built from its class name and identity hash, so formatting itself
                        // never fails on such an argument.
                        val invoked = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        val logger = Logger.getLogger("com.google.common.base.Strings")
                        logger.log(Level.WARNING, "Exception during lenientFormat for $invoked", e)
                        "<${invoked} threw ${e.javaClass.name}>"
                    }
                }
            }

            // Reserves room for the template plus about 16 characters per argument.
            val builder = StringBuilder(message.length + values.size * 16)
            var templateStart = 0
            var i = 0

            while (i < values.size) {
                // Substitution stops early when the template runs out of placeholders.
                // Placeholders left without arguments stay in the text as they are.
                val placeholderStart = message.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }

                builder.append(message, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                ++i
            }

            builder.append(message, templateStart, message.length)
            // Leftover arguments are appended in square brackets, separated by commas.
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i++])

                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i++])
                }

                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun openDriverDocuments(activity: Activity) {
            val intent = Intent(activity, DriverDocumentsActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK,
            )
            activity.startActivity(intent)
        }

        @JvmStatic
        fun rememberPainter(drawable: Drawable, imagePlugins: List<*>, composer: Composer): ImagePainter {
            composer.startReplaceableGroup(1910293252)
            composer.startReplaceableGroup(-516484158)
            // Both keys are compared on every call, so a new drawable or plugin list rebuilds the
            // painter.
            val changed = composer.changed(drawable) or composer.changed(imagePlugins)
            val remembered = composer.rememberedValue()
            val painter = (if (changed || remembered === Composer.Empty) {
                // Bitmap and color drawables get dedicated painters. Any other drawable is wrapped
                // as it is.
                val created = if (drawable is BitmapDrawable) {
                    val bitmap: Bitmap = drawable.bitmap
                    BitmapImagePainter(BitmapLauncher(bitmap))
                } else if (drawable is ColorDrawable) {
                    ColorImagePainter(ColorValues.fromArgb(drawable.color))
                } else {
                    // mutate is called first so the painter's changes do not alter other drawables
                    // that share the same constant state.
                    val mutateDrawable = drawable.mutate()
                    DrawableImagePainter(mutateDrawable, 1)
                }
                composer.updateRememberedValue(created)
                created
            } else {
                remembered
            }) as ImagePainter
            // This closes only the inner group. The plugin run below stays inside the outer group.
            composer.endGroup(false)
            // This conversion runs on every call, outside the remembered block.
            val imageBitmap = BitmapLauncher(DrawableBitmaps.toBitmap(drawable))
            ImagePluginRunner.run(painter, imagePlugins, imageBitmap, composer)
            composer.endGroup(false)
            return painter
        }

        @JvmStatic
        fun resolveIntAttr(context: Context, attrResId: Int, defaultValue: Int): Int {
            val attribute = MapUtilsKt.resolveAttribute(context, attrResId)
            return if (attribute == null || attribute.type != 0x10) {
                defaultValue
            } else {
                attribute.data
            }
        }

        @JvmStatic
        fun resolveMotionEasing(context: Context, motionEasingAttrResId: Int, defaultInterpolator: Interpolator): TimeInterpolator {
            val easingAttribute = TypedValue()
            // An attribute the theme does not define quietly falls back to the default.
            if (!context.theme.resolveAttribute(motionEasingAttrResId, easingAttribute, true)) {
                return defaultInterpolator
            } else if (easingAttribute.type != 3) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.",
                )
            } else {
                val easingText: CharSequence? = easingAttribute.string
                val motionEasingString = easingText.toString()
                if (!isFunctionCall(motionEasingString, "cubic-bezier") &&
                    !isFunctionCall(motionEasingString, "path")) {
                    // Text that is neither a cubic-bezier nor a path form is treated as a
                    // reference and loaded from the attribute's resource id.
                    return AnimationUtils.loadInterpolator(context, easingAttribute.resourceId)
                } else {
                    val easingInterpolator: Interpolator
                    if (isFunctionCall(motionEasingString, "cubic-bezier")) {
                        // "cubic-bezier(" has 13 characters, so the substring is the text between
                        // the parentheses. For example, "cubic-bezier(0.4,0,0.2,1)" gives four
                        // points and PathInterpolator(0.4, 0, 0.2, 1).
                        val controlPoints = motionEasingString.substring(13, motionEasingString.length - 1).split(",")
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Trailing empty pieces are dropped before counting. That means
                        // "cubic-bezier(0,0,1,)" counts 3 and is rejected.
                        if (controlPoints.size != 4) {
                            throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.size)
                        }

                        val x1 = parseControlPoint(controlPoints, 0)
                        val y1 = parseControlPoint(controlPoints, 1)
                        val x2 = parseControlPoint(controlPoints, 2)
                        val y2 = parseControlPoint(controlPoints, 3)
                        easingInterpolator = PathInterpolator(x1, y1, x2, y2)
                    } else {
                        if (!isFunctionCall(motionEasingString, "path")) {
                            throw IllegalArgumentException("Invalid motion easing type: $motionEasingString")
                        }

                        // "path(" has 5 characters. The text inside the parentheses is parsed as
                        // path data.
                        val pathString = motionEasingString.substring(5, motionEasingString.length - 1)
                        val path = Path()
                        val parsePathSegments = parseSvgPath(pathString)

                        // Failures while building the Path are wrapped with the path text.
                        try {
                            PathSegment.applyToPath(parsePathSegments, path)
                        } catch (e: RuntimeException) {
                            throw RuntimeException("Error in parsing $pathString", e)
                        }

                        easingInterpolator = PathInterpolator(path)
                    }
                    return easingInterpolator
                }
            }
        }
    }

}
