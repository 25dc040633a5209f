/*
 * Shows one course session: a video player for a live stream or a recording, plus two tabs, an
 * introduction and a paged comment list with a comment bar. onCreate reads all course data from
 * Intent extras, builds the tabs, list and player, and starts the first page request. Scrolling to
 * the list end and pull-to-refresh then call listBbsForTeachingGather, sharing the curPageNo,
 * isLoading and requestSeq fields. A global-layout listener on the comment bar detects the soft
 * keyboard while the interaction tab is active and moves the bar above it, and lifecycle callbacks
 * forward resume, pause, back and destroy to the VideoView.
 */
package com.fenvonia.modulecourse.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import xyz.doikki.videocontroller.StandardVideoController;
import com.fenvonia.modulecourse.adapter.BarrageAdapter;
import com.fenvonia.modulecourse.bean.ListBbsForTeachingGatherBean;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.entity.AddBBSEntity;
import com.fenvonia.modulecourse.entity.ListBbsForTeachingGatherEntity;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * Every network Subscription is added to the inherited compositeSubscription.
 */
public class LiveCourseActivity extends BaseActivity {

	@BindView(R2.id.vv_live_course) VideoView vvLiveCourse;
	@BindView(R2.id.tl_live_course) TabLayout tlLiveCourse;
	@BindView(R2.id.tv_course_name) TextView tvCourseName;
	@BindView(R2.id.tv_course_time) TextView tvCourseTime;
	@BindView(R2.id.tv_course_introduction) TextView tvCourseIntroduction;
	@BindView(R2.id.ll_introduce) LinearLayout llIntroduce;
	@BindView(R2.id.rv_barrage) RecyclerView rvBarrage;

	@BindView(R2.id.ll_comment) LinearLayout llComment;
	@BindView(R2.id.srl_barrage) SwipeRefreshLayout srlBarrage;
	@BindView(R2.id.et_comment) EditText etComment;
	@BindView(R2.id.tv_send) TextView tvSend;
	@BindView(R2.id.rl_comment) RelativeLayout rlComment;

	private BarrageAdapter barrageAdapter;
	private LinearLayoutManager linearLayoutManager;
	/**
	 * True while a page request is in flight, so reaching the list end does not start a second
	 * load; the current request's response or error clears it.
	 */
	private boolean isLoading;
	/**
	 * Increased by each request. A response whose number no longer matches is dropped.
	 */
	private int requestSeq;

