/*
 * Gives the app's screens a shared base. onCreate sets the subclass layout, binds views, opens the
 * greenDAO session kept in a static field, and locks portrait unless isSplash is set. It then
 * calls initView and initData, in that order, and only then creates the progress dialog. Around
 * this sit helpers for the title bar, toasts, dialogs, picking images and the status bar. Payment
 * flows from showVipDialog or checkVipNeed into pay, which posts an order and then starts either
 * the Alipay task on a worker thread, with its result coming back through mHandler, or the WeChat
 * API. On success, updataVip refreshes the static vip field and posts an EventBus message.
 */
package com.lanvalio.wszjt.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.app.BaseApplication;
import com.lanvalio.wszjt.bean.PayListener;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.MyOpenHelper;
import com.lanvalio.wszjt.messageevent.EventBusMessage;
import com.lanvalio.wszjt.model.FunctionModel;
import com.lanvalio.wszjt.ui.activity.main.LoginActivity;
import com.lanvalio.wszjt.ui.activity.person.PersonListActivity;
import com.lanvalio.wszjt.ui.activity.person.PersonSetActivity;
import com.lanvalio.wszjt.ui.activity.person.ZfbPersonSetActivity;
import com.lanvalio.wszjt.ui.dialog.BottomDialog;
import com.lanvalio.wszjt.ui.dialog.CenterDialog;
import com.lanvalio.wszjt.ui.dialog.VipDialog;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.lanvalio.wszjt.util.DensityUtils;
import com.lanvalio.wszjt.util.PayResult;
import com.lanvalio.wszjt.util.PermissionUtils;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoControlBean;
import com.moli68.library.beans.MoMemberBean;
import com.moli68.library.beans.MoOrderResultBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.callback.BaseCallback;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.CPResourceUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类
 */

