/*
 * Shows a bottom sheet whose Compose content is TipOptionsContent, which is given this fragment.
 * onCreateDialog attaches a BottomSheetShowListener, built with no arguments, that runs when the
 * sheet appears. onCreateView then returns a ComposeView that renders the content.
 */
package com.example.myapplication.customView

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.home.ui.BottomSheetShowListener
import app.home.ui.TipOptionsContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TipOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TipOptionsContent(this@TipOptionsBottomSheetFragment)
            }
        }
    }
}
