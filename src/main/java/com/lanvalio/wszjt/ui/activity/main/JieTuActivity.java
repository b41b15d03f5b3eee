/*
 * A screenshot screen that only sets up its title bar: if the layout has a view with id title, its
 * text is set to "截图" and its left icon finishes the activity.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;

public class JieTuActivity extends BaseActivity {
	@Override
	protected void initView() {
		View view = findViewById(R.id.title);
		// The null check lets the screen open even when the layout has no title view.
		if (view != null) {
			ImageView iv = view.findViewById(R.id.iv_title_left);
			TextView tv = view.findViewById(R.id.tv_title_tetxt);
			tv.setText("截图");
			iv.setOnClickListener((v) -> {
				finish();
			});
		}

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_jie_tu;
	}

	@Override
	protected void initData() {

	}


}
