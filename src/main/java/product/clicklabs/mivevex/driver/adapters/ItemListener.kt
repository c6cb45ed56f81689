package product.clicklabs.mivevex.driver.adapters

import android.view.View

/** A click on a child view of a list row. */
interface ItemListener {
    fun onClickItem(parentView: View?, childView: View?)
}
