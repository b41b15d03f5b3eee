/*
 * Looks up each view of the group-call preview screen inside a root view and stores it in the
 * matching field of the activity, then clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as the root and passes it to the two-argument
 * constructor, which does every lookup. The ButterKnife helpers throw if a view is missing or has
 * the wrong class, and the quoted field name goes into that error message. The target reference is
 * the only state, and it is what allows unbind to succeed only once.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxGroupCallPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which marks the bindings as cleared.
     */
    private WxGroupCallPreviewActivity target;

    /**
     * For use once the activity's content view is set, since every id is searched under the decor
     * view.
     */
    public WxGroupCallPreviewActivity_ViewBinding(WxGroupCallPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order, and the first view that cannot be found stops the constructor
     * with an exception, so the fields after it stay unset.
     */
    public WxGroupCallPreviewActivity_ViewBinding(WxGroupCallPreviewActivity target, View source) {
        this.target = target;

        // The viewGroupcallN fields take a plain View because findRequiredView does no cast; slots
        // 0 to 3 each repeat the same group of a View, two ImageViews and a RelativeLayout.
        target.viewGroupcall0 = Utils.findRequiredView(source, R.id.view_groupcall_0, "field 'viewGroupcall0'");
        target.ivGroupcallDian0 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_0, "field 'ivGroupcallDian0'", ImageView.class);
        target.ivGroupcallBottom0 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_0, "field 'ivGroupcallBottom0'", ImageView.class);
        target.rlGroupcall0 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_0, "field 'rlGroupcall0'", RelativeLayout.class);
        target.viewGroupcall1 = Utils.findRequiredView(source, R.id.view_groupcall_1, "field 'viewGroupcall1'");
        target.ivGroupcallDian1 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_1, "field 'ivGroupcallDian1'", ImageView.class);
        target.ivGroupcallBottom1 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_1, "field 'ivGroupcallBottom1'", ImageView.class);
        target.rlGroupcall1 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_1, "field 'rlGroupcall1'", RelativeLayout.class);
        target.viewGroupcall2 = Utils.findRequiredView(source, R.id.view_groupcall_2, "field 'viewGroupcall2'");
        target.ivGroupcallDian2 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_2, "field 'ivGroupcallDian2'", ImageView.class);
        target.ivGroupcallBottom2 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_2, "field 'ivGroupcallBottom2'", ImageView.class);
        target.rlGroupcall2 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_2, "field 'rlGroupcall2'", RelativeLayout.class);
        target.viewGroupcall3 = Utils.findRequiredView(source, R.id.view_groupcall_3, "field 'viewGroupcall3'");
        target.ivGroupcallDian3 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_3, "field 'ivGroupcallDian3'", ImageView.class);
        target.ivGroupcallBottom3 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_3, "field 'ivGroupcallBottom3'", ImageView.class);
        target.rlGroupcall3 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_3, "field 'rlGroupcall3'", RelativeLayout.class);
        target.llUsersBottom = Utils.findRequiredViewAsType(source, R.id.ll_users_bottom, "field 'llUsersBottom'", LinearLayout.class);
        target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
        target.ivUsericon0 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_0, "field 'ivUsericon0'", ImageView.class);
        target.ivUsericon1 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_1, "field 'ivUsericon1'", ImageView.class);
        target.ivUsericon2 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_2, "field 'ivUsericon2'", ImageView.class);
        target.ivUsericon3 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_3, "field 'ivUsericon3'", ImageView.class);
        // The ids here do not follow the field names, so a lookup error names 'linearLayout' or
        // 'iv_back' rather than the id; adding a field means adding both a lookup here and a
        // null-out in unbind.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout15, "field 'linearLayout'", LinearLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.imageView18, "field 'iv_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled, so
        // a second call sees null and throws instead of running again.
        WxGroupCallPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity code that reads any of these fields after unbind gets null.
        target.viewGroupcall0 = null;
        target.ivGroupcallDian0 = null;
        target.ivGroupcallBottom0 = null;
        target.rlGroupcall0 = null;
        target.viewGroupcall1 = null;
        target.ivGroupcallDian1 = null;
        target.ivGroupcallBottom1 = null;
        target.rlGroupcall1 = null;
        target.viewGroupcall2 = null;
        target.ivGroupcallDian2 = null;
        target.ivGroupcallBottom2 = null;
        target.rlGroupcall2 = null;
        target.viewGroupcall3 = null;
        target.ivGroupcallDian3 = null;
        target.ivGroupcallBottom3 = null;
        target.rlGroupcall3 = null;
        target.llUsersBottom = null;
        target.tvCallTime = null;
        target.ivUsericon0 = null;
        target.ivUsericon1 = null;
        target.ivUsericon2 = null;
        target.ivUsericon3 = null;
        target.linearLayout = null;
        target.iv_back = null;
    }
}
