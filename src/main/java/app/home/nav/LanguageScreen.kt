/*
 * Shows a language picker. A produceState coroutine fetches the active locales over Retrofit, and
 * each locale becomes a row with a radio button. Choosing a row stores the locale in the default
 * shared preferences and in LocationHolder.defaultLanguage, then hands it to
 * LocaleHelper.setLocale. The static entry wraps the composable through callComposable so that a
 * Composer-based caller can host it, and its back action pops the nav stack.
 */
package app.home.nav

import android.preference.PreferenceManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.earnings.LocationHolder
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.LocaleSet
import locale.LocaleHelper
import retrofit2.awaitResponse
import components.ScreenParts
import androidx.compose.runtime.Composer
import runtime.callComposable

object LanguageScreen {
    /**
     * Route "LanguagePreferences": the languages /fetch_active_locales offers; the chosen one is kept
     * where RydeApplication reads it at start and applied at once.
     */
    @JvmStatic
    fun Language(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { Language { navController.popBackStack() } }

    @Composable
    private fun Language(onBack: () -> Unit) {
        val context = LocalContext.current
        // Starts as an empty list, so no rows and no error show while the call is pending. A
        // thrown exception, a missing body or a missing localeSet turns it null.
        val locales by produceState<List<LocaleSet>?>(emptyList()) {
            value = runCatching {
                RetrofitClient.getOrCreateApiService().fetchActiveLocale(BaseRequestModel()).awaitResponse().body()?.localeSet
            }.getOrNull()
        }
        // Remembered without a key, so a later change to LocationHolder.defaultLanguage made
        // elsewhere is not picked up while this screen stays composed.
        var selected by remember { mutableStateOf(LocationHolder.defaultLanguage) }
        Column(Modifier.fillMaxSize()) {
            ScreenParts.TopBar("Language", onBack)
            // Only null shows this message. An empty list from the server shows neither the
            // message nor any rows.
            if (locales == null) Text("Languages could not be loaded.", Modifier.padding(horizontal = 8.dp))
            locales.orEmpty().forEach { set ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected == set.locale, {
                        // A locale with a null code cannot be chosen. The click returns without
                        // changing anything.
                        val language = set.locale ?: return@RadioButton
                        selected = language
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putString("Locale.Helper.Selected.Language", language).apply()
                        LocationHolder.defaultLanguage = language
                        LocaleHelper.setLocale(context, language)
                    })
                    // Falls back to the locale code, and when both are null the text reads "null".
                    Text(set.name ?: set.locale.toString())
                }
            }
        }
    }
}
