/*
 * Shows feedback threads in a pull-to-refresh list loaded through HttpUtils. Tapping a thread
 * opens SuDetailsActivity with the thread as JSON under request 121, and the bottom button opens
 * SuAddActivity under request 122; either one returning RESULT_OK reloads from the first page, and
 * a new submission also shows a thank-you dialog. Updata keeps the page counter and either
 * replaces the list on refresh or appends to it on load-more.
 */
package com.lanvalio.wszjt.suggest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.suggest.adapter.SuggestListAdapter;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.beans.MoBugsResultBean;
import com.moli68.library.callback.BaseCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 反馈列表页面
 */

public class SuggestListActivity extends BaseActivity {
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.cl_)
    ConstraintLayout cl;
    @BindView(R.id.pr_su_list)
    PullToRefreshLayout prSuList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Not annotated, so it is found with findViewById in initView rather than by the binding
     * class.
     */
    Button btCreate;
    private SuggestListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutID() {
        return R.layout.su_activity_suggest_list;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), false);
        }
        //一般的单一布局可以这样初始化
        adapter = new SuggestListAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rc.setLayoutManager(manager);
        rc.setAdapter(adapter);
        ivDis.setOnClickListener(view -> finish());
        // Load-more is switched off on the layout, leaving refresh as the pull action.
        prSuList.setCanLoadMore(false);
        prSuList.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                Updata(true);

            }
            @Override
            public void loadMore() {
                Updata(false);
            }
        });
        btCreate= findViewById(R.id.bt_bottom);
        btCreate.setOnClickListener(view -> startActivityForResult(new Intent(this, SuAddActivity.class), 122));
        // The first page is loaded as soon as the view is set up.
        Updata(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Catches a position that no longer exists after the data changed, and shows a
                // toast instead of crashing.
                try {
                    // The row is read from the adapter's current data at the clicked position and
                    // sent as JSON; request 121 lets a RESULT_OK from the details screen trigger a
                    // reload.
                    MoBugBean moBugBean = adapter.getData().get(position);
                    Intent intent = new Intent(SuggestListActivity.this, SuDetailsActivity.class);
                    intent.putExtra("data", GsonUtils.getStringFromBean(moBugBean));
                    startActivityForResult(intent, 121);
                } catch (Exception ex) {
                    ToastUtils.showShortToast("当前item无效，请刷新重试");
                }


            }
        });
    }
    /**
     * Reset to 1 on refresh and raised by one on each load-more call, before the request is sent.
     */
    private int curent_page=1;
    private int limt=20;
    private void Updata( boolean isRefresh){
        if (isRefresh){
            curent_page=1;
        }else {
            curent_page++;
        }
        // All three ending callbacks hide the spinner and close both the refresh and load-more
        // states, so a failed request does not leave the list stuck loading.
        HttpUtils.getInstance().postGetMsgBug(new BaseCallback<MoBugsResultBean>() {
            @Override
            public void onRequestBefore() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                progressBar.setVisibility(View.GONE);
                prSuList.finishRefresh();
                prSuList.finishLoadMore();
            }

            @Override
            public void onSuccess(Response response, MoBugsResultBean result) {
                progressBar.setVisibility(View.GONE);
                prSuList.finishRefresh();
                prSuList.finishLoadMore();

                // A reply without the success flag leaves the list untouched and shows nothing.
                if (result != null&&result.isIssucc()) {
                    if (isRefresh) {
                        // On refresh the list is replaced by whatever came back; an empty page
                        // also shows a toast.
                        if (result == null || result.getItems() == null||result.getItems().size() <= 0) {
                            ToastUtils.showShortToast("当前没有反馈");
                        }
                        adapter.replaceData(result.getItems());
                    } else {
                        // A load-more page is appended only when it has items; otherwise the toast
                        // says there is no more, and curent_page stays advanced.
                        if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                            adapter.addData(result.getItems());
                        } else {
                            ToastUtils.showShortToast("没有更多数据了");
                        }
                    }


                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                progressBar.setVisibility(View.GONE);
                prSuList.finishRefresh();
                prSuList.finishLoadMore();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the details screen with RESULT_OK reloads page 1 so changed threads
        // show.
        if (requestCode==121&&resultCode==RESULT_OK){
            Updata(true);
        }
        if (requestCode==122&&resultCode==RESULT_OK){
            // A successful new submission reloads the list and then shows the reply-time notice;
            // both dialog buttons have empty handlers.
            Updata(true);
            ShowTipDialog("温馨提示", "感谢您的反馈，我们的客服将在两个工作日之内给您满意的答复，还请关注本页面的回复状态。", new OnDialogClickListener() {
                @Override
                public void OnDialogExit() {

                }

                @Override
                public void OnDialogOK() {

                }
            });
        }
    }
}
