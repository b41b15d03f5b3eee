/*
 * Binds the title bar views, the hidden divider view2 and the ListView of
 * WxChangeListPreviewActivity by id, and sets every one of these fields to null in unbind.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxChangeListPreviewActivity_ViewBinding implements Unbinder {
  private WxChangeListPreviewActivity target;

  public WxChangeListPreviewActivity_ViewBinding(WxChangeListPreviewActivity target) {
    // With no root given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WxChangeListPreviewActivity_ViewBinding(WxChangeListPreviewActivity target, View source) {
    this.target = target;

    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    target.tvWxTitileTitletext = Utils.findRequiredViewAsType(source, R.id.tv_wx_titile_titletext, "field 'tvWxTitileTitletext'", TextView.class);
    // view2 is held as a plain View, so it is found without a type cast; it still throws if the id
    // is absent.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
    // The list lookup throws if the id is absent or the view is not a ListView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    WxChangeListPreviewActivity target = this.target;
    // The target is dropped before the fields, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxTitileLeft = null;
    target.tvWxTitileTitletext = null;
    target.view2 = null;
    target.tvWxTitleRighttext = null;
    target.list = null;
  }
}
