/*
 * Screen where a user types feedback for a teaching gather and submits it. The gather ID arrives
 * as the TEACHING_GATHER_ID intent extra. A text watcher keeps a label showing either a max-length
 * hint or the current character count. A debounced tap on submit opens a confirmation dialog, and
 * its callback sends the text with the ID through the course API service. When the request
 * completes through the success lambda, the screen shows a toast and finishes.
 */
package com.fenvonia.modulecourse.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvonia.extra.http.HttpMethod
import com.fenvonia.extra.util.ToastUtil
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.bean.UpdateTeachingGatherFeedbackRequest
import com.fenvonia.modulecourse.databinding.ActivitySubmitFeedbakBinding
import com.fenvonia.modulecourse.dialog.SubmitFeedbackHintDialog
import com.fenvonia.modulecourse.service.CourseApiService
import com.priverio.base.BaseActivity

class SubmitFeedbackActivity : BaseActivity<ActivitySubmitFeedbakBinding>() {
    /**
     * Built from the shared HttpMethod instance on the first submit and reused afterwards.
     */
    private val courseApiService: CourseApiService by lazy {
        HttpMethod.getInstance().create(CourseApiService::class.java)
    }
    override fun getResourceLayoutId(): Int = R.layout.activity_submit_feedbak

    companion object {
        const val TEACHING_GATHER_ID = "teachingGatherId"
    }

    private var teachingGatherId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.tlSubmitFeedback.let { toolbar ->
            toolbar.title = getString(R.string.course_feedback)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // A missing extra becomes an empty ID, which is still sent with the request.
        teachingGatherId = intent.getStringExtra(TEACHING_GATHER_ID) ?: ""
        dataBinding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(sub: Editable?) {
                // An empty field shows the max-length hint instead of a count of zero.
                if (sub.toString().isEmpty()) {
                    dataBinding.tvLength.text =
                        StringUtils.getString(R.string.words_max_length)
                } else {
                    // Counts UTF-16 chars, so typing "hello" fills the format with 5.
                    dataBinding.tvLength.text =
                        StringUtils.format(StringUtils.getString(R.string.words_length), sub.toString().length)
                }
            }
        })
        // Debouncing drops rapid repeat taps, so a burst of clicks opens only one dialog.
        ClickUtils.applyGlobalDebouncing(dataBinding.tvSubmitFeedback) {
            SubmitFeedbackHintDialog(this) {
                // The text is read when the dialog's confirm callback runs, so it reflects the
                // field at confirmation time.
                submitFeedback(dataBinding.etFeedback.text.toString())
            }.show()
        }
    }

    fun submitFeedback(content: String) {
        // The first lambda makes the API call; the second shows the success toast and closes the
        // screen.
        requestHttp({
            courseApiService.updateTeachingGatherFeedback(
                UpdateTeachingGatherFeedbackRequest(
                    teachingGatherId,
                    content
                )
            )
        }, {
            ToastUtil.showShortToast(getString(R.string.submit_success))
            finish()
        })
    }
}
