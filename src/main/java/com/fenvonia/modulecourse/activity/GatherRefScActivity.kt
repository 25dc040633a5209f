/*
 * Shows a paged list of GatherRef items, filtered by an optional year passed in the intent, the
 * search field's text and the tag chosen in an end drawer, and opens TeachingListActivity when an
 * item is tapped. Every load goes through requestData, which builds the request from the
 * activity's current state each time it runs. getFirstPage resets to page 1 and replaces the list,
 * while getMorePage, called back by the adapter, moves to the next page and appends. The
 * lastRequestNoData flag set by requestData tells getMorePage whether to request again.
 * initNetRequest loads the first page and the drawer's tag labels.
 */
package com.fenvonia.modulecourse.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.fenvonia.extra.http.HttpMethod
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.adapter.GatherRefScAdapter
import com.fenvonia.modulecourse.adapter.TagAdapter
import com.fenvonia.modulecourse.bean.GatherRef
import com.fenvonia.modulecourse.bean.ListGatherRefLabelRequest
import com.fenvonia.modulecourse.bean.ListGatherRefScRequest
import com.fenvonia.modulecourse.bean.Tag
import com.fenvonia.modulecourse.databinding.ActivityGatherRefScBinding
import com.fenvonia.modulecourse.service.CourseApiService
import com.priverio.base.BaseActivity
import com.priverio.base.GridDecoration

class GatherRefScActivity : BaseActivity<ActivityGatherRefScBinding>() {

    companion object {
        const val COURSE_YEAR = "courseYear"
        const val KEY_WORDS = "keyWords"
    }

    override fun getResourceLayoutId() = R.layout.activity_gather_ref_sc

    private var curPageNo = 1
    private var lastPageNo = 1
    private var year: String? = null
    private var keyWords: String? = null
    // Set when the last page request returned no items, so paging stops
    private var lastRequestNoData = false
    private val courseApiService by lazy { HttpMethod.getInstance().create(CourseApiService::class.java) }
    /**
     * The first lambda handles an item tap and passes that item's teachingGatherId and classId to
     * TeachingListActivity. The trailing lambda is how the adapter asks for the next page.
     */
    private val gatherRefScAdapter = GatherRefScAdapter(
        {
            startActivity(Intent(this, TeachingListActivity::class.java).also { intent ->
                intent.putExtra("teachingGatherId", it.teachingGatherId)
                intent.putExtra("classId", it.classId)
            })
        }
    ) {
        getMorePage()
    }
    private val tagAdapter: TagAdapter by lazy { TagAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // A null year means all years. Any other value must be a numeric string, because it is
        // parsed with toInt here and again in both requests.
        year = intent.getStringExtra(COURSE_YEAR)
        if (null == year) {
            dataBinding.tlGatherRefSc.title = getString(R.string.class_course_all)
            setSupportActionBar(dataBinding.tlGatherRefSc)
            dataBinding.tvYear.visibility = View.GONE
        } else {
            dataBinding.tlGatherRefSc.title = getString(R.string.class_course_year_more)
            setSupportActionBar(dataBinding.tlGatherRefSc)
            dataBinding.tvYear.visibility = View.VISIBLE
            dataBinding.tvYear.text = StringUtils.format(getString(R.string.class_course_year), year?.toInt())
        }
        keyWords = intent.getStringExtra(KEY_WORDS)
        // The text watcher is attached further down, so setting the text here does not trigger it.
        // The placeholder icon and label are therefore hidden by hand. The first request then
        // searches for these keywords, since requestData reads etSearch.
        keyWords?.let {
            dataBinding.etSearch.setText(it)
            dataBinding.ivSearchIcon.visibility = View.GONE
            dataBinding.tvSearch.visibility = View.GONE
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        dataBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Reloads from page 1 with the current text. Returning true consumes the search
                // action.
                getFirstPage()
                val imm = Utils.getApp()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(dataBinding.etSearch.windowToken, 0)
                true
            } else false
        }
        dataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The placeholder shows only while the text is blank, so text made only of spaces
            // still shows it.
            override fun afterTextChanged(s: Editable?) {
                s.toString().isBlank().also {
                    dataBinding.ivSearchIcon.visibility = if (it) View.VISIBLE else View.GONE
                    dataBinding.tvSearch.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        })

        dataBinding.rvGatherRef.adapter = gatherRefScAdapter

