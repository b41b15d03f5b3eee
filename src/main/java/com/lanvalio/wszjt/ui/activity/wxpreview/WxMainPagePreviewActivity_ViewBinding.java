/*
 * Binds the seven views of the main-page preview into the activity's fields and clears them on
 * unbind. The one-argument constructor searches under the window's decor view, and a missing or
 * wrongly typed view throws with the field name in the message. unbind works only once, because it
 * nulls the stored target first.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class WxMainPagePreviewActivity_ViewBinding implements Unbinder {
    private WxMainPagePreviewActivity target;

    public WxMainPagePreviewActivity_ViewBinding(WxMainPagePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A view that cannot be found stops the binding at that line, leaving the later fields unset.
     */
    public WxMainPagePreviewActivity_ViewBinding(WxMainPagePreviewActivity target, View source) {
        this.target = target;

        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvMsgnum = Utils.findRequiredViewAsType(source, R.id.tv_msgnum, "field 'tvMsgnum'", TextView.class);
        target.tvAddnum = Utils.findRequiredViewAsType(source, R.id.tv_addnum, "field 'tvAddnum'", TextView.class);
        target.tvFriendnum = Utils.findRequiredViewAsType(source, R.id.tv_friendnum, "field 'tvFriendnum'", TextView.class);
        target.llMainFriend = Utils.findRequiredViewAsType(source, R.id.ll_main_friend, "field 'llMainFriend'", LinearLayout.class);
        target.llMainAdd = Utils.findRequiredViewAsType(source, R.id.ll_main_add, "field 'llMainAdd'", LinearLayout.class);
        target.lvDatas = Utils.findRequiredViewAsType(source, R.id.lv_datas, "field 'lvDatas'", ListView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields makes a repeated unbind throw instead of running
        // twice.
        WxMainPagePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleText = null;
        target.tvMsgnum = null;
        target.tvAddnum = null;
        target.tvFriendnum = null;
        target.llMainFriend = null;
        target.llMainAdd = null;
        target.lvDatas = null;
    }
}
