/*
 * Lists one class's courses twenty per page through a single requestData call that getFirstPage
 * and getMorePage share. The two methods also share the page counter curPageNo and the flag
 * lastRequestNoData. getFirstPage resets the counter to 1 and replaces the list, getMorePage
 * advances it and appends, and a failed request steps it back. Pull-to-refresh reruns the first
 * page and stops the spinner when either outcome arrives.
 */
package com.fenvonia.modulecourse.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenvonia.extra.activity.RootActivity
import com.fenvonia.extra.http.HttpMethod
import com.fenvonia.extra.util.requestHttp
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.adapter.GatherRefScAdapter
import com.fenvonia.modulecourse.bean.GatherRef
import com.fenvonia.modulecourse.bean.ListGatherRefScRequest
import com.fenvonia.modulecourse.service.CourseApiService

/**
 * 一个班级的课程（班级详情进入，extra classId）：分页的课程列表，点击进入课程的课时列表
 */
class CourseInClassActivity : RootActivity() {

    /**
     * Created on first access, inside the request block of requestData.
     */
    private val courseApiService by lazy { HttpMethod.getInstance().create(CourseApiService::class.java) }
    private var classId: String? = null
    private var curPageNo = 1
    /**
     * True when the latest successful response had a null or empty list; failed requests leave it
     * unchanged.
     */
    private var lastRequestNoData = false
    private lateinit var srlCourse: SwipeRefreshLayout
    private lateinit var llNoData: LinearLayout
    /**
     * The click lambda opens the lesson list with the clicked item's own classId, not the
     * activity's; the second lambda routes to getMorePage.
     */
    private val gatherRefScAdapter = GatherRefScAdapter({
        startActivity(Intent(this, TeachingListActivity::class.java).also { intent ->
            intent.putExtra("teachingGatherId", it.teachingGatherId)
            intent.putExtra("classId", it.classId)
        })
    }) {
        getMorePage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_in_class)
        classId = intent.getStringExtra("classId")
        val toolbar = findViewById<Toolbar>(R.id.tl_course_in_class)
        toolbar.title = getString(R.string.class_course_all)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        llNoData = findViewById(R.id.ll_course_in_class_no_data)
        findViewById<RecyclerView>(R.id.rv_course_in_class).adapter = gatherRefScAdapter
        srlCourse = findViewById(R.id.srl_course_in_class)
        srlCourse.setColorSchemeResources(R.color.colorAccent)
        srlCourse.setOnRefreshListener {
            getFirstPage { srlCourse.isRefreshing = false }
        }
        getFirstPage()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Empty results and failures both take the no-data branch, so either one shows the empty view
     * and clears the adapter.
     */
    private fun getFirstPage(completeCallback: () -> Unit = {}) {
        curPageNo = 1
        gatherRefScAdapter.refreshFooter(true)
        requestData({
            llNoData.visibility = View.GONE
            gatherRefScAdapter.setData(it)
            completeCallback()
        }, {
            llNoData.visibility = View.VISIBLE
            gatherRefScAdapter.setData(ArrayList())
            completeCallback()
        })
    }

    /**
     * Example: after page 3 arrives with data, this sets curPageNo to 4. If that request fails, it
     * drops back to 3, so the next call asks for page 4 again. Once a page comes back empty, later
     * calls only hide the footer and send no request until another successful response.
     */
    private fun getMorePage() {
        if (lastRequestNoData) {
            gatherRefScAdapter.refreshFooter(false)
        } else {
            gatherRefScAdapter.refreshFooter(true)
            ++curPageNo
            requestData({
                gatherRefScAdapter.addDataList(it)
            }, {
                gatherRefScAdapter.refreshFooter(false)
            })
        }
    }

    private fun requestData(haveDataCallback: (List<GatherRef>) -> Unit, noDataCallback: () -> Unit) {
        lifecycleScope.requestHttp({
            courseApiService.listGatherRefSc(
                ListGatherRefScRequest(classId = classId, curPageNo = curPageNo, pageSize = 20, year = null)
            )
        }, {
            val list = it.gatherRefList
            if (list.isNullOrEmpty()) noDataCallback() else haveDataCallback(list)
            lastRequestNoData = list.isNullOrEmpty()
        }, {
            if (curPageNo > 1) --curPageNo
            noDataCallback()
        })
    }
}
