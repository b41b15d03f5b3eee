/*
 * Connects ZfbBillPreviewActivity's @BindView fields to views. The constructor looks up each id
 * inside a source view and assigns the result to the matching field; unbind clears them again. The
 * one-argument constructor uses the activity window's decor view as the source, and this is the
 * form ButterKnife.bind(activity) finds by this class's name. Ids and field names must match the
 * annotations in the activity, and a missing view makes the lookup throw with the field named in
 * the message. unbind works once; a second call throws IllegalStateException.
 */
package com.lanvalio.wszjt.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class ZfbBillPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null and relies on that null to detect a repeated call.
     */
    private ZfbBillPreviewActivity target;

    public ZfbBillPreviewActivity_ViewBinding(ZfbBillPreviewActivity target) {
        // Views are searched under the whole window, so the activity's layout must already be
        // attached when binding runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ZfbBillPreviewActivity_ViewBinding(ZfbBillPreviewActivity target, View source) {
        this.target = target;

        // findRequiredView returns a plain View, which fits fields declared as View; the other
        // fields use findRequiredViewAsType, which also casts to the declared class.
        target.zfbTitleTopline = Utils.findRequiredView(source, R.id.zfb_title_topline, "field 'zfbTitleTopline'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
        target.ivUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserhead'", ImageView.class);
        target.ivUserleverIcon = Utils.findRequiredViewAsType(source, R.id.iv_userlever_icon, "field 'ivUserleverIcon'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tv_bill_state, "field 'tvBillState'", TextView.class);
        target.tvFukuanType = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_type, "field 'tvFukuanType'", TextView.class);
        target.tvPaydealType = Utils.findRequiredViewAsType(source, R.id.tv_paydeal_type, "field 'tvPaydealType'", TextView.class);
        target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
        target.tvGetResson = Utils.findRequiredViewAsType(source, R.id.tv_get_resson, "field 'tvGetResson'", TextView.class);
        target.tvOthercount = Utils.findRequiredViewAsType(source, R.id.tv_othercount, "field 'tvOthercount'", TextView.class);
        target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
        target.tvMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_make_time, "field 'tvMakeTime'", TextView.class);
        target.tvDealnumber = Utils.findRequiredViewAsType(source, R.id.tv_dealnumber, "field 'tvDealnumber'", TextView.class);
        target.clEBill = Utils.findRequiredViewAsType(source, R.id.cl_e_bill, "field 'clEBill'", ConstraintLayout.class);
        target.clShowrecord = Utils.findRequiredViewAsType(source, R.id.cl_showrecord, "field 'clShowrecord'", ConstraintLayout.class);
        target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_zfb_title, "field 'cl_title'", ConstraintLayout.class);
        target.clReback = Utils.findRequiredViewAsType(source, R.id.cl_e_reback, "field 'clReback'", ConstraintLayout.class);
        target.clFkfs = Utils.findRequiredViewAsType(source, R.id.cl_fkfs, "field 'clFkfs'", ConstraintLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        // The id textView67 feeds the tvDeal field, so renaming either one means changing both
        // this line and the activity's annotation.
        target.tvDeal = Utils.findRequiredViewAsType(source, R.id.textView67, "field 'tvDeal'", TextView.class);
        target.clAACharge = Utils.findRequiredViewAsType(source, R.id.cl_aa_charge, "field 'clAACharge'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local first, so its fields can still be cleared after
        // this.target is reset.
        ZfbBillPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views; any use of a field
        // after unbinding meets null.
        target.zfbTitleTopline = null;
        target.ivBack = null;
        target.titleLine = null;
        target.ivTitle = null;
        target.ivUserhead = null;
        target.ivUserleverIcon = null;
        target.tvUsername = null;
        target.tvCharge = null;
        target.tvBillState = null;
        target.tvFukuanType = null;
        target.tvPaydealType = null;
        target.tvBeizhu = null;
        target.tvGetResson = null;
        target.tvOthercount = null;
        target.tvDealType = null;
        target.tvMakeTime = null;
        target.tvDealnumber = null;
        target.clEBill = null;
        target.clShowrecord = null;
        target.cl_title = null;
        target.clReback = null;
        target.clFkfs = null;
        target.tvMore = null;
        target.tvDeal = null;
        target.clAACharge = null;
    }
}
