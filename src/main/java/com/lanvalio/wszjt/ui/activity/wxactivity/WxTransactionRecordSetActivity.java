/*
 * Lists WeChat bill records as rows built by the preview adapter, where header rows carry no
 * record. Tapping a record row opens it for editing, and long-pressing asks before deleting it
 * from the database. The title, the add screen and the preview screen are passed to the base list
 * activity through the constructor. The datas list is shared by the adapter and both click
 * handlers, so it is refilled in place rather than replaced.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxPayListPreviewAdapter;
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
public class WxTransactionRecordSetActivity extends WxListSetActivity {

    private List<WxPaylistAdapterBean> datas = new ArrayList<>();
    private WxPayListPreviewAdapter adapter;

    public WxTransactionRecordSetActivity() {
        super(R.string.shot_wx_paylsit, WxTransactionRecordAddActivity.class, WxPayListPreviewActivity.class);
    }

    @Override
    protected void initData() {
        adapter = new WxPayListPreviewAdapter(datas, mContext);
        lv_list.setAdapter(adapter);
        // 月份标题行没有记录，点了不做事
        lv_list.setOnItemClickListener((adapterView, view, position, id) -> {
            // Header rows return a null record and are ignored, so position indexes straight into
            // datas.
            TransactionRecordBean record = datas.get(position).getRecord();
            if (record != null) {
                edit(record.get_id());
            }
        });
        lv_list.setOnItemLongClickListener((adapterView, view, position, id) -> {
            TransactionRecordBean record = datas.get(position).getRecord();
            if (record != null) {
                ShowTipDialog("提示", "删除这条记录？", new OnDialogClickListener() {
                    @Override
                    public void OnDialogOK() {
                        // The row is deleted by primary key, and then the whole list is rebuilt
                        // from the model so the removed row disappears.
                        getDaoInstant().getTransactionRecordBeanDao().deleteByKey(record.get_id());
                        updataList();
                    }

                    @Override
                    public void OnDialogExit() {
                    }
                });
            }
            // This returns true even for header rows, so a long press is always consumed and never
            // also fires the item click.
            return true;
        });
    }

    @Override
    protected void updataList() {
        // The list is cleared and refilled in place because the adapter was built on this same
        // list instance; assigning a new list would leave the adapter showing the old data.
        datas.clear();
        datas.addAll(WxTransactionRecordModel.getInstance(mContext).getPreviewDatas());
        adapter.notifyDataSetChanged();
    }
}
