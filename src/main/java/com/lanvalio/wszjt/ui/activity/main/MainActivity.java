/*
 * Home screen: a toolbar that toggles the left drawer, a user-info fragment, an ad banner and
 * three three-column grids of function tiles. initView builds all of it; pull-to-refresh calls
 * postUpdate and on success reloads docs, banner and grids. Tile ids come from three '&'-joined
 * strings that initJietu trims by server control flags before FunctionModel turns them into lists.
 * A tap goes through startFun, which opens either a photo picker, whose result returns in
 * onActivityResult by request code, or the activity FunctionModel maps to the id.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.MainFunAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.easyphotos.models.Setting;
import com.lanvalio.wszjt.easyphotos.ui.PuzzleActivity;
import com.lanvalio.wszjt.easyphotos.utils.GlideEngine;
import com.lanvalio.wszjt.model.FunctionModel;
import com.lanvalio.wszjt.suggest.utils.MatisseUtil;
import com.lanvalio.wszjt.ui.fragment.UserInfoFragment;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.lanvalio.wszjt.util.FileUtils;
import com.lanvalio.wszjt.util.GlideImageLoader;
import com.lanvalio.wszjt.util.PermissionUtils;
import com.lanvalio.wszjt.util.UserDocDialogUtil;
import com.lanvalio.wszjt.view.SpacesItemDecoration;
import com.lanvalio.wszjt.watermark.WatermarkEditorActivity;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoAdsBean;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.beans.MoControlBean;
import com.moli68.library.beans.MoDocsResultBean;
import com.moli68.library.callback.BaseCallback;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends BaseActivity {


    @BindView(R.id.drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.title)
    Toolbar titleBar;

    @BindView(R.id.iv_huiyuan)
    ImageView ivBuyVip;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Image URLs shown by the banner, in the same order as AppDataModel's main ads, so a click
     * position maps back to an ad.
     */
    List<String> urllist;

    @BindView(R.id.ptr)
    PullToRefreshLayout pullToRefreshLayout;

    @BindView(R.id.rv_jietu)
    RecyclerView rvJietu;
    @BindView(R.id.rv_ziliao)
    RecyclerView rvZiliao;
    @BindView(R.id.rv_qita)
    RecyclerView rvQita;

    private MainFunAdapter adapter1;
    private MainFunAdapter adapter2;
    private MainFunAdapter adapter3;

    /**
     * '&'-separated function ids for the three grids. initJietu edits these fields in place, so
     * its changes carry over to every refresh.
     */
    private String stringMainFun = "1&42&43&93&94&6";
    private String stringMainSet = "3&4&8";
    private String stringMainOther = "90&91&7";


    @Override
    protected int getLayoutID() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initView() {

        setSupportActionBar(titleBar);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        // Fragment, docs, banner and grids are set up once here; the refresh callback below reruns
        // all but the fragment.
        initFragment();
        initDoc();
        initBanner();
        initFunList();

        pullToRefreshLayout.setCanLoadMore(false);
        // Load-more is turned off, so only refresh does work.
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                HttpUtils.getInstance().postUpdate(new SimpleCallback() {
                    @Override
                    public void onSucceed(MoBaseResult moBaseResult) {
                        // The spinner is stopped on both outcomes; only success rebuilds the
                        // content.
                        pullToRefreshLayout.finishRefresh();
                        initDoc();
                        initBanner();
                        initFunList();
                    }

                    @Override
                    public void onFailed(Exception e, String msg) {
                        pullToRefreshLayout.finishRefresh();
                        showToastShort("刷新失败");
                    }
                });

            }

            @Override
            public void loadMore() {

            }
        });

        ivBuyVip.setOnClickListener(view -> showVipDialog());
        // The buy-VIP icon stays visible only while DataModel reports IsVipOutOffTime as true.
        if (!DataModel.getDefault().IsVipOutOffTime()){
            ivBuyVip.setVisibility(View.GONE);
        }

        UserDocDialogUtil.showUserDocDialog(this);
    }

    private void initFunList() {
        // initJietu must run first, because the grids are built from the strings it edits.
        initJietu();
        // Each RecyclerView gets its own GridLayoutManager because one manager can be attached to
        // only one RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvJietu.setLayoutManager(gridLayoutManager);
        gridLayoutManager = new GridLayoutManager(this, 3);
        rvZiliao.setLayoutManager(gridLayoutManager);
        gridLayoutManager = new GridLayoutManager(this, 3);
        rvQita.setLayoutManager(gridLayoutManager);
        FunctionModel model = FunctionModel.getInstance(this);
        // New adapters replace the old ones on every call; each click listener reads from its own
        // adapter field to get the tapped function's id.
        adapter1 = new MainFunAdapter(model.getFunctionList(stringMainFun));
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startFun(adapter1.getItem(position).getF_id());
            }
        });
        // A refresh builds the lists again; the spacing is added only the first time.
        if (rvJietu.getItemDecorationCount() == 0) {
            rvJietu.addItemDecoration(new SpacesItemDecoration(8));
        }
        rvJietu.setAdapter(adapter1);

        adapter2 = new MainFunAdapter(model.getFunctionList(stringMainSet));
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startFun(adapter2.getItem(position).getF_id());
            }
        });
        rvZiliao.setAdapter(adapter2);

        adapter3 = new MainFunAdapter(model.getFunctionList(stringMainOther));
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startFun(adapter3.getItem(position).getF_id());
            }
        });
        rvQita.setAdapter(adapter3);

    }

    // 根据后台开关 S0220193 / S0220202 调整首页功能列表
    private void initJietu() {
        // Flag S0220193 with value2 1 takes priority: it removes ids 1, 42 and 43, and id 4 from
        // the second grid, keeping 6. Example: "1&42&43&93&94&6" becomes "&93&94&6", which already
        // ends with "&6", and "3&4&8" becomes "3&8". Otherwise S0220202 with value2 24 makes the
        // same removals. A second run finds nothing left to replace.
        MoControlBean bean = DataModel.getDefault().getControlByKey("S0220193");
        if (bean != null && bean.getValue2() == 1) {
            stringMainFun = stringMainFun.replace("1&42&43", "");
            // Function 6 is added once: the list may hold it already, and a refresh runs this again.
            if (!stringMainFun.endsWith("&6")) {
                stringMainFun = stringMainFun + "&6";
            }
            stringMainSet = stringMainSet.replace("4&", "");
        } else {
            bean = DataModel.getDefault().getControlByKey("S0220202");
            if (bean != null && bean.getValue2() == 24) {
                stringMainFun = stringMainFun.replace("1&42&43", "");
                stringMainSet = stringMainSet.replace("4&", "");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1342 is the permission request code startFun passes to MatisseUtil.GetPhoto. On a grant
        // nothing is resumed here.
        if (requestCode == 1342) {
            PermissionUtils.onRequestMorePermissionsResult(MainActivity.this, MatisseUtil.PICTURE_PERMISSION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Denied once: a dialog asks again with the same code, so the answer comes
                    // back through this method.
                    ShowTipDialog("温馨提示", "如要继续使用本功能，请先授权相册访问权限", "继续授权", new OnDialogClickListener() {
                        @Override
                        public void OnDialogOK() {
                            PermissionUtils.requestMorePermissions(MainActivity.this, MatisseUtil.PICTURE_PERMISSION, 1342);
                        }

                        @Override
                        public void OnDialogExit() {
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // Denied with don't-ask-again: the system will not prompt any more, so the
                    // dialog sends the user to the app's settings instead.
                    ShowTipDialog("温馨提示", "您已拒绝相册访问权限，如要继续使用本功能，请先在设置中打开相册访问权限", "去打开", new OnDialogClickListener() {
                        @Override
                        public void OnDialogOK() {
                            PermissionUtils.toAppSetting(MainActivity.this);
                        }

                        @Override
                        public void OnDialogExit() {
                        }
                    });
                }
            });
        }
    }

    public void startFun(long id) {
        // The "more" tile only shows a notice.
        if (id == FunctionCons.OTHER_FUN_MORE) {
            ToastUtils.showShortToast("更多功能正在开发中...");
            return;
        }
        //文件拼拼乐
        if (id == FunctionCons.EASYPHOTO) {
            // 1342 and 1122 are the codes checked by onRequestPermissionsResult and
            // onActivityResult.
            MatisseUtil.GetPhoto(this, 9, 1342, 1122);
        }
        //文件水印编辑
        if (id == FunctionCons.WATERMARKALL) {
            // Watermark editing returns after opening the picker; result code 1123 is handled in
            // onActivityResult, which uses only the first picked image.
            MatisseUtil.GetPhoto(this, 1, 1342, 1123);
            return;
        }
        // Any other id opens the activity class FunctionModel maps it to, passing the id as the
        // fun_id extra; ids with no mapping do nothing.
        if (FunctionModel.getInstance(mContext).getIntent(id) != null) {
            Intent intent = new Intent();
            intent.setClass(mContext, FunctionModel.getInstance(mContext).getIntent(id));
            intent.putExtra("fun_id", id);
            startActivity(intent);
        }
    }

    private void initBanner() {
        // The list is kept across refreshes and cleared before refilling from the current main
        // ads.
        if (urllist == null) {
            urllist = new ArrayList<>();
        }
        urllist.clear();
        List<MoAdsBean> mainAds = AppDataModel.getInstance().getMainAds();
        for (MoAdsBean bean : mainAds) {
            urllist.add(bean.getUrl_img());
        }
        // With no ads the banner is hidden but still configured and started with an empty list.
        if (urllist != null && urllist.size() > 0) {
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(urllist);
        // Slides advance every 5000 ms.
        banner.setDelayTime(5000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked position indexes the current main ads, and only a non-empty link is
                // opened.
                String url = AppDataModel.getInstance().getMainAds().get(position).getUrl_link();
                if (Utils.isNotEmpty(url)) {
                    openActionView(url);
                }
            }
        });
    }

    private void initFragment() {
        // Places a new UserInfoFragment into fl_userinfo with a replace, so any fragment already
        // in that container is swapped out.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        UserInfoFragment fragment = new UserInfoFragment();
        fragmentTransaction.replace(R.id.fl_userinfo, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // Exit needs two presses within 2000 ms. pressTime starts at 0, so the first press
            // always shows the tip; e.g. presses at t and t+1500 exit, while t and t+2500 show the
            // tip again and restart the window.
            long secondtime = System.currentTimeMillis();
            if (secondtime - pressTime > 2000) {
                ToastUtils.showShortToast(getString(R.string.app_exit_tip));
                pressTime = secondtime;
            } else {
                finish();
                // The process is ended right after this screen finishes.
                System.exit(0);
            }
        }
    }

    /**
     * Time of the last back press that showed the exit tip.
     */
    private long pressTime = 0;

    private void initDoc() {
        // The result arrives through callbacks; only a non-null result marked successful is saved
        // to AppDataModel, and errors and failures are ignored.
        HttpUtils.getInstance().postGetDocs(new BaseCallback<MoDocsResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, MoDocsResultBean moDocsResultBean) {
                if (moDocsResultBean != null && moDocsResultBean.isIssucc() == true) {
                    AppDataModel.getInstance().saveDocs(moDocsResultBean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks that carry result data are handled.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 1122:
                    // Every picked image is passed to PuzzleActivity as a URI string, with an
                    // output folder named after the app on external storage.
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris != null && uris.size() > 0) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (Uri uri : uris) {
                            Log.d("tester", "path为空~~~~~~~~~~~~~~~" + FileUtils.getFilePathByUri(this, uri));
                            paths.add(uri.toString());
                        }
                        // The shared image engine is set to GlideEngine only if nothing has set it
                        // yet.
                        if (Setting.imageEngine == null) {
                            Setting.imageEngine = GlideEngine.getInstance();
                        }
                        PuzzleActivity.startWithPaths(this, paths, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name), "IMG", 15, false, Setting.imageEngine);
                    }
                    break;
                case 1123:
                    List<Uri> uris1 = Matisse.obtainResult(data);
                    if (uris1 != null && uris1.size() > 0) {
                        // Only the first picked image is opened in the watermark editor.
                        startActivity(WatermarkEditorActivity.makeIntent(this, uris1.get(0)));
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
