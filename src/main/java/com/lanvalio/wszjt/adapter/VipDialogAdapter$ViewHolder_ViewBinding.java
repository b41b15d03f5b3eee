/*
 * Wires VipDialogAdapter.ViewHolder's @BindView fields. ButterKnife.bind finds this class by the
 * holder's name plus "_ViewBinding", the constructor looks up each view by id in the item view and
 * stores it in the matching field, and unbind clears them. The quoted strings are only field
 * descriptions, used in the error raised when a required view is missing or of the wrong type.
 */
package com.lanvalio.wszjt.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class VipDialogAdapter$ViewHolder_ViewBinding implements Unbinder{
    private VipDialogAdapter.ViewHolder target;

    public VipDialogAdapter$ViewHolder_ViewBinding(VipDialogAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvGdName = Utils.findRequiredViewAsType(source, R.id.tv_gd_name, "field 'tvGdName'", TextView.class);
        target.tvPricess = Utils.findRequiredViewAsType(source, R.id.tv_pricess, "field 'tvPricess'", TextView.class);
        target.clAllview = Utils.findRequiredViewAsType(source, R.id.cl_allview, "field 'clAllview'", ConstraintLayout.class);
        target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYuanjia'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    }

    @Override
    public void unbind() {
        VipDialogAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGdName = null;
        target.tvPricess = null;
        target.clAllview = null;
        target.tvYuanjia = null;
        target.tvIntroduce = null;
    }
}
