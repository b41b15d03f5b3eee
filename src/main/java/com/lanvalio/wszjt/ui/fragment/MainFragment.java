/*
 * Builds the home screen: a rotating banner of the main ads from AppDataModel, a vertical list of
 * often-used functions, and four fixed tiles. Each tile, and each list item, opens a function
 * screen through startFun. initData builds the list, and initOftenUse rebuilds it when an EventBus
 * message with what 22 arrives. For that, the fragment registers with the default bus in onCreate
 * and unregisters in onDestroy. startFun resolves a function id to an activity class through
 * FunctionModel and starts it with the id as the "fun_id" extra.
 */
package com.lanvalio.wszjt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.MainFunAdapter;
import com.lanvalio.wszjt.base.BaseFragment;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.messageevent.EventBusMessage;
import com.lanvalio.wszjt.model.FunctionModel;
import com.lanvalio.wszjt.util.GlideImageLoader;
import com.moli68.library.beans.MoAdsBean;
import com.moli68.library.util.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {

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
    @BindView(R.id.cl_weixin)
    ConstraintLayout clWeixin;
    @BindView(R.id.cl_ohter)
    ConstraintLayout clOhter;
    @BindView(R.id.cl_person)
    ConstraintLayout clPerson;
    @BindView(R.id.cl_card)
    ConstraintLayout clCard;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;

    /**
     * Image URLs for the banner, rebuilt from the main ads on each initBanner call, so entry i
     * belongs to ad i.
     */
    private List<String> urllist;

    /**
     * Created in initData; initOftenUse calls replaceData on it, so initOftenUse must not run
     * before initData.
     */
    private MainFunAdapter adapter1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so OfftenFunFlash receives refresh
        // messages for the whole life of the fragment, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        initBanner();


        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(manager);

        // FunctionModel supplies the often-used id string, and then turns it into the list of
        // functions that seeds the adapter.
        adapter1=new MainFunAdapter(FunctionModel.getInstance(getContext()).getFunctionList(FunctionModel.getInstance(getContext()).getOftenFunString()));
        recyclerview.setAdapter(adapter1);
        // With nested scrolling off, the surrounding NestedScrollView scrolls the list together
        // with the banner and tiles, instead of the list scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's function id goes to startFun, the same path the fixed tiles
                // use.
                startFun(adapter1.getItem(position).getF_id());
            }
        });
        // Reloads the list from the current often-used string and queues a scroll back to the top.
        initOftenUse();
    }

    private void initOftenUse() {
        adapter1.replaceData(FunctionModel.getInstance(getContext()).getFunctionList(FunctionModel.getInstance(getContext()).getOftenFunString()));
        // Posting defers the scroll until after the pending layout pass, so the reset applies to
        // the content as it is after the data change.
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
        for (MoAdsBean bean:AppDataModel.getInstance().getMainAds()){
            urllist.add(bean.getUrl_img());
        }

        //*轮播图*//

        if(urllist!=null&&urllist.size()>0){
            // With no ads, the banner is hidden, but it is still configured and started below with
            // the empty list.
            banner.setVisibility(View.VISIBLE);
        }else {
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
                // The click position indexes the same main-ads list that filled urllist, so the
                // link belongs to the ad whose image was shown; an empty link opens nothing.
                String url=AppDataModel.getInstance().getMainAds().get(position).getUrl_link();
                if(Utils.isNotEmpty(url)){
                    openActionView(url);
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_layout;
    }

    @Override
    protected void initview(View view) {

        ivTitleLeft.setVisibility(View.GONE);
        tvTitleTetxt.setText(getResources().getText(R.string.app_name));

        // Each tile passes a fixed FunctionCons id to startFun, so whether anything opens depends
        // on FunctionModel mapping that id.
        clWeixin.setOnClickListener(v->{
            startFun(FunctionCons.SHOT_WX);
        });
        clOhter.setOnClickListener(v->{
            startFun(FunctionCons.SHOT_OTHER);
        });
        clCard.setOnClickListener(v->{
            startFun(FunctionCons.CARD_STORE);
        });
        clPerson.setOnClickListener(v->{
            startFun(FunctionCons.USER_STORE);
        });
    }

    /**
     * Runs on the main thread because it touches the adapter and the scroll view. Only a message
     * with what 22 triggers a refresh; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OfftenFunFlash(EventBusMessage messageEvent) {
        int what = messageEvent.getWhat();
        if(what== 22){
           //刷新
            initOftenUse();
        }
    }

    /**
     * FunctionModel is asked for the activity class of f_id. When the answer is null, nothing
     * starts.
     */
    public void startFun(long f_id){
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
        // Pairs with the register call in onCreate, so the bus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
