/*
 * Connects the red-packet receipt screen's fields to views in its layout. The constructor looks up
 * each id under a root view, checks its type and stores it in the activity. unbind clears the
 * stored views afterwards. The one-argument constructor searches the window's decor view; the
 * two-argument form takes any root view, for example an inflated layout. Construction has to
 * happen after the layout is set, and unbind can run only once per binding.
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
import com.lanvalio.wszjt.widget.roundedimageview.RoundedImageView;
import com.moli68.library.custom.roundimg.RoundImageView;

/**
 * Implements Unbinder, so the object that created this binding can later call unbind to release
 * every view reference it filled in.
 */
public class WxRedbagGetActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor. unbind sets it to null, and that null is also what marks the
     * binding as already cleared.
     */
    private WxRedbagGetActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the lookups below fail.
     */
    public WxRedbagGetActivity_ViewBinding(WxRedbagGetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a text label that ButterKnife puts into the error message if the id is
     * missing or the view has the wrong type, so a layout change shows up here as an exception
     * naming the field.
     */
    public WxRedbagGetActivity_ViewBinding(WxRedbagGetActivity target, View source) {
        this.target = target;

        target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
        // findRequiredView does no cast, so these two fields accept any View subclass in the
        // layout.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvWxTitileTitletext = Utils.findRequiredViewAsType(source, R.id.tv_wx_titile_titletext, "field 'tvWxTitileTitletext'", TextView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
        // The cast type must match the class in the layout XML; here an id named like a linear
        // layout must be a ConstraintLayout, or the lookup throws.
        target.linearLayout10 = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'linearLayout10'", ConstraintLayout.class);
        target.rivSendhead = Utils.findRequiredViewAsType(source, R.id.riv_sendhead, "field 'rivSendhead'", RoundImageView.class);
        target.tvSendname = Utils.findRequiredViewAsType(source, R.id.tv_sendname, "field 'tvSendname'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.tvWish = Utils.findRequiredViewAsType(source, R.id.tv_wish, "field 'tvWish'", TextView.class);
        target.textView49 = Utils.findRequiredViewAsType(source, R.id.textView49, "field 'textView49'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        // The field name and the resource id differ (ll against ll_), so a rename must update both
        // the id and the quoted label.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll'", LinearLayout.class);
        target.textView50 = Utils.findRequiredViewAsType(source, R.id.textView50, "field 'textView50'", TextView.class);
        target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        target.icChangeemoji = Utils.findRequiredViewAsType(source, R.id.ic_changeemoji, "field 'icChangeemoji'", ImageView.class);
        target.clChangeEmoji = Utils.findRequiredViewAsType(source, R.id.cl_change_emoji, "field 'clChangeEmoji'", ConstraintLayout.class);
        target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tvReplay'", TextView.class);
        // This one works the other way round: a cl_ id that must hold a LinearLayout.
        target.clGetpeopleinfo = Utils.findRequiredViewAsType(source, R.id.cl_getpeopleinfo, "field 'clGetpeopleinfo'", LinearLayout.class);
        target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
        target.tvUseemojiReplay = Utils.findRequiredViewAsType(source, R.id.tv_useemoji_replay, "field 'tvUseemojiReplay'", TextView.class);
        // Field roundedImageView reads the riv_emoji id as the library's RoundImageView class.
        target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.riv_emoji, "field 'roundedImageView'", RoundImageView.class);
        // This image uses the app's own RoundedImageView widget, not the library class used for
        // the sender avatar; swapping either class in the layout means changing the matching cast.
        target.ivGetheadimage = Utils.findRequiredViewAsType(source, R.id.iv_getheadimage, "field 'ivGetheadimage'", RoundedImageView.class);
        target.tvGetname = Utils.findRequiredViewAsType(source, R.id.tv_getname, "field 'tvGetname'", TextView.class);
        target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
        target.tvGetcharge = Utils.findRequiredViewAsType(source, R.id.tv_getcharge, "field 'tvGetcharge'", TextView.class);
        target.clInfo2 = Utils.findRequiredViewAsType(source, R.id.cl_info2, "field 'clInfo2'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local so the fields can still be cleared after the member has
        // been nulled.
        WxRedbagGetActivity target = this.target;
        // A second call finds the target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds the views once its window is
        // torn down.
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
        target.textView49 = null;
        target.tvCharge = null;
        target.ll = null;
        target.textView50 = null;
        target.clInfo = null;
        target.ivEmoji = null;
        target.icChangeemoji = null;
        target.clChangeEmoji = null;
        target.tvReplay = null;
        target.clGetpeopleinfo = null;
        target.constraintLayout3 = null;
        target.tvUseemojiReplay = null;
        target.roundedImageView = null;
        target.ivGetheadimage = null;
        target.tvGetname = null;
        target.tvGettime = null;
        target.tvGetcharge = null;
        target.clInfo2 = null;
    }
}