	private String title,pullUrl,liveDesc,status,recordUrl,image,startTime;
	/**
	 * Kept as a string because the request entity takes strings; loadMoreBbs increments it before
	 * a load-more request and rollBackPageNo decrements it when that request fails or returns no
	 * rows, so it keeps naming the last page that loaded.
	 */
	private String curPageNo = "1";
	private String teachingGatherId,roomRule;
	/**
	 * Mirrors the selected tab's label; the keyboard listener acts only while it equals the
	 * interaction tab label.
	 */
	private String type = "介绍";
	private CourseService courseService;
	private int videoHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_course);
		ButterKnife.bind(this);
		ImmersionBar.with(this)
				.statusBarColor(R.color.colorBlack)
				.statusBarDarkFont(false)
				.fitsSystemWindows(true)
				.init();
		courseService = HttpMethod.getInstance(LCApplication.getInstance()).create(CourseService.class);


		teachingGatherId = getIntent().getStringExtra("teachingGatherId");
		pullUrl = getIntent().getStringExtra("pullUrl");
		title = getIntent().getStringExtra("title");
		startTime = getIntent().getStringExtra("startTime");
		liveDesc = getIntent().getStringExtra("liveDesc");
		roomRule = getIntent().getStringExtra("roomRule");
		status = getIntent().getStringExtra("status");
		recordUrl = getIntent().getStringExtra("recordUrl");
		image = getIntent().getStringExtra("image");


		srlBarrage.setColorSchemeResources(R.color.colorAccent);
		// 设置刷新控件的位置
		srlBarrage.setProgressViewOffset(false, 0, (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
						.getDisplayMetrics()));
		// The spinner shows at once because the first page request starts later in onCreate; the
		// response callbacks turn it off.
		srlBarrage.setRefreshing(true);

		tvCourseName.setText(title);
		// startTime must be a numeric string, since Long.parseLong throws on null or non-numeric
		// input.
		tvCourseTime.setText(TimeUtil.getDateTime(Long.parseLong(startTime))+"开始");
		tvCourseIntroduction.setText(liveDesc);

		tlLiveCourse.addTab(tlLiveCourse.newTab().setText("介绍"));
		tlLiveCourse.addTab(tlLiveCourse.newTab().setText("互动"));
		tlLiveCourse.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

				// Cases switch on the tab label text, so renaming a tab in addTab needs the same
				// change here.
				switch (tab.getText().toString()){
					case "介绍":

						srlBarrage.setVisibility(View.GONE);
						llIntroduce.setVisibility(View.VISIBLE);
						type = "介绍";

						// Leaving the interaction tab hides the comment bar and closes the
						// keyboard here, because the layout listener stops handling it once type
						// changes.
						rlComment.setVisibility(View.GONE);
						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						break;
					case "互动":
						srlBarrage.setVisibility(View.VISIBLE);
						llIntroduce.setVisibility(View.GONE);
						type = "互动";
						break;
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});



		barrageAdapter = new BarrageAdapter(this);
		linearLayoutManager = new LinearLayoutManager(this);
		rvBarrage.setAdapter(barrageAdapter);
		rvBarrage.setLayoutManager(linearLayoutManager);



		// 16:9
		videoHeight = (int) (SizeUtil.getScreenWidth() * 9f / 16f);
		// For a 1080-pixel-wide screen this gives 1080 * 9 / 16 = 607.5, truncated to 607 by the
		// int cast.
		setVideoScreenSize(videoHeight);
		// Removed again in onDestroy.
		rlComment.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);



		// Status "1" plays pullUrl as a live stream and "2" plays recordUrl; any other status or a
		// null URL leaves the player without a source.
		if ("1".equals(status) && pullUrl != null) {
			initLiveCourse(pullUrl);
		} else if ("2".equals(status) && recordUrl != null) {
			initLiveCourse(recordUrl);
		}

		//获取数据
		listBbsForTeachingGather(false,getListBbsForTeachingGatherEntity());

		rvBarrage.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// The check holds when visible children plus the first visible position reach the
				// item count, e.g. 5 children shown from position 5 of 10 items.
				if (dy>0) {
					//向下滚动
					if (!isLoading && linearLayoutManager.getChildCount() +
							linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
						// Set before posting so further scroll events cannot queue another load;
						// it is cleared below if there is no network, otherwise by the response.
						isLoading = true;
						Handler handler = new Handler();
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
									loadMoreBbs();
								} else {
									ToastUtil.showShortToast("哎呀！网络出了点问题");
									isLoading = false;
								}
							}
						});
					}
				}

			}
		});

		srlBarrage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				Handler handler = new Handler();
				handler.post(new Runnable() {
					@Override
					public void run() {
						srlBarrage.setRefreshing(true);
						// A refresh restarts at page 1, and that page replaces the list instead of
						// being appended.
						curPageNo = "1";
						listBbsForTeachingGather(false,getListBbsForTeachingGatherEntity());
					}
				});
			}
		});



	}

	/**
	 * Components are added in order to one controller; status "1" picks live controls with seeking
	 * disabled, anything else picks on-demand controls with seeking enabled.
	 */
	private void initLiveCourse(String url) {
		StandardVideoController controller = new StandardVideoController(this);

		controller.setEnableOrientation(true);

		PrepareView prepareView = new PrepareView(this);//准备播放界面
		prepareView.setClickStart();
		ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
		Glide.with(this).load(image).into(thumb);

		controller.addControlComponent(prepareView);

		controller.addControlComponent(new CompleteView(this));
		controller.addControlComponent(new ErrorView(this));
		TitleView titleView = new TitleView(this);
		controller.addControlComponent(titleView);

		boolean isLive = "1".equals(status);
		if (isLive) {
			controller.addControlComponent(new LiveControlView(this));
		} else {
			controller.addControlComponent(new VodControlView(this));
		}
		controller.addControlComponent(new GestureView(this));
		controller.setCanChangePosition(!isLive);

		titleView.setTitle(title);

		vvLiveCourse.setVideoController(controller);
		vvLiveCourse.setUrl(url);
		vvLiveCourse.addOnStateChangeListener(mOnStateChangeListener);
		vvLiveCourse.start();

	}

	/**
	 * Only logs the video's pixel size once playback reaches the playing state; the layout is not
	 * changed.
	 */
	private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {

		@Override
		public void onPlayerStateChanged(int playerState) {
		}

		@Override
		public void onPlayStateChanged(int playState) {
			if (playState == VideoView.STATE_PLAYING) {
				int[] videoSize = vvLiveCourse.getVideoSize();//获取视频的宽高

                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);

			}
		}
	};



	/**
	 * Compares the window's visible frame height with the comment bar's height. Example: visible
	 * 1200 and bar 1600 give 0.75 < 0.8, so the keyboard counts as shown and the bar scrolls by
	 * 1600 - 1200 = 400 pixels. A bar height of 0 yields an infinite ratio and takes the hidden
	 * branch.
	 */
	ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			if ("互动".equals(type)) {
				Rect rect = new Rect();
				rlComment.getWindowVisibleDisplayFrame(rect);
				int visibleHeight = rect.bottom - rect.top;
				int height = rlComment.getHeight();

				// 可见区域小于布局高度的 80% 时视为软键盘弹出
				boolean visible = (double) visibleHeight / height < 0.8;
				if (visible) {
					int margin = height - visibleHeight;
					// The scroll always uses the margin measured now, whether or not a
					// "displayHight" is stored (-1 means none is).
					int displayHight = PreferencesUtils.getInt(LCApplication.getInstance(), "displayHight", -1);
					if (displayHight != -1) {
						rlComment.scrollTo(0, margin);
					} else {
						rlComment.scrollTo(0, margin);
					}
					rlComment.setVisibility(View.VISIBLE);

				} else {
					// Keyboard closed: the scroll is reset, the bar becomes invisible and any
					// unsent text and hint are cleared.
					rlComment.scrollTo(0, 0);
					rlComment.setVisibility(View.INVISIBLE);
					etComment.setText("");
					etComment.setHint("");
				}
			}
		}
	};

	/**
	 * Focusing the field and showing the keyboard then triggers the layout listener, which
	 * positions the bar.
	 */
	@OnClick(R2.id.ll_comment)
	public void onLlCommentClicked() {
		rlComment.setVisibility(View.VISIBLE);
		etComment.requestFocus();

		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(etComment, 0);
	}

	@OnClick(R2.id.tv_send)
	public void onTvSendClicked() {
		// A rapid second tap returns early so one comment is not posted twice.
		if (NoDoubleClickUtils.isDoubleClick()) {
			return;
		}
		//发送弹幕
		String comment = etComment.getText().toString().trim();
		// Text is trimmed first, so whitespace-only input counts as empty.
		if (comment.length() == 0) {
			ToastUtil.showShortToast("输入不能为空");
			return;
		}

		addBbs(getAddBBSEntity(comment));


	}

	/**
	 * Reads curPageNo at call time, so callers set the page first; page size is fixed at 10 and
	 * the type at "3".
	 */
	private ListBbsForTeachingGatherEntity getListBbsForTeachingGatherEntity() {
		ListBbsForTeachingGatherEntity entity = new ListBbsForTeachingGatherEntity();
		entity.setBbsType("3");
		entity.setTeachingGatherId(teachingGatherId);
		entity.setCurPageNo(curPageNo);
		entity.setPageSize("10");
		return entity;
	}


	/**
	 * Each call bumps requestSeq and captures it as seq; callbacks whose seq is no longer current
	 * return before touching any state, so a refresh started during a pending load-more discards
	 * the older response. isLoadMore chooses between appending to and replacing the adapter list.
	 */
	private void listBbsForTeachingGather(boolean isLoadMore, ListBbsForTeachingGatherEntity entity) {
		isLoading = true;
		barrageAdapter.setIsLoading(true);
		final int seq = ++requestSeq;

		Subscription subscription = courseService.listBbsForTeachingGather(entity)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ListBbsForTeachingGatherBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (seq != requestSeq) {
							return;
						}
						isLoading = false;
						srlBarrage.setRefreshing(isLoading);
						barrageAdapter.setIsLoading(isLoading);
						// A failed load-more undoes the increment made by loadMoreBbs; a failed
						// refresh leaves curPageNo as is.
						if (isLoadMore) {
							rollBackPageNo();
						}
					}

					@Override
					public void onNext(ListBbsForTeachingGatherBean bean) {
						if (seq != requestSeq) {
							return;
						}
						isLoading = false;
						srlBarrage.setRefreshing(isLoading);
						barrageAdapter.setIsLoading(isLoading);

						// "00" is handled as success and "91" starts a re-login; any other code
						// only clears the loading state.
						if ("00".equals(bean.getResultCd())) {
							if (bean.getBbsVoList() != null) {
								if (isLoadMore) {
									//上拉加载
									if (!bean.getBbsVoList().isEmpty()) {
										//当服务器返回的数据中还有数据
										barrageAdapter.addMoreList(bean.getBbsVoList());
									} else {
										// An empty page means the end was passed, so the page
										// number returns to the last one that had rows and a
										// snackbar says there is no more data.
										rollBackPageNo();
										notAnyMoreData();
									}
								} else {
									//下拉刷新
									if (bean.getBbsVoList().isEmpty()) {
										barrageAdapter.setList(new ArrayList<>(), roomRule);
									} else {
										barrageAdapter.setList(bean.getBbsVoList(), roomRule);
									}
								}
							} else if (isLoadMore) {
								rollBackPageNo();
								notAnyMoreData();
							} else {
								// A refresh whose list is null empties the adapter.
								barrageAdapter.setList(new ArrayList<>(), roomRule);
							}
						} else if ("91".equals(bean.getResultCd())) {
							ReLoginUtil.reLogin();
						}
					}
				});
		compositeSubscription.add(subscription);
	}

	/**
	 * Posts one comment; on success the field is cleared and the keyboard closed, which makes the
	 * layout listener hide the bar. The comment list is not reloaded here, and failure only shows
	 * the network toast.
	 */
	private void addBbs(AddBBSEntity entity) {
		Subscription subscription = courseService.addBbs(entity)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResultBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						ToastUtil.showShortToast("哎呀！网络出了点问题");
					}

					@Override
					public void onNext(ResultBean bean) {
						if ("00".equals(bean.getResultCd())) {
							etComment.setText("");
							((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						}
					}
				});
		compositeSubscription.add(subscription);

	}

	private AddBBSEntity getAddBBSEntity(String content) {
		AddBBSEntity entity = new AddBBSEntity();
		entity.setBbsType(AddBBSEntity.COURSE);
		entity.setContent(content);
		entity.setTeachingGatherId(teachingGatherId);
		return entity;
	}


	private void notAnyMoreData() {
		SnackBarUtil.show(tlLiveCourse, "没有更多数据了", R.color.colorAccent);
	}

	/**
	 * 通过设置布局的宽高来缩放视频尺寸
	 */
	private void setVideoScreenSize(int height) {
		// The width fills the parent and only the height is set.
		int width = ViewGroup.LayoutParams.MATCH_PARENT;


		// The view's existing layout params are reused; only width and height change, so the
		// player fills the parent's width at the given height.
		ViewGroup.LayoutParams layoutParams = vvLiveCourse.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		vvLiveCourse.setLayoutParams(layoutParams);
	}


	private void loadMoreBbs() {
		// Example: "2" becomes "3".
		curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
		listBbsForTeachingGather(true,getListBbsForTeachingGatherEntity());
	}

	/**
	 * Reverses loadMoreBbs, e.g. "3" back to "2".
	 */
	private void rollBackPageNo() {
		curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
	}
	/**
	 * 音频服务改用 Application 的 Context 获取
	 */
	@Override
	protected void attachBaseContext(Context base) {
		// AUDIO_SERVICE is taken from the application context; every other service name falls
		// through to the base context.
		super.attachBaseContext(new ContextWrapper(base) {
			@Override
			public Object getSystemService(String name) {
				if (Context.AUDIO_SERVICE.equals(name))
					return getApplicationContext().getSystemService(name);
				return super.getSystemService(name);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The player gets the back press first; the activity closes only when it returns false.
		if (!vvLiveCourse.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (vvLiveCourse != null) {
			vvLiveCourse.resume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A player still preparing is released rather than only paused.
		if (vvLiveCourse.getCurrentPlayState() == VideoView.STATE_PREPARING) {
			vvLiveCourse.release();
		}
		if (vvLiveCourse != null) {
			vvLiveCourse.pause();
		}
	}

	@Override
	public void onDestroy() {
		// Removes the listener added in onCreate before the player is released.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			rlComment.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
		}


		if (vvLiveCourse != null) {
			vvLiveCourse.release();
		}
		super.onDestroy();
	}
}
