/*
 * Turns a typed money amount into Chinese capital numerals. The click handler rounds the text to
 * whole fen, rejects bad or too large input with a toast, and passes the fen count to toUpper.
 * toUpper writes the yuan digits in four-digit sections, then the jiao and fen.
 */
package com.lanvalio.wszjt.ui.activity.other;

import android.widget.EditText;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转人民币大写：壹贰叁…，拾佰仟万亿，元角分整
 */
public class UpperCaseTransfromActivity extends BaseActivity {

	private static final String NUMS = "零壹贰叁肆伍陆柒捌玖";
	private static final String[] UNITS = {"", "拾", "佰", "仟"};
	private static final String[] SECTIONS = {"", "万", "亿"};

	private EditText etMoney;
	private TextView tvResult;

	@Override
	protected void initView() {
		setTitle("大小写转换");
		etMoney = findViewById(R.id.et_money);
		tvResult = findViewById(R.id.tv_upper_result);
		findViewById(R.id.bt_transfrom).setOnClickListener(v -> transfrom());
	}

	private void transfrom() {
		long fen;
		try {
			// 12.345 rounds half up to 12.35 and then becomes 1235 fen; longValueExact throws if
			// the result does not fit in a long.
			fen = new BigDecimal(etMoney.getText().toString()).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
		} catch (ArithmeticException | NumberFormatException e) {
			showToastShort("请输入正确的金额");
			return;
		}
		// 万亿及以上不转换
		if (fen >= 100000000000000L) {
			showToastShort("金额超出范围");
			return;
		}
		tvResult.setText(toUpper(fen));
	}

	/**
	 * @param fen 金额（分）
	 */
	private String toUpper(long fen) {
		long yuan = fen / 100;
		int jiao = (int) (fen / 10 % 10);
		int cent = (int) (fen % 10);
		StringBuilder sb = new StringBuilder();
		if (yuan > 0) {
			String digits = String.valueOf(yuan);
			boolean zero = false;
			for (int i = 0; i < digits.length(); i++) {
				int d = digits.charAt(i) - '0';
				int pos = digits.length() - 1 - i;
				// A zero digit only sets a flag, and one 零 is written when a nonzero digit
				// follows, so 1005 yields 壹仟零伍 and trailing zeros write nothing.
				if (d == 0) {
					zero = true;
				} else {
					if (zero) {
						sb.append('零');
					}
					zero = false;
					sb.append(NUMS.charAt(d)).append(UNITS[pos % 4]);
				}
				// 一节（四位）不全为零时才写万、亿
				if (pos % 4 == 0 && pos > 0 && Long.parseLong(digits.substring(Math.max(0, i - 3), i + 1)) > 0) {
					// For 100000000 yuan the section ending at position 4 is 0000, so 亿 is written
					// but 万 is not.
					sb.append(SECTIONS[pos / 4]);
				}
			}
			sb.append('元');
		}
		if (jiao == 0 && cent == 0) {
			return yuan == 0 ? "零元整" : sb.append('整').toString();
		}
		if (jiao > 0) {
			sb.append(NUMS.charAt(jiao)).append('角');
		} else if (yuan > 0) {
			sb.append('零');
		}
		if (cent > 0) {
			sb.append(NUMS.charAt(cent)).append('分');
		}
		return sb.toString();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_upper_case_transfrom;
	}
}
