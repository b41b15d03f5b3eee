/*
 * Edits the user's list of often-used functions. The top grid shows that list, and three fixed
 * category grids are each built by passing an id string to FunctionModel.getFunctionList. All four
 * adapters share data_often_use. A tap in a category grid toggles that function in or out of the
 * list, and a tap in the top grid removes it. After each change, the three category adapters get
 * the list again and redraw. onPause writes the list back through savaOftenFun2SPdata.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.view.View;
import android.widget.AdapterView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.FunctionEditAdapter;
import com.lanvalio.wszjt.adapter.FunctionEditAllAdapter;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.FunctionBean;
import com.lanvalio.wszjt.model.FunctionModel;
import com.lanvalio.wszjt.widget.MaxGridView;

import java.util.List;

public class FunctionEditActivity extends Base2Activity implements AdapterView.OnItemClickListener {
	private MaxGridView gv_often_use, gv_wx_shot, gv_zfb_shot, gv_qq_shot;
	private FunctionEditAdapter often_adapter;
	private FunctionEditAllAdapter wx_adapter, zfb_adapter, qq_adapter;
	private List<FunctionBean> data_often_use, data_wx_shot, data_zfb_shot, data_qq_shot;
	private FunctionModel functionModel;

	@Override
	protected void initView() {
		setTitle("常用功能");
		gv_often_use = findViewById(R.id.gv_often_use);
		gv_wx_shot = findViewById(R.id.gv_wx_shot);
		gv_zfb_shot = findViewById(R.id.gv_zfb_shot);
		gv_qq_shot = findViewById(R.id.gv_qq_shot);

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_function_edit;
	}

	@Override
	protected void initData() {

		functionModel = FunctionModel.getInstance(mContext);

		// 常用功能
		initOftenFun();

		// 微信
		data_wx_shot = functionModel.getFunctionList("9&12&16&17&18&19&14&20&11&21&22&23&13&15&24&25&");
		wx_adapter = new FunctionEditAllAdapter(mContext);
		gv_wx_shot.setAdapter(wx_adapter);
		gv_wx_shot.setOnItemClickListener(this);
		wx_adapter.setDatas(data_wx_shot);

		// The init*Fun calls pass data_often_use to their adapters, so initOftenFun must run
		// before any of them.
		initWxFun();

		// 支付宝
		data_zfb_shot = functionModel.getFunctionList("26&29&40&27&30&28&41");
		zfb_adapter = new FunctionEditAllAdapter(mContext);
		gv_zfb_shot.setAdapter(zfb_adapter);
		gv_zfb_shot.setOnItemClickListener(this);
		zfb_adapter.setDatas(data_zfb_shot);
		initZfbFun();

		// QQ
		data_qq_shot = functionModel.getFunctionList("31&33&34&32&");
		qq_adapter = new FunctionEditAllAdapter(mContext);
		gv_qq_shot.setAdapter(qq_adapter);
		gv_qq_shot.setOnItemClickListener(this);
		qq_adapter.setDatas(data_qq_shot);
		initQQFun();

	}

	private void initQQFun() {
		// Hands over the shared often-used list and redraws, so this grid follows the current
		// selection.
		qq_adapter.setDatas_often(data_often_use);
		qq_adapter.notifyDataSetChanged();
	}

	private void initZfbFun() {
		zfb_adapter.setDatas_often(data_often_use);
		zfb_adapter.notifyDataSetChanged();
	}

	private void initWxFun() {
		wx_adapter.setDatas_often(data_often_use);
		wx_adapter.notifyDataSetChanged();
	}

	private void initOftenFun() {
		data_often_use = functionModel.getFunctionList(functionModel.getOftenFunString());
		often_adapter = new FunctionEditAdapter(mContext);
		often_adapter.setDatas(data_often_use);
		gv_often_use.setAdapter(often_adapter);
		gv_often_use.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Removes by grid position, then redraws the three category grids against the
				// changed selection.
				often_adapter.removeFunction(position);
				initWxFun();
				initZfbFun();
				initQQFun();
			}
		});
	}

	@Override
	protected void savaData() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves on every pause, so edits are kept even if the activity is never resumed.
		functionModel.savaOftenFun2SPdata(data_often_use);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The tapped row id is used as the function id; if it is already in the often-used list,
		// the tap turns it off.
		for (FunctionBean f : data_often_use) {
			if (f.getF_id() == id) {
				// 包含
				data_often_use.remove(functionModel.getFunBeanById((int) id));
				often_adapter.removeFunction(id);
				often_adapter.notifyDataSetChanged();
				initWxFun();
				initZfbFun();
				initQQFun();
				return;
			}
		}
		// Not in the list, so it is added to both the shared list and the top grid's adapter.
		data_often_use.add(functionModel.getFunBeanById((int) id));
		often_adapter.addFunction(functionModel.getFunBeanById((int) id));
		often_adapter.notifyDataSetChanged();
		initWxFun();
		initZfbFun();
		initQQFun();

	}

}
