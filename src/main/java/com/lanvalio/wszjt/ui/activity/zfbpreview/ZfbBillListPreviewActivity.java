/*
 * Shows a bill list with a month header that sticks above a ListView. initView styles the title
 * bar and adds a one-shot layout listener that records the header's window position and height. It
 * also adds a scroll listener that moves the header and changes its content as list rows pass
 * beneath it. initData loads the bill model, gives its preview list to the adapter, and fills the
 * header from the first entry. setClTopView turns one entry into the totals text and a month
 * label.
 */
package com.lanvalio.wszjt.ui.activity.zfbpreview;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.ZfbBillListPreviewMainAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ZfbBillListAdapterBean;
import com.lanvalio.wszjt.model.ZfbBillModel;
import com.lanvalio.wszjt.util.MoneyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZfbBillListPreviewActivity extends BaseActivity {
    @BindView(R.id.zfb_title_topline)
    View zfbTitleTopline;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.iv_right_icon0)
    ImageView ivRightIcon0;
    @BindView(R.id.iv_right_icon1)
    ImageView ivRightIcon1;
    @BindView(R.id.cl_zfb_title)
    ConstraintLayout clZfbTitle;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv_alltime)
    TextView tvAlltime;
    @BindView(R.id.tv_allinfo)
    TextView tvAllinfo;
    @BindView(R.id.iv_shaxuan)
    ImageView ivShaxuan;
    @BindView(R.id.cl_allzfbtopview)
    ConstraintLayout clAllzfbtopview;
    private ZfbBillListPreviewMainAdapter adapter;
    private ZfbBillModel billModel;
    /**
     * headerLocation holds the header's window position, taken once after layout. secondLocation
     * and firstlocation are overwritten on every scroll for the second and first visible rows.
     */
    private int[] headerLocation = new int[2];
    private int[] secondLocation = new int[2];
    private int[] firstlocation = new int[2];
    /**
     * Measured header height in pixels; it stays 0 until the layout listener has run, so scroll
     * math before then treats the header as flat.
     */
    private int clheight;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        zfbTitleTopline.setVisibility(View.GONE);
        initStatuBar(R.color.zfb_zhangdan_statubar_gre);
        ivBack.setImageResource(R.mipmap.zfbfh);
        ivBack.setOnClickListener(v -> this.finish());
        titleLine.setBackgroundColor(getResources().getColor(R.color.zfb_zhangdan_statubar_gre));
        ivTitle.setText("账单");
        ivTitle.setTextColor(getResources().getColor(R.color.zfb_zhangdan_title_text_black));
        clZfbTitle.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        ivRightIcon0.setVisibility(View.VISIBLE);
        ivRightIcon1.setVisibility(View.VISIBLE);
        ivRightIcon0.setImageResource(R.mipmap.yuanquan);
        // INVISIBLE overrides the VISIBLE set above: the icon keeps its layout space but is not
        // drawn.
        ivRightIcon0.setVisibility(View.INVISIBLE);
        ivRightIcon1.setImageResource(R.mipmap.genduo);


        clAllzfbtopview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                clAllzfbtopview.getLocationInWindow(headerLocation);
                // measure(0, 0) passes an UNSPECIFIED spec, so the height is the header's
                // unconstrained content height rather than a parent-limited one.
                clAllzfbtopview.measure(0, 0);
                clheight = clAllzfbtopview.getMeasuredHeight();
                // The listener removes itself, so the position and height are captured once, from
                // the first layout pass.
                clAllzfbtopview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        list.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // An empty list hides the header; any rows make it visible again.
                if (totalItemCount == 0) {
                    clAllzfbtopview.setVisibility(View.GONE);
                } else {
                    clAllzfbtopview.setVisibility(View.VISIBLE);
                    // At least two rows must be on screen, because the push-up compares the second
                    // row's top with the header's bottom.
                    if (visibleItemCount > 1) {
                        view.getChildAt(1).getLocationInWindow(secondLocation);
                        view.getChildAt(0).getLocationInWindow(firstlocation);
                        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) clAllzfbtopview.getLayoutParams();
                        // When the second row's top enters the header's area, the header is pushed
                        // up by the overlap; e.g. header top 200, height 50, second row at 230:
                        // margin 230 - 50 - 200 = -20, shifting it up 20px.
                        if (secondLocation[1] < headerLocation[1] + clheight) {
                            layoutparams.setMargins(0, secondLocation[1] - clheight - headerLocation[1], 0, 0);
                            // Once the second row is within 10px of the header's top, the header
                            // shows that row's entry; until then it keeps the first visible row's
                            // entry.
                            if (secondLocation[1] < headerLocation[1] + 10) {
                                // The adapter was built from this same preview list, so a list
                                // position indexes straight into it; billModel is set in initData.
                                setClTopView(billModel.getPreviewDatas().get(firstVisibleItem + 1));
                            } else {
                                setClTopView(billModel.getPreviewDatas().get(firstVisibleItem));
                            }
                        } else {
                            // With no overlap, the margin returns to 0 and the header rests at its
                            // recorded position.
                            layoutparams.setMargins(0, 0, 0, 0);
                        }
                        clAllzfbtopview.setLayoutParams(layoutparams);
                    }
                }
            }
        });
    }

    /**
     * A null entry leaves both header texts as they were.
     */
    private void setClTopView(ZfbBillListAdapterBean zfbbean) {
        if (zfbbean == null) {
            return;
        }
        // The expense and income totals are turned into strings and passed through
        // MoneyUtil.fmtMicrometer before being shown.
        String zhichu = MoneyUtil.fmtMicrometer(String.valueOf(zfbbean.get_rdu()));
        String shouru = MoneyUtil.fmtMicrometer(String.valueOf(zfbbean.get_add()));
        tvAllinfo.setText("支出 ¥" + zhichu + "  收到 ¥" + shouru);
        //获取时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
        try {
            Date thatDate = sdf.parse(zfbbean.get_time());
            // Parsing and reformatting puts the stored month text into the same pattern as the
            // current month, so the two can be compared as strings.
            String dateResult = sdf.format(thatDate);
            String nowtime = sdf.format(new Date());
            if (dateResult.equals(nowtime)) {
                tvAlltime.setText("本月");
            } else if (dateResult.substring(0,5).equals(nowtime.substring(0,5))){
                tvAlltime.setText(zfbbean.get_time().substring(5));
            }else{
                tvAlltime.setText(zfbbean.get_time());
            }
        } catch (Exception e) {
            tvAlltime.setText(zfbbean.get_time());
        }
    }

    @Override
    protected void initData() {
        checkVipNeed();
        billModel = ZfbBillModel.getInstance(mContext);
        adapter = new ZfbBillListPreviewMainAdapter(mContext, billModel.getPreviewDatas(), list);
        list.setAdapter(adapter);
        // With an empty list, the header keeps its layout text; the scroll listener hides it when
        // there are no items.
        if (billModel.getPreviewDatas().size() > 0) {
            setClTopView(billModel.getPreviewDatas().get(0));
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_bill_list_preview;
    }
}
