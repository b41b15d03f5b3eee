/*
 * Edits the stored one-to-one chat script. onResume loads the rows from SQLdaoManager, sorts them
 * with sortDatas and hands them to an AloneRecycleAdapter shown in a RecyclerView. Tapping a row
 * opens the editor activity that matches the row's mold and passes the row's id. The bottom dialog
 * opens the same editors without an id, and the title action deletes every row after a
 * confirmation. Vertical drags swap neighbouring rows and write their order values back through
 * MsgAloneModel, so the next onResume reload shows the dragged order. onResume uses the adapter
 * that initData creates.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.AloneAdapter;
import com.lanvalio.wszjt.adapter.AloneRecycleAdapter;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.MsgAloneBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.MsgAloneModel;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxAloneChatActivity;
import com.lanvalio.wszjt.ui.dialog.BottomDialog;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.lanvalio.wszjt.util.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The bottom dialog's clicks arrive in OnBottomItemClick and the adapter's row deletes arrive in
 * DeleteOnClick. The title bar and button clicks all go through onClick.
 */
public class WxAloneSetActivity extends Base2Activity
        implements View.OnClickListener, AloneAdapter.ItemDeleteListener,
        BottomDialog.OnBottomItemClickListener, AdapterView.OnItemClickListener {
    private Button bt_preview, bt_add_dialog;
    private ImageView iv_image1, iv_image2;
    private List<MsgAloneBean> datas;
    private AlertDialog alertDialog;
    private BottomDialog dialog;
    private AloneRecycleAdapter adapter;
    private MsgAloneModel aloneModel;
    private LinearLayout ll_setdata;
    private RecyclerView ll_msg; // 消息列表

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_set;
    }

    @Override
    protected void initView() {
        // this is passed as the title listener, which is why onClick also has cases for
        // tv_title_right, which opens the clear-all prompt, and iv_title_left, which finishes.
        setTitle("微信单聊", "清空", this);
        ll_setdata = findViewById(R.id.ll_setdata);
        iv_image1 = findViewById(R.id.iv_wxalone_image1);
        iv_image2 = findViewById(R.id.iv_wxalone_image2);
        ll_msg = findViewById(R.id.lv_dialogue);
        bt_add_dialog = findViewById(R.id.bt_add_dialogue);
        bt_preview = findViewById(R.id.bt_previews);
        findViewById(R.id.iv_wxalone_image3).setVisibility(View.GONE);
        findViewById(R.id.group_tv_numtip).setVisibility(View.GONE);
        ll_setdata.setOnClickListener(this);
        bt_add_dialog.setOnClickListener(this);
        bt_preview.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        aloneModel = MsgAloneModel.getInstance(this);
        flasImage();
        // datas starts empty and onResume later replaces it with the loaded rows. The row click
        // listener below reads this field, so it sees whatever list was loaded last.
        datas = new ArrayList<>();
        // The adapter is given both user images now, and onResume refreshes them. The last
        // argument is the saved "person_chat_b" preference, or "" if none is saved.
        adapter = new AloneRecycleAdapter(mContext, datas, getUserImage(user1), getUserImage(user2),
                (String) SPUtil.get(mContext, "person_chat_b", ""));
        ll_msg.setLayoutManager(new LinearLayoutManager(this));
        ll_msg.setAdapter(adapter);
        adapter.setItemDeleteListener(this);
        // intTouchHelper must run first because it is what assigns touchHelper. Swapping these two
        // calls would attach a null helper.
        intTouchHelper();
        touchHelper.attachToRecyclerView(ll_msg);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // chat_msg_id carries the row's database id to the editor. A position only maps to
                // the right row while datas matches the adapter's order.
                MsgAloneBean msgAloneBean = datas.get(position);
                Intent intent = new Intent();
                intent.putExtra("chat_type", "chat_wx_alone");
                intent.putExtra("chat_msg_id", msgAloneBean.get_id());
                // Several molds share one editor. For example, [图片] and [视频] both open
                // WxPictureActivity. A mold that is not listed opens nothing, and a null mold
                // throws NullPointerException, because a String switch dereferences its value.
                switch (msgAloneBean.getMold()) {
                    case "[文本]":
                        intent.setClass(mActivity, WxTextActivity.class);
                        startActivity(intent);
                        break;
                    case "[图片]":
                        intent.setClass(mActivity, WxPictureActivity.class);
                        startActivity(intent);
                        break;
                    case "[视频]":
                        intent.setClass(mActivity, WxPictureActivity.class);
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
                    case "[系统提示]":
                        intent.setClass(mActivity, WxSystemActivity.class);
                        startActivity(intent);
                        break;
                    case "[发红包]":
                        intent.setClass(mActivity, WxHongBaoActivity.class);
                        startActivity(intent);
                        break;
                    case "[收红包]":
                        intent.setClass(mActivity, WxHongBaoActivity.class);
                        startActivity(intent);
                        break;
                    case "[转账]":
                        intent.setClass(mActivity, WxTransferActivity.class);
                        startActivity(intent);
                        break;
                    case "[收钱]":
                        intent.setClass(mActivity, WxTransferActivity.class);
                        startActivity(intent);
                        break;
                    case "[视频聊天]":
                        intent.setClass(mActivity, WxShiPinActivity.class);
                        startActivity(intent);
                        break;
                    case "[语音聊天]":
                        intent.setClass(mActivity, WxShiPinActivity.class);
                        startActivity(intent);
                        break;
                    case "[表情]":
                        intent.setClass(mActivity, WxExpressionActivity.class);
                        startActivity(intent);
                        break;
                    case "[名片]":
                        intent.setClass(mActivity, WxUserCardSetActivity.class);
                        startActivity(intent);
                        break;
                    case "[转发]":
                        intent.setClass(mActivity, WxTransmitSetActivity.class);
                        startActivity(intent);
                        break;
                    case "[邀请入群]":
                        intent.setClass(mActivity, WxGroupInvideActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Scratch state for onMove only. The fields are overwritten on every drag step and carry
     * nothing between steps.
     */
    int temp;
    MsgAloneBean fromBean, toBean;
    private ItemTouchHelper touchHelper;

    /**
     * Builds a helper that allows only vertical drags. Swipe flags are 0, so swiping is off and
     * onSwiped stays empty.
     */
    private void intTouchHelper() {
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                        @NonNull RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                // One row per call: exchanging the two end keys keeps the saved order only for
                // neighbours. A fast drag past several rows goes on in the helper's next calls.
                int toPosition = fromPosition + Integer.signum(target.getAdapterPosition() - fromPosition);
                // The swap is what notifyItemMoved expects. Example: moving index 1 to 2 in
                // [A,B,C,D] gives [A,C,B,D].
                if (fromPosition < toPosition) {
                    // toPosition is at most one row away from fromPosition, so whichever loop runs
                    // does at most one swap.
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getData(), i, i - 1);
                    }
                }
                // 更新数据库
                fromBean = adapter.getData().get(fromPosition);
                // After the swap, toBean is the dragged row, now at toPosition, and fromBean is
                // the row it passed, now at fromPosition.
                toBean = adapter.getData().get(toPosition);
                // Order 0 means unset, and sortDatas then ranks the row by its id, so a row's
                // effective key is its order, or its id when the order is 0. The first test only
                // reads fromBean's order; temp is then overwritten with toBean's old order, and
                // toBean takes fromBean's effective key. Example: drag D (id 7, order 3) down past
                // N (id 5, order 0). D gets 5 and N gets 3, so a later sort puts N before D, as
                // shown on screen.
                temp = fromBean.getOrder();
                if (temp == 0) {
                    temp = toBean.getOrder();
                    toBean.setOrder(fromBean.get_id().intValue());
                } else {
                    temp = toBean.getOrder();
                    toBean.setOrder(fromBean.getOrder());
                }
                // temp still holds toBean's order from before it was overwritten, and 0 again
                // falls back to toBean's id.
                if (temp == 0) {
                    fromBean.setOrder(toBean.get_id().intValue());
                } else {
                    fromBean.setOrder(temp);
                }
                // Both rows are written on every one-row step, so onResume can rebuild the same
                // order from the database.
                aloneModel.updata(fromBean);
                aloneModel.updata(toBean);
                Log.d("数据排序结果","from:id:"+fromBean.get_id()+"/order:"+fromBean.getOrder());
                Log.d("数据排序结果","to:id:"+toBean.get_id()+"/order:"+toBean.getOrder());

                // Returning true tells ItemTouchHelper the move happened, so it keeps calling
                // onMove as the drag continues past further rows.
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means rows changed in the database while another activity was
        // in front appear on return. It also means any previous datas list is replaced.
        datas = SQLdaoManager.queryAllMsgAloneBean();
        sortDatas();
        for (MsgAloneBean msgAloneBean : datas) {
            Log.d("数据排序结果","id:"+msgAloneBean.get_id()+"/order:"+msgAloneBean.getOrder());
        }
        flasImage();
        adapter.setImage1(getUserImage(user1));
        adapter.setImage2(getUserImage(user2));
        adapter.setAloneItems(datas);
    }

    /**
     * Sorts in place by the same effective key that onMove writes: the order, or the id when the
     * order is 0.
     */
    private void sortDatas() {
        Collections.sort(datas, new Comparator<MsgAloneBean>() {
            @Override
            public int compare(MsgAloneBean o1, MsgAloneBean o2) {
                // Example: A (id 2, order 0) against B (id 9, order 1) compares 2 with 1, so B
                // sorts first. When both orders are 0, rows keep id order.
                if (o1.getOrder() == 0 && o2.getOrder() == 0) {
                    return (int) (o1.get_id() - o2.get_id());
                }else if (o1.getOrder() == 0 ){
                    return (int) (o1.get_id() - o2.getOrder());
                }else if (o2.getOrder() == 0){
                    return (int) (o1.getOrder() - o2.get_id());
                }
                return o1.getOrder() - o2.getOrder();
            }
        });
    }

    /**
     * A null user is skipped, so its image view keeps whatever it showed before. Called from both
     * initData and onResume.
     */
    private void flasImage() {
        if (user1 != null) {
            trySetImage(iv_image1, getUserImage(user1));
        }
        if (user2 != null) {
            trySetImage(iv_image2, getUserImage(user2));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setdata:
                startActivity(new Intent(mActivity, WxChatBaseSetActivity.class));
                break;
            case R.id.bt_add_dialogue:
                addBottomDialog();
                break;
            case R.id.bt_previews:
                Intent intent = new Intent();
                intent.putExtra("chat_type", "chat_wx_alone");
                // The preview gets the fun_id this screen was started with, or -1 when the
                // launching intent had none.
                intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));
                intent.setClass(mActivity, WxAloneChatActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_title_right:
                showDeleteTip();
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    private void showDeleteTip() {
        ShowTipDialog("温馨提示", "此操作会清空全部对话信息，若只修改部分对话可点击每个对话进行编辑", "清除", new OnDialogClickListener() {
            @Override
            public void OnDialogOK() {
                // Only runs on confirmation. The adapter is then refilled from a fresh query
                // rather than by clearing its list.
                SQLdaoManager.deleteAllAloneMsgBean();
                adapter.setAloneItems(SQLdaoManager.queryAllMsgAloneBean());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnDialogExit() {

            }
        });
    }


    /**
     * Nothing to save here: rows are written in onMove and removed in DeleteOnClick and
     * showDeleteTip.
     */
    @Override
    protected void savaData() {

    }


    /**
     * Deletes by id. position is unused, and the displayed list is rebuilt from the database on
     * the next onResume.
     */
    @Override
    public void DeleteOnClick(int position, Long id) {
        SQLdaoManager.deleteMsgAloneBean(id);
        adapter.notifyDataSetChanged();
    }

    /**
     * Offers twelve message kinds. Each id listed here must have a matching case in
     * OnBottomItemClick, or tapping it does nothing.
     */
    private void addBottomDialog() {
        dialog = new BottomDialog(mContext, R.layout.dialog_choose_msg_type_alone_layout,
                new int[]{R.id.dialog_msg_text, R.id.dialog_msg_picture, R.id.dialog_msg_voice, R.id.dialog_msg_emoji,
                        R.id.dialog_msg_redbag, R.id.dialog_msg_sendmoney, R.id.dialog_msg_usercard, R.id.dialog_msg_transfer, R.id.dialog_msg_time,
                        R.id.dialog_msg_systemtip, R.id.dialog_msg_shipin, R.id.dialog_msg_invide2group});
        dialog.setOnCenterClickListener(this);
        dialog.show();
    }

    /**
     * Opens the chosen editor with chat_type only. Unlike a row tap, no chat_msg_id is put.
     */
    @Override
    public void OnBottomItemClick(BottomDialog dialog, View view) {
        Intent intent = new Intent();
        intent.putExtra("chat_type", "chat_wx_alone");
        switch (view.getId()) {
            case R.id.dialog_msg_text:
                intent.setClass(mActivity, WxTextActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_picture:
                intent.setClass(mActivity, WxPictureActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_voice:
                intent.setClass(mActivity, WxVoiceActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_emoji:
                intent.setClass(mActivity, WxExpressionActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_redbag:
                intent.setClass(mActivity, WxHongBaoActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_shipin:
                intent.setClass(mActivity, WxShiPinActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_systemtip:
                intent.setClass(mActivity, WxSystemActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_sendmoney:
                intent.setClass(mActivity, WxTransferActivity.class);
                startActivity(intent);
                break;
            // dialog_msg_transfer opens WxTransmitSetActivity, while dialog_msg_sendmoney opens
            // WxTransferActivity.
            case R.id.dialog_msg_transfer:
                intent.setClass(mActivity, WxTransmitSetActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_usercard:
                intent.setClass(mActivity, WxUserCardSetActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_time:
                intent.setClass(mActivity, WxTimeActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_invide2group:
                intent.setClass(mActivity, WxGroupInvideActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Left empty; row taps are handled by the BaseQuickAdapter listener set in initData.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

}
