/*
 * ButterKnife binding for TextSizeSetActivity. It looks up four views by id, checks their types
 * and assigns them to the activity's package-private fields. unbind clears those fields once and
 * fails on a second call.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class TextSizeSetActivity_ViewBinding implements Unbinder {
  private TextSizeSetActivity target;

  public TextSizeSetActivity_ViewBinding(TextSizeSetActivity target) {
    // Without an explicit root, the views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TextSizeSetActivity_ViewBinding(TextSizeSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, with the
    // quoted field name in the message.
    target.tvChatcontent = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent, "field 'tvChatcontent'", TextView.class);
    target.tvIncludeSekbarText = Utils.findRequiredViewAsType(source, R.id.tv_include_sekbar_text, "field 'tvIncludeSekbarText'", TextView.class);
    target.tvIncludeTvTime = Utils.findRequiredViewAsType(source, R.id.tv_include_tv_time, "field 'tvIncludeTvTime'", TextView.class);
    target.sbIncludeSekbar = Utils.findRequiredViewAsType(source, R.id.sb_include_sekbar, "field 'sbIncludeSekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    TextSizeSetActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatcontent = null;
    target.tvIncludeSekbarText = null;
    target.tvIncludeTvTime = null;
    target.sbIncludeSekbar = null;
  }
}
