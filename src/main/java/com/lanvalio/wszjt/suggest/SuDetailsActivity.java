/*
 * Shows one feedback entry that the caller passes as JSON under the "data" extra. The message text
 * goes into tvContent and the dispose text into tvReback. The reply button opens SuRebackActivity
 * for result 121 and passes the entry along. A returned entry replaces the stored one and is
 * displayed again. Tapping a picture in the grid opens ImagesVIewActivity with the grid's list and
 * the tapped index.
 */
package com.lanvalio.wszjt.suggest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.suggest.adapter.ImageSeeAdapter;
import com.lanvalio.wszjt.suggest.adapter.ReplyBeanAdapter;
import com.lanvalio.wszjt.suggest.bean.ServiceDetailBean;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.ToastUtils;

import java.util.Collections;

public class SuDetailsActivity extends AppCompatActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvContenTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rc_imag)
    RecyclerView rcImag;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.bt_bottom)
    Button btBottom;
    @BindView(R.id.cl_)
    ConstraintLayout cl;
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.rc_chat)
    RecyclerView rcChat;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_title2)
    TextView tvTitle;
    @BindView(R.id.tv_reback)
    TextView tvReback;
    /**
     * Holds the MoBugBean parsed from the intent. It is replaced after a reply comes back and is
     * what the reply button hands on.
     */
    private MoBugBean service_id;
    private ImageSeeAdapter seeAdapter;
    private ReplyBeanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_su_details);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), false);
        }
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // If parsing the "data" extra yields null, the screen closes instead of showing an empty
        // entry.
        service_id = GsonUtils.getFromClass(getIntent().getStringExtra("data"), MoBugBean.class);
        if (service_id != null) {
            getDetailsFormNet(service_id);

        } else finish();
    }

    private void initView() {
        btBottom.setText("回复");
        btBottom.setOnClickListener(view -> {
            Intent intent = new Intent(SuDetailsActivity.this, SuRebackActivity.class);
            intent.putExtra("data", service_id);
            // 121 is the request code checked in onActivityResult.
            startActivityForResult(intent, 121);
        });
        ivDis.setOnClickListener(view -> {
            finish();
        });
        seeAdapter = new ImageSeeAdapter(null);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcImag.setLayoutManager(manager);
        rcImag.setAdapter(seeAdapter);

        // Nested scrolling is turned off so both lists move with the outer NestedScrollView rather
        // than scrolling by themselves.
        rcChat.setNestedScrollingEnabled(false);
        rcImag.setNestedScrollingEnabled(false);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        rcChat.setLayoutManager(manager2);
        adapter = new ReplyBeanAdapter(null);
        rcChat.setAdapter(adapter);
        seeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 查看大图
                Intent intent = new Intent(SuDetailsActivity.this, ImagesVIewActivity.class);
                // The keys and JSON shape match what ImagesVIewActivity.initData reads, so the
                // viewer opens on the tapped picture.
                intent.putExtra(ImagesVIewActivity.IMG_POS, position);
                intent.putExtra(ImagesVIewActivity.IMG_DATAS, new Gson().toJson(seeAdapter.getData()));
                startActivity(intent);
            }
        });

        tvEnd.setOnClickListener(view -> {
            endService();
        });
    }

    private void getDetailsFormNet(MoBugBean bean) {
        // Only these two text fields are filled from the bean.
        tvContent.setText(bean.getMsg());
        tvReback.setText(bean.getDispose());
    }

    private void setBena2View(ServiceDetailBean data) {
        if (data == null) {
            ToastUtils.showShortToast("数据无效");
            return;
        }
        tvTime.setText(data.getAddtime());
        String status = "待回复";
        switch (data.getStatus()) {
            case 0:

            case 1:
                status = "待回复";
                break;
            case 2:
                status = "已回复";
                break;
            case 99:
                status = "已解决";
                tvEnd.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                break;

        }
        tvState.setText(status);
        tvType.setText("类型：" + data.getType());
        tvContenTitle.setText(data.getTitle());
        tvContent.setText(data.getDescribe());
        seeAdapter.replaceData(data.getImg());
        Collections.reverse(data.getReply());
        adapter.replaceData(data.getReply());
        ns.post(() -> ns.fullScroll(View.FOCUS_DOWN));

    }

    //结束状态
    private void endService() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the sent reply when the reply screen returns RESULT_OK with it.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            // The new bean also replaces service_id, so a further reply starts from the updated
            // entry.
            service_id = GsonUtils.getFromClass(data.getStringExtra("data"), MoBugBean.class);
            getDetailsFormNet(service_id);
        }
    }
}
