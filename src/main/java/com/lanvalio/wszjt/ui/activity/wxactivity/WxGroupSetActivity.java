/*
 * Edits a simulated WeChat group conversation: it shows up to three group member avatars with a
 * count tip, lists the stored group messages in a RecyclerView, and opens a per-type editor screen
 * to add or change a message. Message order is saved as an order key on each MsgGroupBean;
 * dragging a row exchanges keys with its neighbour and saves both through MsgGroupModel, and
 * onResume reloads the list and sorts it by the same key. initData seeds group members once and
 * builds the adapter and touch helper, and it runs again after the clear action empties the
 * message table. Adding a message and previewing both require GroupInfoModel to report enough
 * users.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.GroupAdapter;
import com.lanvalio.wszjt.adapter.GroupRecycleAdapter;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.GroupUserBean;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.model.MsgGroupModel;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxGroupChatActivity;
import com.lanvalio.wszjt.ui.dialog.BottomDialog;
import com.lanvalio.wszjt.ui.dialog.CenterDialog;
import com.lanvalio.wszjt.util.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 微信群聊设置
 */
public class WxGroupSetActivity extends Base2Activity implements GroupAdapter.ItemDeleteListener, BottomDialog.OnBottomItemClickListener
        , BaseQuickAdapter.OnItemClickListener {

    private LinearLayout ll_setdata;
    private ImageView iv_image1;
    private ImageView iv_image2;
    private ImageView iv_image3;
    private RecyclerView ll_msg;
    private Button bt_add_dialog;
    private Button bt_preview;
    private GroupRecycleAdapter adapter;
    /**
     * Backing list for the adapter: initData replaces it with a fresh empty list, and onResume
     * replaces it with the database query result, which is then sorted in place.
     */
    private List<MsgGroupBean> datas;
    /**
     * Holds the chooser from the latest addBottomDialog call; a new one is built on every add
     * click.
     */
    private BottomDialog dialog;
    private GroupInfoModel groupInfoModel;
    /**
     * Shown only when more than three shop users exist, with the text 等N人 where N is the total
     * count.
     */
    private TextView tv_usernum_tip;
    private MsgGroupModel groupModel;

    @Override
    protected void initView() {
        // Title bar clicks go to onClick, which handles iv_title_left (back) and tv_title_right
        // (the 清空 action).
        setTitle("微信群聊", "清空", this);
        ll_setdata = findViewById(R.id.ll_setdata);
        iv_image1 = findViewById(R.id.iv_wxalone_image1);
        iv_image2 = findViewById(R.id.iv_wxalone_image2);
        iv_image3 = findViewById(R.id.iv_wxalone_image3);
        ll_msg = findViewById(R.id.lv_dialogue);
        bt_add_dialog = findViewById(R.id.bt_add_dialogue);
        bt_preview = findViewById(R.id.bt_previews);
        tv_usernum_tip = findViewById(R.id.group_tv_numtip);
        tv_usernum_tip.setVisibility(View.INVISIBLE);
        ll_setdata.setOnClickListener(this);
        bt_add_dialog.setOnClickListener(this);
        bt_preview.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Runs on every initData call, including after clearing, but inserts rows only while the
        // is_init_group_user flag is unset.
        initGroupUserDao();
        // Starts empty; rows come from the database query in onResume.
        datas = new ArrayList<>();
        groupInfoModel = GroupInfoModel.getInstance(mContext);
        initUserImage();
        // A rerun after clearing the messages first takes the earlier helper off the list.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        initTouchHelper();
        touchHelper.attachToRecyclerView(ll_msg);
        // The adapter is rebuilt on each initData, so after clearing, the new empty list replaces
        // the old rows.
        adapter = new GroupRecycleAdapter(mContext, datas);
        ll_msg.setLayoutManager(new LinearLayoutManager(this));
        ll_msg.setAdapter(adapter);
        groupModel = MsgGroupModel.getInstance(this);
        adapter.setOnItemClickListener(this);
        adapter.setItemDeleteListener(this);
    }

    /**
     * Kept in a field so a later initData can detach it before attaching a new one.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Scratch values for onMove; each call overwrites them, and they have meaning only within that
     * call.
     */
    MsgGroupBean fromBean, toBean;
    int temp;

    /**
     * Builds a drag-only helper: rows move up or down, and the swipe flags are 0, so rows cannot
     * be swiped away.
     */
    private void initTouchHelper() {
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                // One row per call: exchanging the two end keys keeps the saved order only for
                // neighbours. A fast drag past several rows goes on in the helper's next calls.
                int toPosition = fromPosition + Integer.signum(target.getAdapterPosition() - fromPosition);
                // Moving a row from 1 to 2 swaps (1,2), which leaves the other rows in their
                // relative order.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getData(), i, i - 1);
                    }
                }

                // After the swap, fromBean is the neighbour that now sits at fromPosition, and
                // toBean is the dragged row, now at toPosition.
                fromBean = adapter.getData().get(fromPosition);
                toBean = adapter.getData().get(toPosition);
                // The two rows exchange effective keys, where an order of 0 stands for the row's
                // _id. Example: dragged row X (id 10, order 0) moves down past Y (id 12, order 0);
                // fromBean is Y and toBean is X, so X gets order 12 and Y gets order 10, and
                // sortDatas then puts Y before X, as on screen.
                temp = fromBean.getOrder();
                if (temp == 0) {
                    temp = toBean.getOrder();
                    toBean.setOrder(fromBean.get_id().intValue());
                } else {
                    temp = toBean.getOrder();
                    toBean.setOrder(fromBean.getOrder());
                }
                // In both branches above, temp holds toBean's order from before the exchange.
                if (temp == 0) {
                    fromBean.setOrder(toBean.get_id().intValue());
                } else {
                    fromBean.setOrder(temp);
                }
                // Both rows are written at once, so the new order holds when onResume reloads and
                // sorts.
                groupModel.updata(fromBean);
                groupModel.updata(toBean);
                // Tells the adapter the row moved, and returning true reports to the helper that
                // the move was applied.
                adapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

        });
    }


    private void initUserImage() {
        // Avatars come from GroupInfoModel's shop user list; any slot with no user falls back to
        // the default head portrait.
        List<ShopUserBean> shopList = groupInfoModel.getShopUserList();
        int count = shopList.size();
        // Example: five users fill all three images and show 等5人; two users fill the first two
        // images and leave the third as the default.
        switch (count) {
            case 0:
                Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image1);
                Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image2);
                Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image3);
                tv_usernum_tip.setVisibility(View.INVISIBLE);
                break;
            case 1:
                setUserToImage(iv_image1, shopList.get(0));
                Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image2);
                Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image3);
                tv_usernum_tip.setVisibility(View.INVISIBLE);
                break;
            case 2:
                setUserToImage(iv_image1, shopList.get(0));
                setUserToImage(iv_image2, shopList.get(1));
                Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image3);
                tv_usernum_tip.setVisibility(View.INVISIBLE);
                break;
            case 3:
                setUserToImage(iv_image1, shopList.get(0));
                setUserToImage(iv_image2, shopList.get(1));
                setUserToImage(iv_image3, shopList.get(2));
                tv_usernum_tip.setVisibility(View.INVISIBLE);
                break;
            default:
                setUserToImage(iv_image1, shopList.get(0));
                setUserToImage(iv_image2, shopList.get(1));
                setUserToImage(iv_image3, shopList.get(2));
                String numtip = String.valueOf(shopList.size());
                tv_usernum_tip.setVisibility(View.VISIBLE);
                tv_usernum_tip.setText("等" + numtip + "人");
                break;
        }
    }

    private void setUserToImage(ImageView iv_image, ShopUserBean userBean) {
        trySetImage(iv_image, userBean.getImage());
    }


    /**
     * Seeds the group once with the first three shop users. The flag is set only when more than
     * two shop users exist, so with two or fewer nothing is inserted and the check repeats on the
     * next initData.
     */
    private void initGroupUserDao() {
        boolean isInit = (boolean) SPUtil.get(mContext, "is_init_group_user", false);
        List<ShopUserBean> userList;
        if (!isInit) {
            userList = SQLdaoManager.queryAllShopUser();
            if (userList.size() > 2) {
                SQLdaoManager.insert(new GroupUserBean(null, userList.get(0).get_id()));
                SQLdaoManager.insert(new GroupUserBean(null, userList.get(1).get_id()));
                SQLdaoManager.insert(new GroupUserBean(null, userList.get(2).get_id()));
                SPUtil.put(mContext, "is_init_group_user", true);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads every stored group message each time the screen resumes, so the list matches
        // the database after returning from another screen.
        datas = SQLdaoManager.queryAllMsgGroupBean();
        adapter.setNewData(datas);
        // Sorts datas in place after handing it to the adapter; this ordering must agree with the
        // key exchange in onMove.
        sortDatas();
        initUserImage();
    }

    /**
     * Orders rows by an effective key: the order when it is non-zero, otherwise the _id. Example:
     * A (id 5, order 0) against B (id 3, order 7) compares 5 with 7, so A comes first.
     */
    private void sortDatas() {
        Collections.sort(datas, new Comparator<MsgGroupBean>() {
            @Override
            public int compare(MsgGroupBean o1, MsgGroupBean o2) {
                if (o1.getOrder() == 0 && o2.getOrder() == 0) {
                    return (int) (o1.get_id() - o2.get_id());
                } else if (o1.getOrder() == 0) {
                    return (int) (o1.get_id() - o2.getOrder());
                } else if (o2.getOrder() == 0) {
                    return (int) (o1.getOrder() - o2.get_id());
                } else {
                    return o1.getOrder() - o2.getOrder();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:  //返回
                finish();
                break;
            case R.id.ll_setdata:
                startActivity(new Intent(mActivity, WxGroupChatBaseSetActivity.class));
                break;
            case R.id.bt_add_dialogue:
                // When GroupInfoModel reports too few users, a one-button tip dialog appears
                // instead of the type chooser; preview below uses the same check.
                if (!GroupInfoModel.getInstance(mContext).isUserEnough()) {
                    new CenterDialog(mContext, R.layout.dialog_tip_1_bt_layout, new int[]{R.id.dialog_bt_ok}).show();
                } else {
                    addBottomDialog();
                }
                break;
            case R.id.bt_previews:
                if (!GroupInfoModel.getInstance(mContext).isUserEnough()) {
                    new CenterDialog(mContext, R.layout.dialog_tip_1_bt_layout, new int[]{R.id.dialog_bt_ok}).show();
                } else {
                    Intent intent = new Intent();
                    // The preview gets chat_type and fun_id; fun_id is -1 when this screen was
                    // opened without one.
                    intent.putExtra("chat_type", "chat_wx_group");
                    intent.setClass(mActivity, WxGroupChatActivity.class);
                    //用于判断来自哪个功能
                    intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                    startActivity(intent);
                }
                break;
            case R.id.tv_title_right:
                // Asks for confirmation before wiping every group message; only the OK button
                // acts.
                final CenterDialog msgDelDialog = new CenterDialog(mContext, R.layout.dialog_tip_2_bt_layout,
                        new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
                msgDelDialog.setOnCenterClickListener((dialog, view) -> {
                    if (view.getId() == R.id.dialog_bt_ok) {
                        SQLdaoManager.deleteAllGroupMsgBean();
                        // Rebuilds the empty list, the adapter and the touch helper so the cleared
                        // table shows no rows; this also reruns the member seeding check.
                        initData();
                    }
                });
                msgDelDialog.show();
                msgDelDialog.setText(R.id.dialog_tv_title, "温馨提示");
                msgDelDialog.setText(R.id.dialog_tv_text, "此操作会清空全部对话信息，若只修改部分对话可点击每个对话进行编辑");
                msgDelDialog.setText(R.id.dialog_bt_ok, "清除");
                break;
        }
    }

    private void addBottomDialog() {
        // The ten ids are the clickable message types, and OnBottomItemClick receives their
        // clicks.
        dialog = new BottomDialog(mContext, R.layout.dialog_choose_msg_type_layout,
                new int[]{R.id.dialog_msg_text, R.id.dialog_msg_picture, R.id.dialog_msg_voice, R.id.dialog_msg_emoji,
                        R.id.dialog_msg_sendredbag, R.id.dialog_msg_receiveredbag, R.id.dialog_msg_usercard,
                        R.id.dialog_msg_transfer, R.id.dialog_msg_time, R.id.dialog_msg_systemtip});
        dialog.setOnCenterClickListener(this);
        dialog.show();
    }

    @Override
    public void DeleteOnClick(int pos, Long id) {
        // Removes only the stored message with this id from the database.
        SQLdaoManager.deleteMsgGroupBean(id);
    }


    @Override
    public void OnBottomItemClick(BottomDialog dialog, View view) {
        // Each type opens its editor with chat_type set to chat_wx_group and no chat_msg_id,
        // unlike onItemClick, which passes the row's id.
        Intent intent = new Intent();
        intent.putExtra("chat_type", "chat_wx_group");
        switch (view.getId()) {
            case R.id.dialog_msg_emoji:
                intent.setClass(mActivity, WxExpressionActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_picture:
                intent.setClass(mActivity, WxPictureActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_receiveredbag:
                intent.setClass(mActivity, WxGetRedBagActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_sendredbag:
                intent.setClass(mActivity, WxGroupSendRedBagActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_systemtip:
                intent.setClass(mActivity, WxSystemActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_text:
                intent.setClass(mActivity, WxTextActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_time:
                intent.setClass(mActivity, WxTimeActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_transfer:
                intent.setClass(mActivity, WxTransmitSetActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_usercard:
                intent.setClass(mActivity, WxUserCardSetActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_voice:
                intent.setClass(mActivity, WxVoiceActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses this.adapter because the parameter named adapter hides the field.
        MsgGroupBean msg = this.adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("chat_type", "chat_wx_group");
        intent.putExtra("chat_msg_id", msg.get_id());
        // The editor is chosen by the row's mold label: [视频] opens the picture editor like [图片],
        // and a label not listed here opens nothing.
        switch (msg.getMold()) {
            case "[文本]":
                intent.setClass(mActivity, WxTextActivity.class);
                startActivity(intent);
                break;
            case "[图片]":
                intent.setClass(mActivity, WxPictureActivity.class);
                startActivity(intent);
                break;
            case "[表情]":
                intent.setClass(mActivity, WxExpressionActivity.class);
                startActivity(intent);
                break;
            case "[转发]":
                intent.setClass(mActivity, WxTransmitSetActivity.class);
                startActivity(intent);
                break;
            case "[系统提示]":
                intent.setClass(mActivity, WxSystemActivity.class);
                startActivity(intent);
                break;
            case "[名片]":
                intent.setClass(mActivity, WxUserCardSetActivity.class);
                startActivity(intent);
                break;
            case "[视频]":
                intent.setClass(mActivity, WxPictureActivity.class);
                startActivity(intent);
                break;
            case "[收红包]":
                intent.setClass(mActivity, WxGetRedBagActivity.class);
                startActivity(intent);
                break;
            case "[发红包]":
                intent.setClass(mActivity, WxGroupSendRedBagActivity.class);
                startActivity(intent);
                break;
            case "[语音]":
                intent.setClass(mActivity, WxVoiceActivity.class);
                startActivity(intent);
                break;
            case "[时间]":
                intent.setClass(mActivity, WxTimeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void savaData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_set;
    }
}
