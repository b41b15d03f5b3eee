/*
 * Runs the launch screen. It seeds local tables and preference keys once, then takes one of two
 * paths: on first run it shows the user-document and permission dialogs and registers the device;
 * otherwise it checks for updates. It finally leaves for the main or login screen. Control flows
 * initData, then networkCheck and regDevice or straight to getUpdate, then loadSplashAd or a
 * delayed MSG_GO_MAIN message, and ends in gotoMainActivity. Several paths reach gotoMainActivity
 * (ad callbacks, the handler message, the skip view), so isLoadMain makes it act once, and
 * mHasLoaded stops the delayed message once the ad request has answered.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.BankCardBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.bean.ZfbShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.util.PermissionUtils;
import com.lanvalio.wszjt.util.SPUtil;
import com.lanvalio.wszjt.util.UserDocDialogUtil;
import com.lanvalio.wszjt.util.WeakHandler;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.beans.MoControlBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.callback.BaseCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements WeakHandler.IHandler so messages sent through mHandler arrive in handleMsg.
 */
public class SplashActivity extends BaseActivity implements WeakHandler.IHandler {


    private static final String TAG = "SplashActivity";
    /**
     * Used twice, in milliseconds: as the delay before the MSG_GO_MAIN fallback and as the load
     * timeout handed to the ad request in loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    private FrameLayout fl_ad;
    private TextView iv_ad_dis;
    /**
     * Set at the end of gotoMainActivity; later calls return at once, so the screen is started and
     * finished only once.
     */
    boolean isLoadMain = false;
    private Handler mHander;
    /**
     * Set by every ad request callback; handleMsg reads it so a pending MSG_GO_MAIN does not
     * navigate after the ad has answered.
     */
    private boolean mHasLoaded;
    private TTAdNative mTTAdNative;
    private boolean mForceGoMain;
    private int time_delay =3000;
    /**
     * Delivers to handleMsg; onSplashAdLoad clears all its pending messages to cancel the fallback
     * navigation.
     */
    private final WeakHandler mHandler = new WeakHandler(this);
    private Timer timer;
    /**
     * True only after a successful registration during this launch; loadSplashAd then skips the ad
     * and uses the timed fallback.
     */
    private boolean isFirstRegOK=false;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isSplash =true;
        // The theme is applied before super.onCreate, because a theme must be set before any views
        // are inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // The status bar is recoloured only on API levels above 19.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(mActivity, getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Online, it explains the phone-state permission and registers whether the user agrees or
     * declines. Offline, it offers a retry that reruns initData; the seeding steps there are
     * guarded by preference flags, so repeating them does no harm. Declining the retry finishes
     * the screen.
     */
    private void networkCheck() {
        if (Utils.isNetworkAvailable(mContext)) {
            ShowTipDialog("权限申请说明", "本软件使用“电话-手机识别码”权限确定本机设备ID，以保证用户使用的安全性，本应用不会拨打其他号码，点击确定同意授权",
                    new OnDialogClickListener() {
                        @Override
                        public void OnDialogOK() {
                            // Request code 1122 must match the check in
                            // onRequestPermissionsResult. If the permission is already held,
                            // onHasPermission registers at once; otherwise the answer arrives
                            // through onRequestPermissionsResult.
                            PermissionUtils.checkAndRequestPermission(SplashActivity.this.mContext, Manifest.permission.READ_PHONE_STATE, 1122, new PermissionUtils.PermissionRequestSuccessCallBack() {
                                @Override
                                public void onHasPermission() {
                                    regDevice();
                                }
                            });
                        }

                        @Override
                        public void OnDialogExit() {
                            regDevice();
                        }
                    });
        } else {
            showToastShort("网络异常，请检查网络连接");
            ShowTipDialog("网络异常", "请检查网络连接，并点击确认重试", new OnDialogClickListener() {
                @Override
                public void OnDialogOK() {
                    initData();
                }

                @Override
                public void OnDialogExit() {
                    finish();
                }
            });
        }
    }

