@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import S0.N0_2
import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import com.example.myapplication.ui.chat.GarlaLiaActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import tasks.UiRunnable
import tickets.TicketStore
import app.support.TicketViewModel
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

/**
 * Flow collector whose [emit] applies each value to [target] in the way selected by [kind]:
 *   0: stores the emitted session data in the repository
 *   1: forwards the emitted float to `N0_2`
 *   2: writes the emitted value into a state holder
 *   3: keeps the emitted value in the holder and aborts the flow
 *   4: starts stylus handwriting on the held view (API 34+)
 *   5: applies the new window layout and animates the relayout
 *   6: posts the emitted item to the UI thread of a [GarlaLiaActivity]
 *   7: adds or removes interactions in a list depending on the event type
 *   8: re-reads the data unless its current state is `g2.O_2`
 *   else: on a non-zero count, refreshes the tickets and selects the current ticket again
 */
class FlowCollectorStep(
  val kind: Int,
  val target: Any?,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val settings = value as HomeViewModel
        (target as SessionRepository).currentSession.set(settings)
      }
      1 -> {
        val fraction = (value as Number).toFloat()
        (target as N0_2).s.i(fraction)
      }
      2 -> {
        @Suppress("UNCHECKED_CAST")
        val holder = target as MutableState<Any?>
        holder.value = value
      }
      3 -> {
        @Suppress("UNCHECKED_CAST")
        (target as Ref.ObjectRef<Any?>).element = value
        // Ends the collection early once the first value is stored; the collector that starts the
        // flow catches this abort, so the caller reads the result from the holder.
        throw AbortFlowException(this)
      }
      4 -> {
        val handwriting = target as W.p_2
        // startStylusHandwriting exists only from API 34, so on older devices this branch does
        // nothing.
        if (Build.VERSION.SDK_INT >= 34) {
          handwriting.g().startStylusHandwriting(handwriting.s as View)
        }
      }
      5 -> {
        val feature = value as androidx.window.layout.f_2
        val slot = (target as X2.c_2).d
        // With no slot attached there is no view to update, so the layout change is dropped.
        if (slot != null) {
          val webView = slot.t as X2.j
          webView.N = feature
          val doubleBounds = e3.f_2()
          // The relayout transition lasts 300 ms and follows a curve that starts fast and eases
          // out.
          doubleBounds.u = 300L
          doubleBounds.v_3 = PathInterpolator(0.2F, 0.0F, 0.0F, 1.0F)
          e3.v_2.a(webView, doubleBounds)
          // Request layout only after the transition is registered so the size change is animated.
          webView.requestLayout()
        }
      }
      6 -> {
        val activity = target as GarlaLiaActivity
        // Emission may arrive off the main thread, so the item is posted for the activity to
        // handle.
        activity.runOnUiThread(UiRunnable(10, activity, value))
      }
      7 -> {
        val event = value as C.i_2
        @Suppress("UNCHECKED_CAST")
        val reducer = target as q0.p_2<C.i_2>
        // Events that are not listed here leave the list unchanged.
        when (event) {
          is C.g_2 -> reducer.add(event)
          is C.h_2 -> reducer.remove(event.a)
          is C.d_2 -> reducer.add(event)
          is C.e_2 -> reducer.remove(event.a)
          is C.l_2 -> reducer.add(event)
          is C.m_2 -> reducer.remove(event.a)
          is C.k -> reducer.remove(event.a)
        }
      }
      8 -> {
        val viewModel = target as g2.N_2<*>
        // Skip the reload while the current state is already O_2.
        if (viewModel.h.b() !is g2.O_2<*>) {
          viewModel.f(true)
        }
      }
      else -> {
        val count = (value as Number).toLong()
        // A zero count means nothing changed, so the refresh and reselection are skipped.
        if (count == 0L) {
          return
        }
        val ticketViewModel = target as TicketViewModel
        TicketViewModel.refresh(ticketViewModel)
        // The shared store's selection takes priority; the view model's own selection is the
        // fallback.
        var selectedId = (TicketStore.selection.idFlow as V9.e0_2<*>).value as Int?
        if (selectedId == null) {
          selectedId = ticketViewModel.selectedId
        }
        if (selectedId != null) {
          ticketViewModel.selectTicket(selectedId)
        }
      }
    }
  }
}
