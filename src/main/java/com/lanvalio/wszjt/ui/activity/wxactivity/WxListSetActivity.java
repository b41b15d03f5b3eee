/*
 * Subclasses pass the title, the edit screen and the preview screen to the constructor, and supply
 * only updataList to fill lv_list. onResume calls updataList, so the list is read after the screen
 * is created and again after every return from the edit screen.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.ListView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;

/**
 * 记录列表设置页的共同部分：标题栏“添加”打开编辑页，edit(id) 带着 chat_msg_id 打开它，
 * “生成预览”带着 fun_id 打开预览；每次回到本页 updataList() 重新读取
 */
public abstract class WxListSetActivity extends BaseActivity {
    protected ListView lv_list;
    private int titleId;
    private Class<?> addClass, previewClass;

    /**
     * These values are only stored here; initView and edit use them.
     */
    protected WxListSetActivity(int titleId, Class<?> addClass, Class<?> previewClass) {
        this.titleId = titleId;
        this.addClass = addClass;
        this.previewClass = previewClass;
    }

    protected abstract void updataList();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_list_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(titleId), "添加", v -> startActivity(new Intent(mContext, addClass)));
        lv_list = findViewById(R.id.lv_list);
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, previewClass);
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            startActivity(intent);
        });
    }

    /**
     * Opens the edit screen for an existing record. The "添加" button opens the same screen without
     * chat_msg_id.
     */
    protected void edit(long id) {
        Intent intent = new Intent(mContext, addClass);
        intent.putExtra("chat_msg_id", id);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updataList();
    }
}
