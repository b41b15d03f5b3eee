package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.ListView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxPayListPreviewAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.TransactionRecordBean;
import com.lanvalio.wszjt.bean.WxPaylistAdapterBean;
import com.lanvalio.wszjt.model.WxTransactionRecordModel;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxPayListPreviewActivity;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信账单设置：按月列出记录（点按编辑，长按删除），添加，预览
 */
public class WxTransactionRecordSetActivity extends BaseActivity {

    private ListView lv_list;
    private List<WxPaylistAdapterBean> datas = new ArrayList<>();
    private WxPayListPreviewAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_list_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_paylsit), "添加",
                v -> startActivity(new Intent(mContext, WxTransactionRecordAddActivity.class)));
        lv_list = findViewById(R.id.lv_list);
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WxPayListPreviewActivity.class);
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        adapter = new WxPayListPreviewAdapter(datas, mContext);
        lv_list.setAdapter(adapter);
        // 月份标题行没有记录，点了不做事
        lv_list.setOnItemClickListener((adapterView, view, position, id) -> {
            TransactionRecordBean record = datas.get(position).getRecord();
            if (record != null) {
                Intent intent = new Intent(mContext, WxTransactionRecordAddActivity.class);
                intent.putExtra("chat_msg_id", record.get_id());
                startActivity(intent);
            }
        });
        lv_list.setOnItemLongClickListener((adapterView, view, position, id) -> {
            TransactionRecordBean record = datas.get(position).getRecord();
            if (record != null) {
                ShowTipDialog("提示", "删除这条记录？", new OnDialogClickListener() {
                    @Override
                    public void OnDialogOK() {
                        getDaoInstant().getTransactionRecordBeanDao().deleteByKey(record.get_id());
                        updataList();
                    }

                    @Override
                    public void OnDialogExit() {
                    }
                });
            }
            return true;
        });
    }

    private void updataList() {
        datas.clear();
        datas.addAll(WxTransactionRecordModel.getInstance(mContext).getPreviewDatas());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updataList();
    }
}
