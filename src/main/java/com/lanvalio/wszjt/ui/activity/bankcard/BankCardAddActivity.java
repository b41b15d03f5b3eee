/*
 * Adds a new bank card or edits and deletes a stored one, chosen by the long extra "bank_card_id",
 * where -1 means a new card. initData checks that id against BankCardModel, loads the stored bean
 * or builds a new one set to the first bank, and hides the delete button for new cards. The bank
 * picker and the save button both write into the same databean. Save needs a non-empty last-4
 * field, then updates or inserts depending on the id, and finishes. initData fills views found in
 * initView, so initView must run first.
 */
package com.lanvalio.wszjt.ui.activity.bankcard;

import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.BankCardBean;
import com.lanvalio.wszjt.model.BankCardModel;
import com.lanvalio.wszjt.ui.dialog.CenterDialog;
import com.lanvalio.wszjt.util.CardLast4TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardAddActivity extends BaseActivity {

	/**
	 * Parallel arrays: the name at index i goes with the icon at index i. The picker and the
	 * new-card defaults index both arrays by the same position, so they must keep the same length
	 * and order.
	 */
	private String[] card_names = { "中国银行", "农业银行", "工商银行", "建设银行", "民生银行", "招商银行", "交通银行", "邮政储蓄", "浦发银行", "农村信用社" };
	private int[] card_image_ids = { R.mipmap.zgyh, R.mipmap.nyyh, R.mipmap.gsyh, R.mipmap.jians, R.mipmap.msyh, R.mipmap.zsyh, R.mipmap.jtyh, R.mipmap.yzcx, R.mipmap.pfyh, R.mipmap.ncxys };
	private TextView tv_bankname;
	/**
	 * -1 means a new card; any other value is the id of a stored card being edited.
	 */
	private Long bank_card_id;
	private BankCardBean databean;
	private BankCardModel cardModel;
	private EditText et_last4, et_tip;

	@Override
	protected void initView() {
		setTitle(getString(R.string.add_card));

		initStatuBar();

		findViewById(R.id.cl_choose_bank).setOnClickListener((v) -> {
			showCardChooseDialog();
		});

		tv_bankname = findViewById(R.id.tv_group_set_name);
		et_last4 = findViewById(R.id.et_card_last4);
		et_tip = findViewById(R.id.et_card_tip);
		findViewById(R.id.bt_card_ok).setOnClickListener((v) -> {
			savaCardDate();
		});
		et_last4.addTextChangedListener(new CardLast4TextWatcher(et_last4));
		findViewById(R.id.bt_card_del).setOnClickListener((v) -> {
			deleteCard();
		});
	}

	/**
	 * Only reachable when editing, because initData hides this button whenever the id is -1.
	 */
	private void deleteCard() {
		cardModel.deleteMsgById(bank_card_id);
		finish();
	}

	private void savaCardDate() {

		if (et_last4.getText().toString().isEmpty()) {
			showToastShort(getString(R.string.last4_notnull));
			return;
		}

		databean.setLast4(et_last4.getText().toString());
		databean.setTip(et_tip.getText().toString());
		// A non -1 id has passed the existence check in initData, so the stored card is updated in
		// place; with -1 the bean is inserted as a new card.
		if (bank_card_id != -1l) {
			cardModel.updata(databean);
			finish();
		} else {
			cardModel.addNewMsg(databean);
			finish();
		}

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_bank_card_add;
	}

	@Override
	protected void initData() {
		bank_card_id = getIntent().getLongExtra("bank_card_id", -1l);
		cardModel = BankCardModel.getInstance(mContext);
		// An id whose card has been deleted since opens the form to add a new card.
		if (bank_card_id != -1l && cardModel.getCardById(bank_card_id) == null) {
			bank_card_id = -1l;
		}
		if (bank_card_id != -1l) {
			setTitle(getString(R.string.edit_card));
			databean = cardModel.getCardById(bank_card_id);
			setDate2View();
		} else {
			databean = new BankCardBean();
			databean.setName(card_names[0]);
			databean.setIcon(String.valueOf(card_image_ids[0]));
			databean.set_id(null);
			findViewById(R.id.bt_card_del).setVisibility(View.GONE);
		}

	}

	private void setDate2View() {
		if (databean != null) {
			tv_bankname.setText(databean.getName());
			et_last4.setText(String.valueOf(databean.getLast4()));
			et_tip.setText(databean.getTip());
		}
	}

	private void showCardChooseDialog() {
		List<Map<String, String>> data = new ArrayList<>();
		for (String name : card_names) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("name", name);
			data.add(map);
		}
		CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
		SimpleAdapter adapter = new SimpleAdapter(mContext, data, R.layout.item_onlyname_layout, new String[] { "name" }, new int[] { R.id.tv_item_text });
		dialog.show();
		// position indexes both arrays directly, because the list rows were built from card_names
		// in the same order.
		dialog.initListView(R.id.lv_dialog_list, adapter, (position, id) -> {
			tv_bankname.setText(card_names[position]);
			databean.setIcon(String.valueOf(card_image_ids[position]));
			databean.setName(card_names[position]);
			dialog.dismiss();
		});
	}

}
