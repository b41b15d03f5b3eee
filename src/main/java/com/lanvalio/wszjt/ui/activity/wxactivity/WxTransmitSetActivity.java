/*
 * Edits a forwarded-article chat message made of an image, a title and body text. All three are
 * kept in one WxArticleBean, which is serialized to JSON as the message text. The image starts as
 * the launcher icon's resource id written as a string. showImage swaps in a picked path, and
 * showMsg replaces the whole bean with the one parsed from the saved text.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.WxArticleBean;

/**
 * 转发的文章：text 为 WxArticleBean 的 JSON（图片、标题、内容），图片默认为应用图标
 */
public class WxTransmitSetActivity extends WxMsgSetBaseActivity {
    private ImageView iv_article;
    private EditText et_title;
    private EditText et_context;
    /**
     * The bean is held across calls so that an image picked before saving is still in it when
     * savaData runs.
     */
    private WxArticleBean bean = new WxArticleBean();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transmit_set;
    }

    @Override
    protected void initView() {
        setTitle("转发", "确定", this);
        iv_article = findViewById(R.id.iv_article);
        iv_article.setOnClickListener(this);
        et_title = findViewById(R.id.et_title);
        et_context = findViewById(R.id.et_context);
        bean.setImage_path(String.valueOf(R.mipmap.ic_launcher));
    }

    @Override
    protected void showMsg(String mold, String text, String other) {
        // The parsed bean replaces the one built in initView, including its image path.
        bean = new Gson().fromJson(text, WxArticleBean.class);
        trySetImage(iv_article, bean.getImage_path());
        et_title.setText(bean.getTitle());
        et_context.setText(bean.getContext());
    }

    @Override
    protected void showImage(String path) {
        bean.setImage_path(path);
        trySetImage(iv_article, path);
    }

    @Override
    protected void savaData() {
        bean.setTitle(et_title.getText().toString());
        bean.setContext(et_context.getText().toString());
        // The title is the only required field; while it is empty, nothing is saved.
        if (bean.getTitle().equals("")) {
            showToastShort("请输入文章标题");
        } else {
            saveMsg("[转发]", new Gson().toJson(bean), null);
        }
    }
}
