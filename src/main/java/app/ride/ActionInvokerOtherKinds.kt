// The kinds of ActionInvoker other than 8, moved here verbatim with the imports they use: they
// draw route contents through composables under invented names. Off the build (build/excluded.txt);
// put each branch back into ActionInvoker.invoke when its callees compile.

import runtime.*
import d0.*
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.U1_2
import app.home.nav.RideDetailScreen
import content.NavContent
import androidx.navigation.NavHostController
import navigation.NavRoutes
import pages.NavPage
import androidx.compose.runtime.Composer
import runtime.RecomposeFlags
import screens.NavScreen
import app.support.TicketsScreen
import app.documents.VehicleTypeRow
import kotlin.Unit
import kotlin.jvm.functions.Function2
import app.ride.RateCardScreen
import app.home.nav.LanguageScreen
import app.home.nav.NavigationAppScreen

            /**
             * Kind 0 draws the rate card route. Every branch casts p1 to Composer and p2 to Int
             * first, so arguments of other types throw ClassCastException before anything is
             * drawn.
             */
            0 -> {
                val composer = p1 as Composer
                // The cast result is discarded; it only checks that p2 is an Int.
                p2 as Int
                // Every composable branch passes the same fixed changed flags, ignoring the
                // incoming p2.
                val flags = RecomposeFlags.updateChangedFlags(9)
                // RateCard takes the handler as its NavHostController, and its back action pops
                // that controller's stack.
                RateCardScreen.RateCard(handler, composer, flags)
                // Each branch ends in Unit, which becomes the value of the whole when.
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                RideDetailScreen.RideDetail(handler, composer, flags)
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                NavScreen.Content(handler, composer, flags)
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                LanguageScreen.Language(handler, composer, flags)
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                NavigationAppScreen.NavigationApp(handler, composer, flags)
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                NavPage.Content(handler, composer, flags)
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                U1_2.h(handler, composer, flags)
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                VehicleTypeRow.Content(handler, composer, flags)
                Unit
            }
            /**
             * Kind 8 has no branch in this fragment, so 9 follows 7 directly.
             */
            9 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                TicketsScreen.Content(handler, composer, flags)
                Unit
            }
            else -> {
                // Every kind not matched above falls here, in this fragment 8 as well as any value
                // below 0 or above 9, and draws NavContent with the handler.
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeFlags.updateChangedFlags(9)
                NavContent.Content(handler, composer, flags)
                Unit
            }
