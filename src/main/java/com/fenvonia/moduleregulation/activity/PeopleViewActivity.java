/*
 * Shows one staff member's details, passed in as Intent extras, and lets the user file either a
 * change request or a cancellation request for that member. onCreate fills the view and loads the
 * position list. resetData rebuilds the adapter's checked positions from positionId whenever that
 * list arrives and whenever the change panel opens or closes. showChange seeds the pending "New"
 * fields from the current values and loads street choices through listAdminSC, which builds the
 * street picker. Each submit button opens a ReviewTipsDialog whose confirm button builds an
 * AddMemberRequestSCEntity and posts it through addMemberRequestSC, which closes the activity on
 * result code "00".
 */
package com.fenvonia.moduleregulation.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.PositionAdapter;
import com.fenvonia.moduleregulation.bean.AdminPosition;
import com.fenvonia.moduleregulation.bean.ListAdminPosition;
import com.fenvonia.moduleregulation.bean.ListAdminSCBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.dialog.ReviewTipsDialog;
import com.fenvonia.moduleregulation.entity.AddMemberRequestSCEntity;
import com.fenvonia.moduleregulation.event.StreetPeopleManageEvent;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 人员查看
 */

public class PeopleViewActivity extends BaseActivity {

    @BindView(R2.id.tl_title)
    Toolbar tlTitle;

    @BindView(R2.id.iv_personnel_expand)
    ImageView ivPersonnelExpand;

    @BindView(R2.id.civ_user_head)
    CircleImageView civUserHead;

    @BindView(R2.id.tv_user_name)
    TextView tvUserName;

    @BindView(R2.id.tv_user_phone)
    TextView tvUserPhone;

    @BindView(R2.id.tv_street_name)
    TextView tvStreetName;

    @BindView(R2.id.tv_role)
    TextView tvRole;

    @BindView(R2.id.rv_position)
    RecyclerView rvPosition;

    /**
     * Lays the positions out as checkable items in a flexbox row; they are read-only until
     * showChange enables editing, and the checked items become the requested positions.
     */
    private PositionAdapter positionAdapter;

    @BindView(R2.id.tv_change_request)
    TextView tvChangeRequest;

    @BindView(R2.id.rl_change)
    RelativeLayout rlChange;

    @BindView(R2.id.tv_change_apply)
    TextView tvChangeApply;

    @BindView(R2.id.tv_role_change)
    TextView tvRoleChange;

    @BindView(R2.id.rl_change_request)
    RelativeLayout rlChangeRequest;

    @BindView(R2.id.iv_change_close)
    ImageView ivChangeClose;

    @BindView(R2.id.et_change_content)
    EditText etChangeContent;

    @BindView(R2.id.iv_street_expand)
    ImageView ivStreetExpand;

    @BindView(R2.id.tv_street_change)
    TextView tvStreetChange;

    @BindView(R2.id.rl_street)
    RelativeLayout rlStreet;

    @BindView(R2.id.rl_role)
    RelativeLayout rlRole;

    @BindView(R2.id.rl_personnel_change)
    RelativeLayout rlPersonnelChange;

    @BindView(R2.id.iv_log_out_close)
    ImageView ivLogOutClose;

    @BindView(R2.id.et_log_out_content)
    EditText etLogOutContent;

    @BindView(R2.id.rl_log_out_apply)
    RelativeLayout rlLogOutApply;

    @BindView(R2.id.tv_log_out_submit_apply)
    TextView tvLogOutSubmitApply;

    private RegulationService regulationService;

