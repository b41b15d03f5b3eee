/*
 * Phone-and-SMS-code login screen. Tapping the send text checks the number, starts a 60-second
 * countdown on that text and asks the server to send a code; the key that comes back is kept in
 * msgKey and also saved under MSG_KEY. Submit checks the inputs, falling back to the saved key,
 * then calls postLogin. A successful login and the skip text both end in loginEnd, which posts an
 * event and, depending on the start mode given to gotoLogin, opens MainActivity before closing.
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.messageevent.EventBusMessage;
import com.lanvalio.wszjt.util.CommonUtil;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_phoneNum)
    EditText editPhoneNum;
    @BindView(R.id.rv_phoneNum)
    RelativeLayout rvPhoneNum;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.txt_sendcode)
    TextView txtSendcode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rv_jump)
    RelativeLayout rvJump;
    @BindView(R.id.txt_jump)
    TextView txtJump;
    /**
     * Start modes read from the START_MODE extra; only START_NEED_GOTOMAIN makes loginEnd open
     * MainActivity.
     */
    public final static int START_NEED_GOTOMAIN = 45;
    public final static int START_DONT_NEED_GOTOMAIN = 46;
    public final static String START_MODE = "open_mode";
    private int curentMode;
    private CountDownTimer timer;
    /**
     * Preference key under which the SMS key is saved, so a later visit to this screen can still
     * submit after a code was sent.
     */
    public final static String MSG_KEY = "msg_key";
    private String msgKey;

    /**
     * Opens this screen with startMode stored as the START_MODE extra; pass one of the two START_
     * constants.
     */
    public static void gotoLogin(Context context, int startMode) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(START_MODE, startMode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setTitle("登录");
    }

    @Override
    protected void initData() {
        // A missing extra counts as START_NEED_GOTOMAIN, so MainActivity opens after login.
        curentMode = getIntent().getIntExtra(START_MODE, START_NEED_GOTOMAIN);
        txtSendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = editPhoneNum.getText().toString();
                if (!CommonUtil.isPhoneNumber(phone)) {
                    ToastUtils.showShortToast("请输入正确手机号码");
                    return;
                }
                // The countdown starts before the request returns, so it runs even if sending
                // fails, and the text stays unclickable until it finishes.
                initTimer();
                HttpUtils.getInstance().postSendSms(phone, getString(R.string.sms_sign), getString(R.string.sms_code), new SimpleCallback() {
                    @Override
                    public void onSucceed(MoBaseResult moBaseResult) {
                        ToastUtils.showShortToast("发送成功");
                        // The result's message field holds the key that submit later sends along
                        // with the phone and code.
                        msgKey = moBaseResult.getMsg();
                        SpUtils.getInstance().putString(MSG_KEY, msgKey);
                    }

                    @Override
                    public void onFailed(Exception e, String msg) {
                        ToastUtils.showShortToast("发送失败" + msg);
                    }
                });
            }
        });

        txtJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping login ends the screen the same way a successful login does.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    loginEnd();
                } else {
                    loginEnd();
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = editPhoneNum.getText().toString();
                String code = editCode.getText().toString();
                // The in-memory key is empty after the screen is reopened, so the one saved by the
                // last send is used.
                if (Utils.isEmpty(msgKey)) {
                    msgKey = SpUtils.getInstance().getString(MSG_KEY);
                }
                // Checks run in order and only the first failure is shown: empty phone, empty
                // code, malformed phone, then no SMS key; a request is made only when all pass.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast("电话号码不能为空");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast("短信验证码为空");
                } else if (!CommonUtil.isPhoneNumber(phone)) {
                    ToastUtils.showShortToast("请输入正确手机号码");
                } else if (TextUtils.isEmpty(msgKey)) {
                    ToastUtils.showShortToast("请先发送验证短信！");
                } else {
                    HttpUtils.getInstance().postLogin(phone, code, msgKey, new SimpleCallback() {
                        @Override
                        public void onSucceed(MoBaseResult moBaseResult) {
                            loginEnd();
                        }

                        @Override
                        public void onFailed(Exception e, String msg) {
                            ToastUtils.showShortToast("登录失败" + msg);
                        }
                    });
                }
            }
        });

    }

    /**
     * Posts an EventBusMessage with code 88 to the default bus, then closes this screen, first
     * opening MainActivity when the mode asks for it.
     */
    private void loginEnd() {
        // The countdown stops with the screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().post(new EventBusMessage(88));
        if (curentMode == START_NEED_GOTOMAIN) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    private void initTimer() {
        // 60-second countdown ticking each second; e.g. 42500 ms left shows 42 through integer
        // division. Each tick keeps the text unclickable, and onFinish restores the prompt and
        // clickability.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txtSendcode.setText((millisUntilFinished / 1000) + "秒");
                txtSendcode.setClickable(false);
            }

            @Override
            public void onFinish() {
                txtSendcode.setText("点击发送验证码");
                txtSendcode.setClickable(true);
            }
        };
        timer.start();
    }
}
