/*
 * Loads a list of live courses from CourseService and shows it in a RecyclerView inside a
 * pull-to-refresh layout, with a no-data view when the list is empty or the request fails.
 * onCreate wires the views and starts the first load, and each swipe calls listLiveVo again with a
 * fresh request entity. The request runs on the io scheduler, and its results arrive on the main
 * thread, where the refresh spinner is turned off. A tapped row whose status is anything but "0"
 * opens LiveCourseActivity, passing that row's holder fields as extras; a row with status "0"
 * shows a toast instead.
 */
package com.fenvonia.modulecourse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.adapter.LiveListAdapter;
import com.fenvonia.modulecourse.bean.ListLiveVoBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.entity.ListLiveVoEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveListActivity extends BaseActivity{
	@BindView(R2.id.tb_title)
	TitleBar tbTitle;//自定义顶部条
	@BindView(R2.id.ll_live_course_no_data)
	LinearLayout llLiveCourseNoData;//没有数据
	@BindView(R2.id.rv_live_course)
	RecyclerView rvLiveCourse;//直播课程
	@BindView(R2.id.srl_live_course)
	SwipeRefreshLayout srlLiveCourse;//刷新布局

	/**
	 * Created once in onCreate and used for every list request, so it must be set before
	 * listLiveVo is first called.
	 */
	private CourseService courseService;
	private LiveListAdapter liveListAdapter;
	private LinearLayoutManager linearLayoutManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_course);
		ButterKnife.bind(this);

		ImmersionBar.with(this)
				.statusBarColor(R.color.white)     //状态栏颜色
				.statusBarDarkFont(true)
				.fitsSystemWindows(true)
				.init();

		// Must run before the first listLiveVo call further down, which dereferences
		// courseService.
		courseService = HttpMethod.getInstance(LCApplication.getInstance()).create(CourseService.class);

		//setColorSchemeResources设置加载转圈的颜色
		srlLiveCourse.setColorSchemeResources(R.color.colorAccent);
		//setProgressViewOffset 控制其相对起始或结束位置的偏移位置( 此方法直接设置起始和结束位置，默认控件划下24dp时才显示动画)
		srlLiveCourse.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
		// Shows the spinner before the first load; only the subscriber callbacks in listLiveVo
		// turn it off again.
		srlLiveCourse.setRefreshing(true);

		tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
			@Override
			public void onLeftClick(View v) {
				finish();
			}

			@Override
			public void onTitleClick(View v) {
			}

			@Override
			public void onRightClick(View v) {
			}
		});

		liveListAdapter = new LiveListAdapter(this);
		linearLayoutManager = new LinearLayoutManager(this);

		rvLiveCourse.setAdapter(liveListAdapter);
		rvLiveCourse.setLayoutManager(linearLayoutManager);

		// First load; later loads come only from the swipe listener.
		listLiveVo(getListLiveVoEntity());

		rvLiveCourse.addOnItemTouchListener(new OnRecyclerItemClickListener(rvLiveCourse) {

			@Override
			public void onItemClick(RecyclerView.ViewHolder vh) {
				// Taps on any other holder type are ignored.
				if(vh instanceof LiveListAdapter.LiveListViewHolder){
					LiveListAdapter.LiveListViewHolder liveListViewHolder = (LiveListAdapter.LiveListViewHolder) vh;
					// The literal is compared first, so a null status counts as not "0" and still
					// opens the course; for example "1" opens it and "0" shows the not-started
					// toast.
					if(!"0".equals(liveListViewHolder.status)){
						//直播开始
						Intent intent = new Intent(LiveListActivity.this, LiveCourseActivity.class);
						intent.putExtra("teachingGatherId", liveListViewHolder.teachingGatherId);
						intent.putExtra("pullUrl", liveListViewHolder.pullUrl);
						intent.putExtra("title", liveListViewHolder.title);
						intent.putExtra("startTime", liveListViewHolder.startTime);
						intent.putExtra("liveDesc", liveListViewHolder.liveDesc);
						intent.putExtra("roomRule", liveListViewHolder.roomRule);
						intent.putExtra("status", liveListViewHolder.status);
						intent.putExtra("recordUrl",liveListViewHolder.recordUrl);
						intent.putExtra("image",liveListViewHolder.image);

						LiveListActivity.this.startActivity(intent);
					}else {
						ToastUtil.showShortToast("直播还未开始");
					}
				}
			}

			@Override
			public void onItemLongClick(RecyclerView.ViewHolder vh) {

			}
		});

		srlLiveCourse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Posts the reload to the main-thread queue so that it runs after onRefresh
				// returns, not inside the callback.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						//刷新触发时的操作，加载数据
						LiveListActivity.this.srlLiveCourse.setRefreshing(true);
						//加载数据
						listLiveVo(getListLiveVoEntity());
					}
				});
			}
		});
	}

	/**
	 * Each call builds a new, empty entity, so every request, initial or refresh, is sent with the
	 * same contents.
	 */
	private ListLiveVoEntity getListLiveVoEntity() {
		return new ListLiveVoEntity();
	}

	/**
	 * 加载直播列表
	 */
	private void listLiveVo(ListLiveVoEntity listLiveVoEntity) {
		// The network call runs on the io scheduler; observeOn moves the callbacks to the main
		// thread because they change views.
		Subscription listLiveVoSubscription = courseService.listLiveVo(listLiveVoEntity)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ListLiveVoBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// The error path leaves any rows already in the adapter while still
						// showing the no-data view.
						srlLiveCourse.setRefreshing(false);
						llLiveCourseNoData.setVisibility(View.VISIBLE);
					}

					@Override
					public void onNext(ListLiveVoBean listLiveVoBean) {
						srlLiveCourse.setRefreshing(false);
						// Result codes other than "00" and "91" only stop the spinner and leave
						// the list and no-data view unchanged.
						if("00".equals(listLiveVoBean.getResultCd())){
							// A null list and an empty list both take the else branch.
							if(listLiveVoBean.getLiveVoList() != null && listLiveVoBean.getLiveVoList().size() > 0){
								llLiveCourseNoData.setVisibility(View.GONE);
								liveListAdapter.setList(listLiveVoBean.getLiveVoList());
							} else {
								llLiveCourseNoData.setVisibility(View.VISIBLE);
								// Passing an empty list clears rows left over from an earlier
								// load.
								liveListAdapter.setList(new ArrayList<>());
							}
						} else if("91".equals(listLiveVoBean.getResultCd())){
							//重新登录
							ReLoginUtil.reLogin();
						}
					}
				});
		// Kept in the compositeSubscription from BaseActivity, which holds the subscription rather
		// than discarding it.
		compositeSubscription.add(listLiveVoSubscription);
	}

}