    private String userImageUrl;
    private String userName;
    private String userPhone;
    private String role;
    /**
     * Comma-separated ids of the member's current positions, as received; resetData checks each
     * position whose id appears in it.
     */
    private String positionId;
    /**
     * Positions from the last successful listAdminPosition response; resetData copies them, so the
     * adapter never holds these objects.
     */
    private List<AdminPosition> positionListFromNet = new ArrayList<>();
    /**
     * Names of the current positions, each followed by a space, rebuilt by resetData;
     * onTvChangeApplyClicked builds a string the same way from the checked items and compares the
     * two to detect a position change.
     */
    private String positionName = "";
    /**
     * Current street id, compared with adminIdNew to detect a street change.
     */
    private String adminId;
    /**
     * Sent unchanged in both the change request and the cancellation request.
     */
    private String memberRoleId;
    /**
     * Intent value "1" opens the change panel on start and "2" the cancellation panel, the same
     * codes the two request entities carry.
     */
    private String type;
    private String reason;
    private OptionsPickerView streetOptionsPickerView;
    private List<String> adminNameList;
    private List<String> adminIdList;
    private String streetName;
    /**
     * Pending street selection; showChange seeds it from streetName and adminId, and the street
     * picker replaces it.
     */
    private String streetNameNew;
    private String adminIdNew;
    private OptionsPickerView personnelOptionsPickerView;
    /**
     * Picker labels whose order matters: the role picker stores the chosen index as the role code,
     * so index 0 is no rights and index 1 is management rights, matching role "1".
     */
    private List<String> roleList = new ArrayList<>();
    /**
     * Pending role code; showChange seeds it from role.
     */
    private String roleNew;
    private ReviewTipsDialog reviewTipsDialog;
    @BindView(R2.id.tv_log_out_apply)
    TextView tvLogOutApply;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_view);
        ButterKnife.bind(this);

        tlTitle.setTitle("申请");
        setSupportActionBar(tlTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        positionAdapter = new PositionAdapter();

        regulationService = HttpMethod.getInstance(LCApplication.getInstance())
                .create(RegulationService.class);

        // Extras describing the member; when type and reason are present, a request panel is
        // reopened with its reason filled in.
        userImageUrl = getIntent().getStringExtra("userImageUrl");
        userName = getIntent().getStringExtra("userName");
        userPhone = getIntent().getStringExtra("userPhone");
        role = getIntent().getStringExtra("role");
        positionId = getIntent().getStringExtra("positionId");
        streetName = getIntent().getStringExtra("streetName");
        adminId = getIntent().getStringExtra("adminId");
        memberRoleId = getIntent().getStringExtra("memberRoleId");
        type = getIntent().getStringExtra("type");
        reason = getIntent().getStringExtra("reason");

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.icon_head).centerCrop();
        Glide.with(this).load(userImageUrl).apply(requestOptions).into(civUserHead);

        tvUserName.setText(userName);
        tvUserPhone.setText(userPhone);

        tvStreetName.setText(streetName);

        // The response arrives later on the main thread, and resetData then hands the rebuilt list
        // to the adapter attached just below.
        getPositionList();
        rvPosition.setAdapter(positionAdapter);
        // Positions are read-only in the plain view; showChange enables editing.
        positionAdapter.setEnable(false);
        rvPosition.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW));

        // Role "1" means management rights; any other value is shown as no rights.
        if (role.equals("1")) {
            tvRole.setText("管理权限");
        } else {
            tvRole.setText("无权限");
        }

        // Reopens an earlier request: "1" shows the change panel and "2" the cancellation panel,
        // each with the earlier reason filled in.
        if (type != null) {
            if ("1".equals(type)) {
                showChange();
                etChangeContent.setText(reason);
            } else if ("2".equals(type)) {
                showLogOut();
                etLogOutContent.setText(reason);
            }
        }
        roleList.add("无权限");
        roleList.add("管理权限");

    }

    /**
     * Requests all position options on an IO thread and handles the result on the main thread.
     * Code "00" replaces positionListFromNet and rebuilds the checked list, "91" calls reLogin,
     * and any other code shows the server message.
     */
    private void getPositionList() {
        Subscription listSubscription = regulationService.listAdminPosition()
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
                            positionListFromNet.clear();
                            positionListFromNet.addAll(listAdminPosition.getAdminPositionList());
                            resetData();
                        } else if ("91".equals(listAdminPosition.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            ToastUtil.showShortToast(listAdminPosition.getResultMsg());
                        }
                    }
                });

        // Tracked in the compositeSubscription inherited from BaseActivity, like the other
        // requests here.
        compositeSubscription.add(listSubscription);
    }

    /**
     * Rebuilds the adapter list from positionListFromNet, taking the checks from the original
     * positionId and discarding any edits. For example, with positions id 3 "A", 4 "B" and 5 "C"
     * and positionId "3,5", A and C are checked and positionName becomes "A C ".
     */
    private void resetData() {
        positionName = "";
        List<AdminPosition> positionList = new ArrayList<>();
        for (AdminPosition adminPosition : positionListFromNet) {
            AdminPosition adminPositionCopy = new AdminPosition();
            adminPositionCopy.setName(adminPosition.getName());
            adminPositionCopy.setId(adminPosition.getId());
            // Selection splits positionId on commas; e.g. positionId "3,5"
            // marks ids "3" and "5".
            boolean selected = Arrays.asList(positionId.split(",")).contains(adminPosition.getId());
            adminPositionCopy.setChecked(selected);
            if (selected) {
                positionName += adminPosition.getName() + " ";
            }
            positionList.add(adminPositionCopy);
        }
        positionAdapter.setList(positionList);
    }

    @OnClick(R2.id.tv_change_request)
    public void onTvChangeRequestClicked() {
        showChange();
    }

    /**
     * Switches to change mode. It hides the read-only street and role rows, shows the change rows,
     * and resets every pending value (street, positions, role) to the current one, so an untouched
     * form counts as no change. It rebuilds the role picker and requests the street list each time
     * it opens.
     */
    private void showChange() {
        tlTitle.setTitle("变更申请");

        rlStreet.setVisibility(View.GONE);
        rlChange.setVisibility(View.VISIBLE);
        rlRole.setVisibility(View.GONE);

        rlChangeRequest.setVisibility(View.VISIBLE);
        tvChangeRequest.setVisibility(View.GONE);
        tvLogOutApply.setVisibility(View.GONE);

        streetNameNew = streetName;
        adminIdNew = adminId;
        tvStreetChange.setText(streetNameNew);
        resetData();
        positionAdapter.setEnable(true);

        if ("1".equals(role)) {
            tvRoleChange.setText("管理权限");
        } else {
            tvRoleChange.setText("无权限");
        }
        roleNew = role;
        initRoleList();

        // Until a "00" response first arrives, the street picker is null and clicking the street
        // row only hides the keyboard.
        listAdminSC(adminId);
    }

    @OnClick(R2.id.tv_log_out_apply)
    public void onTvLogOutApplyClicked() {
        showLogOut();
    }

    /**
     * Only reveals the cancellation panel and hides both entry buttons; it leaves the change panel
     * as it is.
     */
    private void showLogOut() {
        tlTitle.setTitle("注销申请");
        rlLogOutApply.setVisibility(View.VISIBLE);
        tvChangeRequest.setVisibility(View.GONE);
        tvLogOutApply.setVisibility(View.GONE);
    }

    /**
     * Leaves change mode and restores the original position checks and the read-only rows; the
     * pending street and role values stay until showChange seeds them again.
     */
    @OnClick(R2.id.iv_change_close)
    public void onIvChangeCloseClicked() {
        tlTitle.setTitle("申请");
        resetData();
        positionAdapter.setEnable(false);
        rlStreet.setVisibility(View.VISIBLE);
        rlChange.setVisibility(View.GONE);
        rlChangeRequest.setVisibility(View.GONE);
        rlRole.setVisibility(View.VISIBLE);
        tvChangeRequest.setVisibility(View.VISIBLE);
        tvLogOutApply.setVisibility(View.VISIBLE);
        hideInput();
    }

    @OnClick(R2.id.iv_log_out_close)
    public void onIvLogOutCloseClicked() {
        tlTitle.setTitle("申请");
        rlLogOutApply.setVisibility(View.GONE);
        tvChangeRequest.setVisibility(View.VISIBLE);
        tvLogOutApply.setVisibility(View.VISIBLE);
        hideInput();
    }

    /**
     * The null check covers the time before listAdminSC has built the picker.
     */
    @OnClick(R2.id.rl_street_change)
    public void onIvStreetExpandClicked() {
        if (streetOptionsPickerView != null) {
            streetOptionsPickerView.show();
        }
        hideInput();
    }

    /**
     * The picker is built by initRoleList when showChange opens the change panel that holds this
     * row.
     */
    @OnClick(R2.id.rl_personnel_change)
    public void onIvPersonnelExpandClicked() {
        personnelOptionsPickerView.show();
        hideInput();
    }

    /**
     * Refuses a submission in which no field changed. Otherwise it shows a confirmation listing
     * only the changed fields as HTML and submits a change request on confirm. A position change
     * is found by comparing space-joined names, so checked items A and C give "A C ", which equals
     * an original positionName of "A C " and counts as unchanged.
     */
    @OnClick(R2.id.tv_change_apply)
    public void onTvChangeApplyClicked() {
        List<AdminPosition> checkedPositionList = positionAdapter.getCheckedList();
        String positionNameNew = "";
        for (AdminPosition position : checkedPositionList) {
            positionNameNew += position.getName() + " ";
        }
        if (adminId.equals(adminIdNew) && positionName.equals(positionNameNew) && role.equals(roleNew)) {
            ToastUtil.showShortToast("请至少变更一项");
        } else {
            reviewTipsDialog = new ReviewTipsDialog(this);
            // Each changed field adds one line: the old value, a connector in colorText9 and the
            // new value in colorAccent.
            String s = "请确认账号【" + userPhone + "】变更的变更信息：<br/>";
            if (!adminId.equals(adminIdNew)) {
                s += streetName + "<font color='" + getResources().getColor(R.color.colorText9) +
                        "'> 变更至 </font><font color='" + getResources().getColor(R.color.colorAccent) +
                        "'>" + streetNameNew + "</font><br/>";
            }
            if (!positionName.equals(positionNameNew)) {
                s += positionName + "<font color='" + getResources().getColor(R.color.colorText9) +
                        "'>变更为 </font><font color='" + getResources().getColor(R.color.colorAccent) +
                        "'>" + positionNameNew + "</font><br/>";
            }
            if (!role.equals(roleNew)) {
                // roleNew holds the picker index as a string, so "1" maps back to management
                // rights.
                String roleStr = "1".equals(roleNew) ? "管理权限" : "无权限";
                s += "权限类别" + "<font color='" + getResources().getColor(R.color.colorText9) +
                        "'> 变更为 </font><font color='" + getResources().getColor(R.color.colorAccent) +
                        "'>" + roleStr + "</font><br/>";
            }
            s += "本次操作将提交区管理人员进行审核！";
            reviewTipsDialog.setCharSequence(Html.fromHtml(s));
            reviewTipsDialog.setCancelListener(v -> reviewTipsDialog.dismiss());
            // The entity is built only at confirm time, so it reflects the form as it stands when
            // the user confirms.
            reviewTipsDialog.setConfirmListener(v -> {
                addMemberRequestSC(getChangeAddMemberRequestSCEntity());
                reviewTipsDialog.dismiss();
            });
            reviewTipsDialog.show();
        }
    }

    /**
     * A cancellation needs no change check; confirming submits a type "2" request with the typed
     * reason.
     */
    @OnClick(R2.id.tv_log_out_submit_apply)
    public void onTvLogOutSubmitApplyClicked() {
        reviewTipsDialog = new ReviewTipsDialog(this);
        reviewTipsDialog.setContentText("请确认注销账号【" + userPhone + "】，" +
                "本次操作将提交区管理人员进行审核！");
        reviewTipsDialog.setCancelListener(v -> reviewTipsDialog.dismiss());
        reviewTipsDialog.setConfirmListener(v -> {
            addMemberRequestSC(getLogOutAddMemberRequestSCEntity());
            reviewTipsDialog.dismiss();
        });
        reviewTipsDialog.show();
    }

    /**
     * Fetches the street choices for the given adminId. On "00" it rebuilds adminNameList and
     * adminIdList in parallel, with the same index for the same entry, then rebuilds the street
     * picker. "91" calls reLogin, and errors and other codes are ignored, leaving any earlier
     * picker in place.
     */
    private void listAdminSC(String adminId) {
        Subscription listSubscription = regulationService.listAdminSC(adminId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAdminSCBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ListAdminSCBean listAdminSCBean) {
                        if ("00".equals(listAdminSCBean.getResultCd())) {
                            adminNameList = new ArrayList<>();
                            adminIdList = new ArrayList<>();

                            for (ListAdminSCBean.AdminListDTO adminListDTO : listAdminSCBean.getAdminList()) {
                                adminNameList.add(adminListDTO.getName());
                                adminIdList.add(adminListDTO.getAdminId());
                            }
                            initStreetCommunity();
                        } else if ("91".equals(listAdminSCBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });

        compositeSubscription.add(listSubscription);
    }

    /**
     * Builds a type "1" change request from the pending values. Positions come from the adapter's
     * checked items as a comma-joined id list: ids 3 and 5 give "3,5", and no checked items give
     * an empty string. Line breaks are removed from the reason.
     */
    private AddMemberRequestSCEntity getChangeAddMemberRequestSCEntity() {
        AddMemberRequestSCEntity addMemberRequestSCEntity = new AddMemberRequestSCEntity();
        addMemberRequestSCEntity.setType("1");
        addMemberRequestSCEntity.setAdminIdNew(adminIdNew);
        List<AdminPosition> checkedPositionList = positionAdapter.getCheckedList();
        String positionIdNew = "";
        for (AdminPosition position : checkedPositionList) {
            positionIdNew += position.getId() + ",";
        }
        // drop the trailing comma
        addMemberRequestSCEntity.setPositionId(positionIdNew.isEmpty()
                ? positionIdNew : positionIdNew.substring(0, positionIdNew.length() - 1));
        addMemberRequestSCEntity.setMemberRoleId(memberRoleId);
        addMemberRequestSCEntity.setRole(roleNew);
        addMemberRequestSCEntity.setReason(etChangeContent.getText().toString().replace("\n", ""));

        return addMemberRequestSCEntity;
    }

    /**
     * A cancellation request carries only its type, memberRoleId and reason, with line breaks
     * stripped from the reason as in the change request.
     */
    private AddMemberRequestSCEntity getLogOutAddMemberRequestSCEntity() {
        AddMemberRequestSCEntity addMemberRequestSCEntity = new AddMemberRequestSCEntity();
        addMemberRequestSCEntity.setType("2");
        addMemberRequestSCEntity.setMemberRoleId(memberRoleId);
        addMemberRequestSCEntity.setReason(etLogOutContent.getText().toString().replace("\n", ""));

        return addMemberRequestSCEntity;
    }

    /**
     * Submits either request type. On "00" it posts StreetPeopleManageEvent on the bus, shows a
     * success toast and closes the activity; "91" calls reLogin, and other codes show the server
     * message. A network error shows a toast and keeps the form open.
     */
    private void addMemberRequestSC(AddMemberRequestSCEntity addMemberRequestSCEntity) {
        Subscription addSubscription = regulationService.addMemberRequestSC(addMemberRequestSCEntity)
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
                            BusProvider.getInstance().post(new StreetPeopleManageEvent());
                            ToastUtil.showShortToast("申请成功");
                            finish();
                        } else if ("91".equals(resultBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            ToastUtil.showShortToast(resultBean.getResultMsg());
                        }
                    }
                });

        compositeSubscription.add(addSubscription);
    }

    /**
     * Builds the street picker over adminNameList. The chosen index reads both lists, so they must
     * keep the same length and order.
     */
    private void initStreetCommunity() {
        streetOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvStreetChange.setText(adminNameList.get(options1));
                streetNameNew = adminNameList.get(options1);
                adminIdNew = adminIdList.get(options1);
            }
        }).build();
        // 设置选择器数据
        streetOptionsPickerView.setPicker(adminNameList);
    }

    /**
     * Stores the selected index itself as roleNew, which relies on the order of roleList: index 1
     * becomes "1", management rights.
     */
    private void initRoleList() {
        personnelOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvRoleChange.setText(roleList.get(options1));
                roleNew = String.valueOf(options1);
            }
        }).build();
        // 设置选择器数据
        personnelOptionsPickerView.setPicker(roleList);
    }

    /**
     * peekDecorView returns null before the window's decor view exists; in that case there is no
     * window token to hide the keyboard from.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
