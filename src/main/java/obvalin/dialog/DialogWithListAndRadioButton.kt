/*
 * Shows a modal dialog where the user picks one cancel reason from a radio-button list, plus an
 * appended free-text "other" entry, and reports the choice to a caller-supplied listener. show
 * builds the dialog and passes this object to the adapter as its check callback. onItemChecked
 * then records the selection, shows or hides the text field and enables the submit button. onClick
 * checks the "other" text and then forwards either the selection or a cancellation. show must run
 * before anything else, because it sets the lateinit fields and the dialog that every other method
 * reads.
 */
package obvalin.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import obvalin.adapter.DialogListWithRadioButtonAdapter
import obvalin.agent.sdk.R
import obvalin.appdata.Restring
import obvalin.listener.OnItemCheckedListener
import obvalin.model.CancelReason
import obvalin.plugin.LinearLayoutManagerWithSmoothScroller
import obvalin.utility.Utils

class DialogWithListAndRadioButton(private val context: Context) : OnItemCheckedListener, View.OnClickListener, TextWatcher {
    private lateinit var onItemCheckedListener: OnItemCheckedListener
    private lateinit var adapter: DialogListWithRadioButtonAdapter
    private var dialog: Dialog? = null
    private lateinit var listItems: ArrayList<CancelReason>

    private val dimAmount = 0.6f
    private lateinit var etOther: EditText
    private lateinit var scrollView: NestedScrollView

    /**
     * Stays -1 until the first row is checked; the submit button cannot be clicked before then, so
     * -1 never reaches the listener.
     */
    private var selectedPosition = -1
    private var selectedText = ""

    override fun onItemChecked(checkedItemPosition: Int, checkedItemText: String) {
        val button = dialog!!.findViewById<Button>(R.id.dialog_radio_buttons_btn_ok)
        button.alpha = 1f
        button.isClickable = true
        // The last index is always the "other" entry that show appended; for example, with three
        // reasons the size is 4 and index 3 reveals the text field.
        if (checkedItemPosition == listItems.size - 1) {
            etOther.visibility = View.VISIBLE
        } else {
            etOther.visibility = View.GONE
            // Requires the context to be an Activity, otherwise this cast throws.
            Utils.hideKeyboardFor(context as Activity, etOther)
            // 130 is the downward scroll direction
            scrollView.post { scrollView.fullScroll(130) }
        }
        // After this block only the checked item has isEnabled set; if it was already enabled, the
        // flags are left as they are.
        if (listItems[checkedItemPosition].isEnabled.not()) {
            listItems[checkedItemPosition].isEnabled = true
            for (i in listItems.indices) {
                if (i != checkedItemPosition) {
                    listItems[i].isEnabled = false
                }
            }
        }
        selectedPosition = checkedItemPosition
        selectedText = checkedItemText
        // Pushes the changed enabled flags to the adapter so the radio buttons redraw with the new
        // choice.
        adapter.updateList(listItems)

    }

    /**
     * Appends the "other" entry to the caller's own list, so calling this again with the same list
     * adds a second entry.
     */
    fun show(header: String, listItems: ArrayList<CancelReason>, onItemCheckedListener: OnItemCheckedListener) {
        try {
            this.onItemCheckedListener = onItemCheckedListener
            // The last entry is the free-text "other" option
            val item = CancelReason()
            item.isEnabled = false
            item.reason = Restring.getLocalizedString(context, R.string.other_new)
            listItems.add(item)
            this.listItems = listItems
            dialog = Dialog(context)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.setContentView(R.layout.dialog_tkn_with_list_and_radio_buttons)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog!!.window!!.attributes.dimAmount = dimAmount

            dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog!!.setCancelable(false)
            dialog!!.setCanceledOnTouchOutside(false)
            val textView = dialog!!.findViewById<TextView>(R.id.dialog_radio_buttons_tv_header)
            val cancelBtn = dialog!!.findViewById<Button>(R.id.dialog_radio_buttons_btn_cancel)
            val okBtn = dialog!!.findViewById<Button>(R.id.dialog_radio_buttons_btn_ok)
            okBtn.text = Restring.getLocalizedString(context, R.string.submit)
            cancelBtn.text = Restring.getLocalizedString(context, R.string.discard)
            etOther = dialog!!.findViewById(R.id.etOther)
            scrollView = dialog!!.findViewById(R.id.scrollView)
            okBtn.setOnClickListener(this)
            cancelBtn.setOnClickListener(this)
            // Set after setOnClickListener, which makes the button clickable; submit stays dimmed
            // and inert until onItemChecked enables it.
            okBtn.isClickable = false
            okBtn.alpha = .6f
            // afterTextChanged uses this watcher to clear the red error background that onClick
            // sets.
            etOther.addTextChangedListener(this)

            // Let the text field scroll by itself inside the scroll view
            etOther.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (v.id == R.id.etOther) {
                        // Stops the scroll view from taking drags that start on the text field
                        // until the finger lifts; returning false still lets the field handle the
                        // touch.
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        when (event.action and MotionEvent.ACTION_MASK) {
                            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    return false
                }
            })
            val list = dialog!!.findViewById<RecyclerView>(R.id.dialog_radio_buttons_rv_list)
            list.itemAnimator = DefaultItemAnimator()
            list.layoutManager = LinearLayoutManagerWithSmoothScroller(context)
            if (header.isEmpty()) {
                textView.visibility = View.GONE
            } else {
                textView.text = header
            }
            adapter = DialogListWithRadioButtonAdapter(context, this, listItems)
            adapter.notifyDataSetChanged()
            list.adapter = adapter
            dialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.dialog_radio_buttons_btn_ok -> {
                // For "other", the typed text replaces the row label as selectedText.
                if (selectedPosition == listItems.size - 1) {
                    // When Utils.validateNotEmpty returns true, the field is marked red and the
                    // dialog stays open.
                    if (Utils.validateNotEmpty(etOther)) {
                        etOther.setBackgroundResource(R.drawable.edit_box_red)
                    } else {
                        selectedText=etOther.text.toString()
                        onItemCheckedListener.onItemChecked(selectedPosition, selectedText)
                        dialog!!.dismiss()
                    }
                } else {
                    // Forwards the position and label recorded by the last onItemChecked call.
                    onItemCheckedListener.onItemChecked(selectedPosition, selectedText)
                    dialog!!.dismiss()
                }
            }
            R.id.dialog_radio_buttons_btn_cancel -> {
                // Cancel dismisses first and then tells the caller through onCancel, without
                // passing a selection.
                dialog!!.dismiss()
                onItemCheckedListener.onCancel()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Restores the normal background once the field holds any text; emptying it again does not
     * bring back the red one.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isEmpty().not()) {
            etOther.setBackgroundResource(R.drawable.edit_box)
        }
    }

    /**
     * This class is its own adapter callback, so its own cancel does nothing; cancellation reaches
     * the caller only from the cancel button.
     */
    override fun onCancel() {

    }

    companion object {
        fun create(context: Context): DialogWithListAndRadioButton {
            return DialogWithListAndRadioButton(context)
        }
    }
}
