/*
 * Shows one fixed office location and links its views to outside apps. onCreate inflates the
 * layout and turns on edge-to-edge drawing for the root view. It then sets click handlers: the
 * location card opens a navigation chooser, the share button sends a maps link as plain text, the
 * phone row opens the dialer with a number from a string resource, and the back button finishes
 * the activity. Both map handlers get the same hard-coded latitude and longitude.
 */
package product.clicklabs.mivevex.driver

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.ComponentActivity
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class OfficePhysicalLocationActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_office_physical_location)
        // The layout must contain every id used here, because !! throws if a view is missing, so
        // renaming an id in the layout makes onCreate crash.
        val rootView = findViewById<View>(R.id.root)!!
        enableEdgeToEdge(rootView)
        findViewById<CardView>(R.id.imgLocation)!!.setOnClickListener {
            openLocationChooser(25.281916, 51.500594)
        }
        findViewById<Button>(R.id.btnShareLocation)!!.setOnClickListener {
            shareLocationChooser(25.281916, 51.500594)
        }
        findViewById<LinearLayout>(R.id.imgPhone)!!.setOnClickListener {
            openDialer(getString(R.string.office_number))
        }
        findViewById<ImageView>(R.id.backBtn)!!.setOnClickListener {
            finish()
        }
    }

    /**
     * Turning off decor fitting lets content draw under the system bars, and the inset listener
     * below pads the root so content stays clear of them. A light status bar appearance gives dark
     * status icons.
     */
    fun enableEdgeToEdge(rootView: View) {
        try {
            window.apply {
                WindowCompat.setDecorFitsSystemWindows(window, false)

                val windowInsetsController = WindowInsetsControllerCompat(window, rootView)
                windowInsetsController.isAppearanceLightStatusBars = true

                // Pad the view by the system bar insets on every version
                ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
                    // getInsets yields androidx.core.graphics.Insets, which works on all API
                    // levels, so the padding is applied everywhere.
                    val insets = windowInsets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    // Returning the insets unconsumed lets child views still receive them.
                    windowInsets
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openDialer(numberToDial: String) {
        // ACTION_DIAL only fills in the number and the user must press call, so no call permission
        // is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${numberToDial}")
        startActivity(intent)
    }

    private fun openLocationChooser(latitude: Double, longitude: Double) {
        try {
            val wazeIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("waze://?ll=$latitude, $longitude&navigate=yes")
                )
                    .setPackage("com.waze")


            val navigationIntentUri =
                Uri.parse("google.navigation:q=${latitude},${longitude}") //creating intent with latlng
            val mapIntent = Intent(Intent.ACTION_VIEW, navigationIntentUri)
                .setPackage("com.google.android.apps.maps")

            // The chooser's main target is the Google Maps intent, and EXTRA_INITIAL_INTENTS puts
            // the Waze intent at the front of the list as an extra option.
            val intent = Intent.createChooser(mapIntent, getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                arrayOf(wazeIntent))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    private fun shareLocationChooser(latitude: Double, longitude: Double) {
        try {
            // A plain https link can be opened by any app that receives it, unlike the
            // app-specific navigation schemes above.
            val uri = "https://www.google.com/maps?q=$latitude,$longitude"
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // title is the activity's title and serves as both the share subject and the chooser
            // heading.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
            val shareMessage = "Here is the ryde office $uri"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(shareIntent, title))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