    /**
     * Seeding and dialog preferences run on every launch, but each is one-time through its own
     * flag. The "app_is_reg" flag then chooses between first-run registration and the update
     * check.
     */
    @Override
    protected void initData() {

        //初始化数据库
        initDatabase();

        initBaseDialogSP();
        if (!(boolean) SPUtil.get(mContext, "app_is_reg", false)) {
            // Unregistered path: the skip view stays hidden. The user-document dialog appears
            // until "userdoc" is recorded as accepted, and declining it ends the process.
            iv_ad_dis.setVisibility(View.GONE);
            if (!SpUtils.getInstance().getBoolean("userdoc",false)){
                UserDocDialogUtil.showUserDocDialog(this, new UserDocDialogUtil.OnClickListener() {
                    @Override
                    public void OnclickAccept() {
                        networkCheck();
                    }

                    @Override
                    public void OnclickGiveup() {
                        System.exit(0);
                    }
                });
            } else {
                networkCheck();
            }


        } else {
            // Registered path: a membership whose over value is 0 hides the skip view and sets the
            // delay to 2000.
            vip = AppDataModel.getInstance().getVip();
            if (vip != null && vip.getOver() == 0) {
                iv_ad_dis.setVisibility(View.GONE);
                time_delay =2000;
            }
            // Online, getUpdate decides what follows. Offline, the stored membership is checked
            // locally and navigation follows after AD_TIME_OUT.
            if (Utils.isNetworkAvailable(mContext)) {
                getUpdate();
            } else {
                //没网
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                try {
                    if (vip != null && vip.getOver() == 0) {
                        Date date = new Date(System.currentTimeMillis());
                        Date endData = sdf.parse(vip.getEnd_time());
                        boolean after = endData.before(date);
                        if (after) {
                            vip.setOver(1);
                        }
                    }
                } catch (ParseException u) {
                    if (!vip.getEnd_time().equals("永久")) {
                        vip.setOver(1);
                        u.printStackTrace();
                    }
                }
                // No ad is requested on this path, so mHasLoaded stays false and the message
                // reaches gotoMainActivity after 3000 ms.
                mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers the READ_PHONE_STATE request from networkCheck. Granted, refused and
        // refused-for-good all lead to regDevice, so registration never depends on the permission.
        if (requestCode == 1122) {

            PermissionUtils.onRequestPermissionResult(mContext, Manifest.permission.READ_PHONE_STATE, grantResults, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    regDevice();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    regDevice();
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    regDevice();
                }
            });

        }
    }

    /**
     * initWxUserData runs first because initBaseDialogSP, called next in initData, reads the rows
     * it creates.
     */
    private void initDatabase() {
        //ShopUser数据库
        initWxUserData();

        //ZfbshopUser
        initZfbUserData();

        //BankCardData
        initBankCardData();
    }

    private void initBankCardData() {
        // Inserts two bank card rows once. The image field holds a mipmap resource id turned into
        // a string.
        if (!(boolean) SPUtil.get(mContext, "is_init_bankcard_dao", false)) {
            SQLdaoManager.insert(new BankCardBean(null, String.valueOf(R.mipmap.nyyh), "农业银行", "5586", null));
            SQLdaoManager.insert(new BankCardBean(null, String.valueOf(R.mipmap.jians), "建设银行", "5946", null));
            SPUtil.put(mContext, "is_init_bankcard_dao", true);
        }
    }

    private void initZfbUserData() {
        // Inserts one row per truenames entry (11 rows), each with a random avatar from image, a
        // random int from 0 to 3 and an amount from MoneyUtil.
        if (!(boolean) SPUtil.get(mContext, "is_init_zfb_person_dao", false)) {

            Random random = new Random();
            for (int i = 0; i < truenames.length; i++) {
                SQLdaoManager.insert(new ZfbShopUserBean(null, truenames[i], String.valueOf(image[random.nextInt(image.length)]), random.nextInt(4), MoneyUtil.getRandonNumber(), truenames[i], true));
            }
            SPUtil.put(mContext, "is_init_zfb_person_dao", true);
        }
    }

    private void initWxUserData() {
        // Seeds again when the flag is unset or the table holds fewer than 4 rows. In either case
        // insertShop is called for all 60 assort entries, each paired with image[i] at the same
        // index.
        if (!(boolean) SPUtil.get(mContext, "is_init_person_dao", false) || SQLdaoManager.queryAllShopUser().size() < 4) {
            for (int i = 0; i < assort.length; i++) {
                SQLdaoManager.insertShop(new ShopUserBean(null, assort[i], String.valueOf(image[i])));
            }
            SPUtil.put(mContext, "is_init_person_dao", true);
        }
    }

