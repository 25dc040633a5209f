/*
 * Shows a paged, searchable list of classes the user can join, and lets the user apply to join a
 * class or open one already joined. onCreate binds the views, sets up the refresh spinner, creates
 * the service and adapter, then loads the first page. Pull-to-refresh and the search icon restart
 * at page one with the trimmed search text. Scrolling to the bottom asks for the next page. Every
 * fetch goes through getData, which shares curPageNo, isLoading and requestSeq with the listeners
 * so that only the newest response updates the list.
 */
package com.fenvonia.moduleclass.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.adapter.SearchClassAdapter;
import com.fenvonia.moduleclass.bean.ApplyJoinClassBean;
import com.fenvonia.moduleclass.bean.SearchClassForJoinBean;
import com.fenvonia.moduleclass.constant.ClassService;
import com.fenvonia.moduleclass.entity.ApplyJoinClassEntity;
import com.fenvonia.moduleclass.entity.SearchClassForJoinEntity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description 发现新班级
 */
public class SearchClassActivity extends BaseActivity {
    @BindView(R2.id.tb_search_class)
    Toolbar tbSearchClass;
    @BindView(R2.id.et_search_class)
    EditText etSearchClass;
    @BindView(R2.id.iv_search_class)
    ImageView ivSearchClass;
    @BindView(R2.id.rv_search_class)
    RecyclerView rvSearchClass;
    @BindView(R2.id.ll_search_class_no_data)
    LinearLayout llSearchClassNoData;//空布局
    @BindView(R2.id.srl_search_class)
    SwipeRefreshLayout srlSearchClass;

    private SearchClassAdapter searchClassAdapter;
	private LinearLayoutManager linearLayoutManager;

    /**
     * Kept as a string because the request entity takes strings.
     * getDefaultSearchClassForJoinEntity resets it to "1", loadMoreData increments it, and a
     * failed load-more decrements it again.
     */
    private String curPageNo = "1";

    private ClassService classService;

	/**
	 * True while a request is in flight. The scroll listener checks it so that one scroll at the
	 * bottom does not queue several page loads.
	 */
	private boolean isLoading;

