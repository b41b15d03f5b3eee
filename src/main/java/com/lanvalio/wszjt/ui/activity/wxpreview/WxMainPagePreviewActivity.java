/*
 * Previews a chat-list main page with unread badges. initData loads the list from a shared model
 * and reads two stored counts, for friend-add messages and for unread moments. initMsgNum sums the
 * per-item message counts, writes the title total and the messages badge, and then refreshes the
 * two other badges. Tapping either bottom area opens a numeric dialog; its OK button stores the
 * new count and runs initMsgNum again. A hint dialog is shown on each start until its OK callback
 * stores false under SHOW_TIP.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxMainPagePreviewAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.MsgWxMainBean;
import com.lanvalio.wszjt.model.MsgWxMainModel;
import com.lanvalio.wszjt.ui.dialog.CenterDialogWithEdit;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.lanvalio.wszjt.util.CommonUtil;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.Utils;

public class WxMainPagePreviewActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_msgnum)
    TextView tvMsgnum;
    @BindView(R.id.tv_addnum)
    TextView tvAddnum;
    @BindView(R.id.tv_friendnum)
    TextView tvFriendnum;
    @BindView(R.id.ll_main_friend)
    LinearLayout llMainFriend;
    @BindView(R.id.ll_main_add)
    LinearLayout llMainAdd;
    @BindView(R.id.lv_datas)
    ListView lvDatas;

    private WxMainPagePreviewAdapter adapter;
    private MsgWxMainModel mainModel;
    /**
     * Preference keys. SHOW_TIP defaults to true, and both counts default to 0.
     */
    static final String SHOW_TIP = "SHOW_TIP";
    static final String FRIEND_ADD_NUM = "friend_add_num";
    static final String FRIEND_MSG_NUM = "friend_msg_num";
    /**
     * In-memory copies of the two stored counts; a dialog's OK writes the field first and then the
     * store, so both stay equal.
     */
    int addNum, msgNum;

    @Override
    protected void initView() {
        // Must run first, because the listeners below are set on views that this binding fills.
        ButterKnife.bind(this);
        showTip();
        llMainAdd.setOnClickListener((v) -> {
            showSetNumDialog("请输入好友添加消息数目", new CenterDialogWithEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(CenterDialogWithEdit dialog, View view, String editInfo) {
                    // Only the OK button changes anything; empty input counts as 0, which hides
                    // the badge.
                    if (view.getId() == R.id.dialog_bt_ok) {
                        String text = editInfo;
                        if (Utils.isEmpty(text)) {
                            text = "0";
                        }
                        // A count past the int range is refused and the badge keeps its number.
                        try {
                            addNum = Integer.parseInt(text);
                        } catch (NumberFormatException e) {
                            showToastShort("数目过大");
                            return;
                        }
                        SpUtils.getInstance().putInt(FRIEND_ADD_NUM, addNum);
                        initMsgNum();
                    }
                }
            });
        });
        llMainFriend.setOnClickListener((v) -> {
            showSetNumDialog("请输入朋友圈未读消息条数", new CenterDialogWithEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(CenterDialogWithEdit dialog, View view, String editInfo) {
                    if (view.getId() == R.id.dialog_bt_ok) {
                        String text = editInfo;
                        if (Utils.isEmpty(text)) {
                            text = "0";
                        }
                        // A count past the int range is refused and the badge keeps its number.
                        try {
                            msgNum = Integer.parseInt(text);
                        } catch (NumberFormatException e) {
                            showToastShort("数目过大");
                            return;
                        }
                        SpUtils.getInstance().putInt(FRIEND_MSG_NUM, msgNum);
                        initMsgNum();
                    }
                }
            });
        });
    }

    /**
     * The hint appears on every visit while SHOW_TIP is still true.
     */
    private void showTip() {
        if (SpUtils.getInstance().getBoolean(SHOW_TIP, true)) {
            ShowTipDialog("温馨提示", "点击底部图标可设置消息数目信息", "不再提醒", new OnDialogClickListener() {

                @Override
                public void OnDialogOK() {
                    SpUtils.getInstance().putBoolean(SHOW_TIP, false);
                }

                @Override
                public void OnDialogExit() {
                }
            });
        }
    }

    @Override
    protected void initData() {
        checkVipNeed();
        // mainModel must be set before initMsgNum runs, here and from the dialog callbacks, since
        // initMsgNum reads its items.
        mainModel = MsgWxMainModel.getInstance(mContext);
        adapter = new WxMainPagePreviewAdapter(mContext, mainModel.getDatas());
        lvDatas.setAdapter(adapter);
        addNum = SpUtils.getInstance().getInt(FRIEND_ADD_NUM, 0);
        msgNum = SpUtils.getInstance().getInt(FRIEND_MSG_NUM, 0);
        initMsgNum();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_main_page_preview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initStatuBar(R.color.we_7_0_bg, true);
    }

    /**
     * For example, items with 3 and 5 messages, addNum 2 and msgNum 1 give totalNum 8 and
     * tittleNum 11: the title reads "微信（11）" and the badge shows "8". The title shows the exact
     * number at any size, while the badge switches to "⋯" from 100 up. A messages total of 0 makes
     * the badge INVISIBLE, so it keeps its space, whereas the two bottom badges use GONE.
     */
    final void initMsgNum() {
        int totalNum = 0;
        for (MsgWxMainBean bean : mainModel.getDatas()) {
            totalNum += bean.getMsg_num();
        }
        int tittleNum = addNum + totalNum + msgNum;
        if (tittleNum == 0) {
            tvTitleText.setText("微信");
        } else if (tittleNum < 100 && tittleNum > 0) {
            tvTitleText.setText("微信" + "（" + tittleNum + "）");
        } else {
            tvTitleText.setText("微信" + "（" + tittleNum + "）");
        }
        if (totalNum == 0) {
            tvMsgnum.setVisibility(View.INVISIBLE);
        } else if (totalNum < 100 && totalNum > 0) {
            tvMsgnum.setVisibility(View.VISIBLE);
            tvMsgnum.setText(String.valueOf(totalNum));
        } else {
            tvMsgnum.setVisibility(View.VISIBLE);
            tvMsgnum.setText("⋯");
        }
        CommonUtil.setMediumTextSize(tvTitleText);
        initAddNum();
        initFriendMsgNum();
    }

    /**
     * 0 hides the badge, 1 to 99 shows the number, and any other value, negatives included, shows
     * "⋯".
     */
    private void initFriendMsgNum() {
        if (msgNum == 0) {
            tvFriendnum.setVisibility(View.GONE);
        } else if (msgNum < 100 && msgNum > 0) {
            tvFriendnum.setVisibility(View.VISIBLE);
            tvFriendnum.setText(String.valueOf(msgNum));
        } else {
            tvFriendnum.setVisibility(View.VISIBLE);
            tvFriendnum.setText("⋯");
        }
    }

    /**
     * Uses the same three cases as initFriendMsgNum, applied to addNum.
     */
    private void initAddNum() {
        if (addNum == 0) {
            tvAddnum.setVisibility(View.GONE);
        } else if (addNum < 100 && addNum > 0) {
            tvAddnum.setVisibility(View.VISIBLE);
            tvAddnum.setText(String.valueOf(addNum));
        } else {
            tvAddnum.setVisibility(View.VISIBLE);
            tvAddnum.setText("⋯");
        }
    }

    /**
     * The buttons passed in decide the ids that listeners compare against. TYPE_CLASS_NUMBER only
     * offers a digit keyboard, so a long entry can still overflow int, which the parse in each
     * listener catches.
     */
    private void showSetNumDialog(String title, CenterDialogWithEdit.OnCenterItemClickListener clickListener) {
        CenterDialogWithEdit dialog = new CenterDialogWithEdit(mContext, R.layout.dialog_edit_2_bt_layout,
                R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        dialog.show();
        dialog.setTitle(title);
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setOnCenterClickListener(clickListener);
    }
}
