/*
 * Wires WxChangeListPreviewAdapter.ViewHolder's three @BindView fields. ButterKnife.bind locates
 * this class by name, and the constructor looks up each view by id in the row view and stores it
 * in the holder. unbind nulls the fields again so the holder stops referencing the views.
 */
package com.lanvalio.wszjt.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxChangeListPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WxChangeListPreviewAdapter.ViewHolder target;

    public WxChangeListPreviewAdapter$ViewHolder_ViewBinding(WxChangeListPreviewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvItemWxmianText1 = Utils.findRequiredViewAsType(source, R.id.tv_item_wxmian_text1, "field 'tvItemWxmianText1'", TextView.class);
        target.tvItemWxmainText2 = Utils.findRequiredViewAsType(source, R.id.tv_item_wxmain_text2, "field 'tvItemWxmainText2'", TextView.class);
        target.tvPaycharge = Utils.findRequiredViewAsType(source, R.id.tv_paycharge, "field 'tvPaycharge'", TextView.class);
    }

    @Override
    public void unbind() {
        WxChangeListPreviewAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemWxmianText1 = null;
        target.tvItemWxmainText2 = null;
        target.tvPaycharge = null;
    }
}
