/*
 * Handles a language pick on the login screen. When the picked locale differs from the fragment's
 * current one, it reads the stored "default_lang", saves the new locale, applies it through
 * BaseFragmentActivity, and passes the new and old languages to the fragment's restart check.
 */
package product.clicklabs.jugnoo.driver.ui

import android.view.View
import android.widget.AdapterView
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.ui.models.LocaleModel
import product.clicklabs.jugnoo.driver.utils.BaseFragmentActivity
import product.clicklabs.jugnoo.driver.utils.Prefs

class LanguageItemSelectedListener(private val loginFragment: LoginFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = parent?.getItemAtPosition(position)
        // The cast throws if the item is not a LocaleModel, including when parent is null.
        val selectedValue = item as LocaleModel
        // Equality depends on LocaleModel's equals, so reselecting the current language skips all
        // the work below.
        if (!selectedValue.equals(LocaleModel(loginFragment.selectedLanguage, ""))) {
            // The old value is read before selectedLanguage changes, so the restart check gets
            // both languages.
            val previousLangL = Prefs.with(loginFragment.context).getString("default_lang", "")
            loginFragment.selectedLanguage = selectedValue.locale!!

            BaseFragmentActivity.updateLanguage(loginFragment.activity, loginFragment.selectedLanguage)
            loginFragment.checkForUiForLocale(
                loginFragment.selectedLanguage, previousLangL!!,
                loginFragment.getString(R.string.app_needs_to_restart_for_better_user_experience), 1
            )
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
