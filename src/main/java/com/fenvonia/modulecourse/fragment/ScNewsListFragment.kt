/*
 * Shows a paged list of news items for one category, filtered by a search text that is shared
 * through an activity-scoped view model. The first page loads on the first resume, on
 * pull-to-refresh and whenever the search text changes, and the adapter's end-of-list callback
 * loads later pages. Returning from an item's web page reloads everything already shown in one
 * larger request. curPageNo, lastPageNo and lastRequestNoData are shared by all these paths, and
 * requestData always sends the current curPageNo, so callers set it before calling.
 */
package com.fenvonia.modulecourse.fragment

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.fenvonia.extra.http.HttpMethod
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.adapter.ScNewsAdapter
import com.fenvonia.modulecourse.bean.ListScNewsRequest
import com.fenvonia.modulecourse.bean.ScNews
import com.fenvonia.modulecourse.databinding.FragmentScNewsListBinding
import com.fenvonia.modulecourse.service.CourseApiService
import com.fenvonia.modulecourse.viewmodel.ScNewsViewModel
import com.priverio.base.BaseFragment
import com.priverio.base.BaseWebViewActivity

/**
 * 新闻列表-页卡
 **/
class ScNewsListFragment : BaseFragment<FragmentScNewsListBinding>() {
    private val courseApiService by lazy { HttpMethod.getInstance().create(CourseApiService::class.java) }
    private lateinit var scViewModel: ScNewsViewModel
    private var categoryId: String? = null
    private var curPageNo = 1

    //详情页返回后记下的页码，加载更多时从此页继续
    private var lastPageNo = 1

    override fun getResourceLayoutId(): Int {
        return R.layout.fragment_sc_news_list
    }

    /**
     * 从新闻详情H5页返回后，按已加载的页数从第一页重新请求一次列表数据
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        // Keeps the count of pages shown and asks for all of them as one page of size pages × 20
        // starting at page 1. For example, with curPageNo 3, one request for 60 items rebuilds the
        // list, and lastPageNo stays 3 so the next load-more resumes at page 4.
        lastPageNo = curPageNo
        val pageSize = lastPageNo * 20
        curPageNo = 1
        scNewsAdapter.refreshFooter(true)
        requestData({ newsList ->
            dataBinding.llNoData.visibility = View.GONE
            scNewsAdapter.setData(newsList)
        }, {
            dataBinding.llNoData.visibility = View.VISIBLE
            scNewsAdapter.setData(arrayListOf())
        }, pageSize)
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity.let {
            // The view model comes from the host activity's store, so both LiveData fields are
            // shared with anything else in that activity.
            scViewModel = ViewModelProvider(it as AppCompatActivity, ViewModelProvider.NewInstanceFactory())
                .get(ScNewsViewModel::class.java)
        }
        arguments?.let {
            categoryId = it.getString("categoryId")
        }
        dataBinding.srlScNews.setColorSchemeResources(R.color.colorAccent)
        // Moves the refresh spinner's end position 24 dp down, converted to pixels for the screen
        // density.
        dataBinding.srlScNews.setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())
        dataBinding.srlScNews.setOnRefreshListener {
            getFirstPage {
                dataBinding.srlScNews.isRefreshing = false
            }
        }
        dataBinding.rvScNews.adapter = scNewsAdapter
        // If the LiveData already holds a value, this also fires once when the view becomes
        // active, so it can run alongside the load in onResume.
        scViewModel.searchTextLiveData.observe(viewLifecycleOwner){
            getFirstPage()
        }
    }

    /**
     * 新闻列表Adapter，点击条目打开新闻详情H5页，滑到底部加载更多
     */
    private val scNewsAdapter: ScNewsAdapter =
        ScNewsAdapter({scNews ->
            Bundle().let { bundle ->
                bundle.putString("key_web_view_title", getString(R.string.sc_detail_title))
                bundle.putString("key_web_view_url", "https://www.school.example/campus/resources/wap/#/experienceSharing/${scNews.id}/0")
                val intent = Intent(context, BaseWebViewActivity::class.java)
                intent.putExtras(bundle)
                // Launching through the result launcher makes the return from the detail page
                // trigger the full reload above.
                launcher.launch(intent)
            }
        }, {
            getMorePage()
        })

    override fun onResume() {
        // firstVisible is false only until the first resume, so this load runs once per fragment
        // instance.
        if(!firstVisible){
            firstVisible = true
            getFirstPage()
        }
        super.onResume()
    }

    private var firstVisible = false
    private var lastRequestNoData = false

    /**
     * 获取第一页
     */
    private fun getFirstPage(completeCallback: () -> Unit = {}){
        curPageNo = 1
        // Clears any page saved after a detail visit, so load-more after a refresh continues from
        // page 2.
        lastPageNo = 1
        scNewsAdapter.refreshFooter(true)
        requestData({ newsList ->
            dataBinding.llNoData.visibility = View.GONE
            scNewsAdapter.setData(newsList)
            completeCallback()
        }, {
            dataBinding.llNoData.visibility = View.VISIBLE
            scNewsAdapter.setData(arrayListOf())
            completeCallback()
        })
    }

    /**
     * 请求更多
     */
    private fun getMorePage(){
        //详情页返回后从记下的页码继续加载
        if(lastPageNo != 1){
            curPageNo = lastPageNo
            lastPageNo = 1
        }

        // This is the result of the latest request of any kind; when it was empty, no request is
        // sent and the footer is turned off.
        if(lastRequestNoData){
            scNewsAdapter.refreshFooter(false)
        }else{
            scNewsAdapter.refreshFooter(true)
            // Advanced before the request because requestData reads curPageNo; the failure
            // callback steps it back so the same page is asked for again.
            curPageNo++
            requestData({ newsList ->
                scNewsAdapter.addDataList(newsList)
            }, {
                scNewsAdapter.refreshFooter(false)
            }, failCallback = {
                curPageNo--
            })
        }
    }

    private fun requestData(haveDataCallback: (List<ScNews>) -> Unit, noDataCallback: () -> Unit = {}, pageSize: Int = 20, failCallback: () -> Unit = {}){
        requestHttp({
            courseApiService.getListScNews(ListScNewsRequest(categoryId, curPageNo, pageSize, scViewModel.searchTextLiveData.value ?: ""))
        }, { response ->
            scViewModel.requestCountLiveData.postValue(response?.requestCount)
            // A null response and an empty list both count as no data.
            if(response?.scNewsList.isNullOrEmpty()){
                noDataCallback()
            }else{
                haveDataCallback(response?.scNewsList!!)
            }
            // Set after the callbacks run, and not on failure, so a failed request leaves the
            // previous value in place.
            lastRequestNoData = response?.scNewsList.isNullOrEmpty()
        }, {
            failCallback()
        })
    }
}
