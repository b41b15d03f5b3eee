/*
 * Binds the twelve annotated view fields of ZfbBillListPreviewActivity by id under a root view.
 * Each lookup throws if its id is missing, and the typed lookups also throw on a wrong view type.
 * unbind() nulls all twelve fields and can be called only once.
 */
package com.lanvalio.wszjt.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class ZfbBillListPreviewActivity_ViewBinding implements Unbinder {

    private ZfbBillListPreviewActivity target;

    public ZfbBillListPreviewActivity_ViewBinding(ZfbBillListPreviewActivity target) {
        // The decor view is the search root, so the activity's layout must already be inflated
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ZfbBillListPreviewActivity_ViewBinding(ZfbBillListPreviewActivity target, View source) {
        this.target = target;
        // findRequiredView, with no cast, serves fields declared as a plain View, such as this one
        // and titleLine.
        target.zfbTitleTopline = Utils.findRequiredView(source, R.id.zfb_title_topline, "field 'zfbTitleTopline'");

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);

        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");

        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);

        target.ivRightIcon0 = Utils.findRequiredViewAsType(source, R.id.iv_right_icon0, "field 'ivRightIcon0'", ImageView.class);

        target.ivRightIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_right_icon1, "field 'ivRightIcon1'", ImageView.class);

        target.clZfbTitle = Utils.findRequiredViewAsType(source, R.id.cl_zfb_title, "field 'clZfbTitle'", ConstraintLayout.class);

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);

        target.tvAlltime = Utils.findRequiredViewAsType(source, R.id.tv_alltime, "field 'tvAlltime'", TextView.class);

        target.tvAllinfo = Utils.findRequiredViewAsType(source, R.id.tv_allinfo, "field 'tvAllinfo'", TextView.class);

        target.ivShaxuan = Utils.findRequiredViewAsType(source, R.id.iv_shaxuan, "field 'ivShaxuan'", ImageView.class);

        // The header must be a ConstraintLayout here. The activity also casts its layout params to
        // RelativeLayout.LayoutParams, so its parent must be a RelativeLayout.
        target.clAllzfbtopview = Utils.findRequiredViewAsType(source, R.id.cl_allzfbtopview, "field 'clAllzfbtopview'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ZfbBillListPreviewActivity target = this.target;
        // A second call throws because the first call cleared target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zfbTitleTopline = null;

        target.ivBack = null;

        target.titleLine = null;

        target.ivTitle = null;

        target.ivRightIcon0 = null;

        target.ivRightIcon1 = null;

        target.clZfbTitle = null;

        target.list = null;

        target.tvAlltime = null;

        target.tvAllinfo = null;

        target.ivShaxuan = null;

        // After this, the activity's listeners that still reference these fields would see null
        // views.
        target.clAllzfbtopview = null;

    }
}
