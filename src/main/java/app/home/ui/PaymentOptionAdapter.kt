/*
 * Lists payment options in a RecyclerView. options is the backing list, and getItemCount reports
 * its size. onCreateViewHolder inflates the row layout, checks that four child views exist, and
 * wraps them in a TipItemBinding, which PaymentOptionViewHolder then takes apart.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.session.TipItemBinding
import com.example.myapplication.customView.SelectPaymentMethodFragment

class PaymentOptionAdapter(fragment: SelectPaymentMethodFragment) :
    RecyclerView.Adapter<PaymentOptionViewHolder>() {

    /**
     * Entries are read by position here and by ClickActions kind 0 together with selectedIndex.
     */
    val options = ArrayList<Any>()
    val selectedIndex: Int = RecyclerView.NO_POSITION

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(2131624006, parent, false)

        // the first child view that cannot be found is reported by its resource name
        var missingId = 2131427746
        // Each lookup runs only after the one before it succeeded. If the first two are found and
        // the third is missing, missingId is 2131428133 when the exception below is thrown.
        val ivSelected = ViewBindings.findChildViewById(view, 2131427746) as ImageView?
        if (ivSelected != null) {
            missingId = 2131428069
            val text = ViewBindings.findChildViewById(view, 2131428069) as TextView?
            if (text != null) {
                missingId = 2131428133
                val tvDescription = ViewBindings.findChildViewById(view, 2131428133) as TextView?
                if (tvDescription != null) {
                    missingId = 2131428150
                    val typeIcon = ViewBindings.findChildViewById(view, 2131428150) as ImageView?
                    if (typeIcon != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws.
                        val binding = TipItemBinding(
                            view as ConstraintLayout,
                            ivSelected,
                            text,
                            tvDescription,
                            typeIcon,
                            5
                        )
                        return PaymentOptionViewHolder(binding)
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        val title = holder.title
        val option = options[position] as PaymentOption
        throw NullPointerException()
    }
}
