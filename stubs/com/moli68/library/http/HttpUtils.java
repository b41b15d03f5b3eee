// Stand-in for the maker's com.moli68.library (HttpUtils): its server cannot be had, so each request is answered in-process.
package com.moli68.library.http;

import android.os.Handler;
import android.os.Looper;

import com.moli68.library.DataModel;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.beans.MoBugsResultBean;
import com.moli68.library.beans.MoControlBean;
import com.moli68.library.beans.MoDocBean;
import com.moli68.library.beans.MoDocsResultBean;
import com.moli68.library.beans.MoGoodsBean;
import com.moli68.library.beans.MoNewsBean;
import com.moli68.library.beans.MoOrderResultBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.callback.BaseCallback;
import com.moli68.library.util.CPResourceUtils;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every answer is posted to the main thread: onRequestBefore, then the state change (DataModel,
 * stored feedback), then onSuccess. No payment exists: an order always fails and no member is
 * ever handed out. The server's content: its VIP goods, its documents and the share text.
 */
public class HttpUtils {
    private static final String KEY_SMS_KEY = "moli_sms_key";
    private static final String KEY_SMS_PHONE = "moli_sms_phone";
    private static final String KEY_BUGS = "moli_msg_bugs";
    private static HttpUtils instance;

    private interface Answer<T> {
        T get();
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    private <T> void answer(String path, BaseCallback<T> cb, Answer<T> answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            cb.onRequestBefore();
            T result = answer.get();
            Request request = new Request.Builder().url("http://moli68.invalid/" + path).build();
            Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").build();
            cb.onSuccess(response, result);
        });
    }

    private static <T extends MoBaseResult> T result(T t, boolean succ, String msg) {
        t.setIssucc(succ);
        t.setMsg(msg);
        return t;
    }

    public void postRegister(BaseCallback<MoBaseResult> cb) {
        answer("register", cb, () -> result(new MoBaseResult(), true, "注册成功"));
    }

    /** No member (unless a test gave one), no ads; the share text as the one control; the server's VIP goods. */
    public void postUpdate(BaseCallback<MoUpDataResult> cb) {
        answer("update", cb, () -> {
            MoUpDataResult r = result(new MoUpDataResult(), true, "");
            r.setMember(DataModel.getDefault().getVip());
            r.setNode(Collections.singletonList(new MoControlBean(CPResourceUtils.getString("share_key"),
                    CPResourceUtils.getString("app_name") + "：一键制作聊天、转账、红包和账单截图，快来试试吧！")));
            r.setService(goods());
            r.setAds(new ArrayList<>());
            DataModel.getDefault().onUpdate(r);
            return r;
        });
    }

    /** The server's catalogue of VIP goods: id, name, note, Alipay price, WeChat price, list price. */
    private static List<MoGoodsBean> goods() {
        return new ArrayList<>(Arrays.asList(
                new MoGoodsBean(1, "月度会员", "31天内可用全部功能", 12f, 12f, 18f),
                new MoGoodsBean(2, "年度会员", "365天内可用全部功能", 48f, 48f, 98f),
                new MoGoodsBean(3, "永久会员", "永久可用全部功能", 88f, 88f, 168f)));
    }

    /** The answer's msg is the key that postLogin needs; the code itself is not checked. */
    public void postSendSms(String phone, String smsSign, String smsTemplateCode, BaseCallback<MoBaseResult> cb) {
        answer("sms", cb, () -> {
            String key = UUID.randomUUID().toString();
            SpUtils.getInstance().putString(KEY_SMS_KEY, key);
            SpUtils.getInstance().putString(KEY_SMS_PHONE, phone);
            return result(new MoBaseResult(), true, key);
        });
    }

    public void postLogin(String phone, String smsCode, String msgKey, BaseCallback<MoBaseResult> cb) {
        answer("login", cb, () -> {
            boolean ok = Utils.isNotEmpty(smsCode) && Utils.isNotEmpty(msgKey)
                    && msgKey.equals(SpUtils.getInstance().getString(KEY_SMS_KEY))
                    && phone.equals(SpUtils.getInstance().getString(KEY_SMS_PHONE));
            if (!ok) {
                return result(new MoBaseResult(), false, "验证码无效，请重新发送");
            }
            DataModel.getDefault().login(phone);
            return result(new MoBaseResult(), true, "登录成功");
        });
    }

    public void postOrder(int type, int goodId, float money, int payWay, BaseCallback<MoOrderResultBean> cb) {
        answer("order", cb, () -> result(new MoOrderResultBean(), false, "支付服务不可用，未能下单"));
    }

    /** The server's documents: its help page, and the app's own agreement and privacy texts. */
    public void postGetDocs(BaseCallback<MoDocsResultBean> cb) {
        answer("docs", cb, () -> {
            MoDocsResultBean r = result(new MoDocsResultBean(), true, "");
            r.setDocs(Arrays.asList(
                    new MoDocBean("帮助文档", "data:text/plain;charset=utf-8,帮助文档%0A"
                            + "1. 在首页选择要制作的截图种类。%0A"
                            + "2. 按页面提示填写角色、金额、时间等内容。%0A"
                            + "3. 点击生成预览，即可查看并保存截图。"),
                    new MoDocBean("用户协议", CPResourceUtils.getString("doc_user")),
                    new MoDocBean("隐私政策", CPResourceUtils.getString("doc_secret"))));
            return r;
        });
    }

    public void postNews(BaseCallback<MoNewsBean> cb) {
        answer("news", cb, () -> result(new MoNewsBean(), true, "已是最新版本"));
    }

    /** Each submission is kept, newest first, and listed back by postGetMsgBug. */
    @SuppressWarnings("unchecked")
    public <T extends MoBaseResult> void postMsgBug(String content, String contact, String images, BaseCallback<T> cb) {
        answer("msgbug", cb, () -> {
            List<MoBugBean> bugs = loadBugs();
            bugs.add(0, new MoBugBean(content, contact, images));
            SpUtils.getInstance().putString(KEY_BUGS, GsonUtils.getStringFromBean(bugs));
            MoBugsResultBean r = result(new MoBugsResultBean(), true, "提交成功");
            r.setItems(bugs);
            return (T) r;
        });
    }

    public void postGetMsgBug(BaseCallback<MoBugsResultBean> cb) {
        answer("getmsgbug", cb, () -> {
            MoBugsResultBean r = result(new MoBugsResultBean(), true, "");
            r.setItems(loadBugs());
            return r;
        });
    }

    private static List<MoBugBean> loadBugs() {
        List<MoBugBean> bugs = GsonUtils.getFromList(SpUtils.getInstance().getString(KEY_BUGS), MoBugBean.class);
        return bugs == null ? new ArrayList<>() : bugs;
    }
}
