/*
 * Shows a paged list of member application records for the adminId in the fragment arguments,
 * fetched through RegulationService with RxJava. initView loads the first page, and scrolling down
 * to the end of the list advances curPageNo and appends the next page. isLoading blocks
 * overlapping requests and is mirrored into the adapter. Each request entity is rebuilt from
 * curPageNo and adminId, so both must be set before a request is made. Tapping a record opens
 * AddStaffActivity or PeopleViewActivity depending on its applyType.
 */
package com.fenvonia.moduleregulation.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvonia.extra.LCApplication
import com.fenvonia.extra.http.HttpMethod
import com.fenvonia.extra.util.ReLoginUtil
import com.fenvonia.extra.util.SnackBarUtil
import com.fenvonia.extra.util.ToastUtil
import com.fenvonia.librarycommon.util.NetWorkUtils
import com.fenvonia.moduleregulation.R
import com.fenvonia.moduleregulation.activity.AddStaffActivity
import com.fenvonia.moduleregulation.activity.PeopleViewActivity
import com.fenvonia.moduleregulation.adapter.ApplyRecordAdapter
import com.fenvonia.moduleregulation.bean.ListMemberRequestSCBean
import com.fenvonia.moduleregulation.constant.RegulationService
import com.fenvonia.moduleregulation.databinding.FragmentReviewRecordBinding
import com.fenvonia.moduleregulation.entity.ListMemberRequestSCEntity
import com.priverio.base.BaseFragment

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ReviewRecordFragment : BaseFragment<FragmentReviewRecordBinding>() {
    /**
     * Set true by the scroll listener before a page is requested and reset by either Rx callback;
     * while it is true, further scroll triggers are ignored.
     */
    private var isLoading: Boolean = false//是否正在加载数据
    /**
     * Held as a string to match the entity's curPageNo field, and converted with toInt() to step
     * it up in loadMore and back down after a failed load-more.
     */
    private var curPageNo = "1"
    /**
     * Read from the "adminId" argument in initView, or an empty string if absent; every request
     * entity uses it, so initView must run before any request.
     */
    private lateinit var adminId: String
    private var subscription: Subscription? = null

    private var regulationService =
        HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationService::class.java)

    override fun getResourceLayoutId(): Int {
        return R.layout.fragment_review_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        adminId = arguments?.getString("adminId", "") ?: ""

        val layoutManager = LinearLayoutManager(context)
        dataBinding.rvRecord.layoutManager = layoutManager
        dataBinding.rvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    // Fires when the last item is on screen, for example childCount 8 + first
                    // visible 12 = 20 >= itemCount 20. Only downward scrolls (dy > 0) are checked.
                    if (!isLoading && layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount) {
                        isLoading = true
                        // The network check and loadMore run in a message posted to the current
                        // thread's looper after the scroll callback returns; with no network,
                        // isLoading is cleared again so a later scroll can retry.
                        val handler = Handler()
                        handler.post {
                            if (!NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                isLoading = false
                                ToastUtil.showShortToast("哎呀！网络出了点问题")
                            } else {
                                loadMore()
                            }
                        }
                    }
                }
            }
        })
        dataBinding.rvRecord.adapter = applyRecordAdapter
        // Records with applyType "0" open AddStaffActivity with positionId as personnelType; "1"
        // and "2" open PeopleViewActivity with positionName instead; any other applyType does
        // nothing.
        applyRecordAdapter.setOnItemClickListener { holder ->
            holder as ApplyRecordAdapter.ApplyRecordViewHolder
            if ("0" == holder.applyType) {
                val intent = Intent(this@ReviewRecordFragment.context, AddStaffActivity::class.java)
                intent.putExtra("adminId", adminId)
                intent.putExtra("userName", holder.memberName)
                intent.putExtra("userPhone", holder.loginPhone)
                intent.putExtra("personnelType", holder.positionId)
                intent.putExtra("applyContent", holder.reason)
                startActivity(intent)
            } else if ("1" == holder.applyType || "2" == holder.applyType) {
                val intent = Intent(this@ReviewRecordFragment.context, PeopleViewActivity::class.java)
                intent.putExtra("userImageUrl", holder.userImageUrl)
                intent.putExtra("userName", holder.memberName)
                intent.putExtra("userPhone", holder.loginPhone)
                intent.putExtra("personnelType", holder.positionName)
                intent.putExtra("reason", holder.reason)
                intent.putExtra("memberRoleId", holder.memberRoleId)
                intent.putExtra("streetName", holder.streetName)
                intent.putExtra("adminId", holder.adminId)
                intent.putExtra("type", holder.type)
                startActivity(intent)
            }
        }

        listMemberRequestSC(false, getAreaListMemberRequestSCEntity())
    }

    /**
     * Lazy because the fragment's context is null while its fields are initialised at
     * construction; the first access is in initView, after the fragment is attached.
     */
    private val applyRecordAdapter by lazy {
        ApplyRecordAdapter<ListMemberRequestSCBean.ScMemberRequestListDTO>(context,"area")
    }

    /**
     * 查询申请记录
     */
    private fun listMemberRequestSC(isLoadMore: Boolean, listMemberRequestSCEntity: ListMemberRequestSCEntity) {
        // Passes the current flag to the adapter: true on load-more calls, where the scroll
        // listener has set it, and false on the initial load.
        applyRecordAdapter.setIsLoading(isLoading)
        subscription = regulationService.listMemberRequestSC(listMemberRequestSCEntity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ListMemberRequestSCBean>() {
                override fun onCompleted() {
                }

                // A failed load-more steps curPageNo back, so "3" returns to "2" and the next
                // scroll requests the same page again; a failed initial load shows the empty view.
                override fun onError(e: Throwable) {
                    isLoading = false
                    applyRecordAdapter.setIsLoading(isLoading)
                    if (isLoadMore) {
                        curPageNo = (curPageNo.toInt() - 1).toString()
                    } else {
                        dataBinding.llNoData.visibility = View.VISIBLE
                    }
                }

                // isLoading is cleared before the result code is checked, so any response unblocks
                // paging, even a null bean or an unhandled code.
                override fun onNext(listMemberRequestSCBean: ListMemberRequestSCBean?) {
                    isLoading = false
                    applyRecordAdapter.setIsLoading(isLoading)
                    // Only code "00" with a non-null list changes the UI: an empty load-more page
                    // shows a snackbar instead of appending, and an empty initial list shows
                    // llNoData.
                    if ("00" == listMemberRequestSCBean?.resultCd) {
                        if (listMemberRequestSCBean?.scMemberRequestList != null) {
                            if (isLoadMore) {
                                if (listMemberRequestSCBean.scMemberRequestList.isEmpty()) {
                                    notAnyMoreData()
                                } else {
                                    applyRecordAdapter.addMoreList(listMemberRequestSCBean.scMemberRequestList)
                                }
                            } else {
                                if (listMemberRequestSCBean.scMemberRequestList.isEmpty()) {
                                    dataBinding.llNoData.visibility = View.VISIBLE
                                } else {
                                    dataBinding.llNoData.visibility = View.GONE
                                    applyRecordAdapter.setList(listMemberRequestSCBean.scMemberRequestList)
                                }
                            }
                        }
                    } else if ("91" == listMemberRequestSCBean?.resultCd) {
                        ReLoginUtil.reLogin()
                    }
                }
            })
    }

    private fun loadMore() {
        // Advance the page before building the entity, since getAreaListMemberRequestSCEntity
        // reads curPageNo at call time: "1" becomes "2".
        curPageNo = (curPageNo.toInt() + 1).toString()
        listMemberRequestSC(true, getAreaListMemberRequestSCEntity())
    }

    /**
     * 获取查询申请记录的参数对象
     */
    private fun getAreaListMemberRequestSCEntity(): ListMemberRequestSCEntity {
        // Every request asks for the status values "2" and "3" with a fixed page size of "20".
        val statusList = ArrayList<String>()
        statusList.add("2")
        statusList.add("3")
        return ListMemberRequestSCEntity().apply {
            this.curPageNo = this@ReviewRecordFragment.curPageNo
            this.pageSize = "20"
            this.adminId = this@ReviewRecordFragment.adminId
            this.statusList = statusList
        }
    }

    private fun notAnyMoreData() {
        SnackBarUtil.show(dataBinding.rvRecord, "没有更多数据了", R.color.colorAccent)
    }

    override fun onDestroyView() {
        // Stops delivery of a pending response so its callbacks no longer touch dataBinding after
        // the view is gone, and clears isLoading so a recreated view can page again.
        subscription?.unsubscribe()
        isLoading = false
        super.onDestroyView()
    }

}
