/*
 * Hosts a searchable, category-tabbed list: a flex-wrapped row of category chips drives a
 * ViewPager2 of ScNewsListFragment pages, one per category plus a leading "all" page. initView
 * wires the search box, review button, pager and pending-count banner; initNetRequest then fetches
 * categories and rebuilds both parallel lists together, so a chip's index always matches its
 * page's index. Search text and the pending count travel through an activity-scoped
 * ScNewsViewModel rather than direct calls.
 */
package com.fenvonia.modulecourse.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.fenvonia.extra.http.HttpMethod
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.adapter.ScNewsCategoryAdapter
import com.fenvonia.modulecourse.adapter.ScNewsCategoryData
import com.fenvonia.modulecourse.databinding.FragmentExperienceShareBinding
import com.fenvonia.modulecourse.service.CourseApiService
import com.fenvonia.modulecourse.viewmodel.ScNewsViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.priverio.base.BaseFragment
import com.priverio.base.BaseFragmentAdapter
import com.priverio.base.BaseWebViewActivity

/**
 * 经验分享界面
 */
class ExperienceShareFragment : BaseFragment<FragmentExperienceShareBinding>() {
    private val courseApiService by lazy {
        HttpMethod.getInstance().create(CourseApiService::class.java)
    }
    private lateinit var scViewModel: ScNewsViewModel

    private val categoryAdapter by lazy {
        // The callback receives the tapped chip's position and jumps straight to that page without
        // animation, which relies on scNewsCategoryList and fragments staying index-aligned.
        ScNewsCategoryAdapter {
            dataBinding.vpScNews.setCurrentItem(it, false)
        }
    }
    private val adapter by lazy {
        BaseFragmentAdapter(childFragmentManager, lifecycle)
    }
    /**
     * Rebuilt in step with scNewsCategoryList: entry i here is the page for chip i.
     */
    private val fragments = mutableListOf<Fragment>()
    private val scNewsCategoryList = mutableListOf<ScNewsCategoryData>()

    override fun getResourceLayoutId(): Int = R.layout.fragment_experience_share

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; the returned result is ignored.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Scoped to the host activity, so the instance outlives this fragment's view and is shared
        // with anything else requesting ScNewsViewModel from the same activity.
        scViewModel = ViewModelProvider(
            activity as AppCompatActivity, ViewModelProvider.NewInstanceFactory()
        ).get(ScNewsViewModel::class.java)

        // Returning true consumes the search action so the keyboard's default handling does not
        // also run; other actions fall through.
        dataBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索点击
                searchClick()
                // 隐藏输入法
                val imManager =
                    Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imManager.hideSoftInputFromWindow(dataBinding.etSearch.windowToken, 0)
                true
            } else {
                false
            }
        }

        dataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // isBlank treats whitespace-only input as empty, so typing only spaces keeps the
                // icon and hint visible.
                val isEmpty = s.toString().isBlank()
                dataBinding.ivSearchIcon.visibility = if (isEmpty) View.VISIBLE else View.GONE
                dataBinding.tvSearch.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
        })
        ClickUtils.applyGlobalDebouncing(dataBinding.tvReview) {
            val bundle = Bundle()
            bundle.putString("key_web_view_title", getString(R.string.sc_check))
            bundle.putString("key_web_view_url", "https://www.campus-portal.example/campus/resources/wap/#/experienceExamine")
            val intent = Intent(context,BaseWebViewActivity::class.java)
            intent.putExtras(bundle)
            launcher.launch(intent)
        }
        dataBinding.vpScNews.adapter = adapter
        // 禁止页面的滑动切换功能
        dataBinding.vpScNews.isUserInputEnabled = false

        // 配置分类列表
        dataBinding.rvScNewsCategory.adapter = categoryAdapter
        dataBinding.rvScNewsCategory.layoutManager =
            FlexboxLayoutManager(context, FlexDirection.ROW)

        // 监听未审核的消息数量
        scViewModel.requestCountLiveData.observe(viewLifecycleOwner, Observer {
            // A null count hides the banner entirely rather than showing zero.
            if (it == null) {
                dataBinding.llRequest.visibility = View.GONE
            } else {
                dataBinding.llRequest.visibility = View.VISIBLE
                dataBinding.tvRequestText.text =StringUtils.format( getString(R.string.request_count),it.toInt())
            }
        })
    }

    override fun initNetRequest() {
        requestHttp(
            {
                courseApiService.getListScNewsCategory()
            },
            {
                // Both lists are cleared before rebuilding so a repeated request does not
                // duplicate tabs or pages.
                scNewsCategoryList.clear()
                fragments.clear()
                // 加上特殊的全部Tab
                addSpecialTab()
                // If the response or its list is null, only the "all" tab and page remain.
                it?.scNewsCategoryList?.forEach { category ->
                    scNewsCategoryList.add(ScNewsCategoryData(category.name))
                    categoryAdapter.setData(scNewsCategoryList)
                    val fragment = ScNewsListFragment()
                    val bundle = Bundle()
                    // Each category page gets its id under "categoryId"; the "all" page from
                    // addSpecialTab gets no arguments.
                    bundle.putString("categoryId", category.id)
                    fragment.arguments = bundle
                    fragments.add(fragment)
                }
                categoryAdapter.setData(scNewsCategoryList)
                adapter.setData(fragments)
                // The limit equals the page count, keeping every page alive; e.g. 3 categories
                // give 4 pages and a limit of 4.
                dataBinding.vpScNews.offscreenPageLimit = fragments.size
            }
        )
    }

    /**
     * 增加一个特殊的全部Tab
     */
    private fun addSpecialTab() {
        scNewsCategoryList.add(
            ScNewsCategoryData(getString(R.string.sc_news_all_tab_text), true)
        )
        // Added at index 0 alongside its chip, which is created already selected.
        fragments.add(ScNewsListFragment())
    }

    private fun searchClick() {
        // postValue hands the value over asynchronously on the main thread; if several are posted
        // before delivery, only the last is dispatched.
        scViewModel.searchTextLiveData.postValue(dataBinding.etSearch.text.toString())
    }

}
