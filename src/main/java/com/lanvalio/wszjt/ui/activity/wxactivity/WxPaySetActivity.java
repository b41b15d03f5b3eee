package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.ListView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxPaySetAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxPayPreviewActivity;

/**
 * 微信支付通知设置：通知列表（点按编辑，删除），添加，预览
 */
public class WxPaySetActivity extends BaseActivity {

    private ListView lv_list;
    private WxPaySetAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_list_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_pay), "添加",
                v -> startActivity(new Intent(mContext, WxPayAddActivity.class)));
        lv_list = findViewById(R.id.lv_list);
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WxPayPreviewActivity.class);
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        adapter = new WxPaySetAdapter(mContext, getDaoInstant().getWxPayBeanDao().loadAll());
        adapter.setItemDeleteListener((position, itemId) -> getDaoInstant().getWxPayBeanDao().deleteByKey(itemId));
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener((adapterView, view, position, id) -> {
            Intent intent = new Intent(mContext, WxPayAddActivity.class);
            intent.putExtra("chat_msg_id", id);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setAloneItems(getDaoInstant().getWxPayBeanDao().loadAll());
        adapter.notifyDataSetChanged();
    }
}
