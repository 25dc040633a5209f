/*
 * Shows one quiz item in a dialog: its text with a type label, its options in a two-column grid,
 * and either submit and cancel buttons or, after setAnswer, the answer, analysis and a dismiss
 * button. Each constructor inflates the layout and binds the views, so every setter can be used
 * right after construction. setLearningItemListBean builds the option list and a tap handler that
 * records the chosen labels in selectOptions and hands them to PalistAdapter. Callers read the
 * result through getSelectOptions.
 */
package com.fenvonia.modulecourse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.librarycommon.lisenter.OnAdvanceRecyclerItemClickListener;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.adapter.PalistAdapter;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PalistDialog extends Dialog {
    @BindView(R2.id.tv_item_content)
    TextView tvItemContent;
    @BindView(R2.id.rv_palist)
    RecyclerView rvPalist;
    @BindView(R2.id.tv_item_answer)
    TextView tvItemAnswer;
    @BindView(R2.id.tv_item_analysis)
    TextView tvItemAnalysis;
    @BindView(R2.id.ll_analysis)
    LinearLayout llAnalysis;
    @BindView(R2.id.btn_cancel)
    Button btnCancel;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;
    @BindView(R2.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R2.id.btn_dismiss)
    Button btnDismiss;
    @BindView(R2.id.ll_dismiss)
    LinearLayout llDismiss;
    @BindView(R2.id.ll_item_answer)
    LinearLayout llItemAnswer;

    /**
     * Option labels picked so far, joined with no separator, e.g. "AC". It starts empty, so
     * getSelectOptions returns "" until an option is tapped.
     */
    private String selectOptions = "";

    public PalistDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public PalistDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected PalistDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * setContentView has to come first, because ButterKnife.bind looks the fields up in the
     * window's decor view (see PalistDialog_ViewBinding) and fails on any id the layout lacks.
     */
    private void init() {
        setContentView(R.layout.dialog_palist);
        ButterKnife.bind(this);
    }

    /**
     * Switches the dialog into review mode: the analysis block and dismiss row appear and the
     * submit/cancel row is hidden. item_answer must not be null, since isEmpty is called on it. An
     * empty answer hides only its own row, and the analysis stays visible.
     */
    public void setAnswer(String item_answer, String item_analysis) {
        llAnalysis.setVisibility(View.VISIBLE);
        llDismiss.setVisibility(View.VISIBLE);
        llBtn.setVisibility(View.GONE);
        tvItemAnswer.setText(item_answer);
        tvItemAnalysis.setText(item_analysis);

        if (item_answer.isEmpty()) {
            llItemAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the question text and option grid from one item and installs the tap handler. Type
     * codes outside "0" to "4" get the single-choice label.
     */
    public void setLearningItemListBean(GetTeachingRefItemLearningInfoBean.LearningItemListBean learningItemListBean) {
        //学习知识点-题目类型：0-单选1-多选2-开放型单选题3-开放型多选题4-判断题
        switch (learningItemListBean.getItemType()) {
            case "0":
                this.tvItemContent.setText("[单选题]" + (learningItemListBean.getItemContent()));
                break;
            case "1":
                this.tvItemContent.setText("[多选题]" + (learningItemListBean.getItemContent()));
                break;
            case "2":
                this.tvItemContent.setText("[开放型单选题]" + (learningItemListBean.getItemContent()));
                break;
            case "3":
                this.tvItemContent.setText("[开放型多选题]" + (learningItemListBean.getItemContent()));
                break;
            case "4":
                this.tvItemContent.setText("[判断题]" + (learningItemListBean.getItemContent()));
                break;
            default:
                this.tvItemContent.setText("[单选题]" + (learningItemListBean.getItemContent()));
                break;
        }
        // A null user answer reaches the adapter as "".
        String userAnswer = "";

        if (learningItemListBean.getUserAnswer() != null) {
            userAnswer = learningItemListBean.getUserAnswer();
        }

        String itemType = learningItemListBean.getItemType();
        final PalistAdapter palistAdapter = new PalistAdapter(getContext(), userAnswer, itemType);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        this.rvPalist.setAdapter(palistAdapter);
        this.rvPalist.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid does not scroll separately from the dialog content
        // around it.
        this.rvPalist.setNestedScrollingEnabled(false);

        // True/false items do not use the bean's option list. Two options are built with only
        // their option numbers set, T then F.
        if ("4".equals(learningItemListBean.getItemType())) {

            GetTeachingRefItemLearningInfoBean.LearningItemListBean.PaListBean trueOption = new GetTeachingRefItemLearningInfoBean.LearningItemListBean.PaListBean();
            trueOption.setOptionNo("T");

            GetTeachingRefItemLearningInfoBean.LearningItemListBean.PaListBean falseOption = new GetTeachingRefItemLearningInfoBean.LearningItemListBean.PaListBean();
            falseOption.setOptionNo("F");

            List<GetTeachingRefItemLearningInfoBean.LearningItemListBean.PaListBean> paListBeans = new ArrayList<>();
            paListBeans.add(trueOption);
            paListBeans.add(falseOption);

            palistAdapter.setList(paListBeans);
        } else {
            palistAdapter.setList(learningItemListBean.getPaList());
        }

        // 绑定选项点击事件
        this.rvPalist.addOnItemTouchListener(new OnAdvanceRecyclerItemClickListener(rvPalist) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                PalistAdapter.PalistViewHolder holder = (PalistAdapter.PalistViewHolder) vh;

                // 0 and 1 are the multiple-choice kinds
                int selectKind = -1;

                // Maps the item type to a select kind. "1" gives 0 and "3" gives 1, which take the
                // multiple-choice path. "0" gives 2, "2" gives 3, and "4" or any other code leaves
                // -1; all of these take the single-choice path.
                switch (itemType) {
                    case "0":
                        selectKind = 2;
                        break;
                    case "1":
                        selectKind = 0;
                        break;
                    case "2":
                        selectKind = 3;
                        break;
                    case "3":
                        selectKind = 1;
                        break;
                }

                if (0 == selectKind || 1 == selectKind) {
                    // A white label counts as already picked, so the tap removes it, e.g. "ABD"
                    // minus "B" gives "AD". Otherwise the label is appended.
                    if (Color.WHITE == holder.tvMultipleOptionNo.getCurrentTextColor()) {
                        // replace removes every occurrence of the label, not just the first.
                        selectOptions = selectOptions.replace(holder.tvMultipleOptionNo.getText().toString(), "");
                    } else {
                        selectOptions = selectOptions + holder.tvMultipleOptionNo.getText().toString();
                    }
                } else {
                    // For single choice, including true/false, the selection becomes just the
                    // tapped label, e.g. "A" and then a tap on "C" gives "C".
                    selectOptions = holder.tvSingleOptionNo.getText().toString();
                }
                // The whole current selection is handed to the adapter after every tap, whether a
                // label was added or removed.
                palistAdapter.setSelectOptions(selectOptions);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    /**
     * This is an overload that wires the review-mode dismiss button. It takes a
     * View.OnClickListener, so Dialog's own dismiss listener is left unchanged.
     */
    public void setOnDismissListener(View.OnClickListener onClickListener) {
        this.btnDismiss.setOnClickListener(onClickListener);
    }

    /**
     * Wires the cancel button only; Dialog's setOnCancelListener(DialogInterface.OnCancelListener)
     * is a separate method.
     */
    public void setOnCancelListener(View.OnClickListener onClickListener) {
        this.btnCancel.setOnClickListener(onClickListener);
    }

    /**
     * This class never dismisses itself on submit; closing is left to this listener.
     */
    public void setOnSubmitListener(View.OnClickListener onClickListener) {
        this.btnSubmit.setOnClickListener(onClickListener);
    }

    public String getSelectOptions() {
        return selectOptions;
    }

    /**
     * Setting both enabled and clickable means the disabled button neither shows as active nor
     * accepts taps.
     */
    public void setSubmitEnabled(boolean enabled) {
        this.btnSubmit.setEnabled(enabled);
        this.btnSubmit.setClickable(enabled);
    }
}
