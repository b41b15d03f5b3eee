/*
 * Shows the VIP status and expiry and the VIP goods for sale, with pay buttons for the chosen
 * item. initData and every EventBus message with code 88 go through initVipData, which rewrites
 * the status from DataModel, reloads the goods from AppDataModel and resets the choice. A row
 * click moves the adapter's current position, and setPayButtons then shows only the channels
 * CommonUtil.checkType allows for that item. The two buttons call pay with the chosen good id and
 * channel 1 or 2.
 */
package com.lanvalio.wszjt.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.VipGdsAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.PayType;
import com.lanvalio.wszjt.messageevent.EventBusMessage;
import com.lanvalio.wszjt.util.CommonUtil;
import com.lanvalio.wszjt.view.SpacesItemDecoration;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoGoodsBean;
import com.moli68.library.beans.MoUpDataResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看会员信息以及会员充值管理
 */
public class VipActivity extends BaseActivity {

    @BindView(R.id.tv_vip_state)
    TextView tvVipState;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.rv_vip_gds)
    RecyclerView rvVipGds;
    @BindView(R.id.bt_pay_wx)
    Button btPayWx;
    @BindView(R.id.bt_pay_zfb)
    Button btPayZfb;
    private VipGdsAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        setTitle("会员中心");
        // Unregistered in onDestroy, so OfftenFunFlash gets messages only while this screen
        // exists.
        EventBus.getDefault().register(this);
        rvVipGds.setLayoutManager(new LinearLayoutManager(this));
        rvVipGds.addItemDecoration(new SpacesItemDecoration(7));
        // Starts empty and must exist before initData, whose initVipData fills it.
        adapter = new VipGdsAdapter(null);
        adapter.setCheckMode(true);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            adapter.setCurentPos(position);
            setPayButtons();
        });
        rvVipGds.setAdapter(adapter);
        btPayWx.setOnClickListener(view -> pay(getGoodId(), 1));
        btPayZfb.setOnClickListener(view -> pay(getGoodId(), 2));
    }

    @Override
    protected void initData() {
        initVipData();
    }

    private void initVipData() {
        DataModel dataModel = DataModel.getDefault();
        if (dataModel.IsVipOutOffTime()) {
            tvVipState.setText("会员状态：未开通");
            tvVipTime.setText("到期时间：无");
        } else {
            tvVipState.setText("会员状态：已开通");
            tvVipTime.setText("到期时间：" + dataModel.getVip().getEnd_time());
        }
        MoUpDataResult result = AppDataModel.getInstance().getdata();
        // A missing result or service list becomes an empty list, so the adapter never receives
        // null.
        List<MoGoodsBean> goods = result == null || result.getService() == null ? new ArrayList<>() : result.getService();
        adapter.replaceData(goods);
        // Like the VIP dialog, the last goods item starts chosen.
        adapter.setCurentPos(goods.size() - 1);
        // On an empty list the position set above is -1, so both pay buttons are hidden.
        setPayButtons();
    }

    /**
     * -1 (nothing chosen) makes pay do nothing.
     */
    private int getGoodId() {
        int pos = adapter.getCurentPos();
        // The check keeps getItem from being called with -1 when the list is empty or nothing is
        // chosen.
        return pos < 0 ? -1 : adapter.getItem(pos).getGood_id();
    }

    private void setPayButtons() {
        int pos = adapter.getCurentPos();
        PayType type = pos < 0 ? PayType.NO_PAYWAY : CommonUtil.checkType(adapter.getItem(pos));
        // Any type not named in a condition, NO_PAYWAY included, hides that button.
        btPayWx.setVisibility(type == PayType.ONLY_WECHAT || type == PayType.BOTH_WECHAT_ZFB ? View.VISIBLE : View.GONE);
        btPayZfb.setVisibility(type == PayType.ONLY_ZFB || type == PayType.BOTH_WECHAT_ZFB ? View.VISIBLE : View.GONE);
    }

    /**
     * Delivered on the main thread, so initVipData may update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OfftenFunFlash(EventBusMessage message) {
        // 88: VIP or login changed
        if (message.getWhat() == 88) {
            initVipData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
