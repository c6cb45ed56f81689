/*
 * Small UI helpers: the application instance, a TextView extension that makes given substrings
 * clickable, spacer values, and a NavGraphBuilder extension that registers a composable route.
 */
package app.ride6

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.example.myapplication.RydeApplication
import androidx.compose.runtime.internal.ComposableLambda
import destinations.DestinationBuilder
import lambdas.IndexedLambda
import androidx.navigation.NavGraphBuilder

fun getInstance(): RydeApplication {
    return RydeApplication.instance
}

/**
 * Each pair's first value is the text to find. Each search starts just after the previous match,
 * so links resolve in order. For example, in "Terms and Terms", two ("Terms", …) pairs match at 0
 * and then at 10.
 */
fun TextView.linkifyLinks (vararg links: Pair<String, String?>) {

    val spannableText = SpannableString(text)

    var currentIndex = -1 // track last start of indexing
    links.forEach { link ->

        val clickable = LinkSpan(this, link)

        // get start
        val foundIndex = text.toString().indexOf(link.first,
            startIndex = currentIndex + 1)
        // A missing link is skipped and does not move currentIndex, so later links still search
        // from the last match.
        if (foundIndex < 0) return@forEach
        currentIndex = foundIndex

        // set clickable span
        spannableText.setSpan(clickable,
            currentIndex, currentIndex + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Without LinkMovementMethod, the spans are drawn but taps never reach them.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableText, TextView.BufferType.SPANNABLE)
}

val compactSpacer =  IndexedLambda(10)
val regularSpacer =  IndexedLambda(11)
val largeSpacer =  IndexedLambda(12)
val extraLargeSpacer =  IndexedLambda(13)

// Registers a composable destination for the route
fun NavGraphBuilder.composeRoute (
    route: String,
    arguments: List<*>,
    content: ComposableLambda
) {
    DestinationBuilder.addComposable(this, route, arguments, content, 132)
}
