package com.example.myapplication.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import app.scanhistory.filterAdapter

/** The picker's search field: each change filters the list by the typed text. */
class SearchTextWatcher(private val dialog: SearchableDataPickerDialog, kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        filterAdapter(dialog.lifecycleScope, dialog.searchableDataAdapter, s.toString())
    }
}
