/*
 * Renders one lazy-list row for NavDestinationContent, chosen by type. Type 1 draws a clickable
 * 220 by 92 ride request card for the RideData at index, and any other type draws a clickable
 * ReasonItem for the String at index. Both branches unpack the four untyped parameters the same
 * way: item, index, Composer and changed flags. They then fold these into a dirty mask and either
 * emit their content inside a replace group or skip that group. target always holds the backing
 * list, while navController and viewModel carry objects that each branch casts differently.
 */
package app.documents

// App branches of other screens merged into NavDestinationContent (type 1: a ride request card, else: a cancel reason row): they wait for the classes no file holds yet (RideClickHandler, RideCardContent, ReasonClickHandler, RideEndScreenKt); they stay out of the build until those build, then go back into invoke's when.

import runtime.*
import d0.*
import B2.F_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.rideactions.RideClickHandler
import app.ridecard.RideCardContent
import app.rideend.ReasonClickHandler
import app.ui3.RideEndScreenKt
import com.example.myapplication.zNetwork.models.authResponseModel.RideData
import d0.c2_2
import kotlin.jvm.internal.Ref
import layouts.Modifiers
import graphics.Shapes

internal fun NavDestinationContent.invokeOtherScreen(type: Int, target: Any?, navController: Any?, viewModel: Any?, p1: Any, p2: Any, p3: Any, p4: Any) {
		when(type) {
			1 -> {
				val item = p1 as androidx.compose.foundation.lazy.a_2
				val index = (p2 as Number).toInt()
				val composer = p3 as Composer
				val changed = (p4 as Number).toInt()
				// When bits 6 of changed are zero, composer.changed(item) decides the item bits,
				// giving 4 if the item changed and 2 if not.
				var dirty = if ((changed and 6) == 0) {
					(if (composer.changed(item)) 4 else 2) or changed
				} else {
					changed
				}
				// Index gets the same treatment in bits 0x30, with 32 for changed and 16 for
				// unchanged. For example, changed 0 with both values unchanged gives dirty 2 or 16
				// = 18.
				if ((changed and 0x30) == 0) {
					dirty = dirty or (if (composer.changed(index)) 32 else 16)
				}
				// Dirty's lowest bit and a comparison of dirty and 0x93 with 146 are passed on.
				// With dirty 18, 18 and 0x93 is 18, so true is passed.
				if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
					// Throws if target is not a List, index is out of range, or the element is not
					// RideData.
					val rideRequest = (target as List<*>)[index] as RideData
					composer.startReplaceGroup(101583931)
					// navController may be null. engagementId is true only when it is non-null and
					// has this request's engagement_id. That flag chooses between the two resource
					// lookups below and is also passed to RideCardContent.
					val current = navController as RideData?
					val engagementId = current != null && current.engagement_id == rideRequest.engagement_id
					c2_2.c(
						Modifiers.clickable(
							Modifiers.height(
								Modifiers.width(Modifier, 220f),
								92f
							),
							null,
							RideClickHandler(3, viewModel as Function1<*, *>, rideRequest),
							15
						),
						Shapes.RoundedCornerShape(22f),
						c2_2.k(
							if (engagementId) A.h_2.e(composer, 101911259, 2131101114, composer, false)
							else A.h_2.e(composer, 102003577, 2131099770, composer, false),
							composer
						),
						c2_2.l(62, 0),
						o0.d_2.e(480843028, RideCardContent(engagementId, rideRequest), composer),
						composer,
						196608,
						16
					)
					// Closes the replace group opened above, so every started group is ended
					// before returning.
					composer.endGroup(false)
				} else {
					// A skipped row keeps its previously emitted content.
					composer.skipToGroupEnd()
				}
			}
			else -> {
				val item = p1 as H.k
				val index = (p2 as Number).toInt()
				val composer = p3 as Composer
				val changed = (p4 as Number).toInt()
				var dirty = if ((changed and 6) == 0) {
					(if (composer.changed(item)) 4 else 2) or changed
				} else {
					changed
				}
				if ((changed and 0x30) == 0) {
					dirty = dirty or (if (composer.changed(index)) 32 else 16)
				}
				if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
					// In this branch target must be an ArrayList whose element at index is a
					// String, or the cast throws.
					val item3 =
						(target as java.util.ArrayList<*>)[index] as String
					composer.startReplaceGroup(956773040)
					// A click hands the ObjectRef from navController, this reason string and the
					// F_2 view model to ReasonClickHandler.
					RideEndScreenKt.ReasonItem(
						Modifiers.clickable(
							Modifier,
							null,
							ReasonClickHandler(
								navController as Ref.ObjectRef<*>,
								item3, viewModel as F_2
							),
							15
						),
						"" + item3,
						composer,
						0
					)
					composer.endGroup(false)
				} else {
					composer.skipToGroupEnd()
				}
			}
		}
}
