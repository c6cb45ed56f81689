/*
 * Handles the onboarding button press by reading the ScanHistoryItem of the page the pager shows
 * and checking whether that page's permission or setting is already in place. A granted page
 * scrolls to the next page inside the given coroutine scope, or calls onFinished on the last page.
 * A missing one starts that page's request: a runtime permission launcher, a dialog or a system
 * settings screen.
 */
package app.onboarding

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.driver.util.DialogClickListener
import database.NotificationLauncherHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.earnings.LocationHolder

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

/**
 * Advances the onboarding pager when the current page's permission is granted,
 * otherwise asks the user for it.
 */
class PermissionStepAction(
    private val pages: ArrayList<HorizontalPagerContent>,
    private val onFinished: () -> Unit,
    private val pagerState: PagerState,
    private val context: AppCompatActivity,
    private val scope: CoroutineScope,
    private val buttonLabel: MutableState<String>
) : () -> Unit {

    /**
     * Each call re-checks the current page from scratch; after starting a request this method does
     * not advance, so a later press repeats the check and moves on once it passes.
     */
    override fun invoke() {
        // With no pages there is nothing to index, so onboarding ends at once instead of failing
        // on pages[currentPage], which needs at least currentPage + 1 entries.
        if (pages.isEmpty()) {
            onFinished()
            return
        }

        val pageType = pages[pagerState.currentPage].type

        // The when is used as a value with no else, so it must cover every ScanHistoryItem and
        // adding a page kind requires a case here.
        val granted = when (pageType) {
            ScanHistoryItem.NOTIFICATIONS -> {
                // Before Android 13 notifications need no runtime grant, so the page counts as
                // granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    true
                } else {
                    ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
                }
            }

            ScanHistoryItem.LOCATION -> {
                // From Android 10 the page also needs background location, so fine granted but
                // background denied yields false and the page stays.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val fine = ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) == PackageManager.PERMISSION_GRANTED
                    val background = ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.ACCESS_BACKGROUND_LOCATION"
                    ) == PackageManager.PERMISSION_GRANTED
                    fine && background
                } else {
                    ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) == PackageManager.PERMISSION_GRANTED
                }
            }

            ScanHistoryItem.OVERLAY -> {
                // Overlay access is only checked on devices reporting the picture-in-picture
                // feature; elsewhere the page passes.
                if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    Settings.canDrawOverlays(context)
                } else {
                    true
                }
            }

            ScanHistoryItem.GDRIVE -> {
                true
            }

            ScanHistoryItem.BATTERY_OPTIMIZATION -> {
                // Granted here means the app is already exempt, as BatteryOptimizations reports
                // it.
                BatteryOptimizations.isIgnoringBatteryOptimizations(context)
            }
        }

        if (granted) {
            // animateScrollToPage suspends, so the move runs in the supplied scope.
            scope.launch {
                // With pageCount 5, currentPage 4 calls onFinished, while currentPage 2 animates
                // to page 3.
                if (pagerState.currentPage == pagerState.pageCount - 1) {
                    onFinished()
                } else {
                    pagerState.animateScrollToPage(
                        pagerState.currentPage + 1,
                        animationSpec = spring()
                    )
                }
            }
        } else {
            // On the last page the button label becomes Get Started while the request is shown.
            if (pagerState.currentPage == pagerState.pageCount - 1) {
                buttonLabel.value = "Get Started"
            }
            when (pageType) {
                ScanHistoryItem.NOTIFICATIONS -> {
                    // Above S_V2 is the same Android 13 threshold as the check above; the shared
                    // launcher is started only if the grant is still missing.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                            NotificationLauncherHolder.launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                }

                ScanHistoryItem.LOCATION -> {
                    // Foreground access here needs both fine and coarse grants, which is stricter
                    // than the fine-only check above.
                    val foregroundGranted = ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

                    // Both foreground permissions are requested together; background access is
                    // left for a later press.
                    if (!foregroundGranted) {
                        LocationHolder.locationPermissionsLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    } else {
                        // Background location is handled only once foreground access is held, and
                        // only on Android 10 and above, where it is a separate permission.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // The dialog grants nothing itself; its Allow and Cancel buttons each
                            // get a DialogClickListener, built with 1 and 2 respectively.
                            val alertDialogBuilder = AlertDialog.Builder(context)
                            alertDialogBuilder.setTitle("Background Location Access Needed")
                            alertDialogBuilder.setMessage("This app requires background location access to function properly. Please allow access to your location at all times.")
                            alertDialogBuilder.setPositiveButton("Allow",
                                DialogClickListener(
                                    1
                                )
                            )
                            alertDialogBuilder.setNegativeButton("Cancel",
                                DialogClickListener(
                                    2
                                )
                            )
                            alertDialogBuilder.create().show()
                        } else {
                            Log.d(
                                "LocationHelper",
                                "All required location permissions are already granted."
                            )
                        }
                    }
                }

                ScanHistoryItem.OVERLAY -> {
                    // Overlay access can only be switched on in system settings, so the settings
                    // screen for this package is opened for a result.
                    context.startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${context.packageName}")
                        ), 121243
                    )
                }

                ScanHistoryItem.GDRIVE -> {

                }
                ScanHistoryItem.BATTERY_OPTIMIZATION -> {
                    // Opens the system prompt for exempting this package from battery
                    // optimizations; the page advances on a later press once the check above
                    // passes.
                    Intent().apply {
                        action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        data = Uri.parse("package:${context.packageName}")
                        context.startActivity(this)
                    }
                }
            }
        }

    }
}
