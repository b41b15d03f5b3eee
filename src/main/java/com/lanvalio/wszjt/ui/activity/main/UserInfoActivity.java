/*
 * Shows the user-centre screen: membership state, login phone and device id, plus rows that open
 * the about, help, agreement, privacy, feedback list, VIP and login screens. One onClick switch
 * handles every view registered with this listener in initView. Document rows look up a MoDocBean
 * by name in AppDataModel and open BrowserActivity with its url, or show a toast when no bean is
 * found. initVipData fills the VIP and phone text from DataModel and runs from initData, from
 * onResume and on an EventBus message whose what is 88. The EventBus registration in initView is
 * paired with the unregister in onDestroy.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.messageevent.EventBusMessage;
import com.lanvalio.wszjt.suggest.SuggestListActivity;
import com.lanvalio.wszjt.ui.activity.other.BrowserActivity;
import com.lanvalio.wszjt.ui.activity.other.VipActivity;
import com.lanvalio.wszjt.ui.dialog.CenterDialog;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoDocBean;
import com.moli68.library.beans.MoNewsBean;
import com.moli68.library.callback.BaseCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;
import com.tencent.bugly.beta.Beta;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {


	@BindView(R.id.cl_phone)
	ConstraintLayout clPhone;
	@BindView(R.id.cl_check_new)
	ConstraintLayout clCheckNew;
	@BindView(R.id.cl_help)
	ConstraintLayout clHelp;
	@BindView(R.id.cl_user_doc)
	ConstraintLayout clUserDoc;
	@BindView(R.id.cl_yinsi)
	ConstraintLayout clYinsi;
	@BindView(R.id.cl_reback)
	ConstraintLayout clReback;
	@BindView(R.id.cl_vip_power)
	ConstraintLayout clVipPower;
	@BindView(R.id.cl_about)
	ConstraintLayout clAbout;
	@BindView(R.id.tv_phonenumber)
	TextView tvPhone;
	@BindView(R.id.tv_user_id)
	TextView tvUserId;
	@BindView(R.id.imageView10)
	ImageView imageView10;
	@BindView(R.id.imageView22)
	ImageView imageView22;
	@BindView(R.id.imageView24)
	ImageView imageView24;
	@BindView(R.id.imageView25)
	ImageView imageView25;
	@BindView(R.id.imageView26)
	ImageView imageView26;
	@BindView(R.id.imageView27)
	ImageView imageView27;
	@BindView(R.id.imageView28)
	ImageView imageView28;
	@BindView(R.id.textView17)
	TextView textView17;
	@BindView(R.id.textView22)
	TextView textView22;
	@BindView(R.id.textView24)
	TextView textView24;
	@BindView(R.id.textView25)
	TextView textView25;
	@BindView(R.id.textView26)
	TextView textView26;
	@BindView(R.id.textView27)
	TextView textView27;
	@BindView(R.id.textView28)
	TextView textView28;


	private ProgressDialog progressDialog;

	@BindView(R.id.ll_open_vip)
	LinearLayout llOpenVip;
	@BindView(R.id.ll_set_exitlogin)
	ConstraintLayout llSetExitlogin;
	@BindView(R.id.tv_set_vipdate)
	TextView tvSetVipdate;
	@BindView(R.id.tv_set_myvipstate)
	TextView tvSetMyvipstate;
	@BindView(R.id.iv_usericon)
	ImageView ivUsericon;
	@BindView(R.id.iv_title_left)
	ImageView ivTitleLeft;
	@BindView(R.id.tv_title_tetxt)
	TextView tvTitleTetxt;
	@BindView(R.id.tv_title_right)
	TextView tvTitleRight;
	@BindView(R.id.iv_title_right)
	ImageView ivTitleRight;
	@BindView(R.id.tv_vip_state)
	TextView tvVipState;
	@BindView(R.id.tv_vip_time)
	TextView tvVipTime;
	@BindView(R.id.tv_start_vip)
	TextView tvStartVip;


	@Override
	protected int getLayoutID() {
		return R.layout.activity_user_info;
	}

	@Override
	protected void initView() {
		// Registering here and unregistering in onDestroy keeps the subscriber active for the
		// screen's whole lifetime. Without the unregister, the bus would keep a reference to this
		// activity after it is destroyed.
		EventBus.getDefault().register(this);
		ivTitleLeft.setVisibility(View.VISIBLE);
		ivTitleLeft.setOnClickListener(view -> finish());
		tvTitleTetxt.setText("个人中心");
		llOpenVip.setOnClickListener(this);
		clVipPower.setOnClickListener(this);
		clHelp.setOnClickListener(this);
		clUserDoc.setOnClickListener(this);
		clReback.setOnClickListener(this);
		clCheckNew.setOnClickListener(this);
		clAbout.setOnClickListener(this);
		// The row copies this same device id to the clipboard, without the label prefix.
		tvUserId.setText("用户ID：" + Utils.getDevice(mContext));
		tvUserId.setOnClickListener(this);
		clYinsi.setOnClickListener(this);
		clPhone.setOnClickListener(this);
	}

	/**
	 * Delivered on the main thread because the handler writes to TextViews. Messages with any
	 * other what value are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OfftenFunFlash(EventBusMessage message) {
		// 88: VIP state changed, refresh the displayed VIP info
		if ( message.getWhat() == 88){
			initVipData();
		}

	}



	@Override
	public void onClick(View view) {
		// Only the views registered with this listener in initView reach this switch. Bound views
		// such as the exit-login row and tvStartVip are not registered.
		switch (view.getId()){
			case R.id.cl_about:
				startActivity(new Intent(mContext, AboutActivity.class));
				break ;
			case R.id.cl_check_new:
				Beta.checkUpgrade();
				break;
			case R.id.cl_help:
				// The lookup name also serves as the browser title. A null bean means no document
				// by that name is known, so a toast is shown instead.
				MoDocBean moDocBean = AppDataModel.getInstance().getDocByName("帮助文档");
				if ( moDocBean != null ){
					Intent intent = new Intent(mContext, BrowserActivity.class);
					intent.putExtra(FunctionCons.BROWSER_TITLE,"帮助文档") ;
					intent.putExtra(FunctionCons.BROWSER_URL,moDocBean.getUrl()) ;
					mContext.startActivity(intent);
				}else {
					Toast.makeText(mContext, "暂无帮助文档", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.cl_phone:
				// When a user is already logged in, the phone row only shows a toast. Otherwise it
				// opens LoginActivity with START_DONT_NEED_GOTOMAIN as the start mode.
				if ( DataModel.getDefault().isHasLogin()){
					ToastUtils.showShortToast("已经登录了哦！");
				}else{
					LoginActivity.gotoLogin(this,LoginActivity.START_DONT_NEED_GOTOMAIN);
				}
				break ;
			case R.id.tv_user_id:
				// Copies the bare device id from Utils.getDevice, not the labelled text shown in
				// tvUserId.
				ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(Utils.getDevice(mContext));
				ToastUtils.showShortToast("复制成功");
				break;
			case R.id.ll_open_vip:
				showVipDialog();
				break;
			case R.id.cl_reback:
				startActivity(new Intent(mContext, SuggestListActivity.class));
				break;
			case R.id.cl_user_doc:
				// Works the same way as the help row, only with the agreement name as both lookup
				// key and title.
				MoDocBean userDoc = AppDataModel.getInstance().getDocByName("用户协议");
				if ( userDoc != null ){
					Intent intent = new Intent(mContext, BrowserActivity.class);
					intent.putExtra(FunctionCons.BROWSER_TITLE,"用户协议") ;
					intent.putExtra(FunctionCons.BROWSER_URL,userDoc.getUrl()) ;
					mContext.startActivity(intent);
				}else{
					Toast.makeText(mContext, "暂无用户协议", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.cl_vip_power:
				startActivity(new Intent(mContext, VipActivity.class));
				break;
				case R.id.cl_yinsi:
			// Unlike the other document rows, this one uses the activity itself as the context for
			// the intent and the toast.
			MoDocBean yinsi = AppDataModel.getInstance().getDocByName("隐私政策");
			if ( yinsi != null){
				Intent intent = new Intent(this, BrowserActivity.class);
				intent.putExtra(FunctionCons.BROWSER_TITLE,"隐私政策") ;
				intent.putExtra(FunctionCons.BROWSER_URL,yinsi.getUrl()) ;
				startActivity(intent);
			}else{
				Toast.makeText(this, "暂无隐私政策", Toast.LENGTH_SHORT).show();
			}
			break ;
		}
	}



	@Override
	protected void initData() {
	initVipData();
	}

	/**
	 * IsVipOutOffTime picks the branch. When it returns false the end time is read from getVip(),
	 * so a VIP object must exist in that case. Example: a membership that has not expired shows
	 * the opened state, the expiry line shows end_time, and the button reads as extend membership.
	 */
	private void initVipData() {
		DataModel dataModel = DataModel.getDefault();
		if (dataModel.IsVipOutOffTime()) {
			tvVipState.setText("会员状态："+"未开通");
			tvVipTime.setText("到期时间："+"无");
			tvStartVip.setText("开通会员");
		} else {
			tvVipState.setText("会员状态："+ "已开通");
			tvVipTime.setText("到期时间："+dataModel.getVip().getEnd_time());
			tvStartVip.setText("延长会员");
		}

		// The phone line is rewritten on every call, so the number appears after a return from
		// LoginActivity without any other refresh.
		if ( DataModel.getDefault().isHasLogin()){
			tvPhone.setText(DataModel.getDefault().getLoginPhone());
		}else{
			tvPhone.setText("立即手机号登录");
		}
	}



	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing here picks up changes made on screens opened from this one, such as login or
		// VIP purchase, even when no event arrives.
		initVipData();

	}

	/**
	 * Asks the server for version news. If a newer version is reported, it shows a CenterDialog
	 * with the version name and update log. A null bean or a false new_version counts as up to
	 * date.
	 */
	private void checkUpdate() {
		if (Utils.isNetworkAvailable(mContext))
			HttpUtils.getInstance().postNews(new BaseCallback<MoNewsBean>() {
				@Override
				public void onRequestBefore() {
					// A new dialog is built for each request and stored in the field so the
					// failure, success and error callbacks can each dismiss it.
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
					if (response.isSuccessful()){
						if ( moNewsBean == null || !moNewsBean.isNew_version()){
							showToastShort("已是最新版本");
						}else{
							// The two ids listed are the buttons that report clicks to
							// OnCenterItemClick. Next dismisses the dialog, and right-now opens
							// the download url through openActionView while the dialog stays open.
							CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_update_layout,
									new int[]{R.id.bt_update_dialog_next,R.id.bt_update_dialog_rightnow});
							dialog.show();
							dialog.setText(R.id.iv_dialog_update_versionname,moNewsBean.getVer_name()) ;
							dialog.setText(R.id.iv_dialog_update_context,moNewsBean.getUpdate_log()) ;
							dialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {
								@Override
								public void OnCenterItemClick(CenterDialog centerDialog, View v) {
									switch (v.getId()){
										case R.id.bt_update_dialog_next:
											centerDialog.dismiss();
											break;
										case R.id.bt_update_dialog_rightnow:
											openActionView(moNewsBean.getUrl_down());
											break;
									}
								}
							});
						}
					}
				}

				@Override
				public void onError(Response response, int errorCode, Exception e) {
					// An error response closes the dialog and shows the numeric error code. An
					// unsuccessful response in onSuccess closes it without any toast.
					progressDialog.dismiss();
					showToastShort("请求失败" + errorCode);
				}
			});
		else
			showToastShort("网络连接失败！");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}


}
