/*
 * A calculator that speaks each key and each result through TextToSpeech. Every button under the
 * key container sends its own label to onKey, which edits the expression text in tvInput. On = the
 * text goes to calculate, a BigDecimal evaluator, and the result becomes the next expression.
 */
package com.lanvalio.wszjt.ui.activity.other.caculater;

import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * 适合微商的一款语音计算器：按键和结果都用 TextToSpeech 读出来
 */
public class CaculaterActivity extends BaseActivity {

	private static final String OPERATORS = "+-×÷";

	private TextView tvInput;
	private TextView tvResult;
	private TextToSpeech tts;
	/**
	 * 按过等号后，再按数字开始新的算式，按运算符接着结果算
	 */
	private boolean calculated;

	@Override
	protected void initView() {
		setTitle("语音计算器");
		tvInput = findViewById(R.id.tv_cal_input);
		tvResult = findViewById(R.id.tv_cal_result);
		// 每行按键的文字就是按下的键
		ViewGroup keys = findViewById(R.id.ll_cal_keys);
		for (int i = 0; i < keys.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) keys.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				Button key = (Button) row.getChildAt(j);
				// Labels are matched literally in onKey, so the layout text must be C, ⌫, =, one
				// of the OPERATORS, a digit or a point.
				key.setOnClickListener(v -> onKey(key.getText().toString()));
			}
		}
		tts = new TextToSpeech(this, status -> {
			if (status == TextToSpeech.SUCCESS) {
				tts.setLanguage(Locale.CHINA);
			}
		});
	}

	private void onKey(String key) {
		String input = tvInput.getText().toString();
		switch (key) {
			case "C":
				input = "";
				tvResult.setText("");
				speak("清零");
				break;
			case "⌫":
				input = input.isEmpty() ? input : input.substring(0, input.length() - 1);
				speak("删除");
				break;
			case "=":
				if (input.isEmpty()) {
					return;
				}
				String result = calculate(input);
				tvResult.setText(result);
				speak("等于" + result);
				calculated = true;
				tvInput.setText(result.equals("错误") ? "" : result);
				// Returns before the shared reset below, so calculated stays true for the next
				// key.
				return;
			default:
				if (OPERATORS.contains(key)) {
					// 连按运算符时替换上一个
					if (!input.isEmpty() && OPERATORS.indexOf(input.charAt(input.length() - 1)) >= 0) {
						input = input.substring(0, input.length() - 1);
					}
					// Only - may start an empty expression, giving a negative first number.
					if (input.isEmpty() && !key.equals("-")) {
						return;
					}
					input += key;
					speak(key.equals("+") ? "加" : key.equals("-") ? "减" : key.equals("×") ? "乘" : "除以");
				} else {
					input = (calculated ? "" : input) + key;
					speak(key.equals(".") ? "点" : key);
				}
				break;
		}
		calculated = false;
		tvInput.setText(input);
	}

	/**
	 * 先乘除后加减，出错（如除以零）返回“错误”
	 */
	private String calculate(String input) {
		if (OPERATORS.indexOf(input.charAt(input.length() - 1)) >= 0) {
			input = input.substring(0, input.length() - 1);
		}
		// Operators become tokens of their own and the leading 0 pads the front: -3×2 splits into
		// 0, -, 3, ×, 2.
		String[] tokens = ("0" + input).split("(?<=[-+×÷])|(?=[-+×÷])");
		try {
			BigDecimal total = BigDecimal.ZERO;
			BigDecimal term = new BigDecimal(tokens[0]);
			// term collects × and ÷, while + or - adds it to total and starts a new signed term.
			// For 2+3×4: term 2, then total 2 and term 3, then term 12, result 14.
			for (int i = 1; i + 1 < tokens.length; i += 2) {
				BigDecimal number = new BigDecimal(tokens[i + 1]);
				switch (tokens[i]) {
					case "×":
						term = term.multiply(number);
						break;
					case "÷":
						// Division keeps ten places, rounded half up. A zero divisor throws and
						// becomes 错误, as does a malformed number such as 1.2.3.
						term = term.divide(number, 10, RoundingMode.HALF_UP);
						break;
					default:
						total = total.add(term);
						term = tokens[i].equals("+") ? number : number.negate();
						break;
				}
			}
			// 6÷2 gives 3.0000000000, which is shown as 3.
			return total.add(term).stripTrailingZeros().toPlainString();
		} catch (ArithmeticException | NumberFormatException e) {
			return "错误";
		}
	}

	private void speak(String text) {
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	@Override
	protected void onDestroy() {
		tts.shutdown();
		super.onDestroy();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_caculater;
	}
}
