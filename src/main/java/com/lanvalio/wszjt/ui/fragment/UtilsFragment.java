/*
 * Shows the tools tab: a vertical list of functions that FunctionModel builds from a fixed id
 * string. A tap reads the tapped item's function id and launches the activity mapped to it.
 * initview builds the list and attaches the click listener; startFun does the lookup and the
 * launch, and one id gets a toast instead of a screen.
 */
package com.lanvalio.wszjt.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.MainFunAdapter;
import com.lanvalio.wszjt.base.BaseFragment;
import com.lanvalio.wszjt.bean.FunctionBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.FunctionModel;
import com.moli68.library.util.ToastUtils;

public class UtilsFragment extends BaseFragment {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_tetxt)
    TextView tvTitleTetxt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_util_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview(View view) {
        ivTitleLeft.setVisibility(View.GONE);
        tvTitleTetxt.setText("工具栏");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The id string is passed unchanged to getFunctionList, and the adapter shows whatever
        // list FunctionModel builds from it.
        String function = "90&91&99&";
        MainFunAdapter mainfunadapter = new MainFunAdapter(FunctionModel.getInstance(context).getFunctionList(function));
        recyclerview.setAdapter(mainfunadapter);
        mainfunadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's function id, not its list position, selects the screen, so reordering
                // the list does not change what a tap opens.
                long funid = ((FunctionBean) adapter.getItem(position)).getF_id();
                startFun(funid);
            }
        });
    }

    public void startFun(long funid) {
        // function 99 is not available yet
        if (funid == FunctionCons.OTHER_FUN_MORE) {
            ToastUtils.showShortToast("敬请期待");
        } else {
            // getIntent yields the activity class for the id. A null result means no screen is
            // mapped, and the tap does nothing. The launched activity receives the id as a long
            // extra under fun_id.
            if (FunctionModel.getInstance(getContext()).getIntent(funid) != null) {
                Intent intent = new Intent();
                intent.setClass(context, FunctionModel.getInstance(getContext()).getIntent(funid));
                intent.putExtra("fun_id", funid);
                startActivity(intent);
            }
        }
    }
}
