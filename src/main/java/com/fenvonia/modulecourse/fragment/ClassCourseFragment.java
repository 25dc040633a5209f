/*
 * Shows a paged list of courses from listGatherRef, twenty per request, with pull-to-refresh,
 * next-page loading on scroll, a name search and a subject filter that arrives over the Otto bus.
 * Every request goes through getMyCourse or getMyCourses. Both bump requestSeq so that only the
 * newest response reaches the views, and both record first-page requests as firstPageEntity.
 * loadMoreMyCourse reuses that entity's subject and name with the next page number. curPageNo is
 * advanced before a load-more and stepped back when it fails. Successful first pages are kept in
 * bean, so a recreated view redraws without fetching.
 */
package com.fenvonia.modulecourse.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.CourseFilterEvent;
import com.fenvonia.extra.event.MainDrawerCourseFilterEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.activity.CourseListActivity;
import com.fenvonia.modulecourse.activity.LiveListActivity;
import com.fenvonia.modulecourse.adapter.CourseAdapter;
import com.fenvonia.modulecourse.bean.ListGatherRefBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.entity.ListGatherRefEntity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassCourseFragment extends Fragment {
    /**
     * Created in onCreateView and read by the scroll listener to find the last visible row.
     */
    private LinearLayoutManager linearLayoutManager;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.et_search)
    EditText etSearch;
    //是否正在加载
    private boolean isLoading;
    /**
     * Increased by each request. A response whose number no longer matches is dropped.
     */
    private int requestSeq;
    /**
     * Page number of the latest page requested, held as a decimal string; first-page builders
     * reset it to "1" and loadMoreMyCourse parses and bumps it.
     */
    private String curPageNo = "1";
    private CourseAdapter courseAdapter;
    @BindView(R2.id.rv_fragment_class_course)
    RecyclerView rvFragmentClassCourse;
    @BindView(R2.id.srl_fragment_class_course)
    SwipeRefreshLayout srlFragmentClassCourse;
    @BindView(R2.id.ll_fragment_class_course_no_data)
    LinearLayout llFragmentClassCourseNoData;
    @BindView(R2.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; bound views must not
     * be touched after that.
     */
    Unbinder unbinder;
    private CourseService courseService;
    /**
     * Holds the last successful first page, whose list is the adapter's own, which later pages
     * extend. It outlives the view, so onCreateView can redraw from it without a request.
     */
    private ListGatherRefBean bean;
    @BindView(R2.id.tv_course_filter)
    TextView tvCourseFilter;
    @BindView(R2.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R2.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R2.id.iv_live_course)
    ImageView ivLiveCourse;
    /**
     * Trimmed search text. Only the search path and its later pages send it; refresh sends an
     * empty name.
     */
    private String searchText = "";
    /**
     * The request of the first page shown, whose subject and name its later pages keep.
     */
    private ListGatherRefEntity firstPageEntity;

    /**
     * Unregistering from the bus before unbinding keeps filterComplate from reaching views that
     * are being released; it pairs with the register call at the end of onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        unbinder.unbind();
    }

    /**
     * Builds a new adapter and new listeners on each view creation, while fields such as bean,
     * curPageNo and firstPageEntity survive; a cached first page is redrawn directly, and a null
     * bean starts a default page-1 request.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        courseService = HttpMethod.getInstance(LCApplication.getInstance()).create(CourseService.class);
        srlFragmentClassCourse.setColorSchemeResources(R.color.colorAccent);
        // Moves the spinner's end position 24dp down, converted to pixels for the current screen
        // density.
        srlFragmentClassCourse.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        courseAdapter = new CourseAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFragmentClassCourse.setAdapter(courseAdapter);
        rvFragmentClassCourse.setLayoutManager(linearLayoutManager);
        etSearch.setOnEditorActionListener(onEditorActionListener);
        etSearch.addTextChangedListener(textWatcher);
        if (bean == null) {
            srlFragmentClassCourse.setRefreshing(true);
            //走网络访问才执行setRefreshing（true）
            getMyCourse(false, getDefaultListGatherRefEntity());
        } else {
            setData(false, bean);
        }
        // Refresh asks again for page 1 with an empty subject and name, so it drops any active
        // filter or search from the request.
        srlFragmentClassCourse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting runs the request in a later main-thread message, not inside the refresh
                // callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlFragmentClassCourse.setRefreshing(true);
                        //走网络访问才执行setRefreshing（true）
                        getMyCourse(false, getListGatherRefEntity());
                    }
                });
            }
        });
        rvFragmentClassCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging. Example: 8 rows on screen starting at
                // position 12 with 20 items gives 8 + 12 = 20 >= 20, so the next page is
                // requested.
                if (dy > 0) {
                    //valid:可见项数加第一个可见项的位置
                    int valid = linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition();
                    //最后一条数据
                    if (valid >= linearLayoutManager.getItemCount() && !isLoading) {
                        // Set before the post so that scroll events arriving before the runnable
                        // runs do not queue a second load; the no-network branch clears it again.
                        isLoading = true;
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    loadMoreMyCourse();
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
        // Either branch opens CourseListActivity with the tapped row's teachingGatherId and
        // classId; haveAuthority changes neither.
        rvFragmentClassCourse.addOnItemTouchListener(new OnRecyclerItemClickListener(rvFragmentClassCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof CourseAdapter.CourseViewHolder) {
                    if (canClick) {
                        canClick = false;
                        CourseAdapter.CourseViewHolder holder = ((CourseAdapter.CourseViewHolder) vh);
                        if (holder.haveAuthority) {
                            Intent intent = new Intent(getActivity(), CourseListActivity.class);
                            intent.putExtra("teachingGatherId", holder.teachingGatherId);
                            intent.putExtra("classId", holder.classId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), CourseListActivity.class);
                            intent.putExtra("teachingGatherId", holder.teachingGatherId);
                            intent.putExtra("classId", holder.classId);
                            startActivity(intent);
                        }
                        canClick = true;
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        // Registered last, once the adapter and views exist, because filterComplate drives them;
        // onDestroyView undoes it.
        BusProvider.getInstance().register(this);
        return view;
    }

    /**
     * Guards onItemClick; it is set false before startActivity and set true again after it, within
     * the same call.
     */
    private boolean canClick = true;
    /**
     * Page-1 request for the first load; it resets curPageNo and, unlike getListGatherRefEntity,
     * does not set a subject or name on the entity.
     */
    private ListGatherRefEntity getDefaultListGatherRefEntity() {
        curPageNo = "1";
        ListGatherRefEntity listGatherRefEntity = new ListGatherRefEntity();
        listGatherRefEntity.setCurPageNo(curPageNo);
        listGatherRefEntity.setPageSize("20");
        return listGatherRefEntity;
    }

    /**
     * Resets curPageNo and builds page 1 with an empty subject and name.
     */
    private ListGatherRefEntity getListGatherRefEntity() {
        curPageNo = "1";
        return getListGatherRefEntityByCurPageNo(curPageNo);
    }

    /**
     * The parameter shadows the field, so this builds a request for any page without changing
     * curPageNo.
     */
    @NonNull
    private ListGatherRefEntity getListGatherRefEntityByCurPageNo(String curPageNo) {
        ListGatherRefEntity listGatherRefEntity = new ListGatherRefEntity();
        listGatherRefEntity.setCurPageNo(curPageNo);
        listGatherRefEntity.setPageSize("20");
        listGatherRefEntity.setSubjectId("");
        listGatherRefEntity.setTeachingGatherName("");
        return listGatherRefEntity;
    }

    /**
     * Page-1 request that carries searchText as the name with an empty subject; it also resets
     * curPageNo.
     */
    @NonNull
    private ListGatherRefEntity getSearchListGatherRefEntityByCurPageNo() {
        curPageNo = "1";
        ListGatherRefEntity listGatherRefEntity = new ListGatherRefEntity();
        listGatherRefEntity.setCurPageNo(curPageNo);
        listGatherRefEntity.setPageSize("20");
        listGatherRefEntity.setSubjectId("");
        listGatherRefEntity.setTeachingGatherName(searchText);
        return listGatherRefEntity;
    }

    /**
     * Advances curPageNo before sending, e.g. "3" becomes "4"; getMyCourse steps it back to "3" on
     * an error or a non-"00" result, so the next scroll asks for the same page again.
     * firstPageEntity is changed in place and sent again.
     */
    private void loadMoreMyCourse() {
        int pageNoInt = Integer.valueOf(curPageNo);
        int nextPageNo = pageNoInt + 1;
        curPageNo = String.valueOf(nextPageNo);
        // The first page's subject and name stay, so a filtered or searched list goes on with
        // the same courses.
        firstPageEntity.setCurPageNo(curPageNo);
        getMyCourse(true, firstPageEntity);
    }

    /**
     * Acts only on the keyboard's search action: it runs the search, hides the keyboard and
     * returns true to consume the event; any other action returns false so default handling goes
     * on.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchClick();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    };
    /**
     * Hides the search icon and hint text while the box holds non-blank text; whitespace alone
     * counts as empty and shows them again.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().trim().length() > 0) {
                ivSearchIcon.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
            } else {
                ivSearchIcon.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Sends one listGatherRef request on the io scheduler and handles its result on the main
     * thread. A first-page request becomes firstPageEntity; a load-more request relies on
     * loadMoreMyCourse having already advanced curPageNo.
     */
    private void getMyCourse(boolean isLoadMore, ListGatherRefEntity listGatherRefEntity) {
        isLoading = true;
        courseAdapter.setIsLoading(isLoading);
        // Example: a refresh takes seq 5, then a filter takes 6; when the response for 5 arrives,
        // 5 != 6, so it is dropped and leaves isLoading and the spinner to request 6.
        final int seq = ++requestSeq;
        if (!isLoadMore) {
            firstPageEntity = listGatherRefEntity;
        }
        // The subscription goes into the host's compositeSubscription, so the host must be a
        // BaseActivity or the cast throws.
        Subscription subscription = courseService.listGatherRef(listGatherRefEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListGatherRefBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Undoes the page advance from loadMoreMyCourse so that the failed page is
                        // requested again.
                        if (isLoadMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        isLoading = false;
                        srlFragmentClassCourse.setRefreshing(isLoading);
                        // The no-data view is shown on any failure, whether for a first page or a
                        // load-more.
                        llFragmentClassCourseNoData.setVisibility(View.VISIBLE);
                        courseAdapter.setIsLoading(isLoading);
                    }

                    @Override
                    public void onNext(ListGatherRefBean listCourseBean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlFragmentClassCourse.setRefreshing(isLoading);
                        courseAdapter.setIsLoading(isLoading);
                        // A refused page is asked for again on the next scroll, as in onError.
                        if (!"00".equals(listCourseBean.getResultCd()) && isLoadMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        // Only "00" draws data; "91" calls ReLoginUtil.reLogin, and any other code
                        // just ends the loading state.
                        if ("00".equals(listCourseBean.getResultCd())) {
                            // The cache is updated only on success, and only by a first page.
                            if (!isLoadMore) {
                                bean = listCourseBean;
                            }
                            setData(isLoadMore, listCourseBean);
                        } else if ("91".equals(listCourseBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * Used for both network results and the cached bean in onCreateView; it hides the no-data view
     * first, so each branch only has to show it again when needed.
     */
    private void setData(boolean isLoadMore, ListGatherRefBean listCourseBean) {
        llFragmentClassCourseNoData.setVisibility(View.GONE);
        // A null list clears the adapter for page 1 and ends a load-more. An empty load-more page
        // shows the "no more" snackbar, and an empty first page shows the no-data view.
        if (listCourseBean.getGatherRefList() == null) {
            if (isLoadMore) {
                notAnyMoreData();
            } else {
                courseAdapter.setList(new ArrayList<>());
                llFragmentClassCourseNoData.setVisibility(View.VISIBLE);
            }
        } else if (isLoadMore) {
            // Later pages are appended here; page 1 goes through setList instead.
            courseAdapter.addMoreList(listCourseBean.getGatherRefList());
            if (listCourseBean.getGatherRefList().isEmpty()) {
                notAnyMoreData();
            }
        } else {
            // Page 1 is handed over with setList, in place of the append used for later pages.
            courseAdapter.setList(listCourseBean.getGatherRefList());
            if (listCourseBean.getGatherRefList().isEmpty()) {
                llFragmentClassCourseNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Search-path twin of getMyCourse: each request it sends becomes firstPageEntity, a "00"
     * result always replaces bean, and curPageNo is not stepped back on failure. The seq check
     * works the same way, so a search also discards an older pending response.
     */
    private void getMyCourses(boolean isLoadMore, ListGatherRefEntity listGatherRefEntity) {
        isLoading = true;
        courseAdapter.setIsLoading(isLoading);
        final int seq = ++requestSeq;
        firstPageEntity = listGatherRefEntity;
        Subscription subscription = courseService.listGatherRef(listGatherRefEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListGatherRefBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlFragmentClassCourse.setRefreshing(isLoading);
                        llFragmentClassCourseNoData.setVisibility(View.VISIBLE);
                        courseAdapter.setIsLoading(isLoading);
                    }

                    @Override
                    public void onNext(ListGatherRefBean listCourseBean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlFragmentClassCourse.setRefreshing(isLoading);
                        courseAdapter.setIsLoading(isLoading);
                        if ("00".equals(listCourseBean.getResultCd())) {
                            bean = listCourseBean;
                            setDatas(isLoadMore, bean);
                        } else if ("91".equals(listCourseBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * Does not read isLoadMore. A non-null list is passed to addMoreList and then to setList, and
     * an empty one shows both the no-more snackbar and the no-data view; a null list clears the
     * adapter and shows the no-data view.
     */
    private void setDatas(boolean isLoadMore, ListGatherRefBean resultBean) {
        llFragmentClassCourseNoData.setVisibility(View.GONE);
        if (resultBean.getGatherRefList() == null) {
            courseAdapter.setList(new ArrayList<>());
            llFragmentClassCourseNoData.setVisibility(View.VISIBLE);
        } else {
            courseAdapter.addMoreList(resultBean.getGatherRefList());
            if (resultBean.getGatherRefList().isEmpty()) {
                notAnyMoreData();
            }
            courseAdapter.setList(resultBean.getGatherRefList());
            if (resultBean.getGatherRefList().isEmpty()) {
                llFragmentClassCourseNoData.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Passes the refresh layout as the snackbar's view, together with colorAccent.
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(srlFragmentClassCourse, "没有更多数据了", R.color.colorAccent);
    }

    /**
     * Only posts MainDrawerCourseFilterEvent on the bus; this fragment reloads when a
     * CourseFilterEvent reaches filterComplate.
     */
    @OnClick(R2.id.tv_course_filter)
    public void onTvCourseFilterClicked() {
        BusProvider.getInstance().post(new MainDrawerCourseFilterEvent());
    }

    @OnClick(R2.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        searchClick();
    }

    /**
     * Trims the box text into searchText and asks for page 1 by that name; blank text sends an
     * empty name, as refresh does.
     */
    private void searchClick() {
        searchText = etSearch.getText().toString().trim();
        getMyCourses(false, getSearchListGatherRefEntityByCurPageNo());
    }

    @OnClick(R2.id.iv_live_course)
    public void onIvLiveCourseClicked() {
        // A tap that isDoubleClick reports as a repeat opens nothing.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            startActivity(new Intent(getActivity(), LiveListActivity.class));
        }
    }

    /**
     * Reloads page 1 for the chosen subject with an empty name, so the request drops any search
     * term even though searchText keeps it. Because it goes through getMyCourse, later pages
     * extend this request and a success becomes the cached bean.
     */
    @Subscribe
    public void filterComplate(CourseFilterEvent event) {
        curPageNo = "1";
        ListGatherRefEntity listGatherRefEntity = new ListGatherRefEntity();
        listGatherRefEntity.setCurPageNo(curPageNo);
        listGatherRefEntity.setPageSize("20");
        listGatherRefEntity.setSubjectId(event.selectedSubjectId);
        listGatherRefEntity.setTeachingGatherName("");
        getMyCourse(false, listGatherRefEntity);
    }
}
