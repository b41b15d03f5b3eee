/*
 * Connects the sent red-packet screen's fields to views in its layout. The constructor looks up
 * each id under a root view and casts it to the field's type. unbind releases those references. It
 * pairs with the @BindView fields declared on the activity, so a field added there also needs a
 * lookup here and a null line in unbind.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;
import com.moli68.library.custom.roundimg.RoundImageView;

/**
 * Holds a single activity reference; each call to unbind ends the binding's use.
 */
public class WxRedbagSendActivity_ViewBinding implements Unbinder {
    private WxRedbagSendActivity target;

    /**
     * The decor view must already contain the inflated layout, so this can only run after the
     * content view is set.
     */
    public WxRedbagSendActivity_ViewBinding(WxRedbagSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root view that holds all the ids below can be passed, and each required id that is
     * missing throws with the quoted field label.
     */
    public WxRedbagSendActivity_ViewBinding(WxRedbagSendActivity target, View source) {
        this.target = target;

        target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
        // Plain View lookups skip the type cast, so these placeholders can be any kind of view.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvWxTitileTitletext = Utils.findRequiredViewAsType(source, R.id.tv_wx_titile_titletext, "field 'tvWxTitileTitletext'", TextView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
        target.linearLayout10 = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'linearLayout10'", ConstraintLayout.class);
        target.rivSendhead = Utils.findRequiredViewAsType(source, R.id.riv_sendhead, "field 'rivSendhead'", RoundImageView.class);
        target.tvSendname = Utils.findRequiredViewAsType(source, R.id.tv_sendname, "field 'tvSendname'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.tvWish = Utils.findRequiredViewAsType(source, R.id.tv_wish, "field 'tvWish'", TextView.class);
        target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
        // The total-amount text the activity fills only for its own sent packets.
        target.tvAllcharge = Utils.findRequiredViewAsType(source, R.id.tv_allcharge, "field 'tvAllcharge'", TextView.class);
        // Cast to the library RoundImageView to match the field type; the layout must use that
        // class for this id.
        target.ivGetheadimage = Utils.findRequiredViewAsType(source, R.id.iv_getheadimage, "field 'ivGetheadimage'", RoundImageView.class);
        target.tvGetname = Utils.findRequiredViewAsType(source, R.id.tv_getname, "field 'tvGetname'", TextView.class);
        target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
        target.tvGetcharge = Utils.findRequiredViewAsType(source, R.id.tv_getcharge, "field 'tvGetcharge'", TextView.class);
        // The vvv view is bound without a cast, like the other plain View fields.
        target.vvv = Utils.findRequiredView(source, R.id.vvv, "field 'vvv'");
        target.clGetpeopleinfo = Utils.findRequiredViewAsType(source, R.id.cl_getpeopleinfo, "field 'clGetpeopleinfo'", LinearLayout.class);
        target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is reset.
        WxRedbagSendActivity target = this.target;
        // Throws on a repeat call because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each injected field goes back to null so the activity stops referencing its views.
        target.ivWxTitileLeft = null;
        target.view = null;
        target.tvWxTitileTitletext = null;
        target.view2 = null;
        target.tvWxTitleRighttext = null;
        target.linearLayout10 = null;
        target.rivSendhead = null;
        target.tvSendname = null;
        target.llInfo = null;
        target.tvWish = null;
        target.clInfo = null;
        target.tvAllcharge = null;
        target.ivGetheadimage = null;
        target.tvGetname = null;
        target.tvGettime = null;
        target.tvGetcharge = null;
        target.vvv = null;
        target.clGetpeopleinfo = null;
        target.constraintLayout3 = null;
    }
}
