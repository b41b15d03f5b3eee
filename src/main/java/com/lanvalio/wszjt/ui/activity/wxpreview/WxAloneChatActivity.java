/*
 * Renders a one-to-one chat preview from stored messages. initView finds the views, wires the back
 * icon and applies a saved title text size. initData then styles the title, shows or hides two
 * icons from saved flags, loads every MsgAloneBean through SQLdaoManager and sorts them. It passes
 * them, with both users' names and avatars and a stored background path, to ChatMsgViewAdapter.
 * initData uses the views found in initView, so it must run after it.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.ChatMsgViewAdapter;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.MsgAloneBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.ui.activity.wxactivity.TextSizeSetActivity;
import com.lanvalio.wszjt.util.SPUtil;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.SystemUtils;
import com.moli68.library.util.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WxAloneChatActivity extends Base2Activity {
    private ImageView iv_dis, iv_miandarao, iv_tingtong,iv_clear;
    private TextView tv_name;
    private ListView lv_msg;
    private List<MsgAloneBean> datas;
    private ChatMsgViewAdapter chatMsgViewAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, not only at creation, so the status bar is restored after
        // returning from another screen.
        initStatuBar(R.color.we_7_0_bg,true);
    }

    @Override
    protected void initData() {
        checkVipNeed();
        tv_name.setText(getUserName(user2));
        // FILL_AND_STROKE with a 1px stroke thickens the title glyphs without changing the
        // typeface.
        TextPaint textPaint = tv_name.getPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(1);
        // Runs after the stroke is set. On the one device model it matches, it only swaps the
        // typeface to normal.
        checkPhone();
        // Each flag defaults to false, so both icons stay hidden until the setting has been saved.
        if ((boolean) SPUtil.get(mContext, "wx_chat_with_no_tip", false)) {
            iv_miandarao.setVisibility(View.VISIBLE);
        } else {
            iv_miandarao.setVisibility(View.GONE);
        }
        if ((boolean) SPUtil.get(mContext, "wx_chat_use_sound", false)) {
            iv_tingtong.setVisibility(View.VISIBLE);
        } else {
            iv_tingtong.setVisibility(View.GONE);
        }
        datas = SQLdaoManager.queryAllMsgAloneBean();
        // Messages with order 0 are placed by their _id and the others by order. When only one
        // side is 0, its _id is compared with the other's order. Example: A (order 0, _id 5)
        // against B (order 3) gives 5 - 3 = 2, so A sorts after B. The differences are cast to int
        // before returning.
        Collections.sort(datas, new Comparator<MsgAloneBean>() {
            @Override
            public int compare(MsgAloneBean o1, MsgAloneBean o2) {
                //0是新插入的  order是插入的位置
                if (o1.getOrder() == 0 && o2.getOrder() == 0) {
                    return (int) (o1.get_id() - o2.get_id());
                }
                if (o1.getOrder() == 0) {
                    return (int) (o1.get_id() - o2.getOrder());
                }
                if (o2.getOrder() == 0) {
                    return (int) (o1.getOrder() - o2.get_id());
                }
                return o1.getOrder() - o2.getOrder();
            }
        });

        chatMsgViewAdapter = new ChatMsgViewAdapter(mContext, datas, getUserImage(user1), getUserImage(user2), getUserName(user1), getUserName(user2), (String) SPUtil.get(mContext, "person_chat_b", ""));
        // Tapping a message shows its mold text as a long toast.
        chatMsgViewAdapter.setListener(msgBean -> showToastLong(msgBean.getMold()));
        lv_msg.setAdapter(chatMsgViewAdapter);
        // Selects the last row, so the list opens at the newest message.
        lv_msg.setSelection(chatMsgViewAdapter.getCount() - 1);

        // The same stored background path the adapter received. An empty value leaves the layout's
        // default background.
        String spImg = (String) SPUtil.get(mContext, "person_chat_b", "");
        if (Utils.isNotEmpty(spImg)) {

            ImageView iv_bg=findViewById(R.id.iv_bg);
            Glide.with(this).load(spImg).into(iv_bg);
        }


    }

    private void checkPhone() {
        // The device model must equal this string exactly, and a null model skips the check.
        if (SystemUtils.getSystemModel()!=null&&SystemUtils.getSystemModel().equals("SEA-AL10")) {
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    protected void initView() {
        iv_dis = findViewById(R.id.iv_dis);
        iv_miandarao = findViewById(R.id.iv_miandarao);
        iv_tingtong = findViewById(R.id.iv_tingtong);
        iv_clear = findViewById(R.id.iv_clear);
        tv_name = findViewById(R.id.tv_yulan_name);
        lv_msg = findViewById(R.id.listview);
        iv_dis.setOnClickListener(view -> finish());
        // The stored value is ten times the size in sp, so 150 becomes 15sp. The default 0 stays 0
        // after the division, and the layout's size is kept.
        float textsize = SpUtils.getInstance().getFloat(TextSizeSetActivity.TEXT_SIZE, 0);
        textsize = textsize / 10;
        if (textsize!=0){
            tv_name.setTextSize(textsize);
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_chat;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void savaData() {

    }
}
