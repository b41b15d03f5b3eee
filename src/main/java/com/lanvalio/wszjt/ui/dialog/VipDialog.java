/*
 * Shows a centred membership purchase dialog. It has a list of goods with one selected at a time,
 * pay buttons that follow the selected good's pay types, and an optional support contact that is
 * copied to the clipboard on tap. Goods come from the caller or, in the three-argument
 * constructor, from AppDataModel's stored result, which also supplies the contact.
 * ButterKnife.bind fills the annotated view fields in onCreate, and the adapter, click handlers
 * and bottom views are set up after it. Actions reach OnCenterItemClickListener with an int: a
 * good id for pay buttons, -1 for the close icon and the selected position for back.
 */
package com.lanvalio.wszjt.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.VipGdsAdapter;
import com.lanvalio.wszjt.util.CommonUtil;
import com.lanvalio.wszjt.view.SpacesItemDecoration;
import com.moli68.library.beans.MoGoodsBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class VipDialog extends AlertDialog {


    /**
     * The annotated view fields are filled by ButterKnife.bind in onCreate; they are null before
     * that and after unbind.
     */
    @BindView(R.id.iv_vipdialog_dis)
    ImageView ivVipdialogDis;
    @BindView(R.id.tv_vipdialog_tip)
    TextView tvVipdialogTip;
    @BindView(R.id.rv_vipdialog_gds)
    RecyclerView rvVipdialogGds;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.tv_vipdialog_bottom)
    TextView tvVipdialogBottom;
    @BindView(R.id.tv_vipdialog_number)
    TextView tvVipdialogNumber;

    @BindView(R.id.bt_pay_zfb)
    Button btPayZFB;
    @BindView(R.id.bt_pay_wx)
    Button btPayWX;

    private Context context;
    private OnCenterItemClickListener listener;
    private VipGdsAdapter adapter;
    private List<MoGoodsBean> datas;
    /**
     * Decides both whether outside taps cancel and whether the back key reports to the listener
     * first.
     */
    private boolean iscancancel = true;
    /**
     * Set only by the three-argument constructor, when the stored result has a QQ value; otherwise
     * onCreate hides the contact row.
     */
    private String number, num_text;

    /**
     * Good shown by the bottom area, set by setButtomView; null when the position is out of range.
     */
    private MoGoodsBean moGoodsBean;

    /**
     * initDatas gives an empty goods list; listener stays null until setOnCenterClickListener is
     * called.
     */
    public VipDialog(Context context) {
        super(context, R.style.dialog_custom);
        initDatas();
        this.context = context;
    }

    public VipDialog(Context context, int theme) {
        super(context, theme);
    }

    public VipDialog(Context context, List<MoGoodsBean> datas, boolean iscancancel, OnCenterItemClickListener listener) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.iscancancel = iscancancel;
        this.datas = datas;
        // A null list becomes empty so onCreate can read its size.
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        this.listener = listener;
    }


    protected VipDialog(Context context, boolean cancelable,
                        OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public VipDialog(Context context, boolean iscancancel, OnCenterItemClickListener listener) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.iscancancel = iscancancel;
        this.listener = listener;
        // Goods and contact are read once, at construction, from the shared AppDataModel instance.
        MoUpDataResult result = AppDataModel.getInstance().getdata();
        if (result != null) {
            datas = result.getService();
            if (result.getQq() != null) {
                num_text = "客服";
                number = result.getQq();
            }
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_vip_layout);
        // Has to follow setContentView, because the views to bind exist only after inflation.
        ButterKnife.bind(this);
        // 为获取屏幕宽、高
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        // 获取对话框当前的参数值
        p.width = display.getWidth() * 6 / 7;
        getWindow().setAttributes(p);// 设置生效
        setCanceledOnTouchOutside(iscancancel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvVipdialogGds.setLayoutManager(linearLayoutManager);
        rvVipdialogGds.addItemDecoration(new SpacesItemDecoration(7));
        adapter = new VipGdsAdapter(datas);
        adapter.setCheckMode(true);
        // Preselects the last good; with an empty list this is -1, which setButtomView treats as
        // out of range, hiding both pay buttons.
        adapter.setCurentPos(adapter.getData().size() - 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipDialog.this.adapter.setCurentPos(position);
                setButtomView(position);
            }
        });
        rvVipdialogGds.setAdapter(adapter);
        ivVipdialogDis.setOnClickListener((view) -> {
            dismiss();
            // Dismisses first, then reports -1 in place of a good id.
            listener.OnCenterItemClick(this, ivVipdialogDis, -1);
        });
        // Pay buttons report the good id at the adapter's selected position and leave the dialog
        // open.
        btPay.setOnClickListener((view) -> listener.OnCenterItemClick(this, btPay, datas.get(adapter.getCurentPos()).getGood_id()));

        btPayWX.setOnClickListener((view) -> listener.OnCenterItemClick(this, btPayWX, datas.get(adapter.getCurentPos()).getGood_id()));
        btPayZFB.setOnClickListener((view) -> listener.OnCenterItemClick(this, btPayZFB, datas.get(adapter.getCurentPos()).getGood_id()));
        // Makes the pay buttons match the good preselected above.
        setButtomView(adapter.getData().size() - 1);
        tvVipdialogNumber.setOnClickListener((view) -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(tvVipdialogNumber.getText());
            Toast.makeText(context, "复制客服联系方式成功", Toast.LENGTH_LONG).show();
        });

        // The contact row shows only when a number was set at construction; otherwise the label
        // and number are both hidden.
        if (Utils.isNotEmpty(number)) {
            tvVipdialogBottom.setText("支付问题请联系" + num_text + ":");
            tvVipdialogNumber.setText(number);
        } else {
            tvVipdialogBottom.setVisibility(View.GONE);
            tvVipdialogNumber.setVisibility(View.GONE);
        }

    }

    private void setButtomView(int position) {
        // Example: with 3 goods, positions 0 to 2 pick a good; -1 or 3 hides both pay buttons and
        // clears moGoodsBean.
        if (position >= 0 && position < adapter.getData().size()) {
            moGoodsBean = adapter.getItem(position);
            // CommonUtil.checkType sorts the good into one of four pay-way cases, which set the
            // two buttons' visibility.
            switch (CommonUtil.checkType(adapter.getItem(position))) {
                case ONLY_ZFB:
                    btPayWX.setVisibility(View.GONE);
                    btPayZFB.setVisibility(View.VISIBLE);
                    break;
                case ONLY_WECHAT:
                    btPayWX.setVisibility(View.VISIBLE);
                    btPayZFB.setVisibility(View.GONE);
                    break;
                case BOTH_WECHAT_ZFB:
                    btPayWX.setVisibility(View.VISIBLE);
                    btPayZFB.setVisibility(View.VISIBLE);
                    break;
                case NO_PAYWAY:
                    btPayWX.setVisibility(View.GONE);
                    btPayZFB.setVisibility(View.GONE);
                    break;
            }
        } else {
            btPayWX.setVisibility(View.GONE);
            btPayZFB.setVisibility(View.GONE);
            moGoodsBean = null;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onBackPressed() {

        // When outside taps cannot cancel, back still closes the dialog, but first reports the
        // close icon with the selected position, not a good id.
        if (!iscancancel) {
            listener.OnCenterItemClick(this, ivVipdialogDis, adapter.getCurentPos());
        }
        super.onBackPressed();
    }

    /**
     * 设置监听方法
     *
     * @param listener
     */
    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void setTips(String tips) {
        // An empty tip hides the view; a non-empty tip sets text but does not make a hidden view
        // visible again.
        if (Utils.isEmpty(tips)) {
            tvVipdialogTip.setVisibility(View.GONE);
        } else {
            tvVipdialogTip.setText(tips);
        }
    }

    public void setBottomConnect(String number) {
        // Passing null keeps the current label and replaces only the number.
        setBottomConnect(null, number);
    }

    public void setBottomConnect(String bottom, String number) {
        // The label changes only for a non-empty bottom; the number is always overwritten.
        if (Utils.isNotEmpty(bottom)) {
            tvVipdialogBottom.setText(bottom);
        }
        tvVipdialogNumber.setText(number);
    }


    /**
     * 文本控件
     *
     * @param id
     * @param text
     */
    public void setText(int id, String text) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    private void initDatas() {
        datas = new ArrayList<>();
    }

    /**********************
     * 回调接口
     ***********************/
    public interface OnCenterItemClickListener {
        /**
         * id is a good id, -1 or a list position, depending on which action sent it.
         */
        void OnCenterItemClick(VipDialog dialog, View view, int id);
    }
}
