/*
 * Shows a class's members in one list. Teachers are fetched once, students page by page with
 * twenty per request, and both results go to AidClassDetailAdapter. onCreate reads the classId
 * extra, wires the scroll listener and starts both loads. Scrolling down to the bottom advances
 * curPageNo and asks for the next student page. The isLoading flag and the page counter are shared
 * between the listener and the callbacks, which step the counter back after a failed load-more so
 * the same page is requested again. Every request is added to the inherited compositeSubscription.
 */
package com.fenvonia.moduleclass.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.adapter.AidClassDetailAdapter;
import com.fenvonia.moduleclass.bean.ListClassMemberManageBean;
import com.fenvonia.moduleclass.constant.ClassService;
import com.fenvonia.moduleclass.entity.ListClassMemberManageEntity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 班级人员（非管理员从班级详情的成员格进入，extra classId）：教师一节，学生一节（每页 20 人，
 * 滑到底加载下一页），点他人可发消息（AidClassDetailAdapter）。
 */
public class AidClassDetailActivity extends BaseActivity {

    private RecyclerView rvAidClassDetail;
    private AidClassDetailAdapter aidClassDetailAdapter;
    private ClassService classService;
    private String classId;
    /**
     * Current student page as text, starting at "1". Each step parses it, changes it by one and
     * turns it back to text, so "3" becomes "4" on load-more and back to "3" on failure.
     */
    private String curPageNo = "1";
    /**
     * Raised when a student request starts and lowered in onNext or onError, so the scroll
     * listener sends no second page request while one is still running.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aid_class_detail);
        Toolbar tbAidClassDetail = findViewById(R.id.tb_aid_class_detail);
        tbAidClassDetail.setTitle("人员");
        setSupportActionBar(tbAidClassDetail);
        // getSupportActionBar is not null here, because the toolbar was made the action bar on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read once and reused by both requests; if the extra is missing it stays null and is sent
        // as such.
        classId = getIntent().getStringExtra("classId");
        classService = HttpMethod.getInstance(this).create(ClassService.class);

        rvAidClassDetail = findViewById(R.id.rv_aid_class_detail);
        aidClassDetailAdapter = new AidClassDetailAdapter(this);
        rvAidClassDetail.setLayoutManager(new LinearLayoutManager(this));
        rvAidClassDetail.setAdapter(aidClassDetailAdapter);
        rvAidClassDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 limits the check to downward scrolls, canScrollVertically(1) being false
                // means the list is at its bottom, and isLoading blocks a repeat while a page is
                // in flight. For example, on page "2", reaching the end requests page "3".
                if (dy > 0 && !isLoading && !recyclerView.canScrollVertically(1)) {
                    // The counter moves before the request, so listStudent sends the new page
                    // number; the callbacks move it back if that page fails.
                    curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
                    listStudent(true);
                }
            }
        });

        // Teachers and the first student page are requested together. Either may arrive first,
        // since each result goes to its own adapter setter.
        listTeacher();
        listStudent(false);
    }

    /**
     * Requests the class's teachers without paging fields. On result code "00" the whole list is
     * handed to the adapter, code "91" starts a new login, and any other code is dropped without a
     * message.
     */
    private void listTeacher() {
        ListClassMemberManageEntity entity = new ListClassMemberManageEntity();
        entity.setClassId(classId);
        entity.setMemberRole(ListClassMemberManageEntity.TEACHER);
        // The call runs on the io scheduler and its result is delivered on the main thread, where
        // the adapter can be updated.
        Subscription subscription = classService.listClassMemberManage(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListClassMemberManageBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only network or parse failures reach here; the error is shown as a
                        // snackbar on the list.
                        ThrowableUtil.showSnackBar(e, rvAidClassDetail);
                    }

                    @Override
                    public void onNext(ListClassMemberManageBean bean) {
                        if ("00".equals(bean.getResultCd())) {
                            aidClassDetailAdapter.setTeacherList(bean.getClassMemberList());
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Requests one page of 20 students at the current curPageNo. When isLoadMore is false the
     * result replaces the adapter's student list, and when true it is appended. isLoading is
     * raised here and lowered again in whichever callback runs.
     */
    private void listStudent(final boolean isLoadMore) {
        isLoading = true;
        ListClassMemberManageEntity entity = new ListClassMemberManageEntity();
        entity.setClassId(classId);
        entity.setMemberRole(ListClassMemberManageEntity.STUDENT);
        entity.setPageSize("20");
        entity.setCurPageNo(curPageNo);
        Subscription subscription = classService.listClassMemberManage(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListClassMemberManageBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        // Undoes the listener's increment, for example "3" back to "2", so the
                        // next scroll to the bottom asks for page 3 again.
                        if (isLoadMore) curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        ThrowableUtil.showSnackBar(e, rvAidClassDetail);
                    }

                    @Override
                    public void onNext(ListClassMemberManageBean bean) {
                        isLoading = false;
                        // On load-more, any code other than "00", including "91", also rolls the
                        // page back before the code is handled below.
                        if (isLoadMore && !"00".equals(bean.getResultCd())) curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        if ("00".equals(bean.getResultCd())) {
                            if (!isLoadMore) {
                                aidClassDetailAdapter.setStudentList(bean.getClassMemberList());
                            } else if (bean.getClassMemberList() == null || bean.getClassMemberList().isEmpty()) {
                                SnackBarUtil.show(rvAidClassDetail, "没有更多数据了", R.color.colorAccent);
                            } else {
                                aidClassDetailAdapter.addMoreStudentList(bean.getClassMemberList());
                            }
                        } else if ("91".equals(bean.getResultCd())) {
                            // Code "91" starts a new login whether this was the first page or a
                            // later one.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }
}
