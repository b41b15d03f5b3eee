/*
 * Binds the views of a MainActivity to its fields and releases them again. The two-argument
 * constructor looks each view up by id under a root view, checks its type and assigns it to the
 * matching activity field. unbind nulls those same fields and may run only once per binding.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lanvalio.wszjt.R;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The window's decor view is the lookup root, so the activity's content view must already be set
   * when this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error thrown when the id is missing or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvJietu = Utils.findRequiredViewAsType(source, R.id.rv_jietu, "field 'rvJietu'", RecyclerView.class);
    target.rvZiliao = Utils.findRequiredViewAsType(source, R.id.rv_ziliao, "field 'rvZiliao'", RecyclerView.class);
    target.rvQita = Utils.findRequiredViewAsType(source, R.id.rv_qita, "field 'rvQita'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.ivBuyVip = Utils.findRequiredViewAsType(source, R.id.iv_huiyuan, "field 'ivBuyVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the views once they are unbound.
    target.titleBar = null;
    target.drawerLayout = null;
    target.banner = null;
    target.rvJietu = null;
    target.rvZiliao = null;
    target.rvQita = null;
    target.pullToRefreshLayout = null;
    target.ivBuyVip = null;
  }
}
