// Variant 3 of MapContent, moved here verbatim: it is ConstraintLayout inlined by the compiler
// (its remembered measurer, scope and policy lambdas, Outlines and B5.*, are ConstraintLayout
// internals) around ConstraintLayoutContent, which no file holds. Off the build
// (build/excluded.txt); put the branch and these imports back into MapContent when its content
// exists.

import P0.r0_2
import S0.x0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.graphics.RectangleShape
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.outline.Outlines
import g0.f0_2
import runtime.endGroup
import layouts.Modifiers

            /**
             * Kind 3 lays out a full-screen white area whose measure policy, helper callback and
             * semantics function all come from values kept in the composer's slots, so they
             * survive recomposition.
             */
            3 -> {
                // When the flags test holds and the composer is skipping, the group is skipped as
                // a whole and every stored slot below keeps its value.
                if ((flags and 11 == 2) && compose.skipping) {
                    compose.skipToGroupEnd()
                } else {
                    val modifier = Modifiers.background(
                        Modifiers.fillMaxSize,
                        graphics.Colors.White,
                        RectangleShape
                    )
                    Outlines.startGroups(-1003410150, 212064437, compose, false)
                    val density = compose.consume(x0_2.h) as p1.c_2
                    val emptySlot = Composer.Empty

                    // Each rememberedValue read returns Composer.Empty on the first composition,
                    // so the object is built then and reused afterwards; slots are matched by
                    // position, so these reads must keep this order.
                    val rememberedMeasurer = compose.rememberedValue()
                    val measurer = (if (rememberedMeasurer === emptySlot) Outlines.newMeasurer(density, compose) else rememberedMeasurer) as v1.o_2
                    val rememberedScope = compose.rememberedValue()
                    val scope = (if (rememberedScope === emptySlot) Outlines.newScope(compose) else rememberedScope) as ConstraintLayoutScope

                    // The flag starts false and is stored explicitly, so every later composition
                    // gets the same MutableState instance, which the measure policy and the
                    // helpers callback below both hold.
                    var rememberedFlag = compose.rememberedValue()
                    if (rememberedFlag === emptySlot) {
                        rememberedFlag = mutableStateOf(false)
                        compose.updateRememberedValue(rememberedFlag)
                    }
                    val flagState = rememberedFlag as MutableState

                    val rememberedReference = compose.rememberedValue()
                    val reference = (if (rememberedReference === emptySlot) Outlines.newReference(scope, compose) else rememberedReference) as v1.k

                    // The trigger is created once and handed to both the measure policy and the
                    // content, so they share one state object.
                    var rememberedTrigger = compose.rememberedValue()
                    if (rememberedTrigger === emptySlot) {
                        neverEqualPolicy()
                        rememberedTrigger = Outlines.newState(Unit, f0_2.b, compose)
                    }
                    val trigger = rememberedTrigger as MutableState

                    // The measure policy is rebuilt only when the measurer instance differs from
                    // the last composition or the changed check reports a change; otherwise the
                    // stored policy is reused.
                    val measurerChanged = compose.changedInstance(measurer) or compose.changed(257)
                    var rememberedPolicy = compose.rememberedValue()
                    if (measurerChanged || rememberedPolicy === emptySlot) {
                        rememberedPolicy = B5.c_2(trigger, measurer, reference, flagState, 1)
                        compose.updateRememberedValue(rememberedPolicy)
                    }
                    val measurePolicy = rememberedPolicy as P0.U_2

                    // This callback depends only on the flag state and the reference, both of
                    // which are kept in slots, so it is built on the first composition only.
                    var rememberedCallback = compose.rememberedValue()
                    if (rememberedCallback === emptySlot) {
                        rememberedCallback = B5.d_2(flagState, reference, 1)
                        compose.updateRememberedValue(rememberedCallback)
                    }
                    val onHelpersChanged = rememberedCallback as Function0<*>

                    // The semantics function is rebuilt only when the measurer instance changes.
                    val semanticsChanged = compose.changedInstance(measurer)
                    var rememberedSemantics = compose.rememberedValue()
                    if (semanticsChanged || rememberedSemantics === emptySlot) {
                        rememberedSemantics = B5.e_2(measurer, 1)
                        compose.updateRememberedValue(rememberedSemantics)
                    }

                    // The background modifier, extended with the remembered semantics function,
                    // the content built from the trigger, scope and helpers callback, and the
                    // measure policy are passed together here.
                    r0_2.a(
                        Z0.p_2.a(modifier, false, rememberedSemantics as Function1<*, *>),
                        o0.d_2.e(1200550679, ConstraintLayoutContent(trigger, scope, onHelpersChanged, 0), compose),
                        measurePolicy,
                        compose,
                        48
                    )
                    // This runs only on the non-skipped path, after the layout has been emitted.
                    compose.endGroup(false)
                }
            }
