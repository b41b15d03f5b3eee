/*
 * Backs a list of WeChat payment previews, turning each WxPayBean into one item styled as a
 * payment notification card. getView inflates the item layout only when no recycled view is given
 * and keeps a ButterKnife-bound ViewHolder in the view's tag. It then sets the shared parts, top
 * time and amount, before a switch on p_type picks the title, the amount label, the bottom bar,
 * the info rows and the title column width via setInfoWith. Because views are reused, every branch
 * sets the visibility of the three bottom bars and of rows 2 and 3 instead of relying on layout
 * defaults.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.WxPayBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.CommonUtil;
import com.lanvalio.wszjt.util.DensityUtils;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.moli68.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信预览界面适配器
 */
public class WxPayPreviewAdapter extends BaseAdapter
{
    /**
     * Used for the layout inflater and for the money and dp helpers in getView and setInfoWith.
     */
    private Context context;
    private List<WxPayBean> datas;
    private LayoutInflater inflater; //布局填充器

    /**
     * A null list is replaced with an empty one, so getCount returns 0 instead of failing. A
     * non-null list is kept by reference, not copied, so later changes to it show up on the next
     * redraw.
     */
    public WxPayPreviewAdapter(Context context, List<WxPayBean> datas)
    {
        this.context = context;
        this.datas = datas;
        if(this.datas == null){
            this.datas = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return datas.size();
    }

    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Uses the bean's own _id as the row id. Unlike getView, which tolerates a null bean, this
        // dereferences the element directly.
        return datas.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // Inflates and binds only when no recycled view is given; otherwise it reuses the holder
        // stored in the tag. Any field getView touches may therefore still hold values from an
        // earlier row.
        if(convertView == null){
            // With a null parent, the root layout parameters from the item XML are not applied
            // against the list.
            convertView = inflater.inflate(R.layout.item_wxpay_list_preview_layout,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WxPayBean bean = datas.get(position);


        // A null bean skips every text and visibility update, so a recycled view keeps whatever
        // the previous row showed.
        if(bean != null){
            viewHolder.tvTimeTop.setText(bean.getMsg_time());
            CommonUtil.setMinTextSize(viewHolder.tvTitle);
            CommonUtil.setMinTextSize(viewHolder.tvBotom);

            // Reset before the switch: the timestamp line is always hidden and row 0 is shown.
            // Only the QR-code branch may hide row 0 again.
            viewHolder.tvInfoTime.setVisibility(View.GONE);
            viewHolder.llInfo0.setVisibility(View.VISIBLE);

            viewHolder.tvCharge.setText(bean.getP_charge());
            MoneyUtil.setTextMediumMoneyFormart(context,viewHolder.tvCharge);

            switch (bean.getP_type()){
                // Each branch first gives all four info titles one shared width in dp: 139 here,
                // 100 for the arrival card, 90 or 40 for QR receipts and 80 for both vouchers.
                case FunctionCons.WX_PAY_MAKE_CASH:
                    //零钱提现发起
                    setInfoWith(139,viewHolder);

                    viewHolder.tvTitle.setText("零钱提现发起");
                    viewHolder.tvChargeType.setText("提现金额：");

                    viewHolder.clBotomSimple.setVisibility(View.VISIBLE);
                    viewHolder.clBotom2bt.setVisibility(View.GONE);
                    viewHolder.clBotom2icon.setVisibility(View.GONE);

                    // Shows bank, withdrawal time and expected arrival. Row 3 is hidden because a
                    // recycled view from the arrival card may have shown it.
                    viewHolder.llInfo2.setVisibility(View.VISIBLE);
                    viewHolder.llInfo3.setVisibility(View.GONE);

                    viewHolder.tvInfoTitle0.setText("提现银行：");
                    viewHolder.tvInfoText0.setText(bean.getP_str_b());

                    viewHolder.tvInfoTitle1.setText("提现时间：");
                    viewHolder.tvInfoText1.setText(bean.getP_time());

                    viewHolder.tvInfoTitle2.setText("预计到账时间:");
                    viewHolder.tvInfoText2.setText(bean.getP_str_a());
                    break;
                case FunctionCons.WX_PAY_HAVE_CASH:
                    //零钱提现到账
                    setInfoWith(100,viewHolder);

                    viewHolder.tvTitle.setText("零钱提现到账");
                    viewHolder.tvChargeType.setText("提现金额：");

                    viewHolder.clBotomSimple.setVisibility(View.VISIBLE);
                    viewHolder.clBotom2bt.setVisibility(View.GONE);
                    viewHolder.clBotom2icon.setVisibility(View.GONE);

                    viewHolder.llInfo2.setVisibility(View.VISIBLE);
                    // The arrival card is the only type that shows all four rows; the fourth holds
                    // a fixed remark.
                    viewHolder.llInfo3.setVisibility(View.VISIBLE);

                    viewHolder.tvInfoTitle0.setText("提现银行：");
                    viewHolder.tvInfoText0.setText(bean.getP_str_b());

                    viewHolder.tvInfoTitle1.setText("提现时间：");
                    viewHolder.tvInfoText1.setText(bean.getP_time());

                    viewHolder.tvInfoTitle2.setText("到账时间:");
                    viewHolder.tvInfoText2.setText(bean.getP_str_a());

                    viewHolder.tvInfoTitle3.setText("备注");
                    viewHolder.tvInfoText3.setText("您的零钱已到账至银行卡");
                    break;
                case FunctionCons.WX_PAY_QRCODE_CASH:
                    // The payer remark in p_str_c decides the layout. With text, row 0 shows it
                    // and the titles get 90dp. When Utils.isNotEmpty rejects it, row 0 is hidden
                    // and the titles get 40dp.
                    if(Utils.isNotEmpty(bean.getP_str_c())){
                        setInfoWith(90,viewHolder);

                        viewHolder.llInfo0.setVisibility(View.VISIBLE);
                        viewHolder.tvInfoTitle0.setText("付款方备注");
                        viewHolder.tvInfoText0.setText(bean.getP_str_c());
                    }else{
                        setInfoWith(40,viewHolder);

                        viewHolder.llInfo0.setVisibility(View.GONE);
                    }

                    viewHolder.tvInfoTime.setVisibility(View.GONE);
                    viewHolder.tvTitle.setText("收款到账通知");
                    viewHolder.tvChargeType.setText("收款金额：");

                    viewHolder.clBotomSimple.setVisibility(View.GONE);
                    viewHolder.clBotom2bt.setVisibility(View.GONE);
                    viewHolder.clBotom2icon.setVisibility(View.VISIBLE);

                    viewHolder.llInfo2.setVisibility(View.VISIBLE);
                    viewHolder.llInfo3.setVisibility(View.GONE);

                    viewHolder.tvInfoTitle1.setText("汇总");
                    // Builds the summary with p_str_a as the count and p_str_b as the total. For
                    // example, "3" and "25.00" give 今日第3笔收款，共计¥25.00, and a null value is
                    // concatenated as the text null.
                    viewHolder.tvInfoText1.setText("今日第" + bean.getP_str_a() + "笔收款，共计¥"+bean.getP_str_b());

                    viewHolder.tvInfoTitle2.setText("备注");
                    // Only this branch applies the minimum text size helper to tvBotom2; tvTitle
                    // and tvBotom get it for every bean.
                    CommonUtil.setMinTextSize(viewHolder.tvBotom2);
                    viewHolder.tvInfoText2.setText("收款成功，已存入零钱。点击可查看详情");

                    break;
                case FunctionCons.WX_PAY_PERSON_CASH:
                    //微信支付凭证（个人）
                    setInfoWith(80,viewHolder);

                    viewHolder.tvTitle.setText("微信支付凭证");
                    viewHolder.tvChargeType.setText("付款金额：");

                    viewHolder.clBotomSimple.setVisibility(View.VISIBLE);
                    viewHolder.clBotom2bt.setVisibility(View.GONE);
                    viewHolder.clBotom2icon.setVisibility(View.GONE);

                    viewHolder.llInfo2.setVisibility(View.VISIBLE);
                    viewHolder.llInfo3.setVisibility(View.GONE);

                    viewHolder.tvInfoTitle0.setText("收款方");
                    viewHolder.tvInfoText0.setText(bean.getP_str_a());

                    viewHolder.tvInfoTitle1.setText("支付方式");
                    viewHolder.tvInfoText1.setText("零钱");

                    viewHolder.tvInfoTitle2.setText("交易状态");
                    viewHolder.tvInfoText2.setText("支付成功，对方已收款");
                    break;
                case FunctionCons.WX_PAY_BUSINESS_CASH:
                    //微信支付凭证（商户）
                    setInfoWith(80,viewHolder);

                    viewHolder.tvTitle.setText("微信支付凭证");
                    viewHolder.tvChargeType.setText("付款金额：");

                    viewHolder.clBotomSimple.setVisibility(View.GONE);
                    viewHolder.clBotom2bt.setVisibility(View.VISIBLE);
                    viewHolder.clBotom2icon.setVisibility(View.GONE);

                    // The merchant voucher uses only rows 0 and 1, with the merchant name from
                    // p_str_c and item details from p_str_a, and switches to the two-button bottom
                    // bar.
                    viewHolder.llInfo2.setVisibility(View.GONE);
                    viewHolder.llInfo3.setVisibility(View.GONE);

                    viewHolder.tvInfoTitle0.setText("商家名称");
                    viewHolder.tvInfoText0.setText(bean.getP_str_c());

                    viewHolder.tvInfoTitle1.setText("商品详情");
                    viewHolder.tvInfoText1.setText(bean.getP_str_a());
                    break;
            }

        }

        return convertView;
    }

    /**
     * Reads the row 0 title's layout parameters, which must be LinearLayout.LayoutParams or the
     * cast throws. It sets their width to the pixels DensityUtils.Dp2Px gives for width dp and
     * assigns that one object to all four titles. Because the titles then share one params
     * instance, a later change to any title's params changes all of them.
     */
    private void setInfoWith(int width,ViewHolder viewHolder){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.tvInfoTitle0.getLayoutParams();
        layoutParams.width = DensityUtils.Dp2Px(context, width);

        viewHolder.tvInfoTitle0.setLayoutParams(layoutParams);
        viewHolder.tvInfoTitle1.setLayoutParams(layoutParams);
        viewHolder.tvInfoTitle2.setLayoutParams(layoutParams);
        viewHolder.tvInfoTitle3.setLayoutParams(layoutParams);
    }

    static class ViewHolder{
        @BindView(R.id.tv_time_top)
        TextView tvTimeTop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info_time)
        TextView tvInfoTime;
        @BindView(R.id.tv_charge_type)
        TextView tvChargeType;
        @BindView(R.id.tv_charge)
        TextView tvCharge;

        @BindView(R.id.tv_info_title_0)
        TextView tvInfoTitle0;
        @BindView(R.id.tv_info_text_0)
        TextView tvInfoText0;
        @BindView(R.id.ll_info_0)
        LinearLayout llInfo0;

        @BindView(R.id.tv_info_title_1)
        TextView tvInfoTitle1;
        @BindView(R.id.tv_info_text_1)
        TextView tvInfoText1;
        @BindView(R.id.ll_info_1)
        LinearLayout llInfo1;

        @BindView(R.id.tv_info_title_2)
        TextView tvInfoTitle2;
        @BindView(R.id.tv_info_text_2)
        TextView tvInfoText2;
        @BindView(R.id.ll_info_2)
        LinearLayout llInfo2;

        @BindView(R.id.tv_info_title_3)
        TextView tvInfoTitle3;
        @BindView(R.id.tv_info_text_3)
        TextView tvInfoText3;
        @BindView(R.id.ll_info_3)
        LinearLayout llInfo3;

        @BindView(R.id.ll_inflist)
        LinearLayout llInflist;

        @BindView(R.id.cl_botom_simple)
        ConstraintLayout clBotomSimple;

        @BindView(R.id.cl_botom_2icon)
        ConstraintLayout clBotom2icon;

        @BindView(R.id.cl_botom_2bt)
        ConstraintLayout clBotom2bt;

        @BindView(R.id.textView57)
        TextView tvBotom;

        @BindView(R.id.textView58)
        TextView tvBotom2;



        /**
         * Called only from the inflation path in getView, against the freshly inflated item view.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
