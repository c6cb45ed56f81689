package B2

// Navigation types under the names the callers use.
typealias r_2 = androidx.navigation.NavController
typealias H_2 = androidx.navigation.NavHostController
typealias l_2 = androidx.navigation.NavBackStackEntry
typealias V_2 = androidx.navigation.Navigator<out androidx.navigation.NavDestination>
