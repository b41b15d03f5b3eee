/*
 * Fills moment rows in a plain BaseAdapter for ListView-style lists. getView reuses a recycled
 * row's holder through the view tag, then writes avatar, name, text, images, location, time, a
 * delete label and a bottom area of likes and messages. The expanded state of long text is kept in
 * showtextposition, a list of positions shared across rows, and each toggle click edits it and
 * calls notifyDataSetChanged to redraw all rows. Nested grid and list adapters are built anew on
 * every call.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.bean.WxMomentBean;
import com.lanvalio.wszjt.widget.MaxGridView;
import com.lanvalio.wszjt.widget.MaxListView;
import com.moli68.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class WxMomentPreviewAdapter extends BaseAdapter {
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
     * Starts with no expanded rows; mypid decides which rows show the delete label.
     */
    public WxMomentPreviewAdapter(Context context, List<WxMomentBean> datas, Long mypid) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
        this.mypid = mypid;
        showtextposition=new ArrayList<>();
        showtextposition.clear();
    }

    @Override
    public int getCount() {
        // Counts come straight from the given list, so the list must not be null.
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not tied to a particular moment.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        final WxMomentBean wxMomentBean = datas.get(i);
        // A new row is inflated only when no recycled view is given; a recycled view carries its
        // holder in its tag, set just below.
        if (view == null) {
            view = inflater.inflate(R.layout.item_wxmoment_preview_main_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShopUserBean userBean=wxMomentBean.getUser();
        if(userBean==null){
            // A moment with no user is shown with the app name, id -1 and the launcher icon, whose
            // resource id is stored as a decimal string.
            userBean=new ShopUserBean(-1l,context.getResources().getString(R.string.app_name),String.valueOf(R.mipmap.ic_launcher));
        }
        try {
            // A numeric string loads as a resource id; a non-numeric string makes Integer.valueOf
            // throw, and the catch loads it as a path or URL.
            Glide.with(context).load(Integer.valueOf(userBean.getImage())).into(holder.ivMomentUsericon);
        }catch (Exception e){
            Glide.with(context).load(userBean.getImage()).into(holder.ivMomentUsericon);
        }
        holder.tvUsername.setText(userBean.getName());
        if (Utils.isNotEmpty(wxMomentBean.getWm_text())) {
            holder.tvMomenttext.setVisibility(View.VISIBLE);
            holder.tvMomenttext.setText(wxMomentBean.getWm_text());
            // The line count is known only once the text is laid out, so the full text is laid
            // out first and the clamp and toggle are set after that layout.
            holder.tvMomenttext.setMaxLines(100);
            holder.tvMomenttext.post(() -> {
                // The line count is read after layout with up to 100 lines. Example: 8 lines at
                // position 2, with 2 not in the list, are clamped to 6 with 全文; a click adds 2,
                // and after the redraw the row takes the 收起 branch.
                if (holder.tvMomenttext.getLineCount() > 6&&!showtextposition.contains(i)) {
                    holder.tvMomentTextmore.setVisibility(View.VISIBLE);
                    holder.tvMomentTextmore.setText("全文");
                    holder.tvMomenttext.setMaxLines(6);
                    holder.tvMomentTextmore.setOnClickListener(v -> {
                        showtextposition.add(i);
                        WxMomentPreviewAdapter.this.notifyDataSetChanged();
                    });

                } else if (holder.tvMomenttext.getLineCount() > 6&&showtextposition.contains(i)){
                    holder.tvMomentTextmore.setVisibility(View.VISIBLE);
                    holder.tvMomenttext.setMaxLines(100);
                    holder.tvMomentTextmore.setText("收起");
                    holder.tvMomentTextmore.setOnClickListener(v -> {
                        // The cast makes remove take an Object, so the entry equal to i is removed
                        // rather than the element at index i.
                        showtextposition.remove((Integer) i);
                        WxMomentPreviewAdapter.this.notifyDataSetChanged();
                    });
                }else{
                    holder.tvMomenttext.setMaxLines(100);
                    holder.tvMomentTextmore.setVisibility(View.GONE);
                }
            });
        } else {
            holder.tvMomenttext.setVisibility(View.GONE);
            holder.tvMomentTextmore.setVisibility(View.GONE);
        }
        holder.images=wxMomentBean.getWm_images();
        // These image checks never overlap: no images hides both views, exactly one uses the
        // single image view, and more than one uses the grid.
        if (holder.images==null|| holder.images.size()==0) {
            holder.ivSingleimage.setVisibility(View.GONE);
            holder.gv9image.setVisibility(View.GONE);
        }
        if (holder.images!=null&& holder.images.size()==1) {
            holder.ivSingleimage.setVisibility(View.VISIBLE);
            holder.gv9image.setVisibility(View.GONE);
            Glide.with(context).load(holder.images.get(0)).into(holder.ivSingleimage);
        }
        if (holder.images!=null&& holder.images.size()>1) {
            holder.ivSingleimage.setVisibility(View.GONE);
            holder.gv9image.setVisibility(View.VISIBLE);
            // Four images are padded to five with a blank third entry, and the grid adapter below
            // receives the padded list.
            if (holder.images.size() == 4) {
                holder.add5image();
            }
            holder.imagesAdapter=new WxMomentImagesAdapter(context, holder.images);
            holder.gv9image.setAdapter(holder.imagesAdapter);
        }

        if (Utils.isNotEmpty(wxMomentBean.getWm_address())) {
            holder.tvMomentLocation.setVisibility(View.VISIBLE);
            holder.tvMomentLocation.setText(wxMomentBean.getWm_address());
        }else{
            holder.tvMomentLocation.setVisibility(View.GONE);
        }
        holder.tvMomentTime.setText(wxMomentBean.getWm_sendtime());
        // Long.equals compares values, and a null mypid matches no user.
        if(userBean.get_id().equals(mypid)) {
            holder.tvMomentDelete.setVisibility(View.VISIBLE);
        }else{
            holder.tvMomentDelete.setVisibility(View.GONE);
        }

        holder.wm_msgs=wxMomentBean.getWm_msgs();
        // With messages, the list shows, plus the like text and divider when likes exist; with
        // likes alone, only the like text shows; with neither, the bottom area is hidden.
        if (holder.wm_msgs!=null&& holder.wm_msgs.size()!=0) {
            holder.llBottomZanSuggest.setVisibility(View.VISIBLE);
            holder.lvSuggest.setVisibility(View.VISIBLE);
            holder.suggestPreviewAdapter=new WxMomentSuggestPreviewAdapter(context,wxMomentBean.getWm_msgs());
            holder.lvSuggest.setAdapter(holder.suggestPreviewAdapter);

            if(Utils.isNotEmpty(wxMomentBean.getWm_zan())) {
                holder.vZanandsugestLine.setVisibility(View.VISIBLE);
                holder.tvZan.setVisibility(View.VISIBLE);
                // Span indices 0 to 3 cover exactly the three placeholder characters, which are
                // drawn as the like icon ahead of the like text.
                String zanText="111"+wxMomentBean.getWm_zan();
                ImageSpan imgspan = new ImageSpan(context, R.mipmap.dianzhan);
                SpannableString span = new SpannableString(zanText);
                span.setSpan(imgspan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvZan.setText(span);
            }else{
                holder.vZanandsugestLine.setVisibility(View.GONE);
                holder.tvZan.setVisibility(View.GONE);
            }
        }else if(Utils.isNotEmpty(wxMomentBean.getWm_zan())) {
                holder.llBottomZanSuggest.setVisibility(View.VISIBLE);
                holder.vZanandsugestLine.setVisibility(View.GONE);
                holder.tvZan.setVisibility(View.VISIBLE);
                holder.lvSuggest.setVisibility(View.GONE);
            String zanText="111"+wxMomentBean.getWm_zan();
            ImageSpan imgspan = new ImageSpan(context, R.mipmap.dianzhan);
            SpannableString span = new SpannableString(zanText);
            span.setSpan(imgspan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvZan.setText(span);
        }else{
            holder.llBottomZanSuggest.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Plain holder stored in the row's tag; ButterKnife fills its view fields, and the other
     * fields keep this row's lists and nested adapters.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * 4张照片时，在第三个位置插入一个空图片
         */
        public void add5image() {
            // Inserts into a copy, so the bean's list keeps four entries, e.g. [a, b, c, d]
            // becomes [a, b, "", c, d] only in the holder.
            if (images != null && images.size() == 4) {
                List<String> arraylist = new ArrayList<>();
                arraylist.addAll(images);
                arraylist.add(2, "");
                images = arraylist;
            }
        }


    }
}
