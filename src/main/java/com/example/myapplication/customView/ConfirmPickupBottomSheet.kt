package com.example.myapplication.customView

import app.home.ui.BottomSheetShowListener2
import app.home.ui.OverlayTextStyleHolder
import dialogs.BottomSheetDialogView
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ConfirmPickupBottomSheet : BottomSheetDialogFragment() {

    /**
     * The dialog gets a show listener so work can run once the sheet is displayed.
     */
    override fun l(): Dialog {
        val dialog = BottomSheetDialogView(requireContext(), x)
        dialog.setOnShowListener(
            BottomSheetShowListener2(this, 0),
        )
        return dialog
    }

    /**
     * The view is a ComposeView, so the sheet's UI comes from the composable content rather than
     * an XML layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent(OverlayTextStyleHolder.Default)
        }

}
