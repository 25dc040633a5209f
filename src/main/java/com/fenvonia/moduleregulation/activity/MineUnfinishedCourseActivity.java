/*
 * Lists the course gathers that still have unlearned lessons, as handed over by
 * MineIndividualDetailActivity. onCreate reads the parcelled list from the intent extras and
 * passes it unchanged to MineUnfinishedCourseAdapter inside a RecyclerView with a linear layout.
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
import com.fenvonia.moduleregulation.adapter.MineUnfinishedCourseAdapter;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;

import java.util.List;

public class MineUnfinishedCourseActivity extends BaseActivity {

    @BindView(R2.id.tb_unfinished_course)
    Toolbar tbUnfinishedCourse;
    @BindView(R2.id.rv_unfinished_course)
    RecyclerView rvUnfinishedCourse;

    // 学习内容适配器
    private MineUnfinishedCourseAdapter unfinishedCourseAdapter;
    /**
     * Kept as a field but used only here, to give the RecyclerView a default linear layout.
     */
    private LinearLayoutManager teachingGatherVoListLinearLayoutManager;

    private List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfinished_course);
        ButterKnife.bind(this);

        tbUnfinishedCourse.setTitle("未学习课时");
        setSupportActionBar(tbUnfinishedCourse);
        //显示左上角返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The list is read under the "list" key that MineIndividualDetailActivity fills, and that
        // screen starts this one only when the list is non-empty.
        list = getIntent().getExtras().getParcelableArrayList("list");

        unfinishedCourseAdapter = new MineUnfinishedCourseAdapter(this);
        teachingGatherVoListLinearLayoutManager = new LinearLayoutManager(this);
        rvUnfinishedCourse.setAdapter(unfinishedCourseAdapter);
        rvUnfinishedCourse.setLayoutManager(teachingGatherVoListLinearLayoutManager);
        unfinishedCourseAdapter.setList(list);
    }

}
