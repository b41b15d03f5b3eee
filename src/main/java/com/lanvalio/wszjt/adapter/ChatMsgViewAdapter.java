/*
 * Binds a list of chat message beans to ListView rows. Each row uses a left or right layout chosen
 * by the bean's num field, and its content is chosen by the bean's mold string. getView inflates a
 * row or reuses one, caches the row's views in a ViewHolder stored as a tag under a key for each
 * side, and loads that side's avatar. It then calls disAllView to reset every content block before
 * setViewContent shows only the block for that mold. The avatars, names, wximage flag and the text
 * size read in the constructor are shared by all rows, and card messages look up a user through
 * SQLdaoManager by an id parsed from the message text.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.MsgAloneBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.bean.TransferBean;
import com.lanvalio.wszjt.bean.WxArticleBean;
import com.lanvalio.wszjt.bean.WxRedBagBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.ui.activity.wxactivity.TextSizeSetActivity;
import com.lanvalio.wszjt.ui.interfaces.OnRedBagClickListener;
import com.lanvalio.wszjt.util.DensityUtils;
import com.lanvalio.wszjt.util.EmoParser;
import com.lanvalio.wszjt.util.MoneyUtil;
import com.lanvalio.wszjt.widget.NoUnderlineSpan;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.Utils;

import java.util.List;

public class ChatMsgViewAdapter extends BaseAdapter {
    private static final String TAG = ChatMsgViewAdapter.class.getSimpleName();
    private List<MsgAloneBean> aloneItems;//消息对象数组
    private LayoutInflater mInflater;//界面生成器
    private Context ctx;//上下文
    /**
     * image1 and name1 belong to own messages (IMVT_TO_MSG, right layout); image2 and name2 to the
     * other party's. Each avatar string may hold a decimal resource id or a path or URL.
     */
    private String image1;
    private String image2;
    private String name1;
    private String name2;
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    private OnRedBagClickListener listener;
    /**
     * Only whether this is empty is checked. When it is non-empty, time, system and red-bag-claim
     * rows switch to darker text on the shape_time_bg2 background.
     */
    private String wximage;
    // 这些服务号码即使不足 6 位也保留链接样式
    private static String[] strs = {"10000", "10086", "12580", "12333", "10010", "12315"};
    /**
     * 0 means keep the size set in the layout; any other value is passed to setTextSize, which
     * reads it as sp.
     */
    private float textsize = 0;

    public ChatMsgViewAdapter(Context context, List<MsgAloneBean> items, String image1, String image2, String name1, String name2, String wximage) {
        ctx = context;
        aloneItems = items;
        this.image1 = image1;
        this.image2 = image2;
        this.name1 = name1;
        this.name2 = name2;
        this.wximage = wximage;
        mInflater = LayoutInflater.from(context);
        // The stored preference is divided by 10, so a stored 160 gives 16 sp, and a missing
        // preference (default 0) leaves textsize 0, so no override happens.
        textsize = SpUtils.getInstance().getFloat(TextSizeSetActivity.TEXT_SIZE, 0) / 10;
    }

    /**
     * 获取消息对象的数组长度
     *
     * @return 数组长度
     */
    @Override
    public int getCount() {
        // The list is the caller's own reference, stored by the constructor, so changes the caller
        // makes to it show up on the next refresh.
        return aloneItems.size();
    }

    @Override
    public Object getItem(int position) {
        return aloneItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when items are inserted or removed.
        return position;
    }

    /**
     * 得到view的种类
     *
     * @param position 消息对象所在数组中的位置
     * @return 消息的种类
     */
    @Override
    public int getItemViewType(int position) {
        // Only num == 1 marks an own message; every other value, such as 0 or 2, is drawn as the
        // other party's.
        if (aloneItems.get(position).getNum() == 1) {
            return IMsgViewType.IMVT_TO_MSG;
        } else {
            return IMsgViewType.IMVT_COM_MSG;
        }
    }

    /**
     * 返回view的种类数
     */
    @Override
    public int getViewTypeCount() {
        // Must equal the number of IMsgViewType values, whose constants 0 and 1 fall in the
        // 0..count-1 range. ListView then keeps a separate recycling pool for each type and only
        // hands back a convertView of the same type.
        return 2;
    }

    /**
     * 重新布置View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgAloneBean entity = aloneItems.get(position);
        int itemViewType = getItemViewType(position);
        // Exactly one of the two holders becomes non-null in a call, the one matching
        // itemViewType; the other stays null and is never read.
        ViewHolder holdLeft = null;
        ViewHolder holdRight = null;
        if (convertView == null) {
            switch (itemViewType) {
                case IMsgViewType.IMVT_COM_MSG:
                    // Inflating with a null parent means the root's layout_ width and height
                    // attributes from the XML are not applied, and ListView supplies its own
                    // params.
                    convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
                    holdLeft = new ViewHolder();
                    setViewId(holdLeft, convertView);
                    // Each side stores its holder under its own tag key. A recycled view is read
                    // back with the key for the same type, which is safe because of the separate
                    // recycling pools.
                    convertView.setTag(R.id.tag_second, holdLeft);
                    // isRight is fixed when the holder is made, and setViewContent uses it for
                    // every side-specific choice.
                    holdLeft.isRight = false;
                    break;
                case IMsgViewType.IMVT_TO_MSG:
                    convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
                    holdRight = new ViewHolder();
                    holdRight.isRight = true;
                    setViewId(holdRight, convertView);
                    convertView.setTag(R.id.tag_first, holdRight);
                    break;

                default:
                    break;
            }

        } else {
            // No findViewById happens on reuse; the cached holder from inflation is returned as
            // is.
            switch (itemViewType) {
                case IMsgViewType.IMVT_COM_MSG:
                    holdLeft = (ViewHolder) convertView.getTag(R.id.tag_second);
                    break;
                case IMsgViewType.IMVT_TO_MSG:
                    holdRight = (ViewHolder) convertView.getTag(R.id.tag_first);
                    break;

                default:
                    break;
            }
        }
        switch (itemViewType) {
            case IMsgViewType.IMVT_COM_MSG:
                try {
                    // When image2 is decimal text it is loaded as a drawable resource id. For a
                    // path or URL, parseInt throws NumberFormatException and the catch hands the
                    // raw string to Glide instead.
                    Glide.with(ctx).load(Integer.parseInt(image2)).into(holdLeft.ivUserhead);
                } catch (Exception e) {
                    Glide.with(ctx).load(image2).into(holdLeft.ivUserhead);
                }
                // The reset must come before setViewContent because rows are recycled. Without it,
                // a row that last showed an image or red bag would keep that block visible when
                // rebound to a text message.
                disAllView(holdLeft);
                setViewContent(holdLeft, entity, itemViewType);
                break;
            case IMsgViewType.IMVT_TO_MSG:
                try {
                    Glide.with(ctx).load(Integer.parseInt(image1)).into(holdRight.ivUserhead);
                } catch (Exception e) {
                    Glide.with(ctx).load(image1).into(holdRight.ivUserhead);
                }
                disAllView(holdRight);
                setViewContent(holdRight, entity, itemViewType);
                break;
        }
        return convertView;
    }

    /**
     * 绑定id
     */
    private void setViewId(ViewHolder holder, View convertView) {
        // Both row layouts must contain every id that disAllView touches, since it calls
        // setVisibility on those fields without null checks.
        holder.tvSendTime = convertView.findViewById(R.id.tv_sendtime);
        holder.tv_msgsystem = convertView.findViewById(R.id.tv_msgsystemmsg);
        holder.tvUserName = convertView.findViewById(R.id.tv_username);
        holder.tvContent = convertView.findViewById(R.id.tv_chatcontent);
        holder.ivUserhead = convertView.findViewById(R.id.iv_userhead);
        holder.ll_hongbao_lingqu = convertView.findViewById(R.id.ll_hongbao_lingqu);
        holder.tv_hongbao_lingqu = convertView.findViewById(R.id.tv_hongbao_lingqu);
        holder.ll_duihua_yuying = convertView.findViewById(R.id.ll_duihua_yuying);
        holder.iv_yuying = convertView.findViewById(R.id.iv_yuying);
        holder.tv_yuying = convertView.findViewById(R.id.tv_yuying_text);
        holder.tvyuyingTime = convertView.findViewById(R.id.tv_yuying_time);
        holder.iv_yuying_weidui = convertView.findViewById(R.id.iv_yuying_weidu);
        holder.ll_duihua_hb = convertView.findViewById(R.id.ll_duihua_hb);
        holder.tv_duihua_hb = convertView.findViewById(R.id.tv_duihua_hb);
        holder.tv_duihua_hb_state = convertView.findViewById(R.id.tv_duihua_hb_state);
        holder.ll_duihua_zz = convertView.findViewById(R.id.ll_duihua_zz);
        holder.tv_duihua_zz = convertView.findViewById(R.id.tv_duihua_zz);
        holder.tv_duihua_zz2 = convertView.findViewById(R.id.tv_duihua_zz2);
        holder.ll_duihua_sp = convertView.findViewById(R.id.ll_duihua_sp);
        holder.tv_duihua_sp = convertView.findViewById(R.id.tv_duihua_sp);
        holder.iv_duihua_sp = convertView.findViewById(R.id.iv_shipingicon);
        holder.iv_tupian = convertView.findViewById(R.id.iv_tupian);
        holder.cl_vedio = convertView.findViewById(R.id.cl_msg_vedio);
        holder.iv_vedioimag = convertView.findViewById(R.id.iv_video_imag);
        holder.tv_vedio_time = convertView.findViewById(R.id.tv_vedio_time);
        holder.iv_bigemoji = convertView.findViewById(R.id.iv_bigemoji);
        holder.cl_personcard = convertView.findViewById(R.id.cl_personcard);
        holder.iv_personcard_head = convertView.findViewById(R.id.iv_personcard_head);
        holder.tv_personcard_name = convertView.findViewById(R.id.tv_personcard_name);
        holder.tv_personcard_number = convertView.findViewById(R.id.tv_personcard_number);
        holder.cl_zhuanfa = convertView.findViewById(R.id.cl_zhuanfa);
        holder.iv_zhuanfa_icon = convertView.findViewById(R.id.iv_zhuanfa_icon);
        holder.tv_zhuanfa_title = convertView.findViewById(R.id.tv_zhuanfa_title);
        holder.tv_zhuanfa_text = convertView.findViewById(R.id.tv_zhuanfa_text);
        holder.relativeLayout = convertView.findViewById(R.id.rl_chat_imageview);
    }

    /**
     * ViewHolder
     *
     */
    static class ViewHolder {
        public TextView tvSendTime;
        public TextView tvUserName;
        public TextView tvContent;
        public TextView tv_hongbao_lingqu, tvyuyingTime, tv_duihua_hb, tv_duihua_zz, tv_duihua_zz2, tv_yuying, tv_duihua_sq, tv_duihua_sp;
        private TextView tv_duihua_hb_state;
        public ImageView ivUserhead, iv_yuying_weidui, iv_video, iv_tupian, iv_yuying;
        public boolean isRight;
        public LinearLayout ll_hongbao_lingqu, ll_duihua_hb, ll_duihua_zz, ll_duihua_sq, ll_duihua_sp;
        public RelativeLayout ll_duihua_yuying;
        private RelativeLayout relativeLayout;
        private TextView tv_msgsystem;
        private ConstraintLayout cl_vedio;
        private ConstraintLayout cl_personcard;
        private TextView tv_personcard_name;
        private TextView tv_personcard_number;
        private ImageView iv_personcard_head;
        private TextView tv_vedio_time;
        private ImageView iv_vedioimag;
        private ImageView iv_duihua_sp;
        private ImageView iv_bigemoji;
        private ConstraintLayout cl_zhuanfa;
        private ImageView iv_zhuanfa_icon;
        private TextView tv_zhuanfa_title;
        private TextView tv_zhuanfa_text;
    }

    /**
     * 隐藏所有消息内容视图，只显示头像
     *
     * @param holder
     */
    private void disAllView(ViewHolder holder) {
        // Besides hiding every block, this restores the defaults that some cases or click handlers
        // change: the orange red-bag background, the empty state text, and the transfer background
        // with 53dp left and 8dp top padding.
        holder.relativeLayout.setVisibility(View.GONE);
        holder.tvSendTime.setVisibility(View.GONE);
        holder.tvUserName.setVisibility(View.GONE);
        holder.tvContent.setVisibility(View.GONE);
        // The avatar is made visible again because the time, system tip and red-bag-claim cases
        // hide it.
        holder.ivUserhead.setVisibility(View.VISIBLE);
        holder.ll_hongbao_lingqu.setVisibility(View.GONE);
        holder.ll_duihua_yuying.setVisibility(View.GONE);
        holder.iv_yuying.setVisibility(View.GONE);
        holder.tvyuyingTime.setVisibility(View.GONE);
        holder.ll_duihua_hb.setVisibility(View.GONE);
        holder.ll_duihua_hb.setBackgroundResource(R.drawable.shape_wxchat_orange);
        holder.tv_duihua_hb_state.setText("");
        holder.ll_duihua_zz.setVisibility(View.GONE);
        holder.ll_duihua_zz.setBackgroundResource(R.drawable.shape_wxchat_zz);
        holder.ll_duihua_zz.setPadding(DensityUtils.Dp2Px(ctx, 53f), DensityUtils.Dp2Px(ctx, 8f), 0, 0);
        holder.ll_duihua_sp.setVisibility(View.GONE);
        holder.iv_tupian.setVisibility(View.GONE);
        holder.cl_vedio.setVisibility(View.GONE);
        holder.iv_bigemoji.setVisibility(View.GONE);
        holder.cl_personcard.setVisibility(View.GONE);
        holder.cl_zhuanfa.setVisibility(View.GONE);
        holder.tv_msgsystem.setVisibility(View.GONE);
    }


    //根据消息类型设置显示内容
    private void setViewContent(ViewHolder holder, final MsgAloneBean entity, final int type) {
        // The bubble container is shown for every mold; the time case hides it again.
        holder.relativeLayout.setVisibility(View.VISIBLE);
        // The mold is matched with String.equals, and an unknown mold leaves only the avatar and
        // the empty container visible. A null mold throws NullPointerException, since switching on
        // a null String does.
        switch (entity.getMold()) {
            case "[文本]":
                holder.tvContent.setVisibility(View.VISIBLE);
                // The text goes through EmoParser before display; the span handling below works on
                // whatever Spannable the TextView then holds.
                holder.tvContent.setText(EmoParser.parseEmoStr(ctx, entity.getText()));
                if (textsize != 0) {
                    holder.tvContent.setTextSize(textsize);
                }
                // Every ClickableSpan is removed, so detected links never respond to taps. A range
                // is re-covered with a NoUnderlineSpan of its own only if it is longer than 6
                // characters or exactly equals one of strs. A five-digit number like "95588"
                // therefore loses its link style, while "10086" keeps it.
                if (holder.tvContent.getText() instanceof Spannable) {
                    int end = holder.tvContent.getText().length();
                    Spannable sp = (Spannable) holder.tvContent.getText();
                    ClickableSpan[] clickableSpans = sp.getSpans(0, end, ClickableSpan.class);
                    for (ClickableSpan clickableSpan : clickableSpans) {
                        int start = sp.getSpanStart(clickableSpan);
                        end = sp.getSpanEnd(clickableSpan);
                        sp.removeSpan(clickableSpan);
                        if ((end - start) > 6) {
                            sp.setSpan(new NoUnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        for (String str : strs) {
                            if (str.equals(String.valueOf(sp).subSequence(start, end))) {
                                sp.setSpan(new NoUnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
                break;
            case "[图片]":
                holder.iv_tupian.setVisibility(View.VISIBLE);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;//只读取图片尺寸，不加载像素
                // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight, so
                // the size can be checked without loading the bitmap.
                BitmapFactory.decodeFile(entity.getText(), options);
                ViewGroup.LayoutParams layoutParams = holder.iv_tupian.getLayoutParams();
                // A wider-than-tall image gets a fixed 155dp width and a free height, for example
                // 1200x800. A portrait or square image gets a fixed 155dp height instead.
                if (options.outHeight < options.outWidth) {
                    layoutParams.width = DensityUtils.Dp2Px(ctx, 155f);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = DensityUtils.Dp2Px(ctx, 155f);
                }
                holder.iv_tupian.setLayoutParams(layoutParams);
                Glide.with(ctx).load(entity.getText()).into(holder.iv_tupian);
                break;
            case "[语音]":
                holder.ll_duihua_yuying.setVisibility(View.VISIBLE);
                holder.iv_yuying.setVisibility(View.VISIBLE);
                holder.tvyuyingTime.setVisibility(View.VISIBLE);
                // For voice, text holds the length in seconds, shown with a trailing double quote,
                // so "12" is displayed as 12".
                holder.tvyuyingTime.setText(entity.getText() + "\"");
                // Non-numeric text makes valueOf throw NumberFormatException, which is not caught
                // here and leaves getView.
                int timeSeconds = Integer.valueOf(entity.getText());
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) holder.iv_yuying.getLayoutParams();
                // Width is 73dp plus a share of 187dp proportional to seconds over 60, with
                // integer division after the multiply. At density 2, 30 seconds gives 146 +
                // 30*374/60 = 146 + 187 = 333 px. Nothing caps it, so 120 seconds gives 146 + 748
                // px.
                layoutParams1.width = DensityUtils.Dp2Px(ctx, 73f) + (timeSeconds * DensityUtils.Dp2Px(ctx, 187f) / 60);
                holder.iv_yuying.setLayoutParams(layoutParams1);
                // The unread dot shows only on the other party's voice messages whose hasread is
                // false.
                if (holder.isRight || entity.getHasread()) {
                    holder.iv_yuying_weidui.setVisibility(View.GONE);
                } else {
                    holder.iv_yuying_weidui.setVisibility(View.VISIBLE);
                }
                // otherString holds extra text for the voice bubble; when it is empty the text
                // view is hidden.
                if (Utils.isNotEmpty(entity.getOtherString())) {
                    holder.tv_yuying.setVisibility(View.VISIBLE);
                    if (textsize != 0) {
                        holder.tv_yuying.setTextSize(textsize);
                    }
                    holder.tv_yuying.setText(entity.getOtherString());
                } else {
                    holder.tv_yuying.setVisibility(View.GONE);
                }
                break;
            case "[时间]":
                // Time rows show only the centered label, without avatar or bubble.
                holder.ivUserhead.setVisibility(View.GONE);
                holder.relativeLayout.setVisibility(View.GONE);
                holder.tvSendTime.setVisibility(View.VISIBLE);
                holder.tvSendTime.setText(entity.getText());
                if (Utils.isNotEmpty(wximage)) {
                    holder.tvSendTime.setTextColor(Color.parseColor("#353535"));
                    holder.tvSendTime.setBackgroundResource(R.drawable.shape_time_bg2);
                } else {
                    holder.tvSendTime.setTextColor(Color.parseColor("#8b8b8b"));
                    holder.tvSendTime.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            case "[系统提示]":
                holder.tvUserName.setVisibility(View.GONE);
                holder.ivUserhead.setVisibility(View.GONE);
                holder.tv_msgsystem.setVisibility(View.VISIBLE);
                String msgText = entity.getText();
                // getText must not be null here. Only the exact recall notice with hasread true
                // gets the extra suffix, and because the text goes through Html.fromHtml, the font
                // tag colors that suffix.
                if (msgText.equals("你撤回了一条消息") && entity.getHasread()) {
                    msgText = msgText + "<font color=#576b95> 重新编辑</font>";
                }
                holder.tv_msgsystem.setText(Html.fromHtml(msgText));
                if (Utils.isNotEmpty(wximage)) {
                    holder.tv_msgsystem.setTextColor(Color.parseColor("#353535"));
                    holder.tv_msgsystem.setBackgroundResource(R.drawable.shape_time_bg2);
                }
                break;
            case "[收红包]":
                holder.ivUserhead.setVisibility(View.GONE);
                // Claim notices hide the avatar and show a centered line. Its wording depends only
                // on type and name2, not on the message text.
                holder.ll_hongbao_lingqu.setVisibility(View.VISIBLE);
                // type is the view type passed in from getView; IMVT_TO_MSG is an own message. The
                // wording flips between "you claimed name2's" and "name2 claimed yours".
                if (type == IMsgViewType.IMVT_TO_MSG) {
                    holder.tv_hongbao_lingqu.setText("你领取了" + name2 + "的");
                } else {
                    holder.tv_hongbao_lingqu.setText(name2 + "领取了你的");
                }
                if (Utils.isNotEmpty(wximage)) {
                    holder.tv_hongbao_lingqu.setTextColor(Color.parseColor("#111111"));
                    holder.ll_hongbao_lingqu.setBackgroundResource(R.drawable.shape_time_bg2);
                }
                break;
            case "[发红包]":
                holder.ll_duihua_hb.setVisibility(View.VISIBLE);
                // The text holds WxRedBagBean JSON, and bag_context becomes the bubble label. Null
                // or empty text skips parsing.
                if (entity.getText() != null && !entity.getText().equals("")) {
                    Gson gson = new Gson();
                    WxRedBagBean wxRedBagBean = gson.fromJson(entity.getText(), WxRedBagBean.class);
                    holder.tv_duihua_hb.setText(wxRedBagBean.getBag_context());
                }
                // The tap only restyles this holder's views and writes nothing back to entity. The
                // next bind therefore goes through disAllView and shows the unclaimed orange
                // bubble again.
                holder.ll_duihua_hb.setOnClickListener((view) -> {
                    if (holder.isRight) {
                        // The claimed artwork and status text differ by side: the right side reads
                        // as claimed, the left as all taken.
                        holder.ll_duihua_hb.setBackgroundResource(R.mipmap.yilingquhongbao);
                        holder.tv_duihua_hb_state.setVisibility(View.VISIBLE);
                        holder.tv_duihua_hb_state.setText("已领取");
                    } else {
                        holder.tv_duihua_hb_state.setVisibility(View.VISIBLE);
                        holder.ll_duihua_hb.setBackgroundResource(R.mipmap.zuo_hongbao_yilingqu);
                        holder.tv_duihua_hb_state.setText("已被领完");
                    }

                });
                break;
            case "[收钱]":
                holder.ll_duihua_zz.setVisibility(View.VISIBLE);
                // The text holds TransferBean JSON. The label is fixed, and the amount is prefixed
                // with the yuan sign before MoneyUtil styles the view.
                if (entity.getText() != null && !entity.getText().equals("")) {
                    Gson gson = new Gson();
                    TransferBean transferBean = gson.fromJson(entity.getText(), TransferBean.class);
                    holder.tv_duihua_zz.setText("已收款");
                    holder.tv_duihua_zz2.setText("¥" + transferBean.getTran_change());
                    MoneyUtil.setTextMediumMoneyFormart(ctx, holder.tv_duihua_zz2);
                    // Received transfers are drawn in the claimed style straight away: 51dp left
                    // padding on the right side and 53dp on the left.
                    if (holder.isRight) {
                        holder.ll_duihua_zz.setBackgroundResource(R.mipmap.you_zhuanzhan_yilingqu);
                        holder.ll_duihua_zz.setPadding(DensityUtils.Dp2Px(ctx, 51f), DensityUtils.Dp2Px(ctx, 8f), 0, 0);
                    } else {
                        holder.ll_duihua_zz.setBackgroundResource(R.mipmap.zuo_zhuanzhang_yilingqu);
                        holder.ll_duihua_zz.setPadding(DensityUtils.Dp2Px(ctx, 53f), DensityUtils.Dp2Px(ctx, 8f), 0, 0);
                    }
                }
                // Clears any tap handler left by a transfer row that this recycled holder showed
                // before, so received-money bubbles do nothing on tap.
                holder.ll_duihua_zz.setOnClickListener(null);
                break;
            case "[转账]":
                holder.ll_duihua_zz.setVisibility(View.VISIBLE);
                if (entity.getText() != null && !entity.getText().equals("")) {
                    Gson gson = new Gson();
                    TransferBean transferBean = gson.fromJson(entity.getText(), TransferBean.class);
                    // A custom note from the JSON wins; without one the label depends on the side.
                    if (Utils.isNotEmpty(transferBean.getTran_context())) {
                        holder.tv_duihua_zz.setText(transferBean.getTran_context());
                    } else {
                        if (holder.isRight) {
                            holder.tv_duihua_zz.setText("你发起了一笔转账");
                        } else {
                            holder.tv_duihua_zz.setText("请收款");
                        }
                    }
                    holder.tv_duihua_zz2.setText("¥" + transferBean.getTran_change());
                    MoneyUtil.setTextMediumMoneyFormart(ctx, holder.tv_duihua_zz2);
                }
                // On tap the JSON is parsed again from entity; an empty text parses to null and
                // shows the plain "已被接收". The padding here (53dp/56dp) differs from the
                // received-money case.
                holder.ll_duihua_zz.setOnClickListener((view) -> {
                    if (holder.isRight) {
                        holder.ll_duihua_zz.setBackgroundResource(R.mipmap.you_zhuanzhan_yilingqu);
                        holder.ll_duihua_zz.setPadding(DensityUtils.Dp2Px(ctx, 53f), DensityUtils.Dp2Px(ctx, 8f), 0, 0);
                    } else {
                        holder.ll_duihua_zz.setBackgroundResource(R.mipmap.zuo_zhuanzhang_yilingqu);
                        holder.ll_duihua_zz.setPadding(DensityUtils.Dp2Px(ctx, 56f), DensityUtils.Dp2Px(ctx, 8f), 0, 0);
                    }
                    Gson gson = new Gson();
                    // Parsing again from entity means the tap uses the current JSON even if the
                    // bind skipped parsing. Empty text parses to null and gives the plain label.
                    TransferBean transferBean = gson.fromJson(entity.getText(), TransferBean.class);
                    if (transferBean != null && Utils.isNotEmpty(transferBean.getTran_context())) {
                        holder.tv_duihua_zz.setText("已被接收-" + transferBean.getTran_context());
                    } else {
                        holder.tv_duihua_zz.setText("已被接收");
                    }
                });
                break;

            case "[语音聊天]":
                // For voice calls, text holds the call summary label. The icon resource is the
                // same for both sides.
                holder.ll_duihua_sp.setVisibility(View.VISIBLE);
                holder.tv_duihua_sp.setText(entity.getText());
                if (textsize != 0) {
                    holder.tv_duihua_sp.setTextSize(textsize);
                }
                if (holder.isRight) {
                    holder.iv_duihua_sp.setImageResource(R.mipmap.icon_dianhua);
                } else {
                    holder.iv_duihua_sp.setImageResource(R.mipmap.icon_dianhua);
                }
                break;
            case "[视频聊天]":
                holder.ll_duihua_sp.setVisibility(View.VISIBLE);
                // Video calls use the same bubble as voice calls, but the icon depends on the
                // side.
                holder.tv_duihua_sp.setText(entity.getText());
                if (textsize != 0) {
                    holder.tv_duihua_sp.setTextSize(textsize);
                }
                if (holder.isRight) {
                    holder.iv_duihua_sp.setImageResource(R.mipmap.icon_shipin);
                } else {
                    holder.iv_duihua_sp.setImageResource(R.mipmap.icon_you_shipin);
                }
                break;
            case "[视频]":
                holder.cl_vedio.setVisibility(View.VISIBLE);
                // Width and height come from the file's metadata. A failure anywhere, such as a
                // bad path or missing metadata that makes Long.valueOf throw, is swallowed, and
                // the image view keeps its previous layout params.
                try {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(entity.getText());
                    String videoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String videoHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    mmr.release();
                    ViewGroup.LayoutParams layoutParams2 = holder.iv_vedioimag.getLayoutParams();
                    // A landscape video, such as 1920x1080, gets a fixed 150dp width; a portrait
                    // or square video gets a fixed 150dp height.
                    if (Long.valueOf(videoWidth) > Long.valueOf(videoHeight)) {
                        layoutParams2.width = DensityUtils.Dp2Px(ctx, 150f);
                        layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    } else {
                        layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams2.height = DensityUtils.Dp2Px(ctx, 150f);
                    }
                    holder.iv_vedioimag.setLayoutParams(layoutParams2);
                } catch (Exception ex) {


                }
                // Glide is given the video path itself to produce the preview, whether or not the
                // metadata read above succeeded.
                Glide.with(ctx).load(entity.getText()).into(holder.iv_vedioimag);
                // otherString is shown as the duration label over the preview.
                holder.tv_vedio_time.setText(entity.getOtherString());
                break;
            case "[表情]":
                holder.iv_bigemoji.setVisibility(View.VISIBLE);
                Glide.with(ctx).load(entity.getText()).into(holder.iv_bigemoji);
                break;
            case "[名片]":
                holder.cl_personcard.setVisibility(View.VISIBLE);
                try {
                    // The text holds a user id. getImageById returns either the stored image
                    // string or the launcher resource id as text. The resource-id form parses and
                    // loads as a drawable; otherwise the catch loads the string as a path or URL.
                    // Non-numeric text makes Long.valueOf throw inside the catch as well, so the
                    // exception leaves getView.
                    Glide.with(ctx).load(Integer.valueOf(getImageById(Long.valueOf(entity.getText())))).into(holder.iv_personcard_head);
                } catch (Exception e) {
                    Glide.with(ctx).load(getImageById(Long.valueOf(entity.getText()))).into(holder.iv_personcard_head);
                }
                // The same id is looked up again for the name; an unknown id shows the app name.
                holder.tv_personcard_name.setText(getNameById(Long.valueOf(entity.getText())));
                // otherString holds the number line shown under the card's name.
                holder.tv_personcard_number.setText(entity.getOtherString());
                break;
            case "[转发]":
                holder.cl_zhuanfa.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                // The text holds WxArticleBean JSON. image_path follows the same
                // resource-id-or-path rule as the avatars.
                WxArticleBean articleBean = gson.fromJson(entity.getText(), WxArticleBean.class);
                try {
                    Glide.with(ctx).load(Integer.valueOf(articleBean.getImage_path())).into(holder.iv_zhuanfa_icon);
                } catch (Exception ex) {
                    Glide.with(ctx).load(articleBean.getImage_path()).into(holder.iv_zhuanfa_icon);
                }
                holder.tv_zhuanfa_title.setText(articleBean.getTitle());
                holder.tv_zhuanfa_text.setText(articleBean.getContext());
                break;
            case "[邀请入群]":
                holder.cl_zhuanfa.setVisibility(View.VISIBLE);
                holder.tv_zhuanfa_title.setText("邀请你加入群聊");
                // The inviter is name1 on own messages and name2 otherwise, and otherString
                // follows the fixed phrase. With name2 "Kai" and otherString "Study", the text
                // reads “Kai”  邀请你加入群聊Study，进入可查看详情.
                StringBuilder builder = new StringBuilder();
                builder.append("“");
                if (holder.isRight) {
                    builder.append(name1);
                } else {
                    builder.append(name2);
                }
                builder.append("”  ").append("邀请你加入群聊").append(entity.getOtherString()).append("，进入可查看详情");
                holder.tv_zhuanfa_text.setText(builder.toString());
                // For invites, text holds the group icon path or URL rather than JSON.
                Glide.with(ctx).load(entity.getText()).into(holder.iv_zhuanfa_icon);
                break;
            default:
                break;
        }

    }

    /**
     * Replaces any earlier red-bag listener; passing null clears it.
     */
    public void setListener(OnRedBagClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null id gives null and an id with no stored user gives the app name, so the card name is
     * never left blank for a parsed id.
     */
    private String getNameById(Long id) {
        if (id != null) {
            ShopUserBean shopUserBean = SQLdaoManager.queryShopUserById(id);
            if (shopUserBean != null) {
                return shopUserBean.getName();
            } else {
                return ctx.getString(R.string.app_name);
            }
        } else {
            return null;
        }
    }

    /**
     * When no user matches, the launcher mipmap id is returned as decimal text, so the caller's
     * Integer.valueOf path loads it as a resource. A null id gives null.
     */
    private String getImageById(Long id) {
        if (id != null) {
            ShopUserBean shopUserBean = SQLdaoManager.queryShopUserById(id);
            if (shopUserBean != null) {
                return shopUserBean.getImage();
            } else {
                return String.valueOf(R.mipmap.ic_launcher);
            }
        } else {
            return null;
        }
    }

    /**
     * 消息视图类型：0 为对方消息，1 为自己发送的消息
     */
    public interface IMsgViewType {
        /**
         * getItemViewType returns only these two values, and getView also uses them to pick the
         * layout and the tag key.
         */
        int IMVT_COM_MSG = 0;
        int IMVT_TO_MSG = 1;
    }
}
