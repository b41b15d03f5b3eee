/*
 * Prepares the process on start. attachBaseContext installs MultiDex before anything else runs.
 * onCreate then starts the MoliSDK, suppresses the hidden-API warning dialog through reflection,
 * configures the Bugly upgrade and patch module plus crash reporting, and starts the ad SDK, in
 * that order. Patch events are only reported by toast when isshowTost is true. getProcessName
 * reads the process name from /proc so that crash reports are uploaded from the main process only.
 */
package com.lanvalio.wszjt.app;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.PayListener;
import com.moli68.library.initialization.MoliSDK;
import com.moli68.library.util.CPResourceUtils;
import com.moli68.library.util.ToastUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseApplication extends MultiDexApplication {
    /**
     * Holds this instance; assigned in initSDK and passed to MoliSDK.start.
     */
    private BaseApplication application;
    /**
     * Starts false. Every toast in the patch listener checks it, so with false all patch events
     * stay silent.
     */
    boolean isshowTost = false;
    private Context context = this;
    /**
     * Static, so it is shared across the whole process and reached through the class rather than
     * an instance.
     */
    public static PayListener listener;
    @Override
    public void onCreate() {
        super.onCreate();
        initSDK();//初始化SDK
        disableAPIDialog();
        //腾讯Bugly集成
        initTinker();
        //广告初始化
        initAd();

    }

    /**
     * Initialisation runs asynchronously, and both callbacks only log. The app id comes from the
     * resource string named "ad_id" through CPResourceUtils.
     */
    private void initAd() {
        //穿山甲广告
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId(CPResourceUtils.getString("ad_id"))
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("APP测试媒体")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .asyncInit(true)
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.e("adlog","广告初始化成功");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.e("adlog","广告初始化："+msg);
                    }
                });
    }


    /**
     * All the Beta fields are assigned before Bugly.init at the end of this method, so they are in
     * place when initialisation runs.
     */
    private void initTinker() {
        Beta.canAutoDownloadPatch = true;//是否自动下载补丁
        Beta.canAutoPatch = true;//true表示app启动自动为用户应用补丁包;false表示不会自动应用补丁包,需要手动调用Beta.applyDownloadedPatch()方法

        Beta.initDelay=1000L;//设置启动延时为1S
        Beta.canNotifyUserRestart = false; //当补丁重启应用时，是否显示提示框
        Beta.autoDownloadOn4g=true;//4G网络自动下载
        Beta.autoDownloadOnWifi=true;//Wifi网络自动下载
        Beta.autoCheckUpgrade=true;
        // 3 × 60 × 1000 = 180000 milliseconds between automatic upgrade checks.
        Beta.upgradeCheckPeriod=3*60*1000;//3分钟
        Beta.smallIconId = R.mipmap.ic_launcher;
        // Downloads land in the shared public Downloads directory rather than app-private storage.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        /**
         * 设置更新状态回调接口
         */
        Beta.betaPatchListener=new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFileUrl) {
                if (isshowTost)
               ToastUtils.showShortToast("补丁下载成功");
            }
            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {

            }

            @Override
            public void onDownloadSuccess(String msg) {
                //补丁下载成功
                if (isshowTost)
                ToastUtils.showShortToast("安装包下载成功");
            }

            @Override
            public void onDownloadFailure(String msg) {
                //补丁下载失败
                if (isshowTost)
                ToastUtils.showShortToast("安装包下载失败");
            }

            @Override
            public void onApplySuccess(String msg) {
                //补丁应用成功
                if (isshowTost)
                ToastUtils.showShortToast("补丁包应用成功");

            }

            @Override
            public void onApplyFailure(String msg) {
                //补丁应用成失败
                if (isshowTost)
                ToastUtils.showShortToast("补丁包应用失败");
            }

            @Override
            public void onPatchRollback() {
                //补丁回滚
                if (isshowTost)
                ToastUtils.showShortToast("补丁回滚");

            }
        };
        // Passed to Bugly.init as its debug flag, so debug mode is off.
        boolean isDebug = false;
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // 只在主进程上报
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        Bugly.init(this, CPResourceUtils.getString("bugly_id"), isDebug, strategy);
    }

    private void initSDK() {
        application = this;
        MoliSDK.start(application);


    }

    // 通过反射关闭隐藏API的警告弹窗
    private void disableAPIDialog(){
        // Fetches the current ActivityThread and sets its mHiddenApiWarningShown field to true, so
        // the framework treats the warning as already shown. Any failure, such as the field not
        // existing on a platform version, is caught and printed, and startup continues.
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that classes in secondary dex files can be loaded before
        // onCreate starts the SDKs.
        MultiDex.install(base);
    }

    @Override
    public void onTerminate() {
        /***** Bugly热更新框架 *****/
        super.onTerminate();
        // Android calls onTerminate only on emulated processes, so on real devices this release
        // step does not run.
        Beta.unInit(); // 释放初始化占用的一些资源,app退出时调用
    }
    /**
     * /proc/<pid>/cmdline holds NUL-separated arguments, and readLine returns the first line with
     * its trailing NULs. trim strips characters up to U+0020, NUL included, so "a.b.c\0" becomes
     * "a.b.c". Any Throwable yields null, and the reader is closed in finally either way.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

}
