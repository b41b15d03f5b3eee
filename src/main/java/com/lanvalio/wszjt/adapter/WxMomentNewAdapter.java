/*
 * Fills moment rows through BaseQuickAdapter, where convert writes avatar, name, text, images,
 * location, time, a delete label and a bottom area of likes and messages into one ViewHolder. Long
 * text is clamped to six lines with a toggle, and the expanded state lives in showtextposition, a
 * list of positions shared by every row. Clicking the toggle edits that list and calls
 * notifyDataSetChanged, so every row is bound again. Images go to a single ImageView or to a grid
 * adapter, and messages go to a nested list adapter that is built anew on each bind.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.bean.WxMomentBean;
import com.lanvalio.wszjt.util.CommonUtil;
import com.lanvalio.wszjt.widget.MaxGridView;
import com.lanvalio.wszjt.widget.MaxListView;
import com.moli68.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class WxMomentNewAdapter extends BaseQuickAdapter<WxMomentBean, WxMomentNewAdapter.ViewHolder> {
    /**
     * 数据集
     */
    private List<WxMomentBean> datas;
    private LayoutInflater inflater;
    private Context context;
    //我的ID
    private Long mypid;
    //已展开全文的位置集合
    private List<Integer> showtextposition;

    /**
     * These three constructors only pass layout or data to BaseQuickAdapter; context, mypid and
     * showtextposition, which convert reads, are set only by the constructor that takes a Context.
     */
    public WxMomentNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    public WxMomentNewAdapter(List<WxMomentBean> data) {
        super(data);
    }

    public WxMomentNewAdapter(int layoutResId, List<WxMomentBean> data) {
        super(layoutResId, data);
    }


    /**
     * Uses the fixed moment row layout and starts with no expanded rows.
     */
    public WxMomentNewAdapter(Context context, List<WxMomentBean> datas, Long mypid) {
        super(R.layout.item_wxmoment_preview_main_layout, datas);
        this.mypid = mypid;
        this.datas = datas;
        this.context = context;
        showtextposition = new ArrayList<>();
        showtextposition.clear();
    }

    @Override
    protected void convert(ViewHolder viewHolder, WxMomentBean wxMomentBean) {
        // Taken once as a final local, so the posted callback and click listeners use the row's
        // position at bind time.
        final int adapterPosition = viewHolder.getAdapterPosition();
        ShopUserBean userBean = wxMomentBean.getUser();
        if (userBean == null) {
            // A moment with no user is shown under the app name and launcher icon with id -1, and
            // the icon's resource id is stored as a decimal string.
            userBean = new ShopUserBean(-1l, context.getResources().getString(R.string.app_name), String.valueOf(R.mipmap.ic_launcher));
        }
        try {
            // A string that parses as an integer is loaded as a resource id, like the fallback
            // icon above; otherwise Integer.valueOf throws and the catch loads the same string as
            // a path or URL.
            Glide.with(context).load(Integer.valueOf(userBean.getImage())).into(viewHolder.ivMomentUsericon);
        } catch (Exception e) {
            Glide.with(context).load(userBean.getImage()).into(viewHolder.ivMomentUsericon);
        }
        viewHolder.tvUsername.setText(userBean.getName());
        CommonUtil.setMediumTextSize(viewHolder.tvUsername);
        if (Utils.isNotEmpty(wxMomentBean.getWm_text())) {
            viewHolder.tvMomenttext.setVisibility(View.VISIBLE);
            viewHolder.tvMomenttext.setText(wxMomentBean.getWm_text());
            // The line count is known only once the text is laid out, so the full text is laid
            // out first and the clamp and toggle are set after that layout.
            viewHolder.tvMomenttext.setMaxLines(100);
            viewHolder.tvMomenttext.post(() -> {
                // Example: text laid out to 9 lines at position 3, with 3 not in the list, is
                // clamped to 6 and shows 全文. Its click adds 3 and rebinds, and after the next
                // layout the 9 lines with 3 present take the 收起 branch.
                if (viewHolder.tvMomenttext.getLineCount() > 6 && !showtextposition.contains(adapterPosition)) {
                    viewHolder.tvMomentTextmore.setVisibility(View.VISIBLE);
                    viewHolder.tvMomentTextmore.setText("全文");
                    viewHolder.tvMomenttext.setMaxLines(6);
                    viewHolder.tvMomentTextmore.setOnClickListener(view -> {
                        showtextposition.add(adapterPosition);
                        notifyDataSetChanged();
                    });

                } else if (viewHolder.tvMomenttext.getLineCount() > 6 && showtextposition.contains(adapterPosition)) {
                    viewHolder.tvMomentTextmore.setVisibility(View.VISIBLE);
                    viewHolder.tvMomenttext.setMaxLines(100);
                    viewHolder.tvMomentTextmore.setText("收起");
                    viewHolder.tvMomentTextmore.setOnClickListener(view -> {
                        // The Integer cast selects List.remove(Object), so the entry equal to this
                        // position is removed rather than the element at that index.
                        showtextposition.remove((Integer) adapterPosition);
                        notifyDataSetChanged();
                    });
                } else {
                    // Six lines or fewer need no toggle, so the text stays unclamped and the
                    // toggle is hidden.
                    viewHolder.tvMomenttext.setMaxLines(100);
                    viewHolder.tvMomentTextmore.setVisibility(View.GONE);
                }
            });
        } else {
            viewHolder.tvMomenttext.setVisibility(View.GONE);
            viewHolder.tvMomentTextmore.setVisibility(View.GONE);
        }
        viewHolder.images = wxMomentBean.getWm_images();
        // These three image checks never overlap: no images hides both views, exactly one uses the
        // single ImageView, and more than one uses the grid.
        if (viewHolder.images == null || viewHolder.images.size() == 0) {
            viewHolder.ivSingleimage.setVisibility(View.GONE);
            viewHolder.gv9image.setVisibility(View.GONE);
        }
        if (viewHolder.images != null && viewHolder.images.size() == 1) {
            viewHolder.ivSingleimage.setVisibility(View.VISIBLE);
            viewHolder.gv9image.setVisibility(View.GONE);
            Glide.with(context).load(viewHolder.images.get(0)).into(viewHolder.ivSingleimage);
        }
        if (viewHolder.images != null && viewHolder.images.size() > 1) {
            viewHolder.ivSingleimage.setVisibility(View.GONE);
            viewHolder.gv9image.setVisibility(View.VISIBLE);
            if (viewHolder.images.size() == 4) {
                // Four images become five with a blank third entry before the grid adapter is
                // built, e.g. [a, b, c, d] becomes [a, b, "", c, d].
                viewHolder.add5image();
            }
            viewHolder.imagesAdapter = new WxMomentImagesAdapter(context, viewHolder.images);
            viewHolder.gv9image.setAdapter(viewHolder.imagesAdapter);
        }

        if (Utils.isNotEmpty(wxMomentBean.getWm_address())) {
            viewHolder.tvMomentLocation.setVisibility(View.VISIBLE);
            viewHolder.tvMomentLocation.setText(wxMomentBean.getWm_address());
        } else {
            viewHolder.tvMomentLocation.setVisibility(View.GONE);
        }
        viewHolder.tvMomentTime.setText(wxMomentBean.getWm_sendtime());
        // Long.equals compares values, so the label shows only when the ids match; a null mypid
        // matches nothing.
        if (userBean.get_id().equals(mypid)) {
            viewHolder.tvMomentDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvMomentDelete.setVisibility(View.GONE);
        }

        viewHolder.wm_msgs = wxMomentBean.getWm_msgs();
        // With messages, the list shows and the like text and divider appear only if likes exist;
        // with likes alone, only the like text shows; with neither, the whole bottom area is
        // hidden.
        if (viewHolder.wm_msgs != null && viewHolder.wm_msgs.size() != 0) {
            viewHolder.llBottomZanSuggest.setVisibility(View.VISIBLE);
            viewHolder.lvSuggest.setVisibility(View.VISIBLE);
            viewHolder.suggestPreviewAdapter = new WxMomentSuggestPreviewAdapter(context, wxMomentBean.getWm_msgs());
            viewHolder.lvSuggest.setAdapter(viewHolder.suggestPreviewAdapter);

            if (Utils.isNotEmpty(wxMomentBean.getWm_zan())) {
                viewHolder.vZanandsugestLine.setVisibility(View.VISIBLE);
                viewHolder.tvZan.setVisibility(View.VISIBLE);
                // The three placeholder characters at indices 0 to 3 are drawn as the like icon,
                // so the row shows the icon followed by the like text.
                String zanText = "111" + wxMomentBean.getWm_zan();
                ImageSpan imgspan = new ImageSpan(context, R.mipmap.dianzhan);
                SpannableString span = new SpannableString(zanText);
                span.setSpan(imgspan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvZan.setText(span);
            } else {
                viewHolder.vZanandsugestLine.setVisibility(View.GONE);
                viewHolder.tvZan.setVisibility(View.GONE);
            }
        } else if (Utils.isNotEmpty(wxMomentBean.getWm_zan())) {
            viewHolder.llBottomZanSuggest.setVisibility(View.VISIBLE);
            viewHolder.vZanandsugestLine.setVisibility(View.GONE);
            viewHolder.tvZan.setVisibility(View.VISIBLE);
            viewHolder.lvSuggest.setVisibility(View.GONE);
            String zanText = "111" + wxMomentBean.getWm_zan();
            ImageSpan imgspan = new ImageSpan(context, R.mipmap.dianzhan);
            SpannableString span = new SpannableString(zanText);
            span.setSpan(imgspan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvZan.setText(span);
        } else {
            viewHolder.llBottomZanSuggest.setVisibility(View.GONE);
        }
    }

    /**
     * Row holder whose view fields ButterKnife fills after BaseViewHolder's setup; the other
     * fields keep this row's lists and the nested adapters built for them.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_moment_usericon)
        ImageView ivMomentUsericon;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_momenttext)
        TextView tvMomenttext;
        @BindView(R.id.tv_moment_textmore)
        TextView tvMomentTextmore;
        @BindView(R.id.gv_9image)
        MaxGridView gv9image;
        @BindView(R.id.iv_singleimage)
        ImageView ivSingleimage;
        @BindView(R.id.tv_moment_location)
        TextView tvMomentLocation;
        @BindView(R.id.tv_moment_time)
        TextView tvMomentTime;
        @BindView(R.id.tv_moment_delete)
        TextView tvMomentDelete;
        @BindView(R.id.iv_moment_suggest)
        ImageView ivMomentSuggest;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.v_zanandsugest_line)
        View vZanandsugestLine;
        @BindView(R.id.lv_suggest)
        MaxListView lvSuggest;
        @BindView(R.id.ll_bottom_zan_suggest)
        LinearLayout llBottomZanSuggest;
        //用户
        private ShopUserBean userBean;
        //图片
        private List<String> images;
        //点赞或者评论消息集合
        private List<String> wm_msgs;
        //图片适配器
        private WxMomentImagesAdapter imagesAdapter;
        //点赞和评论适配器
        private WxMomentSuggestPreviewAdapter suggestPreviewAdapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * 4张照片时，在第三个位置插入一个空图片
         */
        public void add5image() {
            // Copies into a new list before inserting, so the bean's own list stays four long and
            // only the holder's images points at the padded copy.
            if (images != null && images.size() == 4) {
                List<String> arraylist = new ArrayList<>();
                arraylist.addAll(images);
                arraylist.add(2, "");
                images = arraylist;
            }
        }


    }


}
