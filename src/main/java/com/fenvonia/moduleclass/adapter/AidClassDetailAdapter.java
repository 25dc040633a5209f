/*
 * Shows a class's members as exactly two rows: teachers at position 0 and students at position 1.
 * Each row holds its own nested RecyclerView with a vertical list of people. Callers pass the two
 * lists through the setters, which store the reference and redraw both rows. On each bind,
 * onBindViewHolder builds a fresh inner adapter and hands it the current list. A row's wrapping
 * layout is hidden whenever its list is null or empty.
 */
package com.fenvonia.moduleclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.bean.ListClassMemberManageBean;

import java.util.List;

/**
 * @Description: 班级详情有效信息
 */
public class AidClassDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used to build the inner adapters and layout managers; inflation uses parent.getContext()
     * instead.
     */
    private Context context;
    /**
     * Stored by reference, not copied. Null is allowed and collapses the teacher row.
     */
    private List<ListClassMemberManageBean.ClassMemberListBean> teacherList;
    private List<ListClassMemberManageBean.ClassMemberListBean> studentList;
    /**
     * View types returned by getItemViewType: position 0 maps to the teacher type, every other
     * position to the student type.
     */
    private static final int ITEM_VIEW_TYPE_TEACHER = 1;
    private static final int ITEM_VIEW_TYPE_STUDENT = 2;

    public AidClassDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds both rows, so the student row's inner adapter is rebuilt as
     * well.
     */
    public void setTeacherList(List<ListClassMemberManageBean.ClassMemberListBean> teacherList) {
        this.teacherList = teacherList;
        notifyDataSetChanged();
    }

    public void setStudentList(List<ListClassMemberManageBean.ClassMemberListBean> studentList) {
        this.studentList = studentList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list last passed to setStudentList. That list must already be set and
     * mutable, and the caller's list object is modified in place.
     */
    public void addMoreStudentList(List<ListClassMemberManageBean.ClassMemberListBean> classMemberList){
        this.studentList.addAll(classMemberList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All three branches inflate the same row layout. Teacher and student rows therefore share
        // one holder class and differ only in how they are bound.
        switch (viewType){
            case ITEM_VIEW_TYPE_TEACHER:{
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aid_class_detail_person_recyclerview, parent, false);
                return new PersonRecyclerViewHolder(root);
            }
            case ITEM_VIEW_TYPE_STUDENT:{
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aid_class_detail_person_recyclerview, parent, false);
                return new PersonRecyclerViewHolder(root);
            }
            default:{
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aid_class_detail_person_recyclerview, parent, false);
                return new PersonRecyclerViewHolder(root);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position rather than read from the holder: position 0 gives
        // teacher, position 1 gives student.
        int viewType = getItemViewType(position);
        switch (viewType){
            case ITEM_VIEW_TYPE_TEACHER:{
                PersonRecyclerViewHolder itemHolder = (PersonRecyclerViewHolder) holder;
                // A new inner adapter and layout manager are attached on every bind, so the nested
                // list always shows the field's current contents rather than an older adapter's
                // data.
                ClassDetailTeacherAdapter adapter = new ClassDetailTeacherAdapter(context);
                itemHolder.rvAidPersonRecyclerview.setAdapter(adapter);
                itemHolder.rvAidPersonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
                //teacherList老师数据
                adapter.setList(teacherList, true);
                // Hides the whole row, title included, when there are no teachers. For example, an
                // empty list gives GONE, so the row takes no space.
                if(teacherList == null || teacherList.size() == 0){
                    itemHolder.llAidPersonRecyclerview.setVisibility(View.GONE);
                }else {
                    itemHolder.llAidPersonRecyclerview.setVisibility(View.VISIBLE);
                }
                break;
            }
            case ITEM_VIEW_TYPE_STUDENT:{
                PersonRecyclerViewHolder itemHolder = (PersonRecyclerViewHolder) holder;
                ClassDetailStudentAdapter adapter = new ClassDetailStudentAdapter(context);
                itemHolder.rvAidPersonRecyclerview.setAdapter(adapter);
                itemHolder.rvAidPersonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
                // Only the student row sets its title here; the teacher row keeps the text its
                // layout supplies.
                itemHolder.tvAidPersonRecyclerviewTitle.setText("学生");
                adapter.setList(studentList, true);
                if(studentList == null || studentList.size() == 0){
                    itemHolder.llAidPersonRecyclerview.setVisibility(View.GONE);
                }else {
                    itemHolder.llAidPersonRecyclerview.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count is fixed at one teacher row and one student row. An empty group is collapsed
        // by visibility rather than removed from the count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return ITEM_VIEW_TYPE_TEACHER;
        }
        else return ITEM_VIEW_TYPE_STUDENT;
    }

    /**
     * Holder for class summary views, whose fields are bound through ButterKnife by R2 ids.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_aid_class_detail_head_class_name)
        TextView tvAidClassDetailHeadClassName;
        @BindView(R2.id.tv_aid_class_detail_head_school_name)
        TextView tvAidClassDetailHeadSchoolName;
        @BindView(R2.id.tv_aid_class_detail_head_class_student_count)
        TextView tvAidClassDetailHeadClassStudentCount;
        @BindView(R2.id.tv_aid_class_detail_head_class_code)
        TextView tvAidClassDetailHeadClassCode;
        @BindView(R2.id.ll_aid_class_detail_message)
        LinearLayout llAidClassDetailMessage;
        @BindView(R2.id.iv_aid_class_detail_head_class_img)
        ImageView ivAidClassDetailHeadClassImg;
        @BindView(R2.id.tv_aid_class_detail_head_introduce)
        TextView tvAidClassDetailHeadIntroduce;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one person-list row: the title, the nested list, and the layout whose visibility
     * onBindViewHolder toggles.
     */
    class PersonRecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_aid_person_recyclerview_title)
        TextView tvAidPersonRecyclerviewTitle;
        @BindView(R2.id.rv_aid_person_recyclerview)
        RecyclerView rvAidPersonRecyclerview;
        @BindView(R2.id.ll_aid_person_recyclerview)
        LinearLayout llAidPersonRecyclerview;

        public PersonRecyclerViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
