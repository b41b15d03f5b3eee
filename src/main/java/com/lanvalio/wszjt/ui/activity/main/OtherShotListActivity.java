/*
 * Shows two grids of screenshot functions and opens the screen linked to a tapped item. initView
 * finds both grids, makes this activity their click listener and sets the section headings.
 * initData fills each grid's adapter with the functions FunctionModel returns for an
 * ampersand-separated id list. It then reads the "fun_id" extra and may hide one section and
 * retitle the page. onItemClick passes the tapped item's id on as the new screen's "fun_id".
 */
package com.lanvalio.wszjt.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.FunctionListAllAdapter;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.FunctionModel;
import com.lanvalio.wszjt.widget.MaxGridView;

/**
 * 其他截图
 */

public class OtherShotListActivity extends Base2Activity implements AdapterView
        .OnItemClickListener {
    private MaxGridView gv_qq;
    private FunctionListAllAdapter qq_adapter;
    private FunctionListAllAdapter zfb_adapter;
    private MaxGridView gv_zfb;
    private FunctionModel functionModel;
    int funId;

    @Override
    protected void initView() {

        setTitle("其他截图");

        gv_zfb = findViewById(R.id.gv_wx_chat);
        gv_qq = findViewById(R.id.gv_wx_cash);

        gv_zfb.setOnItemClickListener(this);
        gv_qq.setOnItemClickListener(this);


        TextView tvTitleZfb = findViewById(R.id.tv_funlist_titile1);
        tvTitleZfb.setText("QQ截图");
        TextView tvTitleQq = findViewById(R.id.tv_funlist_titile2);
        tvTitleQq.setText("支付宝截图");
    }

    @Override
    protected void initData() {
        functionModel = FunctionModel.getInstance(mContext);

        zfb_adapter = new FunctionListAllAdapter(mContext);
        qq_adapter = new FunctionListAllAdapter(mContext);

        // The id string selects which functions, and in what order, appear in this grid.
        zfb_adapter.setDatas(functionModel.getFunctionList("31&33&34&32&"));//功能列表
        gv_zfb.setAdapter(zfb_adapter);

        qq_adapter.setDatas(functionModel.getFunctionList("26&29&40&27&30&28&41"));
        gv_qq.setAdapter(qq_adapter);

        // The extra is read as a long, matching what onItemClick puts, and narrowed to int for the
        // comparisons; it is -2 when absent.
        funId = (int) getIntent().getLongExtra("fun_id", -2);

        // For this id the first heading is renamed and the ll_zfb section is hidden, so only one
        // grid remains.
        if (funId == FunctionCons.SHOT_QQ) {
            TextView tvTitleZfb = findViewById(R.id.tv_funlist_titile1);
            tvTitleZfb.setText("截图功能");
            findViewById(R.id.ll_zfb).setVisibility(View.GONE);
            setTitle("QQ截图");
        } else if (funId == FunctionCons.SHOT_ZFB) {

            TextView tvTitleQq = findViewById(R.id.tv_funlist_titile2);
            tvTitleQq.setText("截图功能");
            findViewById(R.id.ll_qq).setVisibility(View.GONE);
            setTitle("支付宝截图");
        }

    }

    @Override
    protected void savaData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_shot_list;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent it = new Intent();
        // A null class means the function has no screen, so the tap does nothing.
        if (functionModel.getIntent(id) != null) {
            it.setClass(mContext, functionModel.getIntent(id));
            // The id stays a long, so the next screen can read it with getLongExtra as this one
            // does.
            it.putExtra("fun_id", id);
             startActivity(it);
        }


    }
}
