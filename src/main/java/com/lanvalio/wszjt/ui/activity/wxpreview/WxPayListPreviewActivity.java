/*
 * Shows a read-only bill-list preview. initView binds the title bar, sets the title and right-hand
 * texts with their sizes, and hides the clear icon. initData fetches the preview rows from the
 * transaction-record model once and hands them to the list adapter. Nothing reloads them later, so
 * the rows reflect the model only as it was when the screen opened.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxPayListPreviewAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.WxPaylistAdapterBean;
import com.lanvalio.wszjt.model.WxTransactionRecordModel;
import com.lanvalio.wszjt.util.CommonUtil;

import java.util.List;

public class WxPayListPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView tvWxTitileTitletext;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    private List<WxPaylistAdapterBean> datas;
    private WxPayListPreviewAdapter adapter;
    private WxTransactionRecordModel recordModel;

    @Override
    protected void initView() {
        // Binding must come first because every line below uses the bound fields.
        ButterKnife.bind(this);

        initStatuBar(R.color.color_weixin_titile_bg2, true);
        tvWxTitileTitletext.setText("账单");
        CommonUtil.setMediumTextSize(tvWxTitileTitletext);
        tvWxTitleRighttext.setText("常见问题");
        CommonUtil.setMinTextSize(tvWxTitleRighttext);
        // Hidden so that the preview shows no clear action.
        ivClear.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        checkVipNeed();
        recordModel = WxTransactionRecordModel.getInstance(mContext);
        // Loaded once here; the adapter keeps this list, and the screen does not refresh it when
        // the model changes.
        datas = recordModel.getPreviewDatas();
        adapter = new WxPayListPreviewAdapter(datas, mContext);
        list.setAdapter(adapter);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_list_preview;
    }

}
