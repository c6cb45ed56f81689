/*
 * Shows a dialog that cannot be cancelled, with a title, a search field and a list of
 * ScanHistoryItem rows, all taken from companion-object state that the caller fills before showing
 * it.
 */
package com.example.myapplication.dialog

import app.scanhistory.ScanHistoryAdapter
import app.scanhistory.ScanHistoryItem
import app.ui.handlers.ItemSelectListener
import databinding.PickerDialogBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

class SearchableDataPickerDialog : DialogFragment() {

    /**
     * These fields are shared by every instance and outlive it, so each caller must set title,
     * items and dataSource before showing, or the previous values are reused.
     */
    companion object {
        var title: String = ""
        var items: ArrayList<ScanHistoryItem> = arrayListOf()
        var dataSource: ItemSelectListener? = null
    }

    lateinit var binding: PickerDialogBinding
    lateinit var searchableDataAdapter: ScanHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PickerDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside taps do not dismiss it; it closes only from code, such as a row
        // click.
        isCancelable = false
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvTitle.text = title
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this, 0))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter holds the shared items list; a row's click passes its item to dataSource,
        // then closes the dialog.
        searchableDataAdapter = ScanHistoryAdapter(items, this)
        binding.recyclerView.adapter = searchableDataAdapter
    }

}
