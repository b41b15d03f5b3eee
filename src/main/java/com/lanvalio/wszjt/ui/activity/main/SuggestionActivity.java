/*
 * Collects user feedback. A radio group picks a category, one text field holds the message and
 * another holds a contact, and the submit button validates both fields and posts them through
 * HttpUtils.postMsgBug when the network is available. The chosen category becomes a bracketed
 * prefix on the message. The request callback's onRequestBefore creates a progress dialog, and
 * each of the other three callbacks dismisses it. The screen finishes only when the response is
 * successful and the result flag is set.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.callback.BaseCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.Utils;

import okhttp3.Request;
import okhttp3.Response;

public class SuggestionActivity extends BaseActivity {

	private EditText et_suggestion;
	private RadioGroup radioGroup;
	private EditText et_context_address;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView runs before initData because initData checks a button through the radioGroup
		// field that initView assigns.
		initView();
		initData();
	}


	@Override
	protected void initData() {
		// Preselects the suggestion category, so its prefix is the default for a submit.
		radioGroup.check(R.id.rb_suggest_jianyi);
	}

	@Override
	protected void initView() {
		setTitle("反馈");
		initStatuBar();
		radioGroup = findViewById(R.id.rg_suggestion_type);
		et_suggestion = findViewById(R.id.et_suggest_input);
		et_context_address = findViewById(R.id.et_suggest_address_input);
		findViewById(R.id.bt_suggest_comit).setOnClickListener(view -> {
			ComitSuggestion();
		});
	}

	private void ComitSuggestion() {
		int id = radioGroup.getCheckedRadioButtonId();
		// Starts empty, so an id that matches none of the three cases, such as -1 when nothing is
		// checked, sends the message with no prefix.
		String suggest_title = "" ;
		switch (id){
			case R.id.rb_suggest_bug:
				suggest_title = "【BUG】" ;
				break ;
			case R.id.rb_suggest_jianyi:
				suggest_title = "【建议】";
				break ;
			case R.id.Rb_suggest_ohter:
				suggest_title = "【OTHER】";
				break;
		}

		// The content check comes first, so when both fields are empty only the content toast
		// appears.
		if (Utils.isEmpty(et_suggestion.getText().toString())){
			showToastShort("建议内容不能为空哦");
			return;
		}
		if (Utils.isEmpty(et_context_address.getText().toString())){
			showToastShort("请填写您的联系方式哦");
			return;
		}

		// Example: with the bug option checked and the text "crash on start", the posted message
		// is 【BUG】crash on start. The contact goes as a separate argument and the third argument
		// is an empty string.
		StringBuilder builder = new StringBuilder(suggest_title) ;
		builder.append(et_suggestion.getText().toString()) ;
		if (Utils.isNetworkAvailable(mContext))
			HttpUtils.getInstance().postMsgBug(builder.toString(), et_context_address.getText().toString(), "", new BaseCallback<MoBaseResult>() {
				@Override
				public void onRequestBefore() {
					// A new dialog is built for each request and kept in the field so the later
					// callbacks can dismiss it.
					progressDialog = new ProgressDialog(mContext);
					progressDialog.show();
					progressDialog.setMessage("提交中...");
				}

				@Override
				public void onFailure(Request request, Exception e) {
					progressDialog.dismiss();
					showToastShort("提交失败，错误码：" + e.toString());
				}

				@Override
				public void onSuccess(Response response, MoBaseResult moBaseResult) {
					// The dialog closes whatever the outcome. A response that is not successful,
					// or whose flag is false, closes it without a toast and leaves the screen
					// open.
					progressDialog.dismiss();
					if (response.isSuccessful()) {
						if (moBaseResult.isIssucc()) {
							showToastShort("提交成功,感谢您的反馈,有你我们会做的更好");
							finish();
						}
					}
				}

				@Override
				public void onError(Response response, int errorCode, Exception e) {
					progressDialog.dismiss();
					showToastShort("提交失败，错误码：" + errorCode);
				}
			});
		else
			showToastShort("网络连接失败");
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_suggestion;
	}
}
