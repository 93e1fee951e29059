/*
 * Lets a logged-in user either publish a new work demand or edit an existing one, chosen by the
 * "isEditDemand" intent extra. New-demand values go into a PublishDemand. Edit values go into a
 * DemandEditBody seeded from the serialized task passed in. The pickers, the address-screen result
 * and the form fields write into whichever of the two the mode selects. Two text watchers keep the
 * shown deposit (rate times area times unit price) in step with typing. Submission validates the
 * form and then hands the chosen object to the presenter.
 */
package com.lormevo.sysatia.ui.demand.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.b.a.b.d_2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.Constants;
import com.lormevo.sysatia.base.mvp.view.BaseActivity;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.utils.ActivityNavigator;
import com.lormevo.sysatia.utils.CommonDialogUtil;
import com.lormevo.sysatia.utils.DateUtils;
import com.lormevo.sysatia.utils.DialogHelper;
import com.lormevo.sysatia.utils.LogUtil;
import com.lormevo.sysatia.utils.PhoneValidator;
import com.lormevo.sysatia.utils.TimeUtils;
import com.lormevo.sysatia.utils.ToastUtils;
import com.lormevo.sysatia.model.entities.body.DemandEditBody;
import com.lormevo.sysatia.model.entities.demand.DemandDetailsRespose;
import com.lormevo.sysatia.model.entities.demand.PublishDemand;
import com.lormevo.sysatia.model.entities.user.LocationListResult;
import com.lormevo.sysatia.ui.userinfo.MyLocationActivity;

/**
 * Implements the View side of the contract; its presenter is built in initVariables through
 * initPresenter, and closeView just finishes the activity.
 */
public class PublishDemandActivity extends BaseActivity implements PublishDemandContract.View {

	private PublishDemandActivity activity;
	private PublishDemandPresenter presenter;

