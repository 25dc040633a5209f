/*
 * Shows a scrollable list of teaching-gather entries that arrive through the launching Intent,
 * under a toolbar with an up button. onCreate inflates the layout and binds the views. It then
 * reads the parcelable list from the extras and hands it to an UnfinishedCourseAdapter, which is
 * laid out as a vertical linear list.
 */
package com.fenvonia.modulestatistics.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.adapter.UnfinishedCourseAdapter;
import com.fenvonia.modulestatistics.bean.ListGatherAndTeachingRefBean;

import java.util.List;

public class UnfinishedCourseActivity extends BaseActivity {
    @BindView(R2.id.tb_unfinished_course)
    Toolbar tbUnfinishedCourse;
    @BindView(R2.id.rv_unfinished_course)
    RecyclerView rvUnfinishedCourse;

    private UnfinishedCourseAdapter unfinishedCourseAdapter;
    private List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean> list;
    private LinearLayoutManager teachingGatherVoListLinearLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfinished_course);
        // Binding must come after setContentView, because only then do the toolbar and list views
        // exist to be looked up; before it both fields are null.
        ButterKnife.bind(this);

        tbUnfinishedCourse.setTitle("未学习课时");
        setSupportActionBar(tbUnfinishedCourse);
        // getSupportActionBar returns non-null here only because setSupportActionBar was just
        // called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //获取传递过来的值
        Bundle data = this.getIntent().getExtras();
        // The launching Intent must carry extras, since getExtras returns null otherwise and this
        // line throws. A missing "list" key yields a null list.
        list = data.getParcelableArrayList("list");

        unfinishedCourseAdapter = new UnfinishedCourseAdapter(this);
        teachingGatherVoListLinearLayoutManager = new LinearLayoutManager(this);
        rvUnfinishedCourse.setAdapter(unfinishedCourseAdapter);
        rvUnfinishedCourse.setLayoutManager(teachingGatherVoListLinearLayoutManager);
        // The data is handed over last, after the adapter and layout manager are attached to the
        // view.
        unfinishedCourseAdapter.setList(list);
    }
}
