package ride

import androidx.navigation.NavHostController
import com.google.android.gms.internal.measurement.U1_2
import runtime.Composer
import runtime.callComposable

/** Route "endRide/{eng_id}/{cust_id}". Stand-in: the screen is not in the sources; its top bar alone. */
fun RideEndContent(navController: NavHostController, engagementId: String, customerId: String, composer: Composer, changed: Int) =
    callComposable(composer, 0) { U1_2.i("Ride summary", { navController.popBackStack() }) }
