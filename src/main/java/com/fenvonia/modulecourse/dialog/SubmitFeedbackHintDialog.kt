/*
 * Shows a two-button hint dialog with debounced clicks: cancel only closes it, and confirm runs
 * the caller's callback and then closes it.
 */
package com.fenvonia.modulecourse.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.blankj.utilcode.util.ClickUtils
import com.fenvonia.modulecourse.R

class SubmitFeedbackHintDialog : Dialog {

    private val btnCancel: Button
    private val btnConfirm: Button

    constructor(context: Context,
                themeResId: Int = R.style.DialogStyleV2,
                confirmCallback: () -> Unit) : super(context, themeResId) {
        setContentView(R.layout.dialog_submit_feedback_hint)
        btnCancel = findViewById(R.id.btnCancel)
        btnConfirm = findViewById(R.id.btnConfirm)

        ClickUtils.applyGlobalDebouncing(btnCancel) {
            dismiss()
        }
        ClickUtils.applyGlobalDebouncing(btnConfirm) {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            confirmCallback()
            dismiss()
        }
    }
}
