/*
 * Shows a bottom sheet whose content is the Compose SelectLocationScreen. onCreateDialog builds
 * the dialog first and gives it a BottomSheetShowListener2 built with this fragment and the value
 * 1, which runs when the sheet appears. onCreateView then returns a ComposeView that renders the
 * screen.
 */
package com.example.myapplication.customView

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.home.ui.BottomSheetShowListener2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectLocationBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener2(this@SelectLocationBottomSheetFragment, 1))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SelectLocationScreen()
            }
        }
    }
}
