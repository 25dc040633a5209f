/*
 * Screen where a user files a request to add a staff member, giving name, phone, one or more
 * position categories, a permission role and a reason. On create it pre-fills fields from intent
 * extras, loads the position list from the server into a flexbox-laid-out adapter, and prepares a
 * two-option role picker. Tapping apply validates the inputs, then shows a confirmation dialog.
 * Confirming builds an AddMemberRequestSCEntity from the fields captured at tap time and posts it.
 * Both network calls report back on the main thread: "00" means success, "91" triggers re-login,
 * and any other code shows the server message.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.PositionAdapter;
import com.fenvonia.moduleregulation.bean.AdminPosition;
import com.fenvonia.moduleregulation.bean.ListAdminPosition;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.dialog.ReviewTipsDialog;
import com.fenvonia.moduleregulation.entity.AddMemberRequestSCEntity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddStaffActivity extends BaseActivity {

    @BindView(R2.id.tl_title)
    Toolbar tlTitle;
    @BindView(R2.id.et_user_name)
    EditText etUserName;
    @BindView(R2.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R2.id.tv_role)
    TextView tvRole;
    @BindView(R2.id.iv_expand)
    ImageView ivExpand;
    @BindView(R2.id.rv_position)
    RecyclerView rvPosition;
    @BindView(R2.id.et_apply_content)
    EditText etApplyContent;
    @BindView(R2.id.tv_apply)
    TextView tvApply;
    private OptionsPickerView optionsPickerView;
    /**
     * Role labels; the index in this list is also the role code, so 0 is "0" and 1 is "1".
     */
    private List<String> roleList = new ArrayList<>();
    private PositionAdapter positionAdapter = new PositionAdapter();
    private RegulationService regulationService;
    /**
     * Set from the "adminId" extra and sent unchanged with the request.
     */
    private String adminId;
    private String userPhone;
    private String userName;
    private String applyContent;
    /**
     * Role code string, "0" or "1", sent as the request's role.
     */
    private String role;
    private ReviewTipsDialog reviewTipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_staff);
        ButterKnife.bind(this);

        tlTitle.setTitle("新增人员申请");
        setSupportActionBar(tlTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Creates the service used by both network calls in this screen.
        regulationService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationService.class);
        // Extras may be absent; only the non-null ones are used to pre-fill the inputs below.
        adminId = getIntent().getStringExtra("adminId");
        userName = getIntent().getStringExtra("userName");
        userPhone = getIntent().getStringExtra("userPhone");
        applyContent = getIntent().getStringExtra("applyContent");
        roleList.add("无权限");
        roleList.add("管理权限");

        if (userName != null) {
            etUserName.setText(userName);
        }

        if (userPhone != null) {
            etUserPhone.setText(userPhone);
        }

        // Sets the initial permission to "0" with the matching label unless role already holds
        // "1".
        if (role != null && role.equals("1")) {
            tvRole.setText("管理权限");
            role = "1";
        } else {
            tvRole.setText("无权限");
            role = "0";
        }

        if (applyContent != null) {
            etApplyContent.setText(applyContent);
        }

        // The request is asynchronous, so the adapter is attached right away and filled when the
        // response arrives.
        getPositionList();
        rvPosition.setAdapter(positionAdapter);
        rvPosition.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW));

        initRole();
    }

    private void getPositionList() {
        // Registers the subscription in the inherited compositeSubscription. Results are observed
        // on the main thread so the adapter can be updated directly.
        Subscription subscription = regulationService.listAdminPosition()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAdminPosition>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToast("获取人员类别失败，请检查网络");
                    }

                    @Override
                    public void onNext(ListAdminPosition listAdminPosition) {
                        if ("00".equals(listAdminPosition.getResultCd())) {
                            for (AdminPosition a : listAdminPosition.getAdminPositionList()) {
                                // The position with id "5" starts checked and every other one
                                // starts unchecked, so one category is preselected. This loop
                                // would throw if an id were null.
                                if (a.getId().equals("5")) {//默认选中
                                    a.setChecked(true);
                                } else {
                                    a.setChecked(false);
                                }
                            }
                            positionAdapter.setList(listAdminPosition.getAdminPositionList());
                        } else if ("91".equals(listAdminPosition.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            ToastUtil.showShortToast(listAdminPosition.getResultMsg());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    private void initRole() {
        // options1 is the picked index in roleList. Only indexes 0 and 1 change role, and the
        // label shown is read from the same list.
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0) {
                    role = "0";
                } else if (options1 == 1) {
                    role = "1";
                }
                tvRole.setText(roleList.get(options1));
                tvRole.setTextColor(getResources().getColor(R.color.colorText3));
            }
        })
                .build();
        optionsPickerView.setPicker(roleList);
    }

    /**
     * Opens the role picker and hides the soft keyboard before the picker is used.
     */
    @OnClick(2877)
    public void onIvExpandClicked() {
        optionsPickerView.show();
        hideInput();
    }

    @OnClick(R2.id.tv_apply)
    public void onTvApplyClicked() {
        // Inputs are read again on every tap, so edits made after an earlier attempt are used.
        // Name and phone are trimmed. For the reason, only newlines are removed.
        userName = etUserName.getText().toString().trim();
        userPhone = etUserPhone.getText().toString().trim();
        applyContent = etApplyContent.getText().toString().replace("\n", "");
        List<AdminPosition> selectData = positionAdapter.getCheckedList();

        if (userName.isEmpty()) {
            ToastUtil.showShortToast("请输入姓名");
            return;
        }

        // The phone must be exactly 11 characters after trimming; its content is not checked for
        // digits, so a 10-character entry is rejected while 11 letters would pass.
        if (userPhone.isEmpty() || userPhone.length() != 11) {
            ToastUtil.showShortToast("请输入正确的手机号");
            return;
        }

        if (selectData.isEmpty()) {
            ToastUtil.showShortToast("请至少选中一个人员类别");
            return;
        }

        if (role == null) {
            ToastUtil.showShortToast("请设置权限");
            return;
        }

        //弹窗提示
        reviewTipsDialog = new ReviewTipsDialog(AddStaffActivity.this);

        // Joins the selected names with "、". For names A and B it builds "A、B、", and the substring
        // then drops the last separator to give "A、B". This is safe because selectData was checked
        // to be non-empty above.
        String memberName = "";

        for (AdminPosition a : selectData) {
            LogUtils.i(a.getName());
            memberName += a.getName() + "、";
        }
        memberName = memberName.substring(0, memberName.length() - 1);
        reviewTipsDialog.setContentText("请确认新增【" + memberName + "】账号【" + userPhone + "】，本次操作将提交区管理人员进行审核！");
        reviewTipsDialog.setCancelListener(v -> {
            reviewTipsDialog.dismiss();
        });
        // The request is sent before the dialog is dismissed; on success the activity finishes.
        reviewTipsDialog.setConfirmListener(v -> {

            addMemberRequestSC(getAddMemberRequestSCEntity());
            reviewTipsDialog.dismiss();
        });
        reviewTipsDialog.show();
    }

    /**
     * Builds the request from the fields captured in onTvApplyClicked. It reads the adapter's
     * checked list again rather than the list that was validated.
     */
    private AddMemberRequestSCEntity getAddMemberRequestSCEntity() {

        AddMemberRequestSCEntity addMemberRequestSCEntity = new AddMemberRequestSCEntity();
        addMemberRequestSCEntity.setType("0");
        addMemberRequestSCEntity.setMemberName(userName);
        addMemberRequestSCEntity.setLoginPhone(userPhone);
        addMemberRequestSCEntity.setAdminId(adminId);

        // Joins the position ids with commas. For ids 5 and 7 it builds "5,7," and trims it to
        // "5,7". An empty checked list would make substring(0, -1) throw.
        String positionId = "";
        for (AdminPosition a : positionAdapter.getCheckedList()) {
            positionId += a.getId() + ",";
        }
        positionId = positionId.substring(0, positionId.length() - 1);
        addMemberRequestSCEntity.setPositionId(positionId);
        addMemberRequestSCEntity.setReason(applyContent);
        addMemberRequestSCEntity.setRole(role);
        return addMemberRequestSCEntity;
    }

    private void addMemberRequestSC(AddMemberRequestSCEntity addMemberRequestSCEntity) {
        Subscription subscription = regulationService.addMemberRequestSC(addMemberRequestSCEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToast("提交失败，请检查网络");
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        if ("00".equals(resultBean.getResultCd())) {
                            ToastUtil.showShortToast("申请成功");
                            finish();
                        } else if ("91".equals(resultBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            ToastUtil.showShortToast(resultBean.getResultMsg());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * peekDecorView returns null if the window's decor view has not been created yet; in that case
     * there is no window token and nothing is hidden.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
