/*
 * Shows a course screen that loads gather references and years from one service call and fills two
 * lists and a header from the result. requestData runs on the first network load and again on each
 * swipe refresh. Taps on list items, the first-year "more" link, the search key and the filter
 * button each open another activity, passing ids, a year or keywords as extras. Both adapters are
 * created lazily, attached in initView and refilled by requestData.
 */
package com.fenvonia.modulecourse.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.fenvonia.extra.http.HttpMethod
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.activity.GatherRefScActivity
import com.fenvonia.modulecourse.activity.TeachingListActivity
import com.fenvonia.modulecourse.adapter.GatherRefAdapter
import com.fenvonia.modulecourse.adapter.YearAdapter
import com.fenvonia.modulecourse.databinding.FragmentClassCourseV2Binding
import com.fenvonia.modulecourse.service.CourseApiService
import com.priverio.base.BaseFragment

class ClassCourseV2Fragment : BaseFragment<FragmentClassCourseV2Binding>() {

    /**
     * The service is only created when the first request needs it.
     */
    private val courseApiService by lazy { HttpMethod.getInstance().create(CourseApiService::class.java) }

    val gatherRefAdapter: GatherRefAdapter by lazy {
        // An item tap opens the teaching list and passes the item's gather id and class id.
        GatherRefAdapter {
            val intent = Intent(requireContext(), TeachingListActivity::class.java)
            intent.putExtra("teachingGatherId", it.teachingGatherId)
            intent.putExtra("classId", it.classId)
            startActivity(intent)
        }
    }

    val yearAdapter: YearAdapter by lazy {
        YearAdapter {
            val intent = Intent(requireContext(), GatherRefScActivity::class.java)
            // The year is passed as a string, so the receiving screen gets the text form rather
            // than a number.
            intent.putExtra("courseYear", it.toString())
            startActivity(intent)
        }
    }

    override fun getResourceLayoutId() = R.layout.fragment_class_course_v2

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.rvGatherRef.adapter = gatherRefAdapter
        dataBinding.rvYear.adapter = yearAdapter

        dataBinding.srlClassCourse.apply {
            val displayMetrics = resources.displayMetrics
            // Converts 24dp to pixels for the spinner's resting position, for example 48px at a
            // density of 2.0.
            val progressOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, displayMetrics)
            // 设置加载图标的颜色
            setColorSchemeResources(com.fenvonia.libraryextra.R.color.colorAccent)
            // false disables scaling; the spinner moves from 0 to the converted offset.
            setProgressViewOffset(false, 0, progressOffset.toInt())
            // 设置加载监听
            setOnRefreshListener {
                // The callback clears the refreshing flag, and it runs on both success and
                // failure, so the spinner always stops.
                requestData {
                    dataBinding.srlClassCourse.isRefreshing = false
                }
            }
        }

        dataBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val intent = Intent(requireContext(), GatherRefScActivity::class.java)
                // The text is passed as typed, so it may be empty.
                intent.putExtra("keyWords", dataBinding.etSearch.text.toString())
                startActivity(intent)
                // 键盘收起
                val manager = Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(
                        dataBinding.etSearch
                                .windowToken, 0)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        dataBinding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The hint icon and label show only while the field is blank, and whitespace alone
                // counts as blank.
                dataBinding.ivSearchIcon.visibility = (if (s.toString().isBlank()) View.VISIBLE else View.GONE)
                dataBinding.tvSearch.visibility = (if (s.toString().isBlank()) View.VISIBLE else View.GONE)
            }

        })

        ClickUtils.applyGlobalDebouncing(dataBinding.tvFilter) {
            val intent = Intent(requireContext(), GatherRefScActivity::class.java)
            // Opens the same search screen as the keyboard search key, but leaves the keyboard
            // open.
            intent.putExtra("keyWords", dataBinding.etSearch.text.toString())
            startActivity(intent)
        }
    }

    override fun initNetRequest() {
        requestData()
    }

    /**
     * The initial load uses the default no-op callback.
     */
    private fun requestData(completeCallback: () -> Unit = {}) {
        requestHttp({
            courseApiService.listGatherRefForYear()
        }, {
            // A null body skips every view update, but the callback below still runs.
            it?.let {
                // The empty placeholder depends only on the year list, not on the gather
                // references.
                dataBinding.llNoData.visibility = if (it.yearList.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (it.yearList.isNotEmpty()) {
                    dataBinding.tvFirstYear.text = StringUtils.format(getString(R.string.class_course_year),
                            it.yearList[0].year.toInt())
                    // The listener is set again on each refresh, so it always points to that
                    // response's first year.
                    ClickUtils.applyGlobalDebouncing(dataBinding.tvClickMore) { _ ->
                        val intent = Intent(requireContext(), GatherRefScActivity::class.java)
                        intent.putExtra("courseYear", it.yearList[0].year.toString())
                        startActivity(intent)
                    }
                }
                gatherRefAdapter.setList(it.gatherRefList)
                // The "more" link appears only when there are three or more gather references;
                // with two it stays hidden.
                dataBinding.tvClickMore.visibility = if (it.gatherRefList.size >= 3) View.VISIBLE else View.GONE
                if (it.yearList.isNotEmpty()) {
                    // The first year goes to the header and the rest go to the list, so for years
                    // A, B, C the list shows B and C; when the year list is empty the adapter
                    // keeps its old rows.
                    yearAdapter.setList(it.yearList.subList(1, it.yearList.size))
                }
            }
            completeCallback()
        }, {
            // The failure path also calls the callback so that a refresh can finish.
            completeCallback()
        })
    }

}
