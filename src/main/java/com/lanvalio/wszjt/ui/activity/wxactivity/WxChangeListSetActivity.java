/*
 * Adapts WxListSetActivity to change records. The constructor supplies the title and the add and
 * preview screens, so this class only provides the list. initData builds the adapter from
 * WxChangeListModel, deletes rows through the WxChangeBean DAO, and opens a row for editing by its
 * item id. updataList reloads the same query into the adapter.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxChangeSetAdapter;
import com.lanvalio.wszjt.model.WxChangeListModel;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxChangeListPreviewActivity;

/**
 * 零钱明细设置：记录列表（点按编辑，删除），添加，预览
 */
public class WxChangeListSetActivity extends WxListSetActivity {

    private WxChangeSetAdapter adapter;
    private WxChangeListModel changeListModel;

    public WxChangeListSetActivity() {
        super(R.string.shot_wx_changelist, WxChangeListAddActivity.class, WxChangeListPreviewActivity.class);
    }

    @Override
    protected void initData() {
        changeListModel = WxChangeListModel.getInstance(mContext);
        adapter = new WxChangeSetAdapter(mContext, changeListModel.getRepleceBydateDatas());
        adapter.setItemDeleteListener((position, delete_id) -> getDaoInstant().getWxChangeBeanDao().deleteByKey(delete_id));
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener((adapterView, view, position, id) -> edit(id));
    }

    @Override
    protected void updataList() {
        adapter.setAloneItems(changeListModel.getRepleceBydateDatas());
        adapter.notifyDataSetChanged();
    }
}
