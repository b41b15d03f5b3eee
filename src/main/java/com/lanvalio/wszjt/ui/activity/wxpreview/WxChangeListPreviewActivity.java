/*
 * Previews a list of change entries. initView binds the title bar, sets its title, hides view2 and
 * blanks the right-hand text. initData then takes the WxChangeListModel singleton and puts the
 * list from getRepleceBydateDatas into a WxChangeListPreviewAdapter on the ListView.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxChangeListPreviewAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.model.WxChangeListModel;

public class WxChangeListPreviewActivity extends BaseActivity {
    private WxChangeListModel listModel;
    private WxChangeListPreviewAdapter adapter;
    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView tvWxTitileTitletext;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.list)
    ListView list;

    @Override
    protected void initView() {
        // Binding must come first, because every statement below uses the bound title views.
        ButterKnife.bind(this);
        initStatuBar(R.color.color_weixin_titile_bg2,true);
        tvWxTitileTitletext.setText("零钱明细");
        view2.setVisibility(View.GONE);
        // The right-hand text is set to empty, so the title bar shows no right-side label here.
        tvWxTitleRighttext.setText("");

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_change_list_preview;
    }

    @Override
    protected void initData() {
        checkVipNeed();
        listModel = WxChangeListModel.getInstance(mContext);
        // The adapter is built from the list returned at this moment, and it and the model are
        // kept in fields for the activity's lifetime.
        adapter = new WxChangeListPreviewAdapter(mContext, listModel.getRepleceBydateDatas());
        list.setAdapter(adapter);
    }
}
