/*
 * Starts WebViewActivity with a URL as its intent data, checks that the web view was asked to load
 * exactly that URL, and checks that the browser's back button finishes the activity.
 */
package com.example.myapplication

import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test fun opensThePageItIsGivenAndClosesOnBack() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .setData(Uri.parse("https://example.com/terms"))
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The main looper is idled so that any load posted during setup runs before lastLoadedUrl
        // is read.
        shadowOf(activity.mainLooper).idle()

        assertEquals("https://example.com/terms", shadowOf(activity.webView).lastLoadedUrl)
        // The click alone makes isFinishing true; the lifecycle is not driven any further.
        activity.findViewById<ImageButton>(R.id.imgbtn_back_browser).performClick()
        assertTrue(activity.isFinishing)
    }
}