	/**
	 * Increased by each request. A response whose number no longer matches is dropped.
	 */
	private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_class);

        ButterKnife.bind(this);

        tbSearchClass.setTitle("发现班级");
        setSupportActionBar(tbSearchClass);
		//noinspection ConstantConditions
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		srlSearchClass.setColorSchemeResources(R.color.colorAccent);
		// Places the spinner 24dp from the top. applyDimension turns dp into pixels for this
		// screen, for example 72 px at a density of 3.
		srlSearchClass.setProgressViewOffset(false,0, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
		// The spinner is shown before the first request so the initial load looks like a refresh.
		// getData's callbacks turn it off.
		srlSearchClass.setRefreshing(true);

        classService = HttpMethod.getInstance(LCApplication.getInstance()).create(ClassService.class);

        searchClassAdapter = new SearchClassAdapter(this);
		linearLayoutManager = new LinearLayoutManager(this);
        rvSearchClass.setLayoutManager(linearLayoutManager);
        rvSearchClass.setAdapter(searchClassAdapter);

        // The first load uses an empty search text and page one.
        getData(false, getDefaultSearchClassForJoinEntity(""));

		srlSearchClass.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Posting defers the fetch until after the refresh callback returns, and the
				// search text is read at that time.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						srlSearchClass.setRefreshing(true);
						getData(false, getDefaultSearchClassForJoinEntity(etSearchClass.getText().toString().trim()));
					}
				});
			}
		});

		rvSearchClass.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Only downward scrolls made while nothing is loading can start a page load.
				if (dy > 0 && !isLoading) {
					int visibleItemCount = linearLayoutManager.getChildCount();
					int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
					int totalItemCount = linearLayoutManager.getItemCount();

					// Fires when the last visible row reaches the end of the list. For example, 8
					// visible children starting at position 12 with 20 items gives 8 + 12 = 20 >=
					// 20.
					if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
						// Set before posting so that scroll events in the meantime do not post
						// again. When offline it is reset at once so that a later scroll can
						// retry.
						isLoading = true;
						new Handler().post(new Runnable() {
							@Override
							public void run() {
								if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
									loadMoreData(etSearchClass.getText().toString().trim());
								} else {
									isLoading = false;
									ToastUtil.showShortToast("哎呀！网络出了点问题");
								}
							}
						});
					}
				}
			}
		});

		rvSearchClass.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSearchClass) {
			@Override
			public void onItemClick(RecyclerView.ViewHolder vh) {
				// Rows held by any other holder type are ignored.
				if (vh instanceof SearchClassAdapter.SearchClassViewHolder) {
					final SearchClassAdapter.SearchClassViewHolder searchClassViewHolder =
							(SearchClassAdapter.SearchClassViewHolder) vh;
					//未加入该班
					if ("0".equals(searchClassViewHolder.applyStatus)) {
						//isOpen为2，需要付费
						if ("2".equals(searchClassViewHolder.isOpen)) {
							SnackBarUtil.show(srlSearchClass, "该班级需要付费，暂不开放", R.color.colorWarning);
						} else {
							// Any isOpen value other than "2" gets a confirm dialog. Confirming
							// sends the row's classCode as a join request.
							new AlertDialogWrapper.Builder(SearchClassActivity.this)
									.setIcon(R.mipmap.tips)
									.setTitle("是否申请加入:")
									.setMessage(searchClassViewHolder.searchClassName)
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											ApplyJoinClassEntity entity = new ApplyJoinClassEntity();
											entity.setClassCode(searchClassViewHolder.classCode);
											applyJoinClass(entity);
											dialog.dismiss();
										}
									})
									.setNegativeButton("取消", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).show();
						}

					}
					//已加入该班
					else if ("1".equals(searchClassViewHolder.applyStatus)) {
						// Joined classes open ClassDetailActivity with classId and
						// from="searchClass". The adminId extra is added only when it equals
						// "198". Rows whose applyStatus is neither "0" nor "1" do nothing.
						if (searchClassViewHolder.adminId != null && "198".equals(searchClassViewHolder.adminId)) {
							Intent intent = new Intent(LCApplication.getInstance(), ClassDetailActivity.class);
							intent.putExtra("classId", searchClassViewHolder.classId);
							intent.putExtra("from", "searchClass");
							intent.putExtra("adminId", searchClassViewHolder.adminId);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(LCApplication.getInstance(), ClassDetailActivity.class);
							intent.putExtra("classId", searchClassViewHolder.classId);
							intent.putExtra("from", "searchClass");
							startActivity(intent);
						}
					}
				}
			}

			// Long presses are not handled.
			@Override
			public void onItemLongClick(RecyclerView.ViewHolder vh) {

			}
		});
    }

    /**
     * A search starts over at page one with the trimmed text. It does not check isLoading, and the
     * sequence check in getData drops any earlier in-flight response.
     */
    @OnClick(R2.id.iv_search_class)
    public void onIvSearchClassClicked() {
        getData(false,getDefaultSearchClassForJoinEntity(etSearchClass.getText().toString().trim()));
    }

    /**
     * 申请加入班級
     *
     * @param entity
     */
    private void applyJoinClass(ApplyJoinClassEntity entity) {
        // The request runs on the io scheduler and the result arrives on the main thread. A
        // resultCd of "00" shows a success message whose wording depends on the returned isOpen.
        // "91" calls ReLoginUtil.reLogin, and any other code shows the server's resultMsg.
        Subscription subscription = classService.applyJoinClass(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyJoinClassBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, rvSearchClass);
                    }

                    @Override
                    public void onNext(ApplyJoinClassBean applyJoinClassBean) {
                        if ("00".equals(applyJoinClassBean.getResultCd())) {
                            if ("1".equals(applyJoinClassBean.getIsOpen())) {
								//班主任已设置入班门槛为申请自动通过
                                SnackBarUtil.show(srlSearchClass, "成功加入该班级。", R.color.colorAccent);
                            } else {
								//班级已设置入班门槛为申请需班主任审批通过
                                SnackBarUtil.show(srlSearchClass, "您的申请提交成功，请等待班主任审批。", R.color.colorAccent);
                            }
                        } else if ("91".equals(applyJoinClassBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            SnackBarUtil.show(srlSearchClass, applyJoinClassBean.getResultMsg(), R.color.colorWarning);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        // Kept in the base activity's compositeSubscription along with the list requests.
        compositeSubscription.add(subscription);
    }

    /**
     * 加载更多数据
     */
	private void loadMoreData(String searchText) {
		// Works out the next page number; for curPageNo "3" this requests page "4".
		// Integer.valueOf parses the stored string, so curPageNo must stay numeric.
		curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);

		SearchClassForJoinEntity entity = new SearchClassForJoinEntity();
		entity.setCurPageNo(curPageNo);
		entity.setPageSize("20");
		entity.setSearchText(searchText);
		// Uses the same page size, subtype and sort as the first page, so only curPageNo differs
		// between a refresh and a load-more.
		entity.setClassSubType(null);
		entity.setSort("1");

		getData(true, entity);
	}

	/**
	 * 获取默认SearchClassForJoinEntity
	 */
	private SearchClassForJoinEntity getDefaultSearchClassForJoinEntity(String searchText) {
		// As a side effect, resetting the page here makes the next load-more continue from page
		// two.
		curPageNo = "1";

		SearchClassForJoinEntity entity = new SearchClassForJoinEntity();
		entity.setCurPageNo(curPageNo);
		entity.setPageSize("20");
		entity.setSearchText(searchText);
		entity.setClassSubType(null);
		entity.setSort("1");
		return entity;
	}

	/**
	 * 获取数据
	 */
	private void getData(final boolean isLoadMore, SearchClassForJoinEntity entity) {
		isLoading = true;
		// Each call takes a new number. A callback compares it with requestSeq and returns early
		// if a newer getData has started, so a refresh issued while page 3 is loading causes the
		// page-3 response to be ignored. A dropped callback leaves isLoading for the newer request
		// to reset.
		final int seq = ++requestSeq;
		Subscription subscription = classService.searchClassForJoin(entity)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<SearchClassForJoinBean>() {
					@Override
					public void onError(Throwable e) {
						if (seq != requestSeq) {
							return;
						}
						isLoading = false;
						srlSearchClass.setRefreshing(isLoading);
						// A failed load-more undoes loadMoreData's increment so the same page is
						// requested next time. A failed first load or refresh shows the empty
						// layout but does not touch the adapter's rows.
						if (isLoadMore) {
							curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
						} else {
							llSearchClassNoData.setVisibility(View.VISIBLE);
						}
						searchClassAdapter.setIsLoading(isLoading);

						ThrowableUtil.showSnackBar(e, rvSearchClass);
					}

					@Override
					public void onNext(SearchClassForJoinBean searchClassForJoinBean) {
						if (seq != requestSeq) {
							return;
						}
						isLoading = false;
						srlSearchClass.setRefreshing(isLoading);
						searchClassAdapter.setIsLoading(isLoading);

						// Only "00" changes the list. "91" calls reLogin, and any other code just
						// stops the spinner and leaves the list as it was.
						if ("00".equals(searchClassForJoinBean.getResultCd())) {
							llSearchClassNoData.setVisibility(View.GONE);

							// A null class list is treated as an empty result. On a first load or
							// refresh the list is replaced with an empty one and the empty layout is shown.
							if (searchClassForJoinBean.getClasslist() == null) {
								if (isLoadMore) {
									notAnyMoreData();
								} else {
									searchClassAdapter.setList(new ArrayList<SearchClassForJoinBean.ClasslistBean>());
									llSearchClassNoData.setVisibility(View.VISIBLE);
								}
							} else if (isLoadMore) {
								// An empty page is still appended, which adds nothing, and is then
								// reported as the end of the data.
								searchClassAdapter.addMoreList(searchClassForJoinBean.getClasslist());
								if (searchClassForJoinBean.getClasslist().isEmpty()) {
									notAnyMoreData();
								}
							} else {
								searchClassAdapter.setList(searchClassForJoinBean.getClasslist());
								if (searchClassForJoinBean.getClasslist().isEmpty()) {
									llSearchClassNoData.setVisibility(View.VISIBLE);
								}
							}
						} else if ("91".equals(searchClassForJoinBean.getResultCd())) {
							ReLoginUtil.reLogin();
						}
					}

					@Override
					public void onCompleted() {

					}
				});
		compositeSubscription.add(subscription);
	}

    //没有更多数据了
    private void notAnyMoreData() {
        // Shows a message only. curPageNo is not changed here, so the next scroll to the bottom
        // increments it again and asks for the page after that.
        SnackBarUtil.show(srlSearchClass, "没有更多数据了", R.color.colorAccent);
    }
}
