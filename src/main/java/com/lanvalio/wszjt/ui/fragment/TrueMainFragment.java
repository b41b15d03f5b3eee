/*
 * Builds another home screen, with the same ad banner as MainFragment and a two-column grid of
 * functions taken from a fixed id string separated by '&'. Before the grid is filled, control
 * values from DataModel decide whether the leading id 92 stays in that string. Tapping a grid item
 * runs startFun, which opens a photo picker for two function ids. For other ids, startFun resolves
 * the id to an activity through FunctionModel.
 */
package com.lanvalio.wszjt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.MainFunAdapter2;
import com.lanvalio.wszjt.base.BaseFragment;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.FunctionModel;
import com.lanvalio.wszjt.suggest.utils.MatisseUtil;
import com.lanvalio.wszjt.util.GlideImageLoader;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoAdsBean;
import com.moli68.library.beans.MoControlBean;
import com.moli68.library.util.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrueMainFragment extends BaseFragment {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_tetxt)
    TextView tvTitleTetxt;
    @BindView(R.id.banner1)
    Banner banner;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;

    private List<String> urllist;

    /**
     * Function ids joined by '&'. initData may strip the "92&" prefix, for example turning
     * "92&94&93&5&6&7" into "94&93&5&6&7", and the field keeps that change.
     */
    String mianfun="92&94&93&5&6&7";

    private MainFunAdapter2 adapter1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        initBanner();

        // Two columns per row.
        GridLayoutManager manager=new GridLayoutManager(getContext(),2);
        recyclerview.setLayoutManager(manager);
        // Control S0010143 decides first: value2 1 keeps 92, and value2 0 removes it.
        MoControlBean bean= DataModel.getDefault().getControlByKey("S0010143");
        if(bean!=null&&bean.getValue2()==1){
            //*  不处理  *//
        }else if(bean!=null&&bean.getValue2()==0){
            mianfun=mianfun.replace("92&","");
        }else {
            // Without an S0010143 value of 0 or 1, 92 stays only when isSTime is true and S0010138
            // exists with value2 1; every other case removes it.
            MoControlBean bean1= DataModel.getDefault().getControlByKey("S0010138");
            if(DataModel.getDefault().isSTime() && bean1!=null){
                if(bean1.getValue2()!=1){
                    mianfun=mianfun.replace("92&","");
                }
            }else {
                mianfun=mianfun.replace("92&","");
            }
        }
        // This check runs whatever the block above decided. When isSTime is false and S0010191 has
        // value2 24, 92 is removed. If 92 is already gone, replace finds nothing and the string
        // stays the same.
        MoControlBean bean1 = DataModel.getDefault().getControlByKey("S0010191");
        if(!DataModel.getDefault().isSTime()) {
            if(bean1!=null&&24==bean1.getValue2()){
                mianfun=mianfun.replace("92&","");
            }
        }

        // The grid shows the functions that FunctionModel returns for the final id string.
        adapter1=new MainFunAdapter2(FunctionModel.getInstance(getContext()).getFunctionList(mianfun));
        recyclerview.setAdapter(adapter1);
        recyclerview.setNestedScrollingEnabled(false);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startFun(adapter1.getItem(position).getF_id());
            }
        });
    }

    /**
     * Replaces the grid contents with the often-used list, then queues a scroll to the top once
     * layout settles.
     */
    private void initOftenUse() {
        adapter1.replaceData(FunctionModel.getInstance(getContext()).getFunctionList(FunctionModel.getInstance(getContext()).getOftenFunString()));
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
    }

    private void initBanner() {
        if(urllist==null){
            urllist = new ArrayList<>();
        }
        // Cleared first so that repeated calls do not append the same URLs again.
        urllist.clear();
        for (MoAdsBean bean: AppDataModel.getInstance().getMainAds()){
            urllist.add(bean.getUrl_img());
        }

        //*轮播图*//

        if(urllist!=null&&urllist.size()>0){
            banner.setVisibility(View.VISIBLE);
        }else {
            banner.setVisibility(View.GONE);
        }

        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(urllist);
        banner.setDelayTime(5000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes the same main-ads list that filled urllist; an empty
                // link opens nothing.
                String url=AppDataModel.getInstance().getMainAds().get(position).getUrl_link();
                if(Utils.isNotEmpty(url)){
                    openActionView(url);
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_true_main_layout;
    }

    @Override
    protected void initview(View view) {

        ivTitleLeft.setVisibility(View.GONE);
        tvTitleTetxt.setText(getResources().getText(R.string.app_name));

    }

    public void startFun(long f_id){
        // For EASYPHOTO, the picker opens with the argument 9, and execution then continues to the
        // activity lookup below. For WATERMARKALL, the picker opens with 1 and the method returns,
        // so no activity starts.
        if(f_id==FunctionCons.EASYPHOTO){
            MatisseUtil.GetPhoto(getActivity(), 9, 1342,1122);
        }
        if(f_id==FunctionCons.WATERMARKALL){
            MatisseUtil.GetPhoto(getActivity(), 1, 1342,1123);
            return;
        }
        // Any other id starts the activity that FunctionModel maps it to, passing the id as
        // "fun_id"; an unmapped id does nothing.
        if((FunctionModel.getInstance(getContext()).getIntent(f_id))!=null){
            Intent intent=new Intent();
            intent.setClass(context, FunctionModel.getInstance(getContext()).getIntent(f_id));
            intent.putExtra("fun_id", f_id);
            startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
