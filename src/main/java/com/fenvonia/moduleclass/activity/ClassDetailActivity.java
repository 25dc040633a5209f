/*
 * Shows one class picked by the "classId" intent extra, and lets the user pay for it, renew it,
 * quit it or open its sub-screens. selectClassDetail loads the class, fills its name, head count,
 * code, description and a QR image decoded from Base64, and shows or hides the grid, pay bar and
 * renewal row by result status and isOpen. joinPremiumClass reloads the product and keeps price,
 * productId, imageId and name in fields, which turnToNext sends with className and classId to the
 * pay route. Quitting runs menu item, then ExitReminderDialog, then selectAuthority, then
 * quitclass; a finished quit posts UpdateClassEvent on the bus and closes the screen.
 */
package com.fenvonia.moduleclass.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.bean.JoinPremiumClassBean;
import com.fenvonia.moduleclass.bean.QuitclassBean;
import com.fenvonia.moduleclass.bean.SelectAuthorityEntity;
import com.fenvonia.moduleclass.bean.SelectClassDetailBean;
import com.fenvonia.moduleclass.constant.ClassService;
import com.fenvonia.moduleclass.dialog.ExitReminderDialog;
import com.fenvonia.moduleclass.entity.AuthorityFormEntity;
import com.fenvonia.moduleclass.entity.QuitclassEntity;
import com.fenvonia.moduleclass.entity.SelectClassDetailEntity;
import com.fenvonia.moduleclass.event.UpdateClassEvent;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers on the bus in onCreate and unregisters in onDestroy; each request's Subscription is
 * added to the inherited compositeSubscription.
 */
public class ClassDetailActivity extends BaseActivity {

	@BindView(R2.id.tb_class_detail)
	Toolbar tbClassDetail;
	@BindView(R2.id.iv_class_code)
	ImageView ivClassCode;
	@BindView(R2.id.tv_class_name)
	TextView tvClassName;
	@BindView(R2.id.tv_class_number)
	TextView tvClassNumber;
	@BindView(R2.id.tv_number)
	TextView tvNumber;
	@BindView(R2.id.tv_class_alias)
	TextView tvClassAlias;
	@BindView(R2.id.gl_cd)
	GridLayout glCd;
	@BindView(R2.id.iv_cd_01)
	ImageView ivCd01;
	@BindView(R2.id.tv_cd_01)
	TextView tvCd01;
	@BindView(R2.id.iv_cd_02)
	ImageView ivCd02;
	@BindView(R2.id.tv_cd_02)
	TextView tvCd02;
	@BindView(R2.id.iv_cd_03)
	ImageView ivCd03;
	@BindView(R2.id.tv_cd_03)
	TextView tvCd03;
	@BindView(R2.id.iv_assessment)
	ImageView ivAssessment;
	@BindView(R2.id.ll_assessment)
	LinearLayout llAssessment;
	@BindView(R2.id.rl_cd_01)
	RelativeLayout rlCd01;
	@BindView(R2.id.rl_cd_02)
	RelativeLayout rlCd02;
	@BindView(R2.id.rl_cd_03)
	RelativeLayout rlCd03;
	@BindView(R2.id.iv_cd_06)
	ImageView ivCd06;
	@BindView(R2.id.tv_cd_06)
	TextView tvCd06;
	@BindView(R2.id.rl_cd_06)
	RelativeLayout rlCd06;
	@BindView(R2.id.iv_cd_13)
	ImageView ivCd13;
	@BindView(R2.id.tv_cd_13)
	TextView tvCd13;
	@BindView(R2.id.rl_cd_13)
	RelativeLayout rlCd13;
	@BindView(R2.id.ll_curriculum)
	LinearLayout llCurriculum;
	@BindView(R2.id.iv_curriculum)
	ImageView ivCurriculum;
	@BindView(R2.id.ll_personnel)
	LinearLayout llPersonnel;
	@BindView(R2.id.iv_personnel)
	ImageView ivPersonnel;
	@BindView(R2.id.tv_product_name)
	TextView tvProductName;
	@BindView(R2.id.tv_message)
	TextView tvMessage;
	@BindView(R2.id.tv_price)
	TextView tvPrice;
	@BindView(R2.id.tv_next)
	TextView tvNext;
	@BindView(R2.id.rl_pay)
	RelativeLayout rlPay;
	@BindView(R2.id.tv_renewals)
	TextView tvRenewals;
	@BindView(R2.id.ll_renewals)
	LinearLayout llRenewals;
	@BindView(R2.id.ll_bottom)
	LinearLayout llBottom;
	/**
	 * Created once in onCreate; every request in this class goes through it, so it must exist
	 * before selectClassDetail runs.
	 */
	ClassService classService;
	/**
	 * Read from the intent in onCreate and sent unchanged in every request and to every screen
	 * opened from here; getStringExtra gives null when the extra is absent.
	 */
	private String classId;
	/**
	 * Set only when the extra is present, so it stays null otherwise; the two member-screen
	 * handlers compare it with "198" to pick the admin screen.
	 */
	private String adminId;
	/**
	 * Filled by status "1" of the detail load or by joinPremiumClass; turnToNext navigates only
	 * when it holds text.
	 */
	private String price;
	private String productId;
	/**
	 * Filled only by joinPremiumClass, so a pay screen opened after it carries the product's image
	 * id.
	 */
	private String imageId = "";
	private String name;
	/**
	 * Taken from the class pool data and passed to the pay screen as "className".
	 */
	private String className;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 文件视图
		setContentView(R.layout.activity_class_detail);
		// 绑定
		ButterKnife.bind(this);