    @Override
    protected void initView() {
        iv_ad_dis = findViewById(R.id.iv_splash_disad);
        fl_ad = findViewById(R.id.fl_ad);
        // Tapping the skip view goes straight to navigation; the isLoadMain guard absorbs any
        // later ad callback.
        iv_ad_dis.setOnClickListener(v -> gotoMainActivity());
        iv_ad_dis.setVisibility(View.GONE);
        initStatuBar(R.color.colorPrimary);
    }

    /**
     * Picks the next screen and finishes this one. Clearing the ad container is posted to the main
     * looper, so the UI change runs on the UI thread whichever thread calls this.
     */
    private void gotoMainActivity() {
        if (isLoadMain) return;
        new Handler(getMainLooper()).post(() -> fl_ad.removeAllViews());

        // Login is skipped only when this control exists and its value2 is 0. When the control is
        // missing, login is required just as for any other value.
        MoControlBean login = DataModel.getDefault().getControlByKey("S0220134");
        if (login != null) {
            if (login.getValue2() == 0) {//不需要登陆
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {//需要登陆
                if (DataModel.getDefault().isHasLogin()) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    LoginActivity.gotoLogin(this, LoginActivity.START_NEED_GOTOMAIN);
                }
            }
        } else {
            if (DataModel.getDefault().isHasLogin()) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                LoginActivity.gotoLogin(this, LoginActivity.START_NEED_GOTOMAIN);
            }
        }
        // finish runs before isLoadMain is set; both happen in the same call, so the guard only
        // affects later calls.
        finish();
        if (timer != null) {
            timer.cancel();
        }
        isLoadMain = true;
    }

    /**
     * Stores the first two seeded users as the default chat persons and the first one as the group
     * id. It needs at least 2 rows; with fewer, nothing is written and the flag stays unset, so it
     * tries again next launch.
     */
    private void initBaseDialogSP() {
        if (!(boolean) SPUtil.get(mContext, "is_init_dialog_sp", false)) {
            List<ShopUserBean> shopUserBeans = SQLdaoManager.queryAllShopUser();
            if (shopUserBeans.size() > 1) {
                SPUtil.put(mContext, "person_1_id", shopUserBeans.get(0).get_id());
                SPUtil.put(mContext, "person_1_n", shopUserBeans.get(0).getName());
                SPUtil.put(mContext, "person_1_i", shopUserBeans.get(0).getImage());

                SPUtil.put(mContext, "person_2_id", shopUserBeans.get(1).get_id());
                SPUtil.put(mContext, "person_2_n", shopUserBeans.get(1).getName());
                SPUtil.put(mContext, "person_2_i", shopUserBeans.get(1).getImage());

                SPUtil.put(mContext, "person_chat_b", "");
                SPUtil.put(mContext, "person_group", shopUserBeans.get(0).get_id());
                SPUtil.put(mContext, "is_init_dialog_sp", true);
            }

        }
    }

    /**
     * 注册设备
     */
    private void regDevice() {


        // On success it marks the app registered, sets isFirstRegOK and continues with getUpdate,
        // whose ad step then only schedules the fallback. Failure, error and an unsuccessful
        // result show a toast and schedule no navigation, so the screen stays open.
        HttpUtils.getInstance().postRegister(new BaseCallback<MoBaseResult>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Only the failure path resets the flag, which keeps the next launch on the
                // registration path.
                SPUtil.put(mContext, "app_is_reg", false);
                showToastShort("设备注册失败，请重新打开软件重试，错误码：" + e);
            }

            @Override
            public void onSuccess(Response response, MoBaseResult moBaseResult) {
                if (moBaseResult.isIssucc()) {
                    SPUtil.put(mContext, "app_is_reg", true);
                    isFirstRegOK = true;
                    getUpdate();
                } else {
                    showToastShort("设备注册失败，请重新打开软件重试，错误码：" + moBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                showToastShort("设备注册失败，请重新打开软件重试，错误码：" + e);
            }
        });

    }

    /**
     * 更新
     */
    private void getUpdate() {
        // Failure and error schedule the same delayed MSG_GO_MAIN, so the app still moves on
        // without update data.
        HttpUtils.getInstance().postUpdate(new BaseCallback<MoUpDataResult>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
            }

            @Override
            public void onSuccess(Response response, MoUpDataResult moUpDataResult) {

                // In this success path navigation comes from loadSplashAd when isHasUpdata is
                // true, and from the same fallback as a failure otherwise. Either runs before the
                // result itself is checked.
                if (DataModel.getDefault().isHasUpdata()) {
                    loadSplashAd();
                    hasLoadAd = true;
                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
                }

                // Results are stored only when the response is present and marked successful;
                // otherwise the previously stored update, membership and control data stay in
                // place.
                if (null == moUpDataResult || !moUpDataResult.isIssucc()) {

                } else {
                    AppDataModel.getInstance().saveUpdate(moUpDataResult);
                    Gson gson = new Gson();
                    String json_UpdataInfo = gson.toJson(moUpDataResult);
                    // The whole result is kept as JSON under "app_updata_info", and the membership
                    // separately under "app_vip".
                    SPUtil.put(mContext, "app_updata_info", json_UpdataInfo);

                    //保存vip到本地
                    vip = moUpDataResult.getMember();
                    String vipStr = gson.toJson(vip);
                    SPUtil.put(mContext, "app_vip", vipStr);


                    if (AppDataModel.getInstance().IsVipOutOffTime()) {
                        AppDataModel.getInstance().getSplash();
                    }


                    //保存权限model
                    List<MoControlBean> controlBeans = moUpDataResult.getNode();
                    if (null == controlBeans || controlBeans.size() == 0) {

                    } else {
                        // Joins the keys of controls whose value2 is 1, each followed by "&". For
                        // controls A(1), B(0) and C(1) the stored string is "A&C&", trailing
                        // separator included.
                        StringBuilder builder = new StringBuilder();
                        for (MoControlBean controlBean : controlBeans) {
                            if (controlBean.getValue2() == 1) {
                                builder.append(controlBean.getKey());
                                builder.append("&");
                            }
                        }
                        SPUtil.put(mContext, "fun_vip_name", builder.toString());
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleMsg(Message msg) {
        // MSG_GO_MAIN navigates only if no ad callback has fired; once one has, the ad callbacks
        // drive navigation instead.
        switch (msg.what) {
            case MSG_GO_MAIN: {
                if (!mHasLoaded) {
                    gotoMainActivity();
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * There are three early exits, and each schedules the 3000 ms fallback instead of an ad. The
     * first is a registration made during this launch. The second is control S0220129 present with
     * value2 other than 1. The third is control S0220133 present with value2 other than 1 while
     * the membership has not run out. A missing control does not block the ad.
     */
    private void loadSplashAd() {
         if (isFirstRegOK){
             mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
             return;
         }

        if (DataModel.getDefault().getControlByKey("S0220129")!=null&&DataModel.getDefault().getControlByKey("S0220129").getValue2() != 1) {
            mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
            return;
        }

        if (DataModel.getDefault().getControlByKey("S0220133") != null && DataModel.getDefault().getControlByKey("S0220133").getValue2() != 1) {
            if (!DataModel.getDefault().IsVipOutOffTime()) {
                mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
                return;
            }
        }

        // Asks for a 1080×1920 portrait image using the preload load type.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                .setImageAcceptedSize(1080, 1920)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setDownloadType(1)
                .build();
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // AD_TIME_OUT is passed as the load timeout. onError and onTimeout mark the request
        // answered and navigate at once instead of waiting for the fallback message.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                mHasLoaded = true;
                showToastShort(message);
                gotoMainActivity();
            }

            @Override
            public void onTimeout() {
                mHasLoaded = true;
                gotoMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                mHasLoaded = true;
                // Removes the pending MSG_GO_MAIN so the 3000 ms fallback cannot cut a shown ad
                // short; from here the ad's own callbacks must navigate.
                mHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // An ad without a view would leave nothing to show, so it navigates straight away.
                if (view != null) {
                    fl_ad.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    fl_ad.addView(view);
                } else {
                    gotoMainActivity();
                }
                // Both skipping and the end of the ad's countdown lead to navigation.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        gotoMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        gotoMainActivity();
                    }
                });
                // The download listener is attached only for ads whose interaction type is a
                // download. Pauses and failures are reported to the user as toasts.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToastShort("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToastShort("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);

    }

    public static final String TIME_FOMAT = "yyyy-MM-dd";

    /**
     * Display names seeded into the shop user table, 60 entries, each paired by index with the
     * avatar at the same position in image.
     */
    public static String[] assort = new String[]{"少华", "子晴妹妹", "孤独", "王哥", "天天", "UU", "里脊肉肉", "多多",
            "水间-yingying ", "星河雁飞过", "明少主", "徒弟阿霍!", "狗蛋", "白子画", "明义", "花花", "我还爱着你", "顾客小青", "顾客松松", "佐依",
            "灯具批发 ", "帅过古天乐", "至真至诚", "马坤", "五行缺钱", "妍妍欧尼呀", "姚诗柔", "欢喜", "无关风月", "特仑苏", "小娇",
            "阳阳", "洋洋", "怡欣°", "惦着脚——思念", "娟子", "拒绝共享", "代理玻尿酸", "千", "安乐", "爱你", "若爱请深爱", "苍鹰", "松哥",
            "明月清风", "爱玲", "天青色等烟雨", "不单纯", "小霞", "北方", "动刀动枪别动她", "肖鹏程", "小花占卜", "晴天", "给你摘星星", "老妈",
            "从新开始", "顾", "雨芙", "露 "};
    /**
     * Eleven names; each one fills both name fields of a seeded ZfbShopUserBean.
     */
    public static String[] truenames = new String[]{"朱世杰", "刘德顺", "王子键", "刘丽", "孔顺", "朱德夫", "周阳", "张鹏", "天天", "妮子", "王丹"};

    /**
     * 60 drawable ids. initWxUserData indexes them by assort's position, so this array must be at
     * least as long as assort; initZfbUserData picks from it at random.
     */
    public static int[] image = new int[]{R.drawable.ic_moli_06, R.drawable.ic_moli_07, R.drawable.ic_moli_08,
            R.drawable.ic_moli_09, R.drawable.ic_moli_10, R.drawable.ic_moli_11, R.drawable.ic_moli_18,
            R.drawable.ic_moli_19, R.drawable.ic_moli_20, R.drawable.ic_moli_21, R.drawable.ic_moli_22,
            R.drawable.ic_moli_23, R.drawable.ic_moli_12, R.drawable.ic_moli_13, R.drawable.ic_moli_14,
            R.drawable.ic_moli_15, R.drawable.ic_moli_16, R.drawable.ic_moli_17, R.drawable.ic_moli_24,
            R.drawable.ic_moli_25, R.drawable.ic_moli_26, R.drawable.ic_moli_27, R.drawable.ic_moli_28,
            R.drawable.ic_moli_29, R.drawable.ic_moli_36, R.drawable.ic_moli_37, R.drawable.ic_moli_38,
            R.drawable.ic_moli_39, R.drawable.ic_moli_40, R.drawable.ic_moli_41, R.drawable.ic_moli_30,
            R.drawable.ic_moli_31, R.drawable.ic_moli_32, R.drawable.ic_moli_33, R.drawable.ic_moli_34,
            R.drawable.ic_moli_35, R.drawable.ic_moli_42, R.drawable.ic_moli_43, R.drawable.ic_moli_44,
            R.drawable.ic_moli_45, R.drawable.ic_moli_46, R.drawable.ic_moli_47, R.drawable.ic_moli_54,
            R.drawable.ic_moli_55, R.drawable.ic_moli_56, R.drawable.ic_moli_57, R.drawable.ic_moli_58,
            R.drawable.ic_moli_59, R.drawable.ic_moli_48, R.drawable.ic_moli_49, R.drawable.ic_moli_50,
            R.drawable.ic_moli_51, R.drawable.ic_moli_52, R.drawable.ic_moli_53, R.drawable.ic_moli_60,
            R.drawable.ic_moli_01, R.drawable.ic_moli_02, R.drawable.ic_moli_03, R.drawable.ic_moli_04,
            R.drawable.ic_moli_05
    };

    boolean hasLoadAd = false;
}
