/*
 * Fragment that inflates fragment_area_pending_review through BaseFragment's data binding and does
 * no further setup in initView, so the layout is shown as is.
 */
package com.fenvonia.moduleregulation.fragment

import android.os.Bundle

import com.fenvonia.moduleregulation.R
import com.fenvonia.moduleregulation.databinding.FragmentAreaPendingReviewBinding
import com.priverio.base.BaseFragment

class AreaPendingReviewFragment : BaseFragment<FragmentAreaPendingReviewBinding>() {
    override fun getResourceLayoutId(): Int = R.layout.fragment_area_pending_review

    override fun initView(savedInstanceState: Bundle?) {

    }
}