public abstract class BaseActivity extends AppCompatActivity implements PayListener {
    /**
     * Both point at this activity once onCreate has run; a subclass that calls a helper before
     * super.onCreate finds them null.
     */
    public Context mContext ;
    public Activity mActivity ;
    /**
     * Static, so every activity shares one session: each onCreate replaces it with a new one, and
     * it stays null until the first BaseActivity is created.
     */
    private static DaoSession daoSession;
    /**
     * Shared member info: onResume reloads it from AppDataModel on every screen, and updataVip
     * replaces it after a successful update.
     */
    public static MoMemberBean vip;
    public static int int_login;
    /**
     * Read only inside onCreate, so a subclass must set it to true before super.onCreate runs, for
     * example in a field initializer, to keep its free orientation.
     */
    protected boolean isSplash=false;
    /**
     * Holds the dialog from the latest showVipDialog call so that onPaySuccess can close it.
     */
    private VipDialog vipDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks up the
        // annotated views in that layout.
        setContentView(getLayoutID());
        ButterKnife.bind(this);
        mContext = this ;
        mActivity = this;
        // The session is ready before initView and initData, so subclasses can use getDaoInstant
        // inside them.
        setupDatabase();
        if(!isSplash) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initView();
        initData();
        // Built after initData returns, so this field is still null inside a subclass's initView
        // or initData.
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("正在请求");
    }

    /**
     * Resource id of the layout passed to setContentView.
     */
    protected abstract int getLayoutID();

    protected abstract void initData() ;

    protected abstract void initView() ;

    /**
     * Toast 短时间显示
     * @param text
     */
    public void showToastShort(String text){
        // Uses a custom view: toast_layout is inflated, filled with the text, and shown at the
        // bottom, lifted by 67dp converted to pixels through DensityUtils.
        Toast toast = new Toast(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_layout,null);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(text);
        toast.setGravity(Gravity.BOTTOM,0, DensityUtils.Dp2Px(mContext,67.0F));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Looks up the string resource and passes the text to the String overload.
     */
    public void showToastShort(int textId){
        String text = getString(textId);
        showToastShort(text);
    }

    public void showToastLong(String text){
        Toast.makeText(mContext,text,Toast.LENGTH_LONG).show();
    }

    public void showLog(String log){
        // Every message is logged at error level under one fixed tag.
        Log.e("moli_zhang",log);
    }

    /**
     * Every setTitle overload looks up the included view with id title and only logs when it is
     * missing; inside it, the child views are used as found.
     */
    public void setTitle(int iconLeftID,String str,int iconRightID, View.OnClickListener mLeftListener, View.OnClickListener mRightListener){
        View titleV = findViewById(R.id.title);
        if(titleV != null){
            ImageView mLeftIcon = titleV.findViewById(R.id.iv_title_left);
            ImageView mRight = titleV.findViewById(R.id.iv_title_right);
            TextView mTitle = titleV.findViewById(R.id.tv_title_tetxt);
            mLeftIcon.setImageResource(iconLeftID);
            mRight.setImageResource(iconRightID);
            // The right icon gets an image and a listener but is then set GONE, so this overload
            // shows only the left icon and the title.
            mRight.setVisibility(View.GONE);
            mTitle.setText(str);
            mLeftIcon.setOnClickListener(mLeftListener);
            mRight.setOnClickListener(mRightListener);
        }else{
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    /**
     * Only the right icon and the title change here; the left icon is looked up but gets no
     * listener, and the right icon keeps the visibility the layout gives it.
     */
    public void setTitle(String title,int imgRight,View.OnClickListener mRightListener){
        View titleV = findViewById(R.id.title);
        if( titleV != null){
            ImageView mLeftIcon = titleV.findViewById(R.id.iv_title_left);
            ImageView mRight = titleV.findViewById(R.id.iv_title_right);
            TextView mTitle = titleV.findViewById(R.id.tv_title_tetxt);
            mRight.setImageResource(imgRight);
            mTitle.setText(title);
            mRight.setOnClickListener(mRightListener);
        }else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    public void setTitle(String title,String right,View.OnClickListener mRightListener){
        View titleV = findViewById(R.id.title);
        if( titleV != null){
            ImageView mLeftIcon = titleV.findViewById(R.id.iv_title_left);
            ImageView mRight = titleV.findViewById(R.id.iv_title_right);
            TextView mTitle = titleV.findViewById(R.id.tv_title_tetxt);
            TextView mTextRight = titleV.findViewById(R.id.tv_title_right);
            // A text button on the right takes the place of the image slot, which is hidden when
            // it exists.
            if(mRight != null) mRight.setVisibility(View.GONE);
            mTextRight.setVisibility(View.VISIBLE);
            mTextRight.setText(right);
            if(mTitle != null){
                mTitle.setText(title);
            }
            mTextRight.setOnClickListener(mRightListener);
            // In this overload the left icon always closes the current activity.
            mLeftIcon.setOnClickListener((view) -> {
                finish();
            });
        }else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    public void setTitle(int iconLeftID,String str,int bgColor, View.OnClickListener mLeftListener){
        View titleV = findViewById(R.id.title);
        if(titleV != null){
            ImageView mLeftIcon = titleV.findViewById(R.id.iv_title_left);
            TextView mTitle = titleV.findViewById(R.id.tv_title_tetxt);
            mLeftIcon.setImageResource(iconLeftID);
            mTitle.setText(str);
            mLeftIcon.setOnClickListener(mLeftListener);
            // bgColor is used as a color value, not as a resource id, because it goes straight to
            // setBackgroundColor.
            titleV.setBackgroundColor(bgColor);
        }else{
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    public void setTitle(String str){
        View titleV = findViewById(R.id.title);
        if(titleV != null){
            ImageView mLeftIcon = titleV.findViewById(R.id.iv_title_left);
            TextView mTitle = titleV.findViewById(R.id.tv_title_tetxt);
            mTitle.setText(str);
            // The left icon closes the activity, the same as in the text-button overload.
            mLeftIcon.setOnClickListener((view) -> {
                finish();
            });
        }else{
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    private void setupDatabase() {
        // Each call builds a new helper on the same user_shop.db file and replaces the shared
        // static session.
        MyOpenHelper openHelper = new MyOpenHelper(this, "user_shop.db", null);
        //获取可写数据库
        SQLiteDatabase db = openHelper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster = new DaoMaster(db);
        //获取Dao对象管理者
        daoSession = daoMaster.newSession();

    }

    /**
     * 跳转至媒体获取图片
     * @param requestCode 请求上码
     */
    public void getMediaImage(int requestCode){
        // The picker starts only when PermissionUtils.checkPermission returns true; the chosen
        // image comes back in onActivityResult under requestCode, and getImagePath can turn it
        // into a path.
        if(PermissionUtils.checkPermission(mContext)){
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Returns the session made by the most recent onCreate, or null if no activity has been
     * created yet.
     */
    public static DaoSession getDaoInstant(){
        return daoSession;
    }

    /**
     * A string that parses as an int is loaded as a drawable resource id, for example "123"; any
     * other string, such as a file path or URL, throws in parseInt and is loaded as a path
     * instead. An exception thrown by the first Glide call also lands in the fallback.
     */
    public void trySetImage(ImageView imageView ,String resoure){
        try{
            Glide.with(mContext).load(Integer.parseInt(resoure)).into(imageView);
        }catch (Exception e){
            Glide.with(mContext).load(resoure).into(imageView);
        }
    }

    /**
     * data must carry a Uri. Only the first row's DATA column is read; a provider that gives no
     * cursor, no row or no such column gives null.
     */
    public String getImagePath(Intent data){
        Uri uri = data.getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int columnIndex = cursor.getColumnIndex(proj[0]);
            return cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
        } finally {
            // Closed in finally, so the cursor is released on every path, including when getString
            // throws.
            cursor.close();
        }
    }

    /**
     * getCallingActivity is non-null only when this screen was started with
     * startActivityForResult. For example, package "com.a" and class "com.a.activity.Foo" first
     * become ".activity.Foo" and then "Foo".
     */
    public String getStartClassName(){
        ComponentName name = getCallingActivity();
        if(name != null){
            String packName = name.getPackageName();
            String className = name.getClassName();
            return className.replace(packName,"").replace(".activity.","");
        }
        return null;
    }

    /**
     * Two-button dialog: OK calls OnDialogOK and then dismisses, while cancel dismisses and then
     * calls OnDialogExit, so listener must be non-null. The texts are filled in after show().
     */
    public void ShowTipDialog(String title,String content,String okBtText,OnDialogClickListener listener){
        CenterDialog dialog = new CenterDialog(mContext,R.layout.dialog_tip_2_bt_layout,new int[]{R.id.dialog_bt_dis,R.id.dialog_bt_ok});
        dialog.setOnCenterClickListener((centerDialog, view) -> {
            if(view.getId() == R.id.dialog_bt_ok){
                listener.OnDialogOK();
                dialog.dismiss();
            }
            if(view.getId() == R.id.dialog_bt_dis){
                dialog.dismiss();
                listener.OnDialogExit();
            }
        });
        dialog.show();
        dialog.setText(R.id.dialog_tv_title,title);
        dialog.setText(R.id.dialog_tv_text,content);
        dialog.setText(R.id.dialog_bt_ok,okBtText);
    }

    public void ShowTipDialog(String title,String content,OnDialogClickListener listener){
        // The OK button gets the default confirm label.
        ShowTipDialog(title,content,"确定",listener);
    }

    /**
     * 弹确认更改授权人dialog
     */
    protected void showUserEditDialog(ShopUserBean bean, int requestCode_person){
        // With no bean the user goes straight to the person list; otherwise the dialog is shown
        // for its id, with the Alipay flag false.
        if(bean == null){
            startActivityForResult(new Intent(mActivity, PersonListActivity.class),requestCode_person);
        }else{
            showUserEditDialog(bean.get_id(),requestCode_person,false);
        }
    }

    /**
     * 弹确认更改授权人dialog
     * @param person_id 人员id
     * @param requestCode_person 申请上码
     * @param isZfb 是否为支付宝
     */
    protected void showUserEditDialog(Long person_id, int requestCode_person,boolean isZfb){
        // With no id there is nothing to edit, so only the picker opens. The is_zfb_person_id flag
        // is passed along when isZfb is true.
        if(person_id == null){
            Intent intent = new Intent(mActivity, PersonListActivity.class);
            if(isZfb){
                intent.putExtra("is_zfb_person_id",true);
            }
            startActivityForResult(intent,requestCode_person);
            return;
        }
        // A bottom sheet with two choices: pick another person, or edit the current one. Either
        // way, the result returns under requestCode_person.
        BottomDialog personDialog = new BottomDialog(mContext,R.layout.dialog_change_user_layout,new int[]{R.id.ll_group_changeuser,R.id.ll_group_edituser});
        personDialog.setOnCenterClickListener((bottomDialog, view) -> {
            switch (view.getId()){
                case R.id.ll_group_changeuser:
                    Intent intent = new Intent(mActivity, PersonListActivity.class);
                    if(isZfb){
                        intent.putExtra("is_zfb_person_id",true);
                    }
                    startActivityForResult(intent,requestCode_person);
                    break;
                case R.id.ll_group_edituser:
                    Intent intent1 = new Intent(mActivity, PersonSetActivity.class);
                    if(isZfb){
                        // The class set in the constructor is overwritten in both branches, so
                        // isZfb alone picks ZfbPersonSetActivity or PersonSetActivity; person_id
                        // is sent as a Long extra.
                        intent1.setClass(mActivity, ZfbPersonSetActivity.class);
                        intent1.putExtra("is_zfb_person_id",true);
                    }else{
                        intent1.setClass(mActivity, PersonSetActivity.class);
                    }
                    intent1.putExtra("person_id",person_id);
                    startActivityForResult(intent1,requestCode_person);
                    break;
            }
        });
        personDialog.show();
        // The label is set after show(), the same as in ShowTipDialog.
        personDialog.setText(R.id.textView15,getString(R.string.userset));
    }
    //初始化状态栏
    protected void initStatuBar(){
        // Runs only above KitKat, that is on API 20 and newer; the color is a resource id resolved
        // through getResources().
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT)
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary),false);
    }
    protected void initStatuBar(int ColorID){
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT)
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(ColorID),false);
    }
    protected void initStatuBar(int ColorID,boolean isDartIcon){
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT)
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(ColorID),isDartIcon);
    }



    /**
     * Private holder set by setPayListener. In this class only PayFail is called on it, for Alipay
     * results other than "9000"; the success code goes to onPaySuccess instead.
     */
    private PaysuccessListener PayListener;
    public  void setPayListener(PaysuccessListener listener){
        PayListener =listener;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Only request code 1133 is handled here. A denial shows a toast, and a denial with "don't
        // ask again" also opens the app's settings page.
        if(requestCode==1133){
            PermissionUtils.onRequestMorePermissionsResult(mContext, PermissionUtils.permissions, new PermissionUtils.PermissionCheckCallBack() {

                @Override
                public void onHasPermission() {
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    showToastShort("需要授予文件读取权限才能继续操作哦");
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    showToastShort("需要授予文件读取权限才能继续操作哦");
                    PermissionUtils.toAppSetting(mContext);
                }
            });
        }
    }

    public void openActionView(String Url){
        // The view intent starts only when the string is non-empty; nothing here checks whether
        // any app can handle it.
        Intent intent =new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri url = Uri.parse(Url);
        if (url!=null && !Utils.isEmpty(Url)){
            intent.setData(url);
            startActivity(intent);
        }
    }
    /**
     * 支付宝支付结果处理
     */
    private final static int SDK_PAY_FLAG = 1;
    /**
     * With no Looper argument, the Handler binds to the thread that builds the activity, so
     * handleMessage runs on the main thread and can show toasts.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that PayTask.payV2 returned on the worker thread.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    // 支付结果码
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    switch (resultStatus){
                        // Only "9000" goes to onPaySuccess. Every other code shows its own toast
                        // ("8000" and "6004" share one) and, when a listener was set, calls
                        // PayFail with the raw status string.
                        case "9000":
                            onPaySuccess();
                            break;
                        case "8000":
                            ToastUtils.showShortToast("正在处理中");
                            if(PayListener!=null){
                                PayListener.PayFail(payResult.getResultStatus() );
                            }
                            break;
                        case "4000":
                            ToastUtils.showShortToast("订单支付失败");
                            if(PayListener!=null){
                                PayListener.PayFail(payResult.getResultStatus() );
                            }
                            break;
                        case "5000":
                            ToastUtils.showShortToast("重复请求");
                            if(PayListener!=null){
                                PayListener.PayFail(payResult.getResultStatus() );
                            }
                            break;
                        case "6001":
                            ToastUtils.showShortToast("已取消支付");
                            if(PayListener!=null){
                                PayListener.PayFail(payResult.getResultStatus() );
                            }
                            break;
                        case "6002":
                            ToastUtils.showShortToast("网络连接出错");
                            if(PayListener!=null){
                                PayListener.PayFail(payResult.getResultStatus() );
                            }
                            break;
                        case "6004":
                            ToastUtils.showShortToast("正在处理中");
                            if(PayListener!=null){
                                PayListener.PayFail(payResult.getResultStatus() );
                            }
                            break;
                        default:
                            ToastUtils.showShortToast("支付失败");
                            if(PayListener!=null){
                                PayListener.PayFail(payResult.getResultStatus() );
                            }
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * A productID of -1 returns without any message. order_why picks the channel: 2 means Alipay
     * and any other value means WeChat, and showVipDialog passes 1 for WeChat.
     */
    public void pay(int productID,int order_why){
        if(productID==-1)return;
        if(Utils.isNetworkAvailable(mContext)) {
            // The control key name is read from resources. Payment is blocked and login is offered
            // only when that control exists, its value2 is 1, and nobody is logged in.
            MoControlBean isneap = DataModel.getDefault().getControlByKey(CPResourceUtils.getString("pay_need_login_key"));
            if( isneap!=null&&isneap.getValue2()==1 && !DataModel.getDefault().isHasLogin() ) {
                ShowTipDialog("提示", "需要登录后才能支付哦，点击确定跳转到登录页面", new OnDialogClickListener() {
                    @Override
                    public void OnDialogOK() {
                        LoginActivity.gotoLogin(mContext, 46);
                    }

                    @Override
                    public void OnDialogExit() {

                    }
                });
                return;
            }
            HttpUtils.getInstance().postOrder(1, productID, 0.00f, order_why, new SimpleCallback<MoOrderResultBean>() {
                @Override
                public void onSucceed(MoOrderResultBean bean) {
                    // payV2 blocks until the payment UI ends, so it runs on a new thread, and its
                    // result map goes back to the main thread through mHandler.
                    if(order_why == 2){
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(mActivity);
                            Map<String, String> result = alipay.payV2(bean.getPackageX(), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        // The PayReq is built from the fields of the returned order, with the
                        // fixed package value "Sign=WXPay". This activity is then stored in
                        // BaseApplication.listener as its PayListener.
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(BaseActivity.this, bean.getApp_key());
                        msgApi.registerApp(bean.getApp_key());
                        PayReq payReq = new PayReq();
                        payReq.appId = bean.getApp_key();
                        payReq.partnerId = bean.getPartner_id();
                        payReq.prepayId = bean.getPrepay_id();
                        payReq.packageValue = "Sign=WXPay";
                        payReq.nonceStr = bean.getNonce();
                        payReq.timeStamp = bean.getTimestramp();
                        payReq.sign = bean.getSign();
                        msgApi.sendReq(payReq);
                        BaseApplication.listener= BaseActivity.this;
                        progressDialog.dismiss();
                    }
                }
                @Override
                public void onFailed(Exception e, String result) {
                    // On an order failure the progress dialog is closed and the text from the
                    // server is shown as a toast.
                    progressDialog.dismiss();
                    ToastUtils.showShortToast(result);
                }
            });
        }else{
            showToastShort("网络连接失败，请先开启网络");
        }
    }
    ProgressDialog progressDialog;
    @Override
    public void onPaySuccess() {
        ToastUtils.showShortToast("支付成功正在更新数据！");
        updataVip();
        if(vipDialog!=null){
            vipDialog.dismiss();
        }
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPayFailed(String str) {
        // Checks that the dialog exists and is showing before dismissing it, since payment can end
        // before onCreate has made the dialog shown.
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        ToastUtils.showShortToast("支付失败"+str);
    }
    /**
     * On a response with isIssucc true, it saves the update, replaces the static vip, and posts
     * EventBusMessage(88) to subscribers. A null result, a failure or an error leaves everything
     * as it was and shows nothing.
     */
    protected void updataVip(){
        HttpUtils.getInstance().postUpdate(new BaseCallback<MoUpDataResult>() {
            @Override
            public void onRequestBefore() {
            }
            @Override
            public void onFailure(Request request, Exception e) {
            }
            @Override
            public void onSuccess(Response response, MoUpDataResult moUpDataResult) {
                if(moUpDataResult!=null&& moUpDataResult.isIssucc()){
                    AppDataModel.getInstance().saveUpdate(moUpDataResult);
                    vip=moUpDataResult.getMember();
                    EventBus.getDefault().post(new EventBusMessage(88));
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    public void showVipDialog(boolean isForce,VipDialog.OnCenterItemClickListener listener){
        // Each call replaces the stored dialog; isForce is passed to VipDialog unchanged.
        vipDialog =new VipDialog(mContext,isForce,listener);
        vipDialog.show();
    }
    public void showVipDialog(){
        showVipDialog(false,new VipDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(VipDialog dialog, View view, int productID) {
                // The WeChat button maps to order_why 1 and the Alipay button to 2; any other
                // click does nothing here.
                switch (view.getId()){
                    case R.id.bt_pay_wx:
                        pay(productID,1);
                        break;
                    case R.id.bt_pay_zfb:
                        pay(productID,2);
                        break;
                }
            }
        });
    }
    /**
     * Callbacks registered through setPayListener; in this class only PayFail is called on them.
     */
    public interface PaysuccessListener{
        void PaySuccess();
        void PayFail(String code);
    }
    protected void checkVipNeed(){
        // Returns early when all features are open, or when the VIP period has not run out.
        if(AppDataModel.getInstance().isOpenAllFun()) {
            return;
        }
        if(DataModel.getDefault().IsVipOutOffTime()){
            // fun_id is stored as a long and cut to an int; a set-up screen that passes it as an int
            // (ZfbTransactionBillSetActivity) is read as that int. It is -1 when the extra is absent.
            int fun_id  = (int) getIntent().getLongExtra("fun_id",getIntent().getIntExtra("fun_id",-1));
            // Unlike the default VIP dialog, this one finishes the activity when its dismiss icon
            // is tapped, so a user without a valid VIP cannot stay on a screen whose feature needs
            // it.
            if(FunctionModel.getInstance(mContext).isNeedVip(fun_id)){
                showVipDialog(false, new VipDialog.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(VipDialog dialog, View view, int productID) {
                        switch (view.getId()){
                            case R.id.iv_vipdialog_dis:
                                finish();
                                break;
                            case R.id.bt_pay_wx:
                                pay(productID,1);
                                break;
                            case R.id.bt_pay_zfb:
                                pay(productID,2);
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The return value is not read here; vip is then reloaded from AppDataModel, so every
        // screen that resumes sees the stored member info.
        AppDataModel.getInstance().IsVipOutOffTime();
        vip = AppDataModel.getInstance().getVip();
    }

}
