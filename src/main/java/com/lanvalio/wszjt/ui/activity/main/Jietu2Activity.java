/*
 * Shows the activity_jietu2 layout through getLayoutID; initView and initData do nothing.
 */
package com.lanvalio.wszjt.ui.activity.main;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;

public class Jietu2Activity extends BaseActivity {

	@Override
	protected int getLayoutID() {
		return R.layout.activity_jietu2;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {

	}

}
