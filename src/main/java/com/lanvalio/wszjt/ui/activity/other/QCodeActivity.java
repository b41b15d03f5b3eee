/*
 * Screen with one text field and two buttons. Both buttons read the text through readText, which
 * rejects empty input with a toast. One then draws a black QR code of the text into the image
 * view, and the other opens the beautify screen with the text as an extra.
 */
package com.lanvalio.wszjt.ui.activity.other;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.DensityUtils;
import com.moli68.library.util.Utils;

/**
 * 二维码生成：输入文字生成二维码，“美化”把文字交给 BeautifyQrcodeActivity
 */
public class QCodeActivity extends BaseActivity {

	private EditText etText;
	private ImageView ivQrcode;

	@Override
	protected void initView() {
		setTitle("二维码生成");
		etText = findViewById(R.id.et_qcode_text);
		ivQrcode = findViewById(R.id.iv_qcode);
		findViewById(R.id.bt_qcode_create).setOnClickListener(v -> createQrcode());
		findViewById(R.id.bt_qcode_beautify).setOnClickListener(v -> {
			String text = readText();
			if (text != null) {
				startActivity(new Intent(mContext, BeautifyQrcodeActivity.class).putExtra(FunctionCons.QRCODE_STRING, text));
			}
		});
	}

	/**
	 * 输入的文字；为空时提示并返回 null
	 */
	private String readText() {
		String text = etText.getText().toString();
		if (Utils.isEmpty(text)) {
			showToastShort("请先输入内容");
			return null;
		}
		return text;
	}

	private void createQrcode() {
		String text = readText();
		if (text == null) {
			return;
		}
		try {
			// The code is drawn at 200dp converted to pixels, so its on-screen size is the same
			// across densities. An encoding failure only shows a toast and leaves the previous
			// image in place.
			ivQrcode.setImageBitmap(EncodingHandler.createQRCode(text, DensityUtils.Dp2Px(mContext, 200), Color.BLACK));
		} catch (WriterException e) {
			showToastShort("生成失败");
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_qcode;
	}
}
