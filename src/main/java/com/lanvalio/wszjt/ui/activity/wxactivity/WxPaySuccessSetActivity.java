/*
 * Collects the input for a pay-success preview and passes it on in an intent without storing
 * anything. The radio group switches between a person payee and a merchant. A person payee is
 * shown in the role row and chosen through showUserEditDialog with request code 1; a merchant is
 * given as a name plus an official-account field. onCheckedChanged toggles which of those views
 * are visible. preView checks the amount and the fields for the chosen kind, then starts
 * WxPaySuccessPreviewActivity with fun_id and the FunctionCons extras.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxPaySuccessPreviewActivity;
import com.lanvalio.wszjt.util.MoneyTextWatcher;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.moli68.library.util.Utils;

/**
 * 微信支付成功设置：付给个人（角色库里的收款人）或商户（商户名称、公众号），金额
 */
public class WxPaySuccessSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    private EditText et_charge, et_name, et_gongzhonghao;
    /**
     * Role row for the person payee, hidden when merchant is chosen.
     */
    private View inclu_role;
    private ShopUserModel shopUserModel;
    /**
     * Payee shown in the role row. It starts as a random role; while it is null the row is left
     * unchanged and a person preview is refused.
     */
    private ShopUserBean user;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_success_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_payok));
        radioGroup = findViewById(R.id.rg_include);
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText("收款方");
        ((RadioButton) findViewById(R.id.rb_include_left)).setText("个人");
        ((RadioButton) findViewById(R.id.rb_include_right)).setText("商户");
        ((TextView) findViewById(R.id.tv_include_type)).setText("收款人");
        et_charge = findViewById(R.id.et_charge);
        et_name = findViewById(R.id.et_name);
        et_gongzhonghao = findViewById(R.id.et_gongzhonghao);
        inclu_role = findViewById(R.id.inclu_role);
        // 1: 选择或编辑收款人
        inclu_role.setOnClickListener(v -> showUserEditDialog(user, 1));
        findViewById(R.id.bt_previews).setOnClickListener(v -> preView());
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        // The listener is added before initData checks the left button, so that first check
        // already sets the person layout.
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        shopUserModel = ShopUserModel.getInstanse(mContext);
        user = shopUserModel.getRandomUser();
        setUserView();
        radioGroup.check(R.id.rb_include_left);
    }

    private void setUserView() {
        if (user != null) {
            trySetImage(findViewById(R.id.iv_include_image), user.getImage());
            ((TextView) findViewById(R.id.tv_include_name)).setText(user.getName());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean isPerson = checkedId == R.id.rb_include_left;
        inclu_role.setVisibility(isPerson ? View.VISIBLE : View.GONE);
        et_name.setVisibility(isPerson ? View.GONE : View.VISIBLE);
        et_gongzhonghao.setVisibility(isPerson ? View.GONE : View.VISIBLE);
    }

    private void preView() {
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        Intent intent = new Intent(mContext, WxPaySuccessPreviewActivity.class);
        // fun_id is passed through unchanged, or as -1 if it was absent.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        intent.putExtra(FunctionCons.PAY_CHARGE, MoneyUtil.getCharge(charge));
        // 0 个人，1 商户
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_include_left) {
            // These checks run after the intent is built, so returning here simply drops the
            // intent without starting anything.
            if (user == null) {
                showToastShort("请选择收款人");
                return;
            }
            intent.putExtra(FunctionCons.PAY_TYPE, 0);
            intent.putExtra(FunctionCons.PAY_PERSONID, user.get_id());
        } else {
            String name = et_name.getText().toString();
            if (Utils.isEmpty(name)) {
                showToastShort("请输入商户名称");
                return;
            }
            // Only the merchant name is required; the official-account text may be empty.
            intent.putExtra(FunctionCons.PAY_TYPE, 1);
            intent.putExtra(FunctionCons.PAY_NAME, name);
            intent.putExtra(FunctionCons.PAY_GONGZHOGNHAO, et_gongzhonghao.getText().toString());
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1, the role dialog, is handled. The payee is reloaded by the returned
        // person_id and the row is redrawn.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            user = shopUserModel.getUserById(data.getLongExtra("person_id", -1));
            setUserView();
        }
    }
}
