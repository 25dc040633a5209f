/*
 * Shows one class's members: a spinner switches between a teacher list and a student list, and a
 * search box filters whichever is shown. Selecting a spinner entry or running a search builds a
 * ListClassMemberManageEntity and passes it to teacherListClassMemberManage or
 * studentListClassMemberManage. Those call classService.listClassMemberManage on the io scheduler
 * and update the adapter and the no-data view on the main thread. Students arrive 20 per page, and
 * scrolling to the end fetches the next page through loadMoreUnit. Both lists share the fields
 * type, curPageNo, searchText, isLoading and requestSeq, so only the latest request of either kind
 * updates the screen.
 */
package com.fenvonia.moduleclass.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.adapter.StudentAdapter;
import com.fenvonia.moduleclass.adapter.TeacherAdapter;
import com.fenvonia.moduleclass.bean.ListClassMemberManageBean;
import com.fenvonia.moduleclass.constant.ClassService;
import com.fenvonia.moduleclass.entity.ListClassMemberManageEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassPersonnelActivity extends BaseActivity {
    @BindView(R2.id.tb_regulation)
    Toolbar tbRegulation;
    @BindView(R2.id.acs_search_regulation)
    AppCompatSpinner acsSearchRegulation;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R2.id.tv_personnel_type)
    TextView tvPersonnelType;
    @BindView(R2.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R2.id.rv_student)
    RecyclerView rvStudent;
    @BindView(R2.id.ll_search_regulation_no_data)
    LinearLayout llSearchRegulationNoData;

    private TeacherAdapter teacherAdapter;
    private LinearLayoutManager teacherLayoutManager;
    private StudentAdapter studentAdapter;
    private LinearLayoutManager studentLayoutManager;
    private ClassService classService;
    /**
     * Spinner position 0 sets "0" and position 1 sets "1"; searchClick compares these strings to
     * decide which list to reload, and any other value makes a search do nothing.
     */
    private String type = "0";//0教师 1学生
    /**
     * Read from the "classId" intent extra in onCreate (null when the extra is absent) and copied
     * into every request entity unchanged.
     */
    private String classId;
    /**
     * Kept as a decimal string and parsed with Integer.valueOf for each +1 or -1 step; only
     * student requests send it, and it is reset to "1" when students are selected or a search
     * runs.
     */
    private String curPageNo = "1";
    /**
     * The trimmed text captured at spinner selection or search, not the live box content, so
     * load-more pages keep the filter of the first page even if the box has been edited since.
     */
    private String searchText = "";
    /**
     * Set true when any request starts and cleared only by the current request's onNext or
     * onError, or by the offline branch of the scroll listener; it gates the student load-more
     * trigger.
     */
    private boolean isLoading;
    /**
     * Increased by each teacher or student request. A response whose number no longer matches is
     * dropped.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_personnel);
        ButterKnife.bind(this);

        tbRegulation.setTitle("人员");
        setSupportActionBar(tbRegulation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //设置返回键
        classService = HttpMethod.getInstance(this).create(ClassService.class);
        classId = getIntent().getStringExtra("classId");

        //下拉列表向下偏移30dp
        acsSearchRegulation.setDropDownVerticalOffset(SizeUtil.dp2px(30));
        // The order of these entries matters: position 0 and 1 are the cases handled in
        // onItemSelected.
        List<String> strings = new ArrayList<>();
        strings.add("教师");
        strings.add("学生");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.item_select, strings);
        arrayAdapter.setDropDownViewResource(R.layout.item_drop);
        acsSearchRegulation.setAdapter(arrayAdapter);
        // onCreate sends no request itself; the first list load depends on the spinner reporting
        // its initial selection of position 0 here.
        acsSearchRegulation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        type = "0";
                        tvPersonnelType.setText("教师");
                        rvTeacher.setVisibility(View.VISIBLE);
                        rvStudent.setVisibility(View.GONE);
                        // Re-reading the box means switching lists keeps the current filter text.
                        searchText = etSearch.getText().toString().trim();
                        teacherListClassMemberManage(false, getTeacherListClassMemberManageEntity());
                        break;
                    case 1:
                        type = "1";
                        tvPersonnelType.setText("学生");
                        rvTeacher.setVisibility(View.GONE);
                        rvStudent.setVisibility(View.VISIBLE);
                        // The page must be reset before the entity is built, because
                        // getStudentListClassMemberManageEntity reads curPageNo at call time.
                        curPageNo = "1";
                        searchText = etSearch.getText().toString().trim();
                        studentListClassMemberManage(false, getStudentListClassMemberManageEntity());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        etSearch.setOnEditorActionListener(onEditorActionListener);
        etSearch.addTextChangedListener(textWatcher);

        //教师
        teacherAdapter = new TeacherAdapter(this);
        teacherLayoutManager = new LinearLayoutManager(this);
        rvTeacher.setAdapter(teacherAdapter);
        rvTeacher.setLayoutManager(teacherLayoutManager);

        //学生
        studentAdapter = new StudentAdapter(this);
        studentLayoutManager = new LinearLayoutManager(this);
        rvStudent.setAdapter(studentAdapter);
        rvStudent.setLayoutManager(studentLayoutManager);
        rvStudent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, so layout passes and upward scrolls never
                // start a page load.
                if (dy > 0) {
                    // The end of the list is on screen once visible rows plus the first visible
                    // position reach the item count, e.g. 8 rows shown from position 12 of 20
                    // gives 20 >= 20. isLoading blocks further triggers until onNext or onError
                    // clears it, or until no network is found.
                    if (!isLoading && (studentLayoutManager.getChildCount() + studentLayoutManager
                            .findFirstVisibleItemPosition() >= studentLayoutManager.getItemCount())) {
                        isLoading = true;
                        studentAdapter.setIsLoading(isLoading);
                        // The network check and request are posted to run after this scroll
                        // callback returns, still on the main thread's looper.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    loadMoreUnit();
                                } else {
                                    ToastUtil.showShortToast("哎呀！网络出了点问题");
                                    isLoading = false;
                                    studentAdapter.setIsLoading(isLoading);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Only IME_ACTION_SEARCH is handled and consumed (returns true); other actions return false so
     * the editor keeps its default handling.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchClick();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    };

    /**
     * Hides the search icon and hint while the box holds non-blank text; whitespace only counts as
     * empty. Typing never starts a request; a search needs the keyboard action or the button.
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
     * No page size or page number is set, so the teacher list is requested in a single call.
     */
    private ListClassMemberManageEntity getTeacherListClassMemberManageEntity() {
        ListClassMemberManageEntity listClassMemberManageEntity = new ListClassMemberManageEntity();
        listClassMemberManageEntity.setClassId(classId);
        listClassMemberManageEntity.setMemberRole(ListClassMemberManageEntity.TEACHER);
        listClassMemberManageEntity.setSearchText(searchText);
        return listClassMemberManageEntity;
    }

    /**
     * Page size is fixed at "20"; curPageNo and searchText are read when this runs, so callers
     * update them first.
     */
    private ListClassMemberManageEntity getStudentListClassMemberManageEntity() {
        ListClassMemberManageEntity listClassMemberManageEntity = new ListClassMemberManageEntity();
        listClassMemberManageEntity.setClassId(classId);
        listClassMemberManageEntity.setMemberRole(ListClassMemberManageEntity.STUDENT);
        listClassMemberManageEntity.setPageSize("20");
        listClassMemberManageEntity.setCurPageNo(curPageNo);
        listClassMemberManageEntity.setSearchText(searchText);
        return listClassMemberManageEntity;
    }

    /**
     * Each call takes a new requestSeq value, so a slower reply to an earlier request is ignored,
     * e.g. selecting students (seq 5) then searching teachers (seq 6) drops whatever seq 5
     * returns.
     */
    private void teacherListClassMemberManage(boolean loadMore, ListClassMemberManageEntity listClassMemberManageEntity) {
        isLoading = true;
        teacherAdapter.setIsLoading(isLoading);
        final int seq = ++requestSeq;
        Subscription subscription = classService.listClassMemberManage(listClassMemberManageEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListClassMemberManageBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Only the no-data view is shown; rows already in the adapter stay as they
                        // were.
                        llSearchRegulationNoData.setVisibility(View.VISIBLE);
                        isLoading = false;
                        teacherAdapter.setIsLoading(isLoading);
                    }

                    @Override
                    public void onNext(ListClassMemberManageBean listClassMemberManageBean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        teacherAdapter.setIsLoading(isLoading);
                        // "00" with a non-empty list replaces the rows; "00" with a null or empty
                        // list clears them and shows the no-data view; "91" calls
                        // ReLoginUtil.reLogin; any other code leaves the list and the no-data view
                        // unchanged.
                        if ("00".equals(listClassMemberManageBean.getResultCd())) {
                            if (listClassMemberManageBean.getClassMemberList() != null && listClassMemberManageBean.getClassMemberList().size() > 0) {
                                teacherAdapter.setList(listClassMemberManageBean.getClassMemberList());
                                llSearchRegulationNoData.setVisibility(View.GONE);
                            } else {
                                //提示没找到想要的内容
                                teacherAdapter.setList(new ArrayList<>());
                                llSearchRegulationNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(listClassMemberManageBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * loadMore tells the callbacks whether this is a first page, which replaces the list, or a
     * further page, which appends to it.
     */
    private void studentListClassMemberManage(boolean loadMore, ListClassMemberManageEntity listClassMemberManageEntity) {
        isLoading = true;
        studentAdapter.setIsLoading(isLoading);
        final int seq = ++requestSeq;
        Subscription subscription = classService.listClassMemberManage(listClassMemberManageEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListClassMemberManageBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A first-page failure shows the no-data view, a load-more failure steps
                        // the page back; either way the loading flag is cleared so scrolling can
                        // request again.
                        if (loadMore) {
                            // Stepping back lets the next scroll retry the same page, e.g. page 3
                            // fails, curPageNo goes from "3" to "2", and the next trigger asks for
                            // "3" again.
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        } else {
                            llSearchRegulationNoData.setVisibility(View.VISIBLE);
                        }
                        isLoading = false;
                        studentAdapter.setIsLoading(isLoading);
                    }

                    @Override
                    public void onNext(ListClassMemberManageBean listClassMemberManageBean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        studentAdapter.setIsLoading(isLoading);
                        if ("00".equals(listClassMemberManageBean.getResultCd())) {
                            // A null member list is treated as no results and replaces the list on
                            // a first-page load; during load-more it means no more data.
                            if (listClassMemberManageBean.getClassMemberList() != null) {
                                // A non-empty further page is appended with addMoreList; an empty
                                // one only shows the snack bar notice.
                                if (loadMore) {
                                    if (listClassMemberManageBean.getClassMemberList().isEmpty()) {
                                        notAnyMoreData();
                                    } else {
                                        studentAdapter.addMoreList(listClassMemberManageBean.getClassMemberList());
                                    }
                                } else {
                                    if (listClassMemberManageBean.getClassMemberList().isEmpty()) {
                                        //提示没找到想要的内容
                                        studentAdapter.setList(new ArrayList<>());
                                        llSearchRegulationNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        studentAdapter.setList(listClassMemberManageBean.getClassMemberList());
                                        llSearchRegulationNoData.setVisibility(View.GONE);
                                    }
                                }
                            } else if (loadMore) {
                                notAnyMoreData();
                            } else {
                                //提示没找到想要的内容
                                studentAdapter.setList(new ArrayList<>());
                                llSearchRegulationNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(listClassMemberManageBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Shows the no-more-data notice as a snack bar anchored on the toolbar, using the accent
     * colour.
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(tbRegulation, "没有更多数据了", R.color.colorAccent);
    }

    /**
     * Advances the page before building the entity, e.g. "1" becomes "2", and calls the student
     * request in load-more mode; it is reached only from the scroll listener after a network
     * check.
     */
    private void loadMoreUnit() {
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        studentListClassMemberManage(true, getStudentListClassMemberManageEntity());
    }

    /**
     * Bound to the search button through ClassPersonnelActivity_ViewBinding, which debounces rapid
     * clicks.
     */
    @OnClick(R2.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        searchClick();
    }

    /**
     * A search always restarts at page 1 and sends the trimmed search text.
     */
    private void searchClick() {
        // The teacher branch builds the same entity as getTeacherListClassMemberManageEntity,
        // inline; both branches read the box again rather than using the stored searchText.
        if ("0".equals(type)) {
            curPageNo = "1";
            searchText = etSearch.getText().toString().trim();
            ListClassMemberManageEntity listClassMemberManageEntity = new ListClassMemberManageEntity();
            listClassMemberManageEntity.setClassId(classId);
            listClassMemberManageEntity.setMemberRole(ListClassMemberManageEntity.TEACHER);
            listClassMemberManageEntity.setSearchText(searchText);
            teacherListClassMemberManage(false, listClassMemberManageEntity);
        } else if ("1".equals(type)) {
            curPageNo = "1";
            searchText = etSearch.getText().toString().trim();
            ListClassMemberManageEntity listClassMemberManageEntity = new ListClassMemberManageEntity();
            listClassMemberManageEntity.setClassId(classId);
            listClassMemberManageEntity.setCurPageNo(curPageNo);
            listClassMemberManageEntity.setMemberRole(ListClassMemberManageEntity.STUDENT);
            listClassMemberManageEntity.setPageSize("20");
            listClassMemberManageEntity.setSearchText(searchText);
            studentListClassMemberManage(false, listClassMemberManageEntity);
        }
    }

    /**
     * The editor listeners are detached from etSearch and their fields cleared before the base
     * class finishes destroying the activity.
     */
    @Override
    protected void onDestroy() {
        onEditorActionListener = null;
        etSearch.setOnEditorActionListener(null);
        etSearch.removeTextChangedListener(textWatcher);
        textWatcher = null;
        super.onDestroy();
    }
}
