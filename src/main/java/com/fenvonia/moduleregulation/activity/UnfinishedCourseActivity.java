/*
 * Shows a read-only list of unfinished courses, handed in by the launching intent, under a toolbar
 * with a title and an up button.
 */
package com.fenvonia.moduleregulation.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.UnfinishedCourseAdapter;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;

import java.util.List;

public class UnfinishedCourseActivity extends BaseActivity {
    private UnfinishedCourseAdapter<ListGatherAndTeachingRefBean.TeachingGatherVoListBean> unfinishedCourseAdapter;
    private LinearLayoutManager teachingGatherVoListLinearLayoutManager;
    private List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean> list;
    @BindView(R2.id.rv_unfinished_course)
    RecyclerView rvUnfinishedCourse;
    @BindView(R2.id.tb_unfinished_course)
    Toolbar tbUnfinishedCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfinished_course);
        ButterKnife.bind(this);
        tbUnfinishedCourse.setTitle("未学习课时");
        setSupportActionBar(tbUnfinishedCourse);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The intent must carry extras with a parcelable list under "list". getExtras() returns
        // null when the intent has no extras, and this line would then throw.
        list = getIntent().getExtras().getParcelableArrayList("list");
        unfinishedCourseAdapter = new UnfinishedCourseAdapter<>(this);
        teachingGatherVoListLinearLayoutManager = new LinearLayoutManager(this);
        rvUnfinishedCourse.setAdapter(unfinishedCourseAdapter);
        rvUnfinishedCourse.setLayoutManager(teachingGatherVoListLinearLayoutManager);
        // The list is handed to the adapter once, and nothing in this screen reloads or changes
        // it.
        unfinishedCourseAdapter.setList(list);
    }
}
