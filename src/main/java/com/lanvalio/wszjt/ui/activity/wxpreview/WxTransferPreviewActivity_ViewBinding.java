/*
 * Connects the transfer-preview screen's fields to views in its layout. The constructor searches a
 * root view for each id, casts it and stores it on the activity. unbind nulls the fields again.
 * The activity also calls ButterKnife.bind itself in initView, which goes through this class to
 * fill the same fields.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

/**
 * Holds the activity until unbind; the same null also stops a second unbind.
 */
public class WxTransferPreviewActivity_ViewBinding implements Unbinder {
    private WxTransferPreviewActivity target;

    /**
     * Searches the window's decor view, so the layout must already be set before this runs.
     */
    public WxTransferPreviewActivity_ViewBinding(WxTransferPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a mismatched view class throws, and the message names the field from the
     * quoted label.
     */
    public WxTransferPreviewActivity_ViewBinding(WxTransferPreviewActivity target, View source) {
        this.target = target;

        target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
        target.tvWxTitileTitletext = Utils.findRequiredViewAsType(source, R.id.tv_wx_titile_titletext, "field 'tvWxTitileTitletext'", TextView.class);
        // The divider is taken as a plain View with no cast, because the activity only changes its
        // visibility.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
        target.tvWhohasget = Utils.findRequiredViewAsType(source, R.id.tv_whohasget, "field 'tvWhohasget'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        target.tvChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_tip, "field 'tvChargeTip'", TextView.class);
        target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
        target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendtime'", TextView.class);
        // Field name and id differ here, so a layout rename must keep linearLayout10 pointing at a
        // ConstraintLayout.
        target.constraintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'constraintLayoutTitle'", ConstraintLayout.class);
        target.lqt = Utils.findRequiredViewAsType(source, R.id.lqt, "field 'lqt'", ConstraintLayout.class);
        // The promo message field tvLqt reads the tv_lqt_sy id, unlike the other fields whose
        // names follow their ids.
        target.tvLqt = Utils.findRequiredViewAsType(source, R.id.tv_lqt_sy, "field 'tvLqt'", TextView.class);
        target.tvLqtTitle = Utils.findRequiredViewAsType(source, R.id.tv_lqt_title, "field 'tvLqtTitle'", TextView.class);
        target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
        target.tvBeizhut = Utils.findRequiredViewAsType(source, R.id.tv_beizhut, "field 'tvBeizhut'", TextView.class);
        target.tvBeizhu2 = Utils.findRequiredViewAsType(source, R.id.tv_beizhu2, "field 'tvBeizhu2'", TextView.class);
    }

    @Override
    public void unbind() {
        WxTransferPreviewActivity target = this.target;
        // Refuses a second unbind by throwing once the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so adding a binding means adding its
        // matching null line as well.
        target.ivWxTitileLeft = null;
        target.tvWxTitileTitletext = null;
        target.view2 = null;
        target.tvWxTitleRighttext = null;
        target.tvWhohasget = null;
        target.tvCharge = null;
        target.tvChargeTip = null;
        target.tvGettime = null;
        target.tvSendtime = null;
        target.constraintLayoutTitle = null;
        target.lqt = null;
        target.tvLqt = null;
        target.tvLqtTitle = null;
        target.tvBeizhu = null;
        target.tvBeizhut = null;
        target.tvBeizhu2 = null;
    }
}
