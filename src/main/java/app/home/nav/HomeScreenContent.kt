/*
 * Builds the home screen in two stages chosen by routeIndex. A non-zero instance gets a
 * HomeViewModel from the current ViewModelStoreOwner, stores it on the activity, and composes an
 * index-0 instance inside AppTheme. The index-0 instance remembers a navigation controller and
 * saves it on the activity. It then starts a restore effect, emits a full-size column node holding
 * the content from DatabaseProvider.create, and registers the activity's stateHolder as a
 * destination listener. Both stages write to shared activity fields that later steps read.
 */
package app.home.nav


import runtime.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.Navigator
import app.ride5.HomeViewModel
import com.example.myapplication.ui.home.HomeActivity
import host.DatabaseProvider
import lambdas.ComposableLambdaFactory
import node.NodeSetters
import resources.ColorResources
import runtime.ComposeEffects
import state.DocumentStateHolder
import app.resources.AppTheme
import androidx.compose.runtime.currentComposer
import runtime.callComposable
import viewmodel.ViewModelStoreProvider

class HomeScreenContent(
    val activity: HomeActivity,
    val routeIndex: Int
) : Function2<Composer, Int, Any> {

    override fun invoke(composer: Composer, changed: Int): Any {
        when (routeIndex) {
            0 -> {
                // Work runs unless both the changed flags and the composer allow skipping; when
                // they do, skipToGroupEnd below keeps the earlier output.
                if ((changed and 11) != 2 || !composer.skipping) {
                    // The controller is stored on the activity so that the effect, the content
                    // call and the listener code below all read the same instance.
                    val navHost = DocumentStateHolder.rememberController(emptyArray<Navigator<*>>(), composer)
                    activity.navController = navHost
                    ComposeEffects.launchedEffect(composer, activity.navController) { HomeRestoreLambda(activity).invoke(this) }
                    val boxModifier = Modifier.fillMaxSize()
                    // This column policy is applied to the node together with the local map, key
                    // hash and modifier.
                    val measurePolicy = Published.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hc = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val me = composer.currentCompositionLocalMap
                    val mo = composer.materialize(boxModifier)
                    // Node start and composer.endGroup(true) must stay paired; the node is created when
                    // inserting and reused otherwise.
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(NodeSetters.factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, me, NodeSetters.setLocalMap)

                    // The key hash is written on first insertion or when the remembered value
                    // differs. A reused node whose hash is unchanged skips the setter.
                    if (composer.inserting || composer.rememberedValue() != hc) {
                        ComposeHelpers.applyKeyHash(hc, composer, hc, NodeSetters.setKeyHash)
                    }

                    ComposeHelpers.setNodeValue(composer, mo, NodeSetters.setModifier)
                    // This runs between node start and endGroup, so whatever it emits becomes a
                    // child of this column.
                    DatabaseProvider.create(activity.navController, "home", null, null, null, null, null, null, RideChoiceCallback(this.activity, 1), composer, 56)
                    
                    composer.endGroup(true)
                    val nc = activity.navController
                    val stateHolder = activity.stateHolder
                    // Removing before adding leaves a single registration of stateHolder when this
                    // block runs again on recomposition.
                    nc.removeOnDestinationChangedListener(stateHolder)
                    nc.addOnDestinationChangedListener(stateHolder)
                    
                    // Listener registration reports the current destination right away
                    val deque = nc.currentBackStack.value
                    if (!deque.isEmpty()) {
                        val curr = deque.last()
                        val destination = curr.destination
                        curr.arguments
                        val invalidator = HomeActivity.instance
                        destination.route == "home"
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    // Get ViewModel via LocalViewModelStoreOwner
                    val owner = ViewModelStoreProvider.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                    // Owners with a default factory supply their own creation extras; any other
                    // owner falls back to CreationExtras.Empty.
                    val creationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val vm = ColorResources.viewModel(HomeViewModel::class, owner, null, creationExtras, composer)
                    activity.viewModel = vm
                    
                    // Wraps the index-0 instance as a composable lambda so that AppTheme composes
                    // the navigation content as its body.
                    val themeContent = ComposableLambdaFactory.composableLambda(1253147994, HomeScreenContent(activity, 0), composer)
                    callComposable(composer, 0) { AppTheme(false, false) { themeContent(currentComposer, 0) } }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
