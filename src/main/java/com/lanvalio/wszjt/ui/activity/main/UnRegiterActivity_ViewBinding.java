/*
 * Wires the three UnRegiterActivity fields to their views by id, and unbind clears them again.
 * When no source view is passed, the activity's decor view is the search root. Each lookup is
 * required, so a missing id or a wrong view type fails during binding rather than later.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalio.wszjt.R;

public class UnRegiterActivity_ViewBinding implements Unbinder {
	private UnRegiterActivity target;

	public UnRegiterActivity_ViewBinding(UnRegiterActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public UnRegiterActivity_ViewBinding(UnRegiterActivity target, View source) {
		this.target = target;

		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_tl, "field 'etPhone'", EditText.class);
		target.etResion = Utils.findRequiredViewAsType(source, R.id.et_resion, "field 'etResion'", EditText.class);
		target.btUnreg = Utils.findRequiredViewAsType(source, R.id.bt_unreg, "field 'btUnreg'", Button.class);
	}

	@Override
	public void unbind() {
		UnRegiterActivity target = this.target;
		// A second unbind call throws, because the first call nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etPhone = null;
		target.etResion = null;
		target.btUnreg = null;
	}
}
