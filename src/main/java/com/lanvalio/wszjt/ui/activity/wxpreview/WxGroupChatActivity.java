/*
 * Shows a read-only group chat screen. initView finds the views and applies a stored text size to
 * the title. initData, which uses those views and so must run after initView, sets the title from
 * a saved group name and member count and shows or hides two icons from saved flags. It then loads
 * all group messages from the database, sorts them, hands them to a list adapter together with the
 * first shop user, and sets an optional background image. onResume scrolls to the last message, so
 * it needs datas to be loaded already.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.ChatMsgGroupViewAdapter;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.ui.activity.wxactivity.TextSizeSetActivity;
import com.lanvalio.wszjt.util.SPUtil;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WxGroupChatActivity extends Base2Activity {


    private ListView lv_msg;
    private TextView tv_name;

    private ChatMsgGroupViewAdapter adapter;
    private ImageView iv_dis;
    private ImageView iv_miandarao;
    private ImageView iv_tingtong;
    private ImageView iv_clear;
    /**
     * Sorted message list, shared between the adapter and the scroll step in onResume.
     */
    private List<MsgGroupBean> datas;

    @Override
    protected void initView() {
        iv_dis = findViewById(R.id.iv_dis);
        iv_miandarao = findViewById(R.id.iv_miandarao);
        iv_tingtong = findViewById(R.id.iv_tingtong);
        iv_clear = findViewById(R.id.iv_clear);
        tv_name = findViewById(R.id.tv_yulan_name);
        lv_msg = findViewById(R.id.listview);

        iv_dis.setOnClickListener(v -> finish());

        // A stored value of 0 means no size was chosen and the layout size stays; otherwise it is
        // divided by 10, so a stored 160 gives a text size of 16.
        float float1 = SpUtils.getInstance().getFloat(TextSizeSetActivity.TEXT_SIZE, 0);
        if (float1 != 0) {
            tv_name.setTextSize(float1 / 10);
        }
    }

    @Override
    protected void initData() {
        checkVipNeed();
        // When nothing is saved the title reads "群聊(3)".
        String group_chat_name = (String) SPUtil.get(mContext, "group_chat_name", "群聊");
        int group_chat_num = (int) SPUtil.get(mContext, "group_chat_num", 3);
        tv_name.setText(group_chat_name + "(" + group_chat_num + ")");
        // Filling and stroking the glyphs with a 1-pixel stroke makes the title look bolder
        // without changing the typeface.
        TextPaint paint = tv_name.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1f);
        if ((boolean) SPUtil.get(mContext, "group_chat_no_tip", false)) {
            iv_miandarao.setVisibility(View.VISIBLE);
        } else {
            iv_miandarao.setVisibility(View.GONE);
        }
        if ((boolean) SPUtil.get(mContext, "group_chat_use_sound", false)) {
            iv_tingtong.setVisibility(View.VISIBLE);
        } else {
            iv_tingtong.setVisibility(View.GONE);
        }
        datas = SQLdaoManager.queryAllMsgGroupBean();
        // A message whose order is 0 sorts by its _id, any other message by its order. For
        // example, o1 with order 0 and _id 5 against o2 with order 3 gives 5 - 3 = 2, so o1 goes
        // after o2; two order-0 messages keep their _id sequence.
        Collections.sort(datas, new Comparator<MsgGroupBean>() {
            @Override
            public int compare(MsgGroupBean o1, MsgGroupBean o2) {
                if (o1.getOrder() == 0 && o2.getOrder() == 0) {
                    return (int) (o1.get_id() - o2.get_id());
                }
                if (o1.getOrder() == 0) {
                    return (int) (o1.get_id() - o2.getOrder());
                } else if (o2.getOrder() == 0) {
                    return (int) (o1.getOrder() - o2.get_id());
                } else {
                    return o1.getOrder() - o2.getOrder();
                }
            }
        });
        // get(0) needs the shop user list to hold at least one user, or it throws.
        adapter = new ChatMsgGroupViewAdapter(mContext, datas, GroupInfoModel.getInstance(mContext).getShopUserList().get(0));
        lv_msg.setAdapter(adapter);
        String chat_background_path = GroupInfoModel.getInstance(mContext).getGroupInfo().getChat_background_path();
        // The background is only loaded for a non-empty path; otherwise the layout's own
        // background stays.
        if (Utils.isNotEmpty(chat_background_path)) {
            ImageView iv_bg = findViewById(R.id.iv_bg);
            Glide.with(this).load(chat_background_path).into(iv_bg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lv_msg.setSelection(datas.size() - 1);
        initStatuBar(R.color.we_7_0_bg, true);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_chat;
    }

    @Override
    protected void savaData() {

    }

    @Override
    public void onClick(View v) {

    }

}
