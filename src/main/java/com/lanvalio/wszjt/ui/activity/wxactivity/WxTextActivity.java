/*
 * Edits the text of a chat message, including inline emoji, and its sender, for group or
 * one-to-one chats. initView binds the views and fills a horizontal emoji grid with every mipmap
 * resource whose name contains "smiley_"; initData then loads an existing message or chooses a
 * default sender. In one-to-one chats, tapping the sender row toggles num between user1 (1) and
 * user2 (-1). In group chats it opens a member picker, and the chosen member comes back through
 * OnItemClick. The title's confirm action runs savaTextData, which writes through MsgGroupModel or
 * MsgAloneModel and closes.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.model.MsgAloneModel;
import com.lanvalio.wszjt.model.MsgGroupModel;
import com.lanvalio.wszjt.ui.interfaces.OnGroupItemClick;
import com.lanvalio.wszjt.util.EmoParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WxTextActivity extends Base2Activity implements OnGroupItemClick {

    private EditText et_inputtext;
    /**
     * 1 when the sender is user1 and -1 otherwise; it is stored on the bean and selects which user
     * is displayed.
     */
    private int num = 1;
    private TextView tv_name;
    private ImageView iv_image;
    private String text;
    private String msgtype;
    /**
     * -1 means a new message; otherwise the stored message being edited.
     */
    private long id;
    private MsgGroupModel groupModel;
    private MsgAloneModel aloneModel;
    private RecyclerView emojiRecyclerView;


    @Override
    protected void initData() {
        id = getIntent().getLongExtra("chat_msg_id", -1);
        // The intent must carry chat_type; any non-group value is treated as one-to-one.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {//群聊
            msgtype = "chat_wx_group";
            groupModel = MsgGroupModel.getInstance(mContext);
            if (id != -1) {
                user3 = groupModel.getMsgSendUserById(id);
                String msg = groupModel.getMsgStringById(id);
                // Stored text keeps emoji as bracketed tokens, which EmoParser turns into a
                // spannable for display; the cursor is then placed at the stored string's length.
                et_inputtext.setText(EmoParser.parseEmoStr(this,msg));
                et_inputtext.setSelection(msg.length());
            } else {
                // New group messages start with a random member as sender.
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
            }
            // num follows the sender, as OnItemClick sets it when a member is picked.
            num = user1 != null && user3 != null && Objects.equals(user1.get_id(), user3.get_id()) ? 1 : -1;
            tv_name.setText(getUserName(user3));
            trySetImage(iv_image, getUserImage(user3));
        } else {
            msgtype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            if (id != -1) {
                // An edited one-to-one message keeps its stored side; a new one keeps num = 1 and
                // shows user1.
                num = aloneModel.getMsgBeanById(id).getNum();
                et_inputtext.setText(EmoParser.parseEmoStr(this,aloneModel.getMsgStringById(id)));
            }
            if (num == 1) {
                tv_name.setText(getUserName(user1));
                trySetImage(iv_image, getUserImage(user1));
            } else {
                tv_name.setText(getUserName(user2));
                trySetImage(iv_image, getUserImage(user2));
            }
        }
    }

    @Override
    protected void initView() {
        // Saving is done in savaTextData through this lambda; the savaData override is left empty.
        setTitle("文本消息", "确定", view -> savaTextData());
        tv_name = findViewById(R.id.tv_name);
        iv_image = findViewById(R.id.iv_image);
        et_inputtext = findViewById(R.id.et_addcontext);
        // The sender row routes through onClick, which behaves differently by chat type.
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        emojiRecyclerView = findViewById(R.id.rc_emoji);
        initEmoji();
    }

    private void initEmoji() {
        // Four rows that scroll horizontally.
        GridLayoutManager manager = new GridLayoutManager(this, 4, LinearLayoutManager.HORIZONTAL, false);
        emojiRecyclerView.setLayoutManager(manager);
        // Reflection lists R.mipmap constants, and any name containing "smiley_" becomes an item;
        // insertEmoji later turns an item's position back into a name.
        Field[] fields = R.mipmap.class.getFields();
        List<Integer> data = new ArrayList<>();
        for (Field field : fields) {
            if (field.getName().indexOf("smiley_") != -1) {
                try {
                    // The argument is ignored because R fields are static, so this reads the
                    // resource id.
                    data.add(field.getInt(R.mipmap.class));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        EmojiAdapter adapter = new EmojiAdapter(data);
        emojiRecyclerView.setAdapter(adapter);
        et_inputtext.setFocusable(true);
        et_inputtext.setFocusableInTouchMode(true);
        et_inputtext.requestFocus();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                insertEmoji(position);
            }
        });
    }

    private void insertEmoji(int position) {
        // Position is zero-padded to three digits: 7 gives smiley_007, 42 gives smiley_042, 123
        // gives smiley_123.
        String name = position < 10 ? "smiley_00" + position :
                position < 100 ? "smiley_0" + position :
                        "smiley_" + position;
        String text = et_inputtext.getText().toString();
        int start = et_inputtext.getSelectionStart();
        int end = et_inputtext.getSelectionEnd();
        StringBuilder emoBuilder = new StringBuilder();
        // Text from start to end, meaning the current selection, is replaced by the token; with
        // "ab" and the cursor at 1 the result is "a[smiley_007]b".
        emoBuilder.append(text.substring(0, start));
        emoBuilder.append("[");
        emoBuilder.append(name);
        emoBuilder.append("]");
        // cursor goes right after the inserted emoji
        int length = emoBuilder.length();
        // The whole text is re-parsed, so emoji already present keep their images after setText.
        SpannableString spannableString = EmoParser.parseEmoStr(this, emoBuilder.append(text.substring(end)).toString());
        et_inputtext.setText(spannableString);
        // In the example "a[smiley_007]b", length is 13, which leaves the cursor before "b".
        et_inputtext.setSelection(length);
    }

    /**
     * Empty input shows a toast and keeps the screen open; otherwise the message is saved and the
     * activity finishes.
     */
    private void savaTextData() {
        text = et_inputtext.getText().toString();
        if (text.equals("")) {
            showToastShort("输入的内容不能为空哦");
        } else {
            switch (msgtype) {
                case "chat_wx_group":
                    if (id != -1) {
                        // An update keeps the stored order and records user3's id as sender,
                        // passing true and a null "other" field.
                        MsgGroupBean groupBean = new MsgGroupBean(id, num, "[文本]", text, getUserId(user3), true, null, groupModel.getMsgBeanById(id).getOrder());
                        groupModel.updata(groupBean);
                    } else {
                        groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[文本]", text, getUserId(user3), null));
                    }
                    break;
                case "chat_wx_alone":
                    if (id != -1) {
                        // The one-to-one model is given only id, num and text, so the sender side
                        // is the one field that changes besides the text.
                        aloneModel.updata(id, num, text);
                    } else {
                        aloneModel.addAloneMsg(num, "[文本]", text);
                    }
                    break;

            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setdata:
                switch (msgtype) {
                    case "chat_wx_group":
                        // The picker reports the chosen member back through OnItemClick.
                        showGroupUserChose(GroupInfoModel.getInstance(mContext).getShopUserList(), this);
                        break;
                    default:
                        // Flips between 1 and -1, then shows the matching user.
                        if (num == 1) {
                            num = -1;
                        } else {
                            num = 1;
                        }
                        if (num == 1) {
                            tv_name.setText(getUserName(user1));
                            trySetImage(iv_image, getUserImage(user1));
                        } else {
                            tv_name.setText(getUserName(user2));
                            trySetImage(iv_image, getUserImage(user2));
                        }
                        break;

                }
                break;
        }
    }

    @Override
    protected void savaData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_text;
    }


    @Override
    public void OnItemClick(int postion, Long userId) {
        user3 = SQLdaoManager.queryShopUserById(userId);
        if (user1 != null && Objects.equals(user1.get_id(), userId)) {
            num = 1;
        } else {
            num = -1;
        }
        trySetImage(iv_image, getUserImage(user3));
        tv_name.setText(getUserName(user3));
    }

    /**
     * Grid adapter whose items are drawable resource ids; convert loads each one with Glide into
     * iv_emoji.
     */
    public class EmojiAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public EmojiAdapter(int layoutResId, @Nullable List<Integer> data) {
            super(layoutResId, data);
        }

        /**
         * This is the constructor initEmoji uses, with the fixed item_emoji_grid layout.
         */
        public EmojiAdapter(@Nullable List<Integer> data) {
            super(R.layout.item_emoji_grid, data);
        }

        public EmojiAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            Glide.with(mContext)
                    .load(item)
                    .into((ImageView) helper.getView(R.id.iv_emoji));

        }

    }
}
