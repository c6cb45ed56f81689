/*
 * Shows picked contacts as removable chips in a text field, using the token view from the
 * tokenautocomplete library. For each contact, the library asks getViewForObject for a chip whose
 * name label uses a light font. When the typed text matches nothing, it asks defaultObject for a
 * contact to use.
 */
package product.clicklabs.jugnoo.driver.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.tokenautocomplete.TokenCompleteTextView

import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.emergency.models.ContactBean
import product.clicklabs.jugnoo.driver.utils.Fonts

class ContactsCompletionView(context: Context, attrs: AttributeSet) : TokenCompleteTextView<ContactBean>(context, attrs) {

    override fun getViewForObject(contactBean: ContactBean): View {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing the parent with attachToRoot false gives the chip its layout params but keeps it
        // detached, so the library can place it.
        val token = inflater.inflate(R.layout.contact_token, parent as ViewGroup, false) as LinearLayout
        (token.findViewById(R.id.name) as TextView).typeface = Fonts.mavenLight(context)
        (token.findViewById(R.id.name) as TextView).setText(contactBean.name)
        return token
    }

    // Typed text that matches no contact becomes an empty contact token
    override fun defaultObject(completionText: String): ContactBean {
        // The typed completionText is thrown away, so the token keeps none of what the user
        // entered.
        return ContactBean("", "", "","", ContactBean.ContactBeanViewType.CONTACT,null,null)

    }
}