		// A placeholder title; once details load it is replaced by the school name.
		tbClassDetail.setTitle("班级详情");
		setSupportActionBar(tbClassDetail);
		//左侧添加一个默认的返回图标
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// 创建ClassService对象
		classService = HttpMethod.getInstance(LCApplication.getInstance()).create(ClassService.class);

		classId = getIntent().getStringExtra("classId");
		if (getIntent().getStringExtra("adminId") != null) {
			adminId = getIntent().getStringExtra("adminId");
		}
		// The load is asynchronous, so its views fill in after onCreate returns, on the main
		// thread.
		selectClassDetail(getSelectClassDetailEntity());
		BusProvider.getInstance().register(this);
	}

	/**
	 * Built fresh for each load with the current classId and the CLASS group type; onCreate and
	 * onNewIntent both use it.
	 */
	private SelectClassDetailEntity getSelectClassDetailEntity() {
		SelectClassDetailEntity selectClassDetailEntity = new SelectClassDetailEntity();
		selectClassDetailEntity.setClassId(classId);
		selectClassDetailEntity.setGroupType(SelectClassDetailEntity.CLASS);
		return selectClassDetailEntity;
	}

	private void selectClassDetail(SelectClassDetailEntity selectClassDetailEntity) {
		Subscription selectClassDetail
				= classService.selectClassDetail(selectClassDetailEntity)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<SelectClassDetailBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						ThrowableUtil.showSnackBar(e, tbClassDetail);
					}

					@Override
					public void onNext(SelectClassDetailBean selectClassDetailBean) {
						// "00" is success and "91" sends the user to log in again; other codes are
						// ignored. Status "0" hides the grid and pay bar. Status "1" also hides
						// them, sets the expiry message and shows the price with a "元" suffix, so
						// price "99" shows "99元". Status "2" shows the pay bar, loads the product
						// without navigating, and returns before any class fields are filled. Any
						// other status leaves visibility as it is.
						if ("00".equals(selectClassDetailBean.getResultCd())) {
							switch (selectClassDetailBean.getResultStatus()) {
								case "0":
									glCd.setVisibility(View.GONE);
									rlPay.setVisibility(View.GONE);
									break;
								// 即将到期状态
								case "1":
									glCd.setVisibility(View.GONE);
									rlPay.setVisibility(View.GONE);
									tvMessage.setText("您的试用期即将到期，请及时支付");
									price = selectClassDetailBean.getProduct().getPrice();
									tvPrice.setText(selectClassDetailBean.getProduct().getPrice() + "元");
									break;
								case "2":
									glCd.setVisibility(View.GONE);
									rlPay.setVisibility(View.VISIBLE);
									tvMessage.setText("该班级已收费，请及时支付");
									joinPremiumClass(false);
									return;
							}
							// Product name and id are kept in fields so a later pay navigation can
							// send them.
							if (selectClassDetailBean.getProduct() != null) {
								name = selectClassDetailBean.getProduct().getName();
								tvProductName.setText(selectClassDetailBean.getProduct().getName());
								productId = selectClassDetailBean.getProduct().getProductId();
							}
							if (selectClassDetailBean.getClassPooldata() != null) {
								className = selectClassDetailBean.getClassPooldata().getClassName();
								tvClassName.setText(className);
								tvClassNumber.setText("人数：" + selectClassDetailBean.getClassPooldata().getStudentCount());
								tvNumber.setText("编号：" + selectClassDetailBean.getClassPooldata().getClassCode());

								// A nickname that is empty or is the literal string "null" counts
								// as absent, and only the "简介：" prefix is shown.
								if (!TextUtils.isEmpty(selectClassDetailBean.getClassPooldata().getNickname())
										&& !"null".equals(selectClassDetailBean.getClassPooldata().getNickname())) {

									tvClassAlias.setText("简介：" + selectClassDetailBean.getClassPooldata().getNickname());
								} else {
									tvClassAlias.setText("简介：");
								}
								// The QR code comes as Base64 text; BitmapFactory returns null for
								// bytes it cannot decode, and the image view is then cleared.
								byte[] decodebyte = Base64.decode(selectClassDetailBean.getClassPooldata().getQrcode(), Base64.DEFAULT);
								Bitmap bitmap = BitmapFactory.decodeByteArray(decodebyte, 0, decodebyte.length);
								ivClassCode.setImageBitmap(bitmap);

								tbClassDetail.setTitle(selectClassDetailBean.getClassPooldata().getSchoolName());
								// The renewal row appears only when isOpen is "2" or "3", a
								// product exists, and privilege data with a premiumTime is
								// present. premiumTime is parsed as a long and formatted by
								// TimeUtil.getShortTime. When the outer test passes but
								// premiumTime is missing, the row keeps its current visibility.
								if (selectClassDetailBean.getClassPooldata().getIsOpen() != null
										&& selectClassDetailBean.getProduct() != null
										&& ("2".equals(selectClassDetailBean.getClassPooldata().getIsOpen())
										|| "3".equals(selectClassDetailBean.getClassPooldata().getIsOpen()))) {
									if (selectClassDetailBean.getClassPrivilegeBase() != null) {
										if (selectClassDetailBean.getClassPrivilegeBase().getPremiumTime() != null) {

											llRenewals.setVisibility(View.VISIBLE);
											tvRenewals.setText("班级使用权限"
													+ TimeUtil.getShortTime(Long.parseLong(selectClassDetailBean.getClassPrivilegeBase().getPremiumTime()))
													+ "到期");
										}
									}
								} else {
									llRenewals.setVisibility(View.GONE);
								}
								// isOpen "2" with neither privilege data nor a product means the
								// item is off sale. The pay area shows that message, and the
								// bottom bar is made INVISIBLE, so it still takes up its layout
								// space.
								if ("2".equals(selectClassDetailBean.getClassPooldata().getIsOpen())
										&& selectClassDetailBean.getClassPrivilegeBase() == null
										&& selectClassDetailBean.getProduct() == null) {
									glCd.setVisibility(View.GONE);
									rlPay.setVisibility(View.VISIBLE);
									tvMessage.setText("该商品已下架");
									llBottom.setVisibility(View.INVISIBLE);
								}
							}
						} else if ("91".equals(selectClassDetailBean.getResultCd())) {
							ReLoginUtil.reLogin();
						}

					}
				});
		compositeSubscription.add(selectClassDetail);
	}

	/**
	 * Checks the user's role before quitting: administrators are refused, a pending leave request
	 * is not sent again, and only the remaining users call quitclass. Errors are shown in a
	 * snackbar; a null data block ends silently.
	 */
	private void selectAuthority() {
		// Type "0" is the only type this screen sends for the authority check.
		AuthorityFormEntity authorityFormEntity = new AuthorityFormEntity();
		authorityFormEntity.setClassId(classId);
		authorityFormEntity.setType("0");
		Subscription subscribe = classService.selectAuthority(authorityFormEntity)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<SelectAuthorityEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						ThrowableUtil.showSnackBar(e, tbClassDetail);
					}

					@Override
					public void onNext(SelectAuthorityEntity selectAuthorityEntity) {
						// Result codes other than "00" and "91" end here with no message.
						if ("00".equals(selectAuthorityEntity.getResultCd())) {
							if (selectAuthorityEntity.getData() != null) {
								if ("1".equals(selectAuthorityEntity.getData().getIsAdministrator())) {
									ToastUtil.showShortToast("管理员不能退出当前班级");
								} else if ("1".equals(selectAuthorityEntity.getData().getIsApplyLeave())) {
									ToastUtil.showShortToast("已提交申请，请耐心等待");
								} else {
									quitclass();
								}
							}
						} else if ("91".equals(selectAuthorityEntity.getResultCd())) {
							ReLoginUtil.reLogin();
						}
					}
				});
		compositeSubscription.add(subscribe);
	}

	/**
	 * Sends the quit request for classId; its outcome depends on the returned isOpen.
	 */
	private void quitclass() {
		QuitclassEntity quitclassEntity = new QuitclassEntity();
		quitclassEntity.setClassId(classId);
		Subscription subscribe = classService.quitclass(quitclassEntity)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<QuitclassBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						ThrowableUtil.showSnackBar(e, tbClassDetail);
					}

					@Override
					public void onNext(QuitclassBean quitclassBean) {
						if ("00".equals(quitclassBean.getResultCd())) {
							// isOpen "0" means the quit waits for approval: the user gets a toast
							// and stays on this screen.
							if ("0".equals(quitclassBean.getIsOpen())) {
								ToastUtil.showShortToast("已提交申请，请等待审批");

							} else {
								ToastUtil.showShortToast("已退出班级");
								// The event is posted before finish, so listeners such as a class
								// list can refresh while this screen closes.
								BusProvider.getInstance().post(new UpdateClassEvent());
								finish();
							}
						} else if ("91".equals(quitclassBean.getResultCd())) {
							ReLoginUtil.reLogin();
						}
					}
				});
		compositeSubscription.add(subscribe);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_application_withdrawal, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == R.id.aid_sign_out) {
			final ExitReminderDialog exitReminderDialog = new ExitReminderDialog(ClassDetailActivity.this);
			exitReminderDialog.setTvCancelListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					exitReminderDialog.dismiss();
				}
			});
			exitReminderDialog.settvConfirmListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The request runs asynchronously, so dismissing the dialog right after it
					// does not cancel it.
					selectAuthority();
					exitReminderDialog.dismiss();
				}
			});
			exitReminderDialog.show();
		}
		return super.onOptionsItemSelected(item);
	}

	@OnClick(R2.id.tv_next)
	public void onTvNextClicked() {
		// Reloads the product first, so the pay screen gets current price and ids, not values
		// cached from the detail load.
		joinPremiumClass(true);
	}


	@OnClick(R2.id.ll_renewals)
	public void onLlRenewalsClicked() {
		// The renewal row uses the same path as the pay button, so renewing and first payment open
		// the pay screen in the same way.
		joinPremiumClass(true);
	}

	/**
	 * 付费商品
	 *
	 * @param isTruTo 是否跳转到支付界面
	 */
	private void joinPremiumClass(final boolean isTruTo) {
		Subscription joinPremiumClass
				= classService.joinPremiumClass(String.valueOf(classId))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<JoinPremiumClassBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						ThrowableUtil.showSnackBar(e, tbClassDetail);
					}

					@Override
					public void onNext(JoinPremiumClassBean joinPremiumClassBean) {
						// On success it overwrites price, productId, imageId and name; tvPrice
						// shows the raw price here, with no "元" suffix. A failure code other than
						// "91" shows the server's resultMsg in a warning snackbar.
						if ("00".equals(joinPremiumClassBean.getResultCd())) {
							price = joinPremiumClassBean.getProduct().getPrice();
							productId = joinPremiumClassBean.getProduct().getProductId();
							imageId = joinPremiumClassBean.getProduct().getImageId();
							name = joinPremiumClassBean.getProduct().getName();
							tvPrice.setText(price);
							tvProductName.setText(name);
							// The status "2" path passes false, which only fills the fields and
							// the pay bar; the buttons pass true to go on to payment.
							if (isTruTo) {
								turnToNext();
							}
						} else if ("91".equals(joinPremiumClassBean.getResultCd())) {
							ReLoginUtil.reLogin();
						} else {
							SnackBarUtil.show(tbClassDetail, joinPremiumClassBean.getResultMsg(), R.color.colorWarning);
						}

					}
				});
		compositeSubscription.add(joinPremiumClass);
	}

	/**
	 * 跳转到支付界面
	 */
	private void turnToNext() {
		// A null or empty price makes the tap do nothing; no message is shown.
		if (price != null && !TextUtils.isEmpty(price)) {
			Bundle bundle = new Bundle();
			bundle.putString("className", className);
			bundle.putString("price", price);
			bundle.putString("productId", productId);
			bundle.putString("imageId", imageId);
			bundle.putString("name", name);
			bundle.putString("classId", classId);
			// Opened for a result with request code 1, with the activity as the context.
			ARouter.getInstance().build("/pay/PayActivity").with(bundle).navigation(ClassDetailActivity.this, 1);
		}
	}

	@OnClick(R2.id.rl_cd_01)
	public void onRlCd01Clicked() {
		// Both this tile and ll_curriculum open the course list for the same class.
		ARouter.getInstance().build("/course/CourseInClassActivity")
				.withString("classId", classId)
				.navigation();
	}

	@OnClick(R2.id.ll_curriculum)
	public void onLlCurriculumClicked() {
		ARouter.getInstance().build("/course/CourseInClassActivity")
				.withString("classId", classId)
				.navigation();
	}

	@OnClick(R2.id.rl_cd_02)
	public void onRlCd02Clicked() {
		// Opens the class notice list, keyed by classId like the other routes.
		ARouter.getInstance().build("/message/NoticeInClassActivity")
				.withString("classId", classId)
				.navigation();
	}

	@OnClick(R2.id.rl_cd_03)
	public void onRlCd03Clicked() {
		// Both this tile and ll_assessment open the homework list for the class.
		ARouter.getInstance().build("/homework/HomeworkInClassActivity")
				.withString("classId", classId)
				.navigation();
	}

	@OnClick(R2.id.ll_assessment)
	public void onLlAssessmentClicked() {
		ARouter.getInstance().build("/homework/HomeworkInClassActivity")
				.withString("classId", classId)
				.navigation();
	}

	@OnClick(R2.id.rl_cd_06)
	public void onRlCd06Clicked() {
		// Opens the vote screen with an explicit Intent instead of an ARouter route.
		Intent intent = new Intent(ClassDetailActivity.this, VoteActivity.class);
		intent.putExtra("classId", classId);
		startActivity(intent);
	}

	@OnClick(R2.id.rl_cd_13)
	public void onRlCd13Clicked() {
		// adminId "198" opens AdminClassDetailActivity; any other value, null included, opens
		// AidClassDetailActivity.
		if (adminId != null && "198".equals(adminId)) {
			Intent intent = new Intent(ClassDetailActivity.this, AdminClassDetailActivity.class);
			intent.putExtra("classId", classId);
			startActivity(intent);
		} else {
			Intent intent = new Intent(ClassDetailActivity.this, AidClassDetailActivity.class);
			intent.putExtra("classId", classId);
			startActivity(intent);
		}
	}

	@OnClick(R2.id.ll_personnel)
	public void onLlPersonnelClicked() {
		// Uses the same admin check as tile 13, but falls back to ClassPersonnelActivity.
		if (adminId != null && "198".equals(adminId)) {
			Intent intent = new Intent(ClassDetailActivity.this, AdminClassDetailActivity.class);
			intent.putExtra("classId", classId);
			startActivity(intent);
		} else {
			Intent intent = new Intent(ClassDetailActivity.this, ClassPersonnelActivity.class);
			intent.putExtra("classId", classId);
			startActivity(intent);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Reloads details with the stored classId; the new intent's extras are not read, so
		// classId and adminId keep their values.
		super.onNewIntent(intent);
		selectClassDetail(getSelectClassDetailEntity());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate, so the bus stops delivering to this closed
		// activity.
		BusProvider.getInstance().unregister(this);
	}

}
