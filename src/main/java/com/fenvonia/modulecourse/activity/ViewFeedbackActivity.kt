/*
 * Read-only screen that shows feedback text passed in the FEEDBACK_CONTENT extra. It has a toolbar
 * with a back arrow and a debounced close button that finishes the activity.
 */
package com.fenvonia.modulecourse.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod

import com.blankj.utilcode.util.ClickUtils
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.databinding.ActivityViewFeedbackBinding
import com.priverio.base.BaseActivity

class ViewFeedbackActivity : BaseActivity<ActivityViewFeedbackBinding>() {
    override fun getResourceLayoutId(): Int = R.layout.activity_view_feedback

    companion object {
        const val FEEDBACK_CONTENT = "feedback_content"
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.tlViewFeedback.let { toolbar ->
            toolbar.title = getString(R.string.view_feedback)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Lets the text view scroll by itself when the feedback is taller than the view.
        dataBinding.tvFeedback.movementMethod = ScrollingMovementMethod.getInstance()
        // If the extra is missing, null is set and the view shows empty text.
        dataBinding.tvFeedback.text=intent.getStringExtra(FEEDBACK_CONTENT)
        ClickUtils.applyGlobalDebouncing(dataBinding.tvClose) {
            finish()
        }
    }
}
