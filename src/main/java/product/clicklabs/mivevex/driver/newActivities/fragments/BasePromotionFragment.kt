/*
 * Base for promotion-list screens: onCreateView inflates a shared layout, then onViewCreated finds
 * its RecyclerView, gives it a vertical linear layout and binds a PromotionAdapter. The adapter
 * wraps whatever list the subclass returns from getPromotions. Subclasses supply only the data.
 */
package product.clicklabs.mivevex.driver.newActivities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import product.clicklabs.mivevex.driver.R
import product.clicklabs.jugnoo.driver.newActivities.Promotion
import product.clicklabs.jugnoo.driver.newActivities.PromotionAdapter

abstract class BasePromotionFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ongoing, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! makes a layout without a promotionList view fail here with a
        // NullPointerException.
        val recyclerView = view.findViewById<RecyclerView>(R.id.promotionList)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // getPromotions is called again each time the view is recreated, so the list is fetched
        // anew.
        val list = getPromotions()
        recyclerView.adapter = PromotionAdapter(list)
    }

    // ✅ Each child fragment overrides this
    abstract fun getPromotions(): List<Promotion>
}
