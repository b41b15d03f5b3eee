package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.ListView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxChangeSetAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.model.WxChangeListModel;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxChangeListPreviewActivity;

/**
 * 零钱明细设置：记录列表（点按编辑，删除），添加，预览
 */
public class WxChangeListSetActivity extends BaseActivity {

    private ListView lv_list;
    private WxChangeSetAdapter adapter;
    private WxChangeListModel changeListModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_list_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_changelist), "添加",
                v -> startActivity(new Intent(mContext, WxChangeListAddActivity.class)));
        lv_list = findViewById(R.id.lv_list);
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WxChangeListPreviewActivity.class);
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        changeListModel = WxChangeListModel.getInstance(mContext);
        adapter = new WxChangeSetAdapter(mContext, changeListModel.getRepleceBydateDatas());
        adapter.setItemDeleteListener((position, delete_id) -> getDaoInstant().getWxChangeBeanDao().deleteByKey(delete_id));
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener((adapterView, view, position, id) -> {
            Intent intent = new Intent(mContext, WxChangeListAddActivity.class);
            intent.putExtra("chat_msg_id", id);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从添加/编辑页回来时重新读取
        adapter.setAloneItems(changeListModel.getRepleceBydateDatas());
        adapter.notifyDataSetChanged();
    }
}
