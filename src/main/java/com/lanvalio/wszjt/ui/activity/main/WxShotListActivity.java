/*
 * Shows two grids of function entries and opens the screen tied to whichever entry is tapped.
 * initData gets each grid's list from FunctionModel.getInstance using that grid's own selector
 * string and hands it to a separate adapter. Both grids report taps to this activity's
 * onItemClick, which asks the model for the target class by the tapped row id.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.FunctionListAllAdapter;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.FunctionBean;
import com.lanvalio.wszjt.model.FunctionModel;
import com.lanvalio.wszjt.widget.MaxGridView;

import java.util.List;

public class WxShotListActivity extends Base2Activity implements
		AdapterView.OnItemClickListener {

	private MaxGridView gv_chat;
	private MaxGridView gv_cash;
	private FunctionListAllAdapter chat_adapter, cash_adapter;
	private FunctionModel functionModel;

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void initView() {
		setTitle("微信截图");
		gv_chat = findViewById(R.id.gv_wx_chat);
		gv_cash = findViewById(R.id.gv_wx_cash);
		gv_chat.setOnItemClickListener(this);
		gv_cash.setOnItemClickListener(this);
	}

	@Override
	protected void savaData() {
	}

	@Override
	protected void initData() {
		// Uses gv_chat and gv_cash, so initView must have run before this.
		functionModel = FunctionModel.getInstance(mContext);
		chat_adapter = new FunctionListAllAdapter(mContext);
		cash_adapter = new FunctionListAllAdapter(mContext);
		List<FunctionBean> dataList = functionModel.getFunctionList(
				"9&17&12&14&13&16&11&15");
		chat_adapter.setDatas(dataList);
		gv_chat.setAdapter(chat_adapter);

		List<FunctionBean> data_cash = functionModel.getFunctionList(
				"24&25&20&19&21&23&18&22&");
		cash_adapter.setDatas(data_cash);
		gv_cash.setAdapter(cash_adapter);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_wx_shot_list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// When the model has no class for this id the tap does nothing; otherwise the id goes
		// along as the long extra fun_id to the opened screen.
		if (functionModel.getIntent(id) !=null ) {
			intent.setClass(mContext, functionModel.getIntent(id));
			intent.putExtra("fun_id", id);
			startActivity(intent);
		}
	}
}
