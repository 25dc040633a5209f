/*
 * Shows two fragments in a pager with swiping turned off. Two clickable headers pick the page and
 * recolour both tabs. Page 0 is the review record and page 1 is pending review. Both fragments get
 * the admin id from the launching intent, and the pending-review fragment also gets the area name.
 */
package com.fenvonia.moduleregulation.activity

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.fenvonia.moduleregulation.R
import com.fenvonia.moduleregulation.databinding.ActivityAreaPeopleManageV2Binding
import com.fenvonia.moduleregulation.fragment.AreaPendingReviewFragment
import com.fenvonia.moduleregulation.fragment.ReviewRecordFragment
import com.priverio.base.BaseActivity
import com.priverio.base.BaseFragmentAdapter

class AreaPeopleManageV2Activity : BaseActivity<ActivityAreaPeopleManageV2Binding>() {

    /**
     * The adapter is built lazily on first use in initView, bound to this activity's fragment
     * manager and lifecycle.
     */
    private val adapter by lazy {
        BaseFragmentAdapter(
            supportFragmentManager,
            lifecycle
        )
    }
    /**
     * Both values are assigned at the start of initView. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adminId: String
    private lateinit var areaName: String
    /**
     * List order sets the page index that the header click handlers hard-code: index 0 is
     * ReviewRecordFragment and index 1 is AreaPendingReviewFragment.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun getResourceLayoutId() = R.layout.activity_area_people_manage_v2

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string rather than null, so the fragments always
        // receive a non-null value.
        adminId = intent.getStringExtra(ADMIN_ID).orEmpty()
        areaName = intent.getStringExtra(AREA_NAME).orEmpty()
        dataBinding.vpReview.adapter = adapter
        // With swiping off, only the header clicks change pages, so the header colours always
        // match the visible page.
        dataBinding.vpReview.isUserInputEnabled = false
        val reviewRecordFragment = ReviewRecordFragment()
        val reviewRecord = Bundle()
        // The fragments read these arguments under the same ADMIN_ID and AREA_NAME keys the
        // activity reads from its intent.
        reviewRecord.putString(ADMIN_ID, adminId)
        reviewRecordFragment.arguments = reviewRecord
        fragments.add(reviewRecordFragment)
        val areaPendingReviewFragment = AreaPendingReviewFragment()
        val pendingReview = Bundle()
        pendingReview.putString(ADMIN_ID, adminId)
        pendingReview.putString(AREA_NAME, areaName)
        areaPendingReviewFragment.arguments = pendingReview
        fragments.add(areaPendingReviewFragment)
        // The list is handed over only after both fragments are added, so the adapter sees both
        // pages.
        adapter.setData(fragments)
        dataBinding.vpReview.setCurrentItem(0, false)
        // The selected tab gets accent text and an accent underline. The other tab gets colorText3
        // text and a white underline.
        dataBinding.llReviewRecord.setOnClickListener {
            dataBinding.vpReview.setCurrentItem(0, false)
            dataBinding.tvReviewRecord.setTextColor(
                ContextCompat.getColor(
                    dataBinding.tvReviewRecord.context,
                    R.color.colorAccent
                )
            )
            dataBinding.vReviewRecord.setBackgroundColor(
                ContextCompat.getColor(
                    dataBinding.vReviewRecord.context,
                    R.color.colorAccent
                )
            )
            dataBinding.tvPendingReview.setTextColor(
                ContextCompat.getColor(
                    dataBinding.tvPendingReview.context,
                    R.color.colorText3
                )
            )
            dataBinding.vPendingReview.setBackgroundColor(
                ContextCompat.getColor(
                    dataBinding.vReviewRecord.context,
                    R.color.colorWhite
                )
            )
        }
        // This mirrors the review-record handler for page 1, with the colours swapped between the
        // two tabs.
        dataBinding.llPendingReview.setOnClickListener {
            dataBinding.vpReview.setCurrentItem(1, false)
            dataBinding.tvReviewRecord.setTextColor(
                ContextCompat.getColor(
                    dataBinding.tvReviewRecord.context,
                    R.color.colorText3
                )
            )
            dataBinding.vReviewRecord.setBackgroundColor(
                ContextCompat.getColor(
                    dataBinding.vReviewRecord.context,
                    R.color.colorWhite
                )
            )
            dataBinding.tvPendingReview.setTextColor(
                ContextCompat.getColor(
                    dataBinding.tvPendingReview.context,
                    R.color.colorAccent
                )
            )
            dataBinding.vPendingReview.setBackgroundColor(
                ContextCompat.getColor(
                    dataBinding.vReviewRecord.context,
                    R.color.colorAccent
                )
            )
        }
    }
}
