/*
 * Files an account-closure request. It checks that the phone field is not empty, asks for
 * confirmation in a tip dialog, and only then posts the reason and phone through
 * HttpUtils.postMsgBug. Views come from ButterKnife bindings. One progress dialog, created in
 * initView, is shown before the request and dismissed in both result callbacks. On a positive
 * result a second dialog shows the contact value from AppDataModel and finishes the screen when
 * confirmed.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.Utils;

public class UnRegiterActivity extends BaseActivity {

	@BindView(R.id.et_tl)
	EditText etPhone;
	@BindView(R.id.et_resion)
	EditText etResion;
	@BindView(R.id.bt_unreg)
	Button btUnreg;
	ProgressDialog dialog;

	@Override
	protected void initView() {
		setTitle("注销账户");
		btUnreg.setOnClickListener(view -> {
			unreg();
		});
		// The dialog is created once here and reused, so initView must have run before any submit.
		dialog = new ProgressDialog(this);
		dialog.setMessage("提交中");
	}

	private void unreg() {
		String phone = etPhone.getText().toString();
		if (Utils.isEmpty(phone)) {
			showToastShort("注销账户不能为空");
			return;
		}
		// Cancelling this dialog does nothing, and the request is sent only from OnDialogOK.
		ShowTipDialog("提示", "注销前请明确您已知晓下方注意事项，确认注销您的会员账户吗？", new OnDialogClickListener() {
			@Override
			public void OnDialogOK() {
				uploadUnreg();
			}

			@Override
			public void OnDialogExit() {

			}
		});


	}

	private void uploadUnreg() {
		// The phone is read again here, so the value sent is whatever the field holds at confirm
		// time. The reason follows the fixed title.
		String phone = etPhone.getText().toString();
		dialog.show();
		HttpUtils.getInstance().postMsgBug("【账户注销申请流程】" + etResion.getText().toString(), phone, "", new SimpleCallback() {
			@Override
			public void onSucceed(MoBaseResult baseResult) {
				dialog.dismiss();
				// When the result flag is false, the screen stays and tells the request failed.
				if (baseResult.isIssucc()) {
					String qq = AppDataModel.getInstance().getContrct();
					ShowTipDialog("温馨提示", "账户注销申请已提交，注销流程将在2个工作日内完成，注销进度可咨询QQ客服：" + qq, "完成", new OnDialogClickListener() {
						@Override
						public void OnDialogOK() {
							finish();
						}

						@Override
						public void OnDialogExit() {

						}
					});
				} else {
					showToastLong("账户注销提交失败");
				}
			}

			@Override
			public void onFailed(Exception e, String msg) {
				showToastLong("账户注销提交失败");
				dialog.dismiss();
			}
		});

	}

	@Override
	protected void initData() {

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_unregister;
	}
}
