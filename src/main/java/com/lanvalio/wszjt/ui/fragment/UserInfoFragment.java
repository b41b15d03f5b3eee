/*
 * Builds the personal-center tab: it shows membership and login state, shows a share row only when
 * a remote control entry carries share text, and routes taps on its rows to screens, to documents
 * in the in-app browser, to an upgrade check or to logout. initData registers the fragment on the
 * default EventBus and fills the views, and onDestroy unregisters it; in between, an event with
 * what 88 makes initVipData redraw. Logout clears the local login flag, posts an update request
 * and redraws on success. It uses the progressDialog field both as the spinner and as a block on a
 * second logout. checkUpdate asks the server for a newer version and offers a download dialog.
 */
package com.lanvalio.wszjt.ui.fragment;

import android.app.ProgressDialog;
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
import com.lanvalio.wszjt.base.BaseFragment;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.messageevent.EventBusMessage;
import com.lanvalio.wszjt.suggest.SuggestListActivity;
import com.lanvalio.wszjt.ui.activity.main.AboutActivity;
import com.lanvalio.wszjt.ui.activity.main.LoginActivity;
import com.lanvalio.wszjt.ui.activity.other.BrowserActivity;
import com.lanvalio.wszjt.ui.activity.other.VipActivity;
import com.lanvalio.wszjt.ui.dialog.CenterDialog;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.lanvalio.wszjt.util.CommonUtil;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoControlBean;
import com.moli68.library.beans.MoDocBean;
import com.moli68.library.beans.MoNewsBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.callback.BaseCallback;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.CPResourceUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;
import com.tencent.bugly.beta.Beta;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoFragment extends BaseFragment implements View.OnClickListener
{
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_tetxt)
    TextView tvTitleTetxt;
    @BindView(R.id.iv_usericon)
    ImageView ivUsericon;
    @BindView(R.id.tv_vip_state)
    TextView tvVipState;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.ll_open_vip)
    LinearLayout llOpenVip;
    @BindView(R.id.imageView10)
    ImageView imageView10;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.tv_set_myvipstate)
    TextView tvSetMyvipstate;
    @BindView(R.id.cl_vip_power)
    ConstraintLayout clVipPower;
    @BindView(R.id.imageView22)
    ImageView imageView22;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.tv_set_vipdate)
    TextView tvSetVipdate;
    @BindView(R.id.cl_help)
    ConstraintLayout clHelp;
    @BindView(R.id.imageView24)
    ImageView imageView24;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.cl_user_doc)
    ConstraintLayout clUserDoc;
    @BindView(R.id.imageView25)
    ImageView imageView25;
    @BindView(R.id.textView25)
    TextView textView25;
    @BindView(R.id.cl_reback)
    ConstraintLayout clReback;
    @BindView(R.id.imageView26)
    ImageView imageView26;
    @BindView(R.id.textView26)
    TextView textView26;
    @BindView(R.id.cl_check_new)
    ConstraintLayout clCheckNew;
    @BindView(R.id.imageView27)
    ImageView imageView27;
    @BindView(R.id.textView27)
    TextView textView27;
    @BindView(R.id.cl_about)
    ConstraintLayout clAbout;
    @BindView(R.id.imageView28)
    ImageView imageView28;
    @BindView(R.id.textView28)
    TextView textView28;
    @BindView(R.id.ll_set_exitlogin)
    ConstraintLayout llSetExitlogin;
    @BindView(R.id.cl_yinsi)
    ConstraintLayout clYinsi;
    @BindView(R.id.tv_start_vip)
    TextView tvStartVip;
    @BindView(R.id.cl_phone)
    ConstraintLayout clPhone;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhone;
    @BindView(R.id.cl_share)
    ConstraintLayout clShare;
    /**
     * Assigned by both the logout flow and checkUpdate. In the logout flow a non-null value means
     * a request is still pending, so OnDialogOK does nothing until a callback sets it back to
     * null.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_userinfo_layout;
    }

    @Override
    protected void initData() {
        // This registration must be matched by the unregister in onDestroy. Without it,
        // OfftenFunFlash never receives the VIP change event.
        EventBus.getDefault().register(this);
        initVipData();
        initShare();
    }

    private void initShare() {
        // The lookup key comes from a string resource, so which control entry is used depends on
        // that resource value, not on a literal in this class.
        MoControlBean share = DataModel.getDefault().getControlByKey(CPResourceUtils.getString("share_key"));
        // The row appears only when the entry exists and its value3 text is non-empty. A null
        // entry or empty text hides the row with GONE, so it takes no space in the layout.
        if (share != null && Utils.isNotEmpty(share.getValue3()))
        {
            clShare.setVisibility(View.VISIBLE);
            // The lambda captures share, so later taps share the text read here rather than doing
            // a fresh lookup.
            clShare.setOnClickListener(v -> CommonUtil.shareText(getContext(),share.getValue3()));
        } else
        {
            clShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Redraws both status blocks from DataModel on every call, so it can be rerun after login,
     * logout or a VIP event. Example: when IsVipOutOffTime returns false, the time line becomes
     * the expiry prefix followed by getVip().getEnd_time(), and the button switches to the
     * extend-membership label.
     */
    private void initVipData() {
        DataModel dataModel = DataModel.getDefault();
        if (dataModel.IsVipOutOffTime())
        {
            tvVipState.setText("会员状态：未开通");
            tvVipTime.setText("到期时间：无");
            tvStartVip.setText("开通会员");
        } else
        {
            tvVipState.setText("会员状态：已开通");
            // getVip() is dereferenced only on this branch, that is, only when the model reports
            // the membership as not out of time.
            tvVipTime.setText("到期时间："+dataModel.getVip().getEnd_time());
            tvStartVip.setText("延长会员");
        }
        if (DataModel.getDefault().isHasLogin())
        {
            tvPhone.setText(DataModel.getDefault().getLoginPhone());
            // The exit-login row is visible only while logged in, so taps on ll_set_exitlogin can
            // only come from a logged-in state.
            llSetExitlogin.setVisibility(View.VISIBLE);
        } else {
            tvPhone.setText("立即手机号登录");
            llSetExitlogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initview(View view) {
        ivTitleLeft.setVisibility(View.GONE);
        tvTitleTetxt.setText("个人中心");
        // Only these ten rows route through onClick. The share row gets its own listener in
        // initShare, and the title views get none.
        llOpenVip.setOnClickListener(this);
        clVipPower.setOnClickListener(this);
        clHelp.setOnClickListener(this);
        clUserDoc.setOnClickListener(this);
        clReback.setOnClickListener(this);
        clCheckNew.setOnClickListener(this);
        clAbout.setOnClickListener(this);
        clYinsi.setOnClickListener(this);
        clPhone.setOnClickListener(this);
        llSetExitlogin.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OfftenFunFlash(EventBusMessage message) {
        switch (message.getWhat()) {
            // VIP state changed
            case 88:
                initVipData();
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_open_vip:
                ((BaseActivity) getActivity()).showVipDialog();
                break;
            case R.id.cl_vip_power:
                startActivity(new Intent(getContext(), VipActivity.class));
                break;
            case R.id.cl_help:
                // The three document rows share one pattern. Each looks the document up by its
                // display name, then opens its URL in BrowserActivity titled with that same name,
                // or shows a toast when no document by that name is found.
                MoDocBean helpdoc = AppDataModel.getInstance().getDocByName("帮助文档");
                if (helpdoc != null)
                {
                    Intent browserintent = new Intent(getActivity(), BrowserActivity.class);
                    browserintent.putExtra(FunctionCons.BROWSER_TITLE, "帮助文档");
                    browserintent.putExtra(FunctionCons.BROWSER_URL, helpdoc.getUrl());
                    getActivity().startActivity(browserintent);
                }
                else {
                    Toast.makeText(getActivity(), "暂无帮助文档", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cl_user_doc:
                MoDocBean userdoc = AppDataModel.getInstance().getDocByName("用户协议");

                if (userdoc != null)
                {
                    Intent browserintent = new Intent(getActivity(), BrowserActivity.class);
                    browserintent.putExtra(FunctionCons.BROWSER_TITLE, "用户协议");
                    browserintent.putExtra(FunctionCons.BROWSER_URL, userdoc.getUrl());
                    getActivity().startActivity(browserintent);
                }
                else {
                    Toast.makeText(getActivity(), "暂无用户协议", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cl_reback:
                startActivity(new Intent(getActivity(), SuggestListActivity.class));

                break;
            case R.id.cl_check_new:
                // Upgrade checks from this row go through Bugly's Beta.checkUpgrade.
                Beta.checkUpgrade();
                break;
            case R.id.cl_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.cl_yinsi:
                MoDocBean yds = AppDataModel.getInstance().getDocByName("隐私政策");

                if (yds != null)
                {
                    Intent browserintent = new Intent(getActivity(), BrowserActivity.class);
                    browserintent.putExtra(FunctionCons.BROWSER_TITLE, "隐私政策");
                    browserintent.putExtra(FunctionCons.BROWSER_URL, yds.getUrl());
                    getActivity().startActivity(browserintent);
                }
                else {
                    Toast.makeText(getActivity(), "暂无隐私政策", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.cl_phone:
                // When already logged in, a tap only shows a toast. Otherwise LoginActivity opens
                // with START_DONT_NEED_GOTOMAIN.
                if (DataModel.getDefault().isHasLogin())
                {
                    ToastUtils.showShortToast("已经登录了哦！");
                } else {
                    LoginActivity.gotoLogin(getContext(),LoginActivity.START_DONT_NEED_GOTOMAIN);
                }
                break;
            case R.id.ll_set_exitlogin:
                showExitDialog();
                break;
        }
    }

    /**
     * Asks for confirmation first. The cancel callback is empty, so backing out of the tip dialog
     * leaves the login state untouched.
     */
    private void showExitDialog()
    {
        ShowTipDialog("确认", "确认要退出登陆吗？", "确认退出", new OnDialogClickListener() {
            @Override
            public void OnDialogOK() {
                // A second confirm while the first request is pending finds progressDialog
                // non-null and is ignored.
                if (progressDialog==null)
                {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("退出中...");
                    progressDialog.show();
                    // The flag is cleared before the request is sent, so it stays false whether
                    // postUpdate succeeds or fails. Only the success path redraws the views
                    // through initVipData.
                    DataModel.getDefault().setHasLogin(false);
                    HttpUtils.getInstance().postUpdate(new SimpleCallback<MoUpDataResult>() {

                        @Override
                        public void onSucceed(MoUpDataResult moUpDataResult) {
                            // Both callbacks act only while a dialog exists to dismiss, and
                            // clear it so that the next logout runs again.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                                ToastUtils.showShortToast("退出成功");
                                initVipData();
                            }
                        }

                        @Override
                        public void onFailed(Exception e, String msg) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                                ToastUtils.showShortToast("退出失败，请检查网络");
                            }
                        }
                    });
                }
            }

            @Override
            public void OnDialogExit() {

            }
        });
    }


    /**
     * With no network available it only shows a toast. Otherwise the spinner is created in
     * onRequestBefore, and each of the three result callbacks dismisses it.
     */
    private void checkUpdate() {
        if (Utils.isNetworkAvailable(context)) {
            HttpUtils.getInstance().postNews(new BaseCallback<MoNewsBean>() {

                @Override
                public void onRequestBefore() {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("检查中...");
                    progressDialog.show();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    progressDialog.dismiss();
                    showToastShort("请求失败");
                }

                @Override
                public void onSuccess(Response response, MoNewsBean mcNewsBean) {
                    progressDialog.dismiss();
                    // For a non-successful response, onSuccess only dismisses the spinner and
                    // shows nothing else.
                    if (response.isSuccessful()) {
                        // A null bean and isNew_version returning false both count as already up
                        // to date.
                        if (mcNewsBean != null && mcNewsBean.isNew_version()) {
                            CenterDialog dialog = new CenterDialog(context, R.layout.dialog_update_layout, new int[]{R.id.bt_update_dialog_next, R.id.bt_update_dialog_rightnow});
                            dialog.show();
                            dialog.setText(R.id.iv_dialog_update_versionname, mcNewsBean.getVer_name());
                            dialog.setText(R.id.iv_dialog_update_context, mcNewsBean.getUpdate_log());
                            // The later button only dismisses the dialog. The immediate button
                            // hands the download URL to openActionView and leaves the dialog open.
                            dialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(CenterDialog dialog, View view) {
                                    switch (view.getId()) {
                                        case R.id.bt_update_dialog_next:
                                            dialog.dismiss();
                                            break;
                                        case R.id.bt_update_dialog_rightnow:
                                            openActionView(mcNewsBean.getUrl_down());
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
                public void onError(Response response, int errorCode, Exception e) {
                    progressDialog.dismiss();
                    // The toast appends the numeric error code to the failure text, for example a
                    // code of 500 shows as the failure text followed by 500.
                    showToastShort("请求失败" + errorCode);
                }
            });
        } else {
            showToastShort("网络连接失败！");
        }

    }

    private void showToastShort(String text) {
        ToastUtils.showShortToast(text);
    }
}
