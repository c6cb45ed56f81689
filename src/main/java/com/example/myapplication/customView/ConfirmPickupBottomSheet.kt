/*
 * Shows a bottom sheet dialog whose body is written in Compose. onCreateDialog builds the dialog
 * with the fragment's theme and attaches a BottomSheetShowListener for its show event.
 * onCreateView then supplies a ComposeView rendering OverlayTextStyleHolder.Default, which the
 * fragment places inside that dialog.
 */
package com.example.myapplication.customView

import app.home.ui.BottomSheetShowListener
import app.home.ui.OverlayTextStyleHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ConfirmPickupBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(
            BottomSheetShowListener(),
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // currentComposer and 0 are passed straight through, so Default runs as a composable
            // inside this content lambda.
            setContent { OverlayTextStyleHolder.Default(currentComposer, 0) }
        }

}