	/**
	 * Latest raw text of the area and unit price fields, shared by both watchers so either one can
	 * recompute the deposit; each is null until its field first changes.
	 */
	private String unitPriceText, areaText;
	/**
	 * Collects the new-demand values; in edit mode the address result still writes here, but
	 * submission sends editBody instead.
	 */
	private PublishDemand demand;
	private d_2 datePicker;
	private int state = 0;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_publish_demand;
	}

	@Override
	public void initVariables() {
		activity = this;
		demand = new PublishDemand();
		// single starts as "0" here, and initListeners sets it to "1".
		demand.single = "0";
		initPresenter();
	}

	@BindView(R.id.toolBar) Toolbar toolBar;
	@BindView(R.id.et_demand_mianji) EditText etDemandMianji;
	@BindView(R.id.et_demand_danjia) EditText etDemandDanjia;
	@BindView(R.id.et_demand_zuowu) EditText etDemandZuowu;
	@BindView(R.id.et_demand_bingchonghai) EditText etDemandBingchonghai;
	@BindView(R.id.et_demand_phone_num) EditText etDemandPhoneNum;
	@BindView(R.id.toolBar_title) TextView toolBarTitle;
	@BindView(R.id.btn_publish_demand) Button btnPublishDemand;
	@BindView(R.id.tv_demand_address) TextView tvDemandAddress;
	@BindView(R.id.tv_demand_start_time) TextView tvDemandStartTime;
	@BindView(R.id.tv_deposit) TextView tvDeposit;
	@BindView(R.id.rb_single) RadioButton rbSingle;
	@BindView(R.id.rg_receive_type) RadioGroup rgReceiveType;
	@BindView(R.id.tv_demand_end_time) TextView tvDemandEndTime;
	@BindView(R.id.ll_demand_end_time) LinearLayout llDemandEndTime;

	private boolean isEditMode;
	/**
	 * The task being edited and the request body built from it; both stay null outside edit mode,
	 * so every edit-mode branch relies on isEditMode having been set true in initViews.
	 */
	private DemandDetailsRespose.DataBean.TaskInfoBean editTaskInfo;
	private DemandEditBody editBody;

	@Override
	public void initViews(Bundle savedInstanceState) {
		setSupportActionBar(toolBar);
		getSupportActionBar().setTitle(null);

		initToolbar();
		userInfo = FlyApplication.getInstance().getUserInfo();
		if (userInfo != null) {
			etDemandPhoneNum.setText(userInfo.getF_MobilePhone());
		}
		// getExtras() returns null when the intent carries no extras, so this screen must be
		// started with a bundle even for a new demand.
		Bundle extras = getIntent().getExtras();
		isEditMode = extras.getBoolean("isEditDemand");
		if (isEditMode) {
			toolBarTitle.setText(R.string.editDemand);
			btnPublishDemand.setText("修改需求");
			// Must be present under "edit_demand", since fillEditFields and the editBody setup
			// below both dereference it.
			editTaskInfo = (DemandDetailsRespose.DataBean.TaskInfoBean) extras.getSerializable("edit_demand");
			fillEditFields(editTaskInfo);
		} else {
			toolBarTitle.setText(R.string.publishDemand);
			btnPublishDemand.setText("支付保证金");
			if (userInfo != null) {
				// Pre-fills the mobile number; submission later overwrites it with the phone
				// field's trimmed text.
				demand.mobile = userInfo.getF_MobilePhone();
			}
		}

		if (isEditMode) {
			// 初始化编辑模式下的DemandEditBody
			editBody = new DemandEditBody();
			editBody.setReleaseTaskId(editTaskInfo.getReleaseTaskId());
			editBody.setProvince(editTaskInfo.getProvince());
			editBody.setCity(editTaskInfo.getCity());
			editBody.setArea(editTaskInfo.getArea());
			editBody.setAddress(editTaskInfo.getAddress());
			editBody.setCrop(editTaskInfo.getCrop());
			editBody.setCropStatus(editTaskInfo.getCropStatus());
			editBody.setMobile(editTaskInfo.getMobile());
			editBody.setTaskTime(editTaskInfo.getTaskTime());
			editBody.setExpectDate(editTaskInfo.getExpectDate());
			// Edits are always sent with single "1", matching the radio button that fillEditFields
			// checks.
			editBody.setSingle("1");
			if (userInfo != null) {
				// userId stays unset when nobody is logged in; in that case the publish button
				// goes to login instead of submitting.
				editBody.setUserId(userInfo.getUserId());
			}
		}
	}

	@Override
	protected void initListeners(Bundle savedInstanceState) {
		// Whatever initVariables stored, single is "1" once this runs.
		state = 1;
		demand.single = "1";
		etDemandMianji.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Stored before the checks so the price watcher also sees the current area.
				areaText = String.valueOf(s);
				if (TextUtils.isEmpty(s)) {
					// An emptied field resets the deposit at once, and the block below then skips
					// recomputing because one input is empty.
					tvDeposit.setText("0.0");
				}
				// Recomputes only when both texts are present: for example, area "50" and price
				// "20" show formatAmount of 1000 times DEPOSIT_RATE. Text that does not parse as a
				// float, such as ".", resets the deposit to 0.0.
				if (TextUtils.isEmpty(unitPriceText) | TextUtils.isEmpty(areaText)) {

				} else {
					try {
						tvDeposit.setText(CommonDialogUtil.formatAmount((float) (Constants.DEPOSIT_RATE * (Float.parseFloat(String.valueOf(unitPriceText)) * Float.parseFloat(String.valueOf(areaText))))) + "");
					} catch (NumberFormatException e) {
						tvDeposit.setText("0.0");
					}
					LogUtil.debug(PublishDemandActivity.class, "面积：" + areaText + "单价：" + unitPriceText);
				}
			}
		});
		etDemandDanjia.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Mirror of the area watcher with the operands swapped, so the product is the same
				// whichever field changed last.
				unitPriceText = String.valueOf(s);
				if (TextUtils.isEmpty(unitPriceText)) {
					tvDeposit.setText("0.0");
				}
				if (TextUtils.isEmpty(areaText) | TextUtils.isEmpty(unitPriceText)) {

				} else {
					try {
						tvDeposit.setText(CommonDialogUtil.formatAmount((float) (Constants.DEPOSIT_RATE * (Float.parseFloat(String.valueOf(areaText)) * Float.parseFloat(String.valueOf(unitPriceText))))) + "");
					} catch (NumberFormatException e) {
						tvDeposit.setText("0.0");
					}
					LogUtil.debug(PublishDemandActivity.class, "面积：" + areaText + "单价：" + unitPriceText);
				}
			}
		});
		// 年月日选择对象初始化
		datePicker = new d_2(activity, 0, 3);
		datePicker.c(8, 0);
		datePicker.d(18, 0);
		// 二月：按平闰年处理月末
		if (TimeUtils.getMonth() + 1 == 2) {
			// 闰年
			if (TimeUtils.getYear() % 4 == 0) {
				// In February a year divisible by 4 is treated as leap. There, getDay()+1 reaching
				// 30 (29 in a common year) rolls the arguments to the first of March; otherwise
				// they are year, month and getDay()+1.
				if (TimeUtils.getDay() + 1 == 30) {
					datePicker.a(TimeUtils.getYear(), TimeUtils.getMonth() + 2, 1);
				} else {
					datePicker.a(TimeUtils.getYear(), TimeUtils.getMonth() + 1, TimeUtils.getDay() + 1);
				}
			} else {
				// 平年
				if (TimeUtils.getDay() + 1 == 29) {
					datePicker.a(TimeUtils.getYear(), TimeUtils.getMonth() + 2, 1);
				} else {
					datePicker.a(TimeUtils.getYear(), TimeUtils.getMonth() + 1, TimeUtils.getDay() + 1);
				}
			}
		}
		// 其他月份按大月、小月处理月末
		switch (TimeUtils.getMonth() + 1) {
			// February has no case here, so it is handled only by the block above, and every other
			// month only by this switch.
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				// A getDay()+1 of 32 is past the end of a 31-day month, so the arguments move to
				// the first of the next month; in December (getMonth() 11) that gives year+1, 1,
				// 1.
				if (TimeUtils.getDay() + 1 == 32) {
					if (TimeUtils.getMonth() + 1 == 12) {
						datePicker.a(TimeUtils.getYear() + 1, 1, 1);
					} else {
						datePicker.a(TimeUtils.getYear(), TimeUtils.getMonth() + 2, 1);
					}
				} else {
					datePicker.a(TimeUtils.getYear(), TimeUtils.getMonth() + 1, TimeUtils.getDay() + 1);
				}
				break;
			case 4:
			case 6:
			case 9:
			case 11:
				// For 30-day months the rollover value is 31 instead of 32.
				if (TimeUtils.getDay() + 1 == 31) {
					datePicker.a(TimeUtils.getYear(), TimeUtils.getMonth() + 2, 1);
				} else {
					datePicker.a(TimeUtils.getYear(), TimeUtils.getMonth() + 1, TimeUtils.getDay() + 1);
				}
				break;
		}
		LogUtil.info(PublishDemandActivity.class, "年：" + TimeUtils.getYear() + "月：" + (TimeUtils.getMonth() + 1) + "日：" + (TimeUtils.getDay() + 1));
		// 设置选择器标题
		datePicker.v(R.string.chooseWorkTime);
	}

	/**
	 * 用给定的数据填充编辑界面的字段
	 *
	 * @param taskInfo 包含数据的DataBean对象
	 */
	private void fillEditFields(DemandDetailsRespose.DataBean.TaskInfoBean taskInfo) {
		etDemandMianji.setText(String.valueOf(taskInfo.getTaskArea()));
		etDemandDanjia.setText(String.valueOf(taskInfo.getUnitPrice()));
		tvDemandAddress.setText(taskInfo.getProvince() + taskInfo.getCity() + taskInfo.getArea() + taskInfo.getAddress());
		// Times are shown in the same yyyy-MM-dd HH:mm:ss text the pickers write, so the edit-mode
		// required-field checks see non-empty text.
		tvDemandStartTime.setText(DateUtils.format(taskInfo.getTaskTime(), "yyyy-MM-dd HH:mm:ss"));
		etDemandZuowu.setText(taskInfo.getCrop());
		etDemandBingchonghai.setText(taskInfo.getCropStatus());
		etDemandPhoneNum.setText(taskInfo.getMobile());
		rgReceiveType.check(R.id.rb_single);
		tvDemandEndTime.setText(DateUtils.format(taskInfo.getExpectDate(), "yyyy-MM-dd HH:mm:ss"));
		// Computed directly with the same formula the watchers use, but without their
		// NumberFormatException handling, so a non-numeric stored area or price throws here.
		tvDeposit.setText(CommonDialogUtil.formatAmount((float) (Double.parseDouble(taskInfo.getTaskArea()) * Double.parseDouble(taskInfo.getUnitPrice()) * Constants.DEPOSIT_RATE)));
		// 设置不可编辑
		etDemandMianji.setFocusable(false);
		// With area and price locked, the deposit shown stays the one computed from the stored
		// task.
		etDemandDanjia.setFocusable(false);
	}

	@Override
	public void initPresenter() {
		presenter = new PublishDemandPresenter(this);
	}

	@Override
	public void closeView() {
		finish();
	}

	private String getText(EditText view) {
		// Trimmed, so input made only of spaces counts as empty in the required-field checks.
		return view.getText().toString().trim();
	}

	/**
	 * True only for text Integer.parseInt accepts: "12" passes, while "12.5", "" and values beyond
	 * the int range fail.
	 */
	private boolean isWholeNumber(String text) {
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	public void publishDemand(PublishDemand demand) {
		presenter.submitDemand(demand);
	}

	@Override
	public void updateDemand(DemandEditBody editBody) {
		presenter.submitEdit(editBody);
	}

	@OnClick({R.id.btn_publish_demand, R.id.ll_demand_address, R.id.ll_demand_start_time, R.id.ll_demand_end_time})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// 发布需求
			case R.id.btn_publish_demand:
				// userInfo is read once in initViews; without a logged-in user nothing is
				// validated and the user is sent to login.
				if (userInfo == null) {
					toLogin();
				} else {
					validateAndSubmit();
				}
				break;
			case R.id.ll_demand_address:
				Bundle bundle = new Bundle();
				// The chosen address comes back in onActivityResult under REQUEST_LOCATION.
				bundle.putBoolean("set_result_mask", true);
				ActivityNavigator.startForResult(activity, MyLocationActivity.class, bundle, REQUEST_LOCATION);
				break;

			case R.id.ll_demand_start_time:
				// The callback is replaced on each click, so the one shared picker reports to
				// whichever row opened it last.
				datePicker.a(new d_2.g() {
					@Override
					public void a(String year, String month, String day, String hour, String minute) {
						if (isEditMode) {
							// Seconds are always ":00"; the same string is both converted to a
							// timestamp and shown.
							editBody.setTaskTime(TimeUtils.toTimestamp(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00", "yyyy-MM-dd HH:mm:ss"));
						} else {
							demand.taskTime = TimeUtils.toTimestamp(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00", "yyyy-MM-dd HH:mm:ss");
						}
						tvDemandStartTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00");
					}
				});
				datePicker.v();
				break;
			case R.id.ll_demand_end_time:
				datePicker.a(new d_2.g() {
					@Override
					public void a(String year, String month, String day, String hour, String minute) {
						long specified = TimeUtils.toTimestamp(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00", "yyyy-MM-dd HH:mm:ss");
						if (isEditMode) {
							// An end time is accepted only once a start time exists and only if it
							// is not earlier than the start; equal times pass. A rejected choice
							// stores nothing and leaves the shown text unchanged.
							if (editBody.getTaskTime() <= 0) {
								ToastUtils.show("请先选择开始作业时间！", 3);
							} else if (specified < editBody.getTaskTime()) {
								ToastUtils.show("您的开始作业时间晚于结束时间了！", 3);
							} else {
								editBody.setExpectDate(TimeUtils.toTimestamp(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00", "yyyy-MM-dd HH:mm:ss"));
								tvDemandEndTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00");
							}
						} else {
							if (demand.taskTime <= 0) {
								ToastUtils.show("请先选择开始作业时间！", 3);
							} else if (specified < demand.taskTime) {
								ToastUtils.show("您的开始作业时间晚于结束时间了！", 3);
							} else {
								demand.expectDate = TimeUtils.toTimestamp(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00", "yyyy-MM-dd HH:mm:ss");
								tvDemandEndTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00");
							}
						}
					}
				});
				datePicker.v();
				break;
		}
	}

	public static final int REQUEST_LOCATION = 1;
	public static final String PUBLISH_PAY_INFO_KEY = "publishPayInfo";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are dropped entirely; unknown request codes reach super
		// only when the result is OK.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_LOCATION:
					LocationListResult.LocationEntry result = (LocationListResult.LocationEntry) data.getSerializableExtra("addressData");
					// The code description must split on "-" into at least three parts. For
					// example, "A-B-C" gives province A, city B and area C, while fewer parts
					// throw ArrayIndexOutOfBoundsException.
					String[] parts = result.getCodeDescription().split("-");
					LogUtil.info(PublishDemandActivity.class, "选择地址：" + parts[0] + parts[1] + parts[2] + result.getDetailAddress());
					// demand is updated in both modes, and editBody is updated as well in edit
					// mode.
					demand.address = result.getDetailAddress();
					tvDemandAddress.setText(parts[0] + parts[1] + parts[2] + result.getDetailAddress());
					demand.province = parts[0];
					demand.city = parts[1];
					demand.area = parts[2];
					if (isEditMode) {
						editBody.setAddress(result.getDetailAddress());
						editBody.setProvince(parts[0]);
						editBody.setCity(parts[1]);
						editBody.setArea(parts[2]);
					}
					break;
				default:
					super.onActivityResult(requestCode, resultCode, data);
					break;
			}
		}
	}

	/**
	 * 进行非空判断，然后提交请求
	 */
	private void validateAndSubmit() {
		// Edit mode checks the displayed texts, because the picked values live in editBody seeded
		// from the task. New mode checks the demand fields, which stay empty or zero until picked.
		if (isEditMode) {
			if (TextUtils.isEmpty(getText(etDemandMianji)) | TextUtils.isEmpty(getText(etDemandDanjia)) | TextUtils.isEmpty
					(getText(etDemandPhoneNum)) | TextUtils.isEmpty(tvDemandAddress.getText()) | TextUtils.isEmpty(tvDemandStartTime.getText())
					| TextUtils.isEmpty(tvDemandEndTime.getText())) {
				ToastUtils.show("标星的为必填项", 3);
			} else {
				if (PhoneValidator.isValid(getText(etDemandPhoneNum))) {
					if (!TextUtils.isEmpty(tvDeposit.getText())) {
					}
					// Only crop and crop status are copied from the form here; the other editBody
					// fields come from the task, the pickers or the address result.
					editBody.setCrop(getText(etDemandZuowu));
					editBody.setCropStatus(getText(etDemandBingchonghai));
					LogUtil.info(PublishDemandActivity.class, "修改需求：" + editBody.toString());
					updateDemand(editBody);
				} else {
					ToastUtils.show("手机号格式不正确", 3);
				}
			}
		} else {
			if (TextUtils.isEmpty(getText(etDemandMianji)) | TextUtils.isEmpty(getText(etDemandDanjia)) | TextUtils.isEmpty
					(getText(etDemandPhoneNum)) | TextUtils.isEmpty(demand.address) | demand.expectDate <= 0 | demand.taskTime <= 0) {
				ToastUtils.show("标星的为必填项", 3);
			} else {
				if (PhoneValidator.isValid(getText(etDemandPhoneNum))) {
					// The unit price must parse and be above 0. The area must be a whole number
					// (otherwise a message is shown) and be at least MIN_AREA.
					if (!(Double.parseDouble(getText(etDemandDanjia)) > 0)) {
						// Double.parseDouble throws on text such as "abc", so the price must
						// already be numeric; prices such as "0" or "-1" are stopped here.
						ToastUtils.show("作业单价必须大于0", 3);
					} else if (!isWholeNumber(getText(etDemandMianji))) {
						ToastUtils.show("作业面积格式不正确", 3);
					} else if (Integer.parseInt(getText(etDemandMianji)) < Constants.MIN_AREA) {
						// The area already passed isWholeNumber, so this parseInt cannot throw.
						ToastUtils.show("作业面积不能少于" + Constants.MIN_AREA + "亩！", 3);
					} else {
						Log.i("devlog发布需求", "checkNull: ");
						// userId is read again from the application, relying on the user still
						// being logged in after the check in onViewClicked.
						demand.userId = FlyApplication.getInstance().getUserInfo().getUserId();
						demand.mobile = getText(etDemandPhoneNum);
						demand.taskArea = getText(etDemandMianji);
						demand.crop = getText(etDemandZuowu) == null ? "" : getText(etDemandZuowu);
						demand.cropStatus = getText(etDemandBingchonghai) == null ? "" : getText(etDemandBingchonghai);
						// The unit price is normalised through parseAmount rather than sent as
						// typed, while the area is sent as the typed whole number.
						demand.unitPrice = String.valueOf(CommonDialogUtil.parseAmount(getText(etDemandDanjia)));
						demand.payMethod = "0";
						if (!TextUtils.isEmpty(tvDeposit.getText())) {
							// The deposit sent is the text the watchers last displayed, not a
							// fresh calculation.
							demand.deposit = (String) tvDeposit.getText();
						}
						// Nothing is sent until the dialog's callback runs.
						DialogHelper.confirmDialog(context).a(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								Log.i("devlog", "onClick: " + demand.toString());
								presenter.submitDemand(demand);
							}
						}).i();
					}
				} else {
					ToastUtils.show("手机号格式不正确", 3);
				}
			}
		}
	}

}
