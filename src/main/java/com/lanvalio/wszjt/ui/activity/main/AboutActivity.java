/*
 * An about screen that shows a hard-coded version string, the device id from Utils.getDevice and
 * the logged-in phone. It offers to copy the device id, deregister the account or check for
 * updates. initView binds the text views and the update button, and initData fills them and wires
 * the copy and deregister buttons. onResume rewrites the login line each time the screen comes
 * back, so a login or deregistration done elsewhere shows up. The update check posts through
 * HttpUtils. If the reply reports a new version, a dialog offers to open the download URL.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.ui.dialog.CenterDialog;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoNewsBean;
import com.moli68.library.callback.BaseCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;

import okhttp3.Request;
import okhttp3.Response;

public class AboutActivity extends BaseActivity {
	private TextView tv_versionname, tvDev, tvTL;
	/**
	 * Created in onRequestBefore and dismissed in each outcome callback, so those callbacks depend
	 * on onRequestBefore having run first.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// tvTL is bound in initView, so this depends on initView having run before the first
		// onResume.
		if (DataModel.getDefault().isHasLogin()) {
			tvTL.setText("登录账户：" + DataModel.getDefault().getLoginPhone());
		} else {
			tvTL.setText("登录账户：无");
		}
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_about;
	}

	@Override
	protected void initData() {
		tv_versionname.setText("当前版本 " + "2.2.1");
		tvDev.setText("用户设备ID：\n" + Utils.getDevice(mContext));

		findViewById(R.id.bt_copy).setOnClickListener((v) -> {
			// 得到剪贴板管理器
			ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(Utils.getDevice(mContext));
			ToastUtils.showShortToast("复制成功");
		});
		findViewById(R.id.bt_unreg).setOnClickListener((v) -> {

			// Login state is read when the button is clicked, not when the listener is set, so the
			// dialog matches the current state.
			if (DataModel.getDefault().isHasLogin()) {
				ShowTipDialog("温馨提示", "确认要注销您的账户吗？", "去注销", new OnDialogClickListener() {
					@Override
					public void OnDialogOK() {
						startActivity(new Intent(AboutActivity.this, UnRegiterActivity.class));
					}

					@Override
					public void OnDialogExit() {
					}
				});
			} else {
				// This overload takes no button label; OK opens login through
				// LoginActivity.gotoLogin with START_DONT_NEED_GOTOMAIN.
				ShowTipDialog("温馨提示", "未登录状态下无法注销，请先登录！", new OnDialogClickListener() {
					@Override
					public void OnDialogOK() {
						LoginActivity.gotoLogin(AboutActivity.this, LoginActivity.START_DONT_NEED_GOTOMAIN);
					}

					@Override
					public void OnDialogExit() {
					}
				});
			}
		});

	}

	@Override
	protected void initView() {
		setTitle("关于");
		initStatuBar();
		tv_versionname = findViewById(R.id.tv_versionname);
		tvDev = findViewById(R.id.tv_userdeveice_id);
		tvTL = findViewById(R.id.tv_tl);

		findViewById(R.id.bt_check_update).setOnClickListener((v) -> {
			checkUpdate();
		});
	}

	private void checkUpdate() {
		// Without a network the request is never sent and no progress dialog is created, so the
		// callbacks never run.
		if (Utils.isNetworkAvailable(mContext)) {
			HttpUtils.getInstance().postNews(new BaseCallback<MoNewsBean>() {

				@Override
				public void onRequestBefore() {
					progressDialog = new ProgressDialog(mContext);
					progressDialog.setMessage("检查中...");
					progressDialog.show();
				}

				@Override
				public void onFailure(Request request, Exception e) {
					progressDialog.dismiss();
					showToastShort("请求失败");
				}

				@Override
				public void onSuccess(Response response, MoNewsBean moNewsBean) {
					progressDialog.dismiss();
					// Only a successful response is examined; any other response ends here after
					// the dialog has already been dismissed.
					if (response.isSuccessful()) {
						// A null body and isNew_version false both lead to the "already the latest
						// version" toast.
						if (moNewsBean != null && moNewsBean.isNew_version()) {
							// 有新版本更新
							CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_update_layout, new int[] { R.id.bt_update_dialog_next, R.id.bt_update_dialog_rightnow });
							dialog.show();

							dialog.setText(R.id.iv_dialog_update_versionname, moNewsBean.getVer_name());
							dialog.setText(R.id.iv_dialog_update_context, moNewsBean.getUpdate_log());

							// "Next" only closes the dialog, while "right now" opens the download
							// URL through openActionView and leaves the dialog open.
							dialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {

								@Override
								public void OnCenterItemClick(CenterDialog dialog, View view) {
									switch (view.getId()) {
										case R.id.bt_update_dialog_next:
											dialog.dismiss();
											break;
										case R.id.bt_update_dialog_rightnow:
											openActionView(moNewsBean.getUrl_down());
											break;

										default:
											break;
									}
								}
							});

						} else {
							showToastShort("已是最新版本");
						}
					}
				}

				@Override
				public void onError(Response response, int code, Exception e) {
					progressDialog.dismiss();
					showToastShort("请求失败" + code);
				}
			});
		} else {
			showToastShort("网络连接失败！");
		}

	}

	private void updateVersion() {
		showToastShort("更新版本");
	}

}