        with(dataBinding.srlGatherRef) {
            setColorSchemeResources(com.fenvonia.libraryextra.R.color.colorAccent)
            // Converts the 24dp offset to pixels for the spinner's end position. For example, at
            // density 3.0 that is 72px.
            setProgressViewOffset(
                false, 0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics
                ).toInt()
            )
            setOnRefreshListener {
                // getFirstPage runs its callback on both the data and the no-data paths, so the
                // spinner always stops once a response is handled.
                getFirstPage { isRefreshing = false }
            }
        }

        // Locking the drawer closed stops swipe gestures from opening it. It opens only through
        // the tvFilter tap below.
        dataBinding.dlGatherRefSc.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        ClickUtils.applyGlobalDebouncing(dataBinding.tvFilter) {
            dataBinding.dlGatherRefSc.openDrawer(GravityCompat.END)
        }
        ClickUtils.applyGlobalDebouncing(dataBinding.tvReset) {
            tagAdapter.reset()
        }
        ClickUtils.applyGlobalDebouncing(dataBinding.tvComplete) {
            tagAdapter.complete()
            // The new first page picks up the filter through tagAdapter.getTag() inside
            // requestData.
            getFirstPage()
            dataBinding.dlGatherRefSc.closeDrawer(GravityCompat.END)
        }
        dataBinding.dlGatherRefSc.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                tagAdapter.closeDrawer()
            }
        })
        dataBinding.rvTag.adapter = tagAdapter
        dataBinding.rvTag.layoutManager = GridLayoutManager(this@GatherRefScActivity, 2)
        dataBinding.rvTag.addItemDecoration(
            GridDecoration(15F, 15F, 0F, 0F, 10F, 15F)
        )
    }

    override fun initNetRequest() {
        getFirstPage()
        listGatherRefLabel()
    }

    /**
     * An empty or null result shows llNoData and clears the list, so stale rows from an earlier
     * filter do not stay visible.
     */
    private fun getFirstPage(completeCallback: () -> Unit = {}) {
        curPageNo = 1
        // Turns the footer back on, because an earlier getMorePage may have turned it off at the
        // end of the data.
        gatherRefScAdapter.refreshFooter(true)
        requestData({
            dataBinding.llNoData.visibility = View.GONE
            gatherRefScAdapter.setData(it)
            completeCallback()
        }, {
            dataBinding.llNoData.visibility = View.VISIBLE
            gatherRefScAdapter.setData(ArrayList())
            completeCallback()
        })
    }

    private fun getMorePage() {
        // Resume from a remembered page number, if any
        if (lastPageNo != 1) {
            curPageNo = lastPageNo
            lastPageNo = 1
        }
        // If the previous response was empty, no request is sent. Example: page 1 is full, so
        // scrolling requests page 2. Page 2 comes back empty, which turns the footer off and sets
        // the flag, so the next call returns here without a request.
        if (lastRequestNoData) {
            gatherRefScAdapter.refreshFooter(false)
        } else {
            gatherRefScAdapter.refreshFooter(true)
            // The page number goes up before the request and is not lowered if the page comes back
            // empty.
            ++curPageNo
            requestData({
                gatherRefScAdapter.addDataList(it)
            }, {
                gatherRefScAdapter.refreshFooter(false)
            })
        }
    }

    /**
     * A request's callback runs only after its response arrives. The page number, tag, search text
     * and year are read when the request is built.
     */
    private fun requestData(
        haveDataCallback: (List<GatherRef>) -> Unit,
        noDataCallback: () -> Unit = {},
        pageSize: Int = 20
    ) {
        requestHttp({
            courseApiService.listGatherRefSc(
                ListGatherRefScRequest(
                    curPageNo = curPageNo,
                    labelName = tagAdapter.getTag(),
                    pageSize = pageSize,
                    teachingGatherName = dataBinding.etSearch.text.toString(),
                    year = year?.toInt()
                )
            )
        }, {
            val list = it?.gatherRefList
            // A null response and an empty list are both treated as no data.
            if (list.isNullOrEmpty()) {
                noDataCallback()
            } else {
                haveDataCallback(list)
            }
            // This is set after the callbacks run, so a callback still sees the value from the
            // previous request. A non-empty first page clears the flag, which lets paging start
            // again.
            lastRequestNoData = list.isNullOrEmpty()
        })
    }

    /**
     * Labels are requested by year only and do not depend on the search text.
     */
    private fun listGatherRefLabel() {
        requestHttp({
            courseApiService.listGatherRefLabel(
                ListGatherRefLabelRequest(
                    year = year?.toInt()
                )
            )
        }, {
            // Null label names are dropped. If the response or its list is null, the tag list
            // stays as it was.
            it?.labelNameList?.filterNotNull()?.map { name ->
                Tag(name)
            }?.let { list ->
                tagAdapter.setList(list)
            }
        })
    }
}
