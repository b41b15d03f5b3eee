/*
 * Lists the stored new-friend entries and opens the add screen either empty or for a tapped entry.
 * initData creates the adapter with no items. onResume reloads the items from the model every time
 * the screen returns, so changes made on the add screen appear when the user comes back, and it
 * scrolls back to the top.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxNewFriendPreAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.model.WxNewFriendModel;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxNewFriendAddActivity;
import com.lanvalio.wszjt.widget.MaxListView;

public class WxNewFriendPreviewActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private MaxListView listView;
    private WxNewFriendModel friendModel;
    private WxNewFriendPreAdapter adapter;
    private ScrollView scrollView;

    @Override
    protected void initView() {
        listView = findViewById(R.id.list);
        findViewById(R.id.iv_wx_titile_left).setOnClickListener(v -> finish());
        // Passing null adds no extra, so the add screen starts without an existing entry.
        findViewById(R.id.tv_wx_title_righttext).setOnClickListener(v -> addNewFriend(null));
            listView.setOnItemClickListener(this);
        scrollView = findViewById(R.id.scrollView);
        initStatuBar(R.color.we_7_0_bg, true);
    }

    private void addNewFriend(Long id) {
        Intent intent = new Intent(mContext, WxNewFriendAddActivity.class);
        if (id!=null){
            // The boxed id is sent as the "chat_msg_id" extra only for taps on an existing row.
            intent.putExtra("chat_msg_id",id);
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Depends on initData having already created the adapter and the model; the items are
        // replaced on every resume, not appended.
        adapter.setAloneItems(friendModel.GetDatas());
        adapter.notifyDataSetChanged();
        // Posted so that the scroll runs after the refreshed list has been laid out; scrolling
        // immediately could be undone by the relayout.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // 滚动至0
                scrollView.scrollTo(0, 0);
            }
        });
    }

    @Override
    protected void initData() {
        checkVipNeed();
        friendModel = WxNewFriendModel.getInstance(mContext);
        adapter = new WxNewFriendPreAdapter(mContext,null);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's row id, not the position, identifies which entry the add screen opens.
        addNewFriend(id);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_new_friend_preview;
    }
}
