/*
 * Lists stored bank cards from BankCardModel, and a tap goes one of two ways. When
 * getStartClassName() is non-null, the tapped row id goes back to the caller as "bank_card_id"
 * with result code -1 (RESULT_OK), and the screen finishes. Otherwise the tap opens
 * BankCardAddActivity to edit that card. The add button opens the same screen without an id, so it
 * starts as a new card.
 */
package com.lanvalio.wszjt.ui.activity.bankcard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.BankCardAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.model.BankCardModel;

public class BankCardListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView lv_cards;

	private BankCardModel cardModel;
	private BankCardAdapter adapter;

	@Override
	protected void initView() {
		setTitle(getString(R.string.card_store));
		initStatuBar();

		findViewById(R.id.bt_add).setOnClickListener((v) -> {
			startActivity(new Intent(mContext, BankCardAddActivity.class));
		});
		lv_cards = findViewById(R.id.lv_bank_card);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_bank_card_list;
	}

	@Override
	protected void initData() {

		cardModel = BankCardModel.getInstance(mContext);
		adapter = new BankCardAdapter(mContext, cardModel.getDatas());
		lv_cards.setAdapter(adapter);
		lv_cards.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		
		if(null!=getStartClassName()){
			Intent intent = new Intent();
			// The adapter's row id is sent as the card id; if no stored card has that id,
			// BankCardAddActivity falls back to adding a new one.
			intent.putExtra("bank_card_id", l);
			this.setResult(-1, intent);
			finish();
		}else{
			Intent intent = new Intent(mContext, BankCardAddActivity.class);
			intent.putExtra("bank_card_id", l);
			startActivity(intent);
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every return to the screen, so cards added, edited or deleted in
		// BankCardAddActivity show up.
		adapter.setAloneItems(cardModel.getDatas());
		adapter.notifyDataSetChanged();
	}

}
