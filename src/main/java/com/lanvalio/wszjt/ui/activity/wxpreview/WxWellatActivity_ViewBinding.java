/*
 * Binds WxWellatActivity's annotated view fields by looking up each id under a root view and
 * casting it to the field's type. findRequiredViewAsType throws if an id is missing or has the
 * wrong type. unbind() clears the same six fields and may succeed only once per instance.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxWellatActivity_ViewBinding implements Unbinder {

    private WxWellatActivity target;

    public WxWellatActivity_ViewBinding(WxWellatActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WxWellatActivity_ViewBinding(WxWellatActivity target, View source) {
        this.target = target;
        target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);

        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);

        target.tv1 = Utils.findRequiredViewAsType(source, R.id.textView64, "field 'tv1'", TextView.class);

        target.tv2 = Utils.findRequiredViewAsType(source, R.id.textView65, "field 'tv2'", TextView.class);

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_wx_titile_titletext, "field 'title'", TextView.class);

        target.ivFuWu = Utils.findRequiredViewAsType(source, R.id.iv_fuwu, "field 'ivFuWu'", ImageView.class);
    }

    @Override
    public void unbind() {
        WxWellatActivity target = this.target;
        // A second unbind() throws because target was nulled on the first call; clearing it before
        // the fields marks the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWxTitileLeft = null;

        target.tvCharge = null;

        target.tv1 = null;

        target.tv2 = null;

        target.title = null;

        target.ivFuWu = null;

    }
}
