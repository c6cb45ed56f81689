/*
 * Holds one payment option row: the binding's root becomes the item view, and its text view is
 * exposed as title.
 */
package app.home.ui

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.session.TipItemBinding

class PaymentOptionViewHolder(binding: TipItemBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    val title: TextView = binding.text as TextView
}
