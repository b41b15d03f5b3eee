/*
 * Binds a group chat's message list to ListView rows, drawing each MsgGroupBean on a left layout
 * for other members or a right layout for the current user. getItemViewType picks the side from
 * the message's uid. getView inflates or reuses the matching layout and its ViewHolder, loads the
 * sender's avatar, hides every body view through disAllView, then lets setViewContent reveal the
 * one body that fits the message's mold string. Names and avatars are looked up in the local
 * database by user id, and GroupInfoModel's group settings decide whether names show and how time
 * and red-bag notices are styled.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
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
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.bean.WxArticleBean;
import com.lanvalio.wszjt.bean.WxRedBagBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.ui.activity.wxactivity.TextSizeSetActivity;
import com.lanvalio.wszjt.util.DensityUtils;
import com.lanvalio.wszjt.util.EmoParser;
import com.lanvalio.wszjt.widget.NoUnderlineSpan;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.Utils;

import java.util.List;

/**
 * 用户对方聊天信息适配器
 *
 */
public class ChatMsgGroupViewAdapter extends BaseAdapter {
    private static final String TAG = ChatMsgGroupViewAdapter.class
            .getSimpleName();

    /**
     * Row types returned by getItemViewType; ListView requires them to stay within 0 to
     * getViewTypeCount() - 1, so adding a type means raising that count too.
     */
    public interface IMsgViewType {
        int IMVT_COM_MSG = 0;// 收到对方的消息
        int IMVT_TO_MSG = 1;// 自己发送出去的消息
    }

    private List<MsgGroupBean> groupBeans;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Link texts of six characters or fewer that still keep a span after setViewContent strips the
     * clickable ones; longer links are kept by length alone.
     */
    private static String[] strs = {"10000","10086","12580","12333","10010","12315"};
    /**
     * The current user; a message whose uid equals this user's id is drawn on the right.
     */
    private ShopUserBean myself;
    /**
     * Text size for text and voice-transcript bubbles; 0 means no size was stored, and the
     * TextView keeps its layout default.
     */
    private float textsize=0;
    public ChatMsgGroupViewAdapter(Context context, List<MsgGroupBean> groupBeans,ShopUserBean myself) {
        this.context = context;
        this.groupBeans = groupBeans;
        mInflater = LayoutInflater.from(context);
        this.myself = myself;
        // The stored value is divided by ten, so a stored 160 becomes 16, which
        // TextView.setTextSize reads as sp.
        textsize = SpUtils.getInstance().getFloat(TextSizeSetActivity.TEXT_SIZE, 0);
        textsize = textsize/10;
    }

    @Override
    public int getCount() {
        return groupBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return groupBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One left layout and one right layout, so ListView hands getView only convertViews
        // inflated for the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MsgGroupBean msgGroupBean = groupBeans.get(position);
        // A message with no sender id is treated as the current user's own and drawn on the right.
        if (msgGroupBean.getUid()==null){
            return IMsgViewType.IMVT_TO_MSG;
        }else if (!msgGroupBean.getUid().equals(myself.get_id())){
            return IMsgViewType.IMVT_COM_MSG;         //对方
        }else {
            return IMsgViewType.IMVT_TO_MSG;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        MsgGroupBean msgGroupBean = groupBeans.get(position);
        ViewHolder viewHolder = null;
        ViewHolder viewHolderSec = null;

        // Each layout stores its holder under its own tag key, so a recycled view is read back
        // with the key that matches the type it was inflated for.
        if (convertView == null) {
            if (type == IMsgViewType.IMVT_COM_MSG) {
                convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
                viewHolderSec = new ViewHolder();
                setViewId(viewHolderSec,convertView);
                convertView.setTag(R.id.tag_second,viewHolderSec);
                viewHolderSec.isRight = false;

            } else if (type == IMsgViewType.IMVT_TO_MSG) {
                convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
                viewHolder = new ViewHolder();

                setViewId(viewHolder,convertView);
                convertView.setTag(R.id.tag_first,viewHolder);
                viewHolder.isRight = true;

            }
        } else {
            if (type == IMsgViewType.IMVT_COM_MSG) {
                viewHolderSec = (ViewHolder) convertView.getTag(R.id.tag_second);
            } else if (type == IMsgViewType.IMVT_TO_MSG) {
                viewHolder = (ViewHolder)convertView.getTag(R.id.tag_first);
            }
        }
        if (type == IMsgViewType.IMVT_COM_MSG) {
           // getImageById returns either a drawable resource id written as digits or an image
           // path; parseInt succeeds for the first, and anything else, including a null id, throws
           // and falls through to loading the raw string.
           try {
               Glide.with(context).load(Integer.parseInt(getImageById(msgGroupBean.getUid()))).into(viewHolderSec.ivUserhead);

           }catch (Exception e){
               Glide.with(context).load(getImageById(msgGroupBean.getUid())).into(viewHolderSec.ivUserhead);

           }
            // Rows are recycled, so every body view is hidden again before one is shown, or a
            // reused row would keep the previous message's body.
            disAllView(viewHolderSec);
            // The name label is shown only when the group setting asks for it; disAllView has just
            // hidden it for rows where it is off.
            if (GroupInfoModel.getInstance(context).getGroupInfo().isIs_show_name()){
                viewHolderSec.tvUserName.setVisibility(View.VISIBLE);
                viewHolderSec.tvUserName.setText(getNameById(msgGroupBean.getUid()));
            }
           setViewContent(viewHolderSec,msgGroupBean,type);
        } else if (type == IMsgViewType.IMVT_TO_MSG) {
            try {
                Glide.with(context).load(Integer.parseInt(getImageById(msgGroupBean.getUid()))).into(viewHolder.ivUserhead);

            }catch (Exception e){
                Glide.with(context).load(getImageById(msgGroupBean.getUid())).into(viewHolder.ivUserhead);
            }
            disAllView(viewHolder);
            setViewContent(viewHolder,msgGroupBean,type);
        }

        return convertView;
    }

    /**
     * 绑定布局中的id 到viewholder
     * @param viewHolder
     * @param convertView
     */
    private void setViewId(ViewHolder viewHolder,View convertView) {
        // Both chat layouts must contain every id looked up here, because a missing view leaves a
        // null field and the later setVisibility calls would throw.
        viewHolder.tvSendTime = convertView.findViewById(R.id.tv_sendtime);
        viewHolder.tv_msgsystem = convertView.findViewById(R.id.tv_msgsystemmsg);
        viewHolder.tvUserName = convertView.findViewById(R.id.tv_username);
        viewHolder.tvContent = convertView.findViewById(R.id.tv_chatcontent);
        viewHolder.tvyuyingTime = convertView.findViewById(R.id.tv_yuying_time);
        viewHolder.ivUserhead = convertView.findViewById(R.id.iv_userhead);
        viewHolder.ll_hongbao_lingqu = convertView.findViewById(R.id.ll_hongbao_lingqu);
        viewHolder.tv_hongbao_lingqu = convertView.findViewById(R.id.tv_hongbao_lingqu);
        viewHolder.ll_duihua_yuying = convertView.findViewById(R.id.ll_duihua_yuying);
        viewHolder.iv_yuying = convertView.findViewById(R.id.iv_yuying);
        viewHolder.iv_yuying_weidu = convertView.findViewById(R.id.iv_yuying_weidu);
        viewHolder.tv_yuying = convertView.findViewById(R.id.tv_yuying_text);
        viewHolder.ll_duihua_hb = convertView.findViewById(R.id.ll_duihua_hb);
        viewHolder.tv_duihua_hb = convertView.findViewById(R.id.tv_duihua_hb);
        viewHolder.tv_duihua_hb_state = convertView.findViewById(R.id.tv_duihua_hb_state);
        viewHolder.ll_duihua_zz = convertView.findViewById(R.id.ll_duihua_zz);
        viewHolder.tv_duihua_zz = convertView.findViewById(R.id.tv_duihua_zz);
        viewHolder.tv_duihua_zz2 = convertView.findViewById(R.id.tv_duihua_zz2);
        // Received money is drawn in the transfer bubble, with the amount on its amount line.
        viewHolder.ll_duihua_sq = viewHolder.ll_duihua_zz;
        viewHolder.tv_duihua_sq = viewHolder.tv_duihua_zz2;
        viewHolder.ll_duihua_sp = convertView.findViewById(R.id.ll_duihua_sp);
        viewHolder.tv_duihua_sp = convertView.findViewById(R.id.tv_duihua_sp);
        viewHolder.iv_tupian = convertView.findViewById(R.id.iv_tupian);
        viewHolder.rl_allmsginfo = convertView.findViewById(R.id.rl_chat_imageview);
        viewHolder.iv_bigemoji = convertView.findViewById(R.id.iv_bigemoji);
        viewHolder.cl_personcard = convertView.findViewById(R.id.cl_personcard);
        viewHolder.iv_personcard_head = convertView.findViewById(R.id.iv_personcard_head);
        viewHolder.tv_personcard_name = convertView.findViewById(R.id.tv_personcard_name);
        viewHolder.tv_personcard_number = convertView.findViewById(R.id.tv_personcard_number);
        viewHolder.cl_zhuanfa = convertView.findViewById(R.id.cl_zhuanfa);
        viewHolder.iv_zhuanfa_icon = convertView.findViewById(R.id.iv_zhuanfa_icon);
        viewHolder.tv_zhuanfa_title = convertView.findViewById(R.id.tv_zhuanfa_title);
        viewHolder.tv_zhuanfa_text = convertView.findViewById(R.id.tv_zhuanfa_text);
        viewHolder.cl_vedio = convertView.findViewById(R.id.cl_msg_vedio);
        viewHolder.iv_vedioimag = convertView.findViewById(R.id.iv_video_imag);
        viewHolder.tv_vedio_time = convertView.findViewById(R.id.tv_vedio_time);
    }

    /**
     * 不显示所有主体内容布局
     * @param viewHolder
     */
    private void disAllView(ViewHolder viewHolder){
        viewHolder.tvSendTime.setVisibility(View.GONE);
        viewHolder.tvUserName.setVisibility(View.GONE);
        viewHolder.tvContent.setVisibility(View.GONE);
        viewHolder.tvyuyingTime.setVisibility(View.GONE);
        viewHolder.ivUserhead.setVisibility(View.VISIBLE);
        viewHolder.ll_hongbao_lingqu.setVisibility(View.GONE);
        viewHolder.ll_duihua_yuying.setVisibility(View.GONE);
        viewHolder.ll_duihua_hb.setVisibility(View.GONE);
        // Tapping a red-bag bubble swaps its background and state text, so both are restored here
        // before the row is reused.
        viewHolder.ll_duihua_hb.setBackgroundResource(R.drawable.shape_wxchat_orange);
        viewHolder.tv_duihua_hb_state.setText("");
        viewHolder.ll_duihua_zz.setVisibility(View.GONE);
        viewHolder.ll_duihua_sp.setVisibility(View.GONE);
        viewHolder.iv_tupian.setVisibility(View.GONE);
        viewHolder.iv_bigemoji.setVisibility(View.GONE);
        viewHolder.cl_personcard.setVisibility(View.GONE);
        viewHolder.cl_zhuanfa.setVisibility(View.GONE);
        viewHolder.tv_msgsystem.setVisibility(View.GONE);
        viewHolder.cl_vedio.setVisibility(View.GONE);

        viewHolder.tvUserName.setVisibility(View.GONE);
    }

    /**
     * 设置聊天内容(情景1,2 两侧加载内容都一致，采用的传两个viewHolder 统一函数)
     * @param viewHolder
     * @param msgGroupBean
     */
    private void setViewContent(ViewHolder viewHolder,MsgGroupBean msgGroupBean,int type){
        // The shared message container is shown first; the time case hides it again because a time
        // stamp has no bubble.
        viewHolder.rl_allmsginfo.setVisibility(View.VISIBLE);
        // The mold string chooses which single body is shown; a mold not listed here leaves all
        // bodies hidden, with only the container and avatar visible.
        switch (msgGroupBean.getMold()) {
            case "[文本]":// 文字消息
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                if (textsize!=0){
                    viewHolder.tvContent.setTextSize(textsize);
                }
                // EmoParser turns the message text into a styled sequence; its result is checked
                // for Spannable before the link spans are edited in place.
                viewHolder.tvContent.setText(EmoParser.parseEmoStr(context,msgGroupBean.getText()));
                if (viewHolder.tvContent.getText() instanceof Spannable) {
                    Spannable sp = (Spannable) viewHolder.tvContent.getText();
                    // Every ClickableSpan is removed, so no link in a text bubble stays clickable;
                    // a range is then re-marked with NoUnderlineSpan only if it is longer than six
                    // characters or exactly matches one of strs.
                    ClickableSpan[] urlSpans = sp.getSpans(0, sp.length(), ClickableSpan.class);
                    for (ClickableSpan span : urlSpans) {
                        int start = sp.getSpanStart(span);
                        int end = sp.getSpanEnd(span);
                        sp.removeSpan(span);
                        // Example: an eleven-character phone-number link keeps a span through this
                        // length test, while the five-character "10086" keeps one only through the
                        // strs match below.
                        if (end - start > 6) {
                            sp.setSpan(new NoUnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        for (String str:strs){
                            if (str.equals(String.valueOf(sp).subSequence(start,end))) {
                                sp.setSpan(new NoUnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }

                    }
                }
                break;
            case "[图片]":
                viewHolder.iv_tupian.setVisibility(View.VISIBLE);
                // With inJustDecodeBounds set, decodeFile reads only the image's width and height
                // into options and decodes no pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(msgGroupBean.getText(),options);

                ViewGroup.LayoutParams layoutParams = viewHolder.iv_tupian.getLayoutParams();
                // Landscape images get a fixed 155dp width and portrait or square ones a fixed
                // 155dp height, with the other side wrapping; a 1920 by 1080 file gets the fixed
                // width.
                if (options.outHeight<options.outWidth){
                    layoutParams.width = DensityUtils.Dp2Px(context,155f);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = DensityUtils.Dp2Px(context,155f);
                }
                viewHolder.iv_tupian.setLayoutParams(layoutParams);
                Glide.with(context).load(msgGroupBean.getText()).into(viewHolder.iv_tupian);


                break;
            case "[语音]":
                viewHolder.ll_duihua_yuying.setVisibility(View.VISIBLE);
                viewHolder.iv_yuying.setVisibility(View.VISIBLE);
                viewHolder.tvyuyingTime.setVisibility(View.VISIBLE);
                // For voice messages the text holds the duration in whole seconds and must parse
                // as an integer, since Integer.valueOf below throws otherwise.
                viewHolder.tvyuyingTime.setText(msgGroupBean.getText() +"\"");
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) viewHolder.iv_yuying.getLayoutParams();
                // The bubble grows from 80dp by 124dp per minute of audio, using integer math on
                // pixels; if 124dp is 372px, a 30-second clip adds 372*30/60 = 186px. Clips over
                // 60 seconds keep growing past 204dp.
                layoutParams2.width = DensityUtils.Dp2Px(context,80f)+DensityUtils.Dp2Px(context,124f)*Integer.valueOf(msgGroupBean.getText())/60;
                viewHolder.iv_yuying.setLayoutParams(layoutParams2);
                // The unread dot appears only on other members' voice messages that are not yet
                // marked read.
                if (!viewHolder.isRight&&!msgGroupBean.getHasread()){
                    viewHolder.iv_yuying_weidu.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.iv_yuying_weidu.setVisibility(View.GONE);
                }
                if (Utils.isNotEmpty(msgGroupBean.getOther())){
                    viewHolder.tv_yuying.setVisibility(View.VISIBLE);
                    if (textsize!=0){
                        viewHolder.tv_yuying.setTextSize(textsize);
                    }
                    viewHolder.tv_yuying.setText(msgGroupBean.getOther());
                }else {
                    viewHolder.tv_yuying.setVisibility(View.GONE);
                }
                break;
            case "[系统提示]":        //双方共用系统消息
                viewHolder.tvUserName.setVisibility(View.GONE);
                viewHolder.ivUserhead.setVisibility(View.GONE);
                viewHolder.tv_msgsystem.setVisibility(View.VISIBLE);

                String msgtext = msgGroupBean.getText();
                // An own recall notice flagged as read gets a blue trailing "重新编辑" added in HTML
                // before the text is rendered.
                if (msgtext.equals("你撤回了一条消息")&&msgGroupBean.getHasread()){
                    msgtext += "<font color=#576b95> 重新编辑</font>";
                }
                if (msgtext.contains("修改群名为")){
                    String[] str = msgtext.split("修改群名为");
                    // Splitting on the rename marker puts the renamer's name in str[0], so
                    // "A修改群名为B" becomes a quoted blue "A" followed by "修改群名为B". Text must follow
                    // the marker, because split drops a trailing empty piece and str[1] would then
                    // not exist.
                    msgtext = "\"<font color=#576b95>"+str[0]+"</font>\" "+"修改群名为"+str[1];
                }
                viewHolder.tv_msgsystem.setText(Html.fromHtml(msgtext));
                break;
            case "[时间]":
                viewHolder.tvUserName.setVisibility(View.GONE);
                viewHolder.rl_allmsginfo.setVisibility(View.GONE);
                viewHolder.ivUserhead.setVisibility(View.GONE);
                viewHolder.tvSendTime.setVisibility(View.VISIBLE);
                viewHolder.tvSendTime.setText(msgGroupBean.getText());

                // With a custom chat background set, the time label switches to black text on a
                // separate background drawable.
                if (Utils.isNotEmpty(GroupInfoModel.getInstance(context).getGroupInfo().getChat_background_path())){
                    viewHolder.tvSendTime.setTextColor(Color.parseColor("#000000"));
                    viewHolder.tvSendTime.setBackgroundResource(R.drawable.shape_time_bg2);
                }
                break;
            case "[转账]":
                // Transfer messages show no body; the row keeps only the empty container and the
                // avatar left by disAllView.
                break;
            case "[发红包]":          //发红包
                viewHolder.ll_duihua_hb.setVisibility(View.VISIBLE);
                // For red bags the text is a WxRedBagBean in JSON, and its greeting is shown only
                // when the text is non-empty.
                if (msgGroupBean.getText()!=null&&!msgGroupBean.getText().equals("")){
                    Gson gson = new Gson();
                    WxRedBagBean wxRedBagBean = gson.fromJson(msgGroupBean.getText(), WxRedBagBean.class);
                    viewHolder.tv_duihua_hb.setText(wxRedBagBean.getBag_context());
                }
                // Tapping marks the bag as received by changing its background, with a different
                // image for each side; this lasts only until the row is rebound, since disAllView
                // restores the orange shape and clears the state text.
                viewHolder.ll_duihua_hb.setOnClickListener(v->{
                    if (viewHolder.isRight){
                        viewHolder.ll_duihua_hb.setBackgroundResource(R.mipmap.hongbao_m);
                        viewHolder.tv_duihua_hb_state.setText("红包已领取");
                    }else {
                        viewHolder.ll_duihua_hb.setBackgroundResource(R.mipmap.hongbao);
                        viewHolder.tv_duihua_hb_state.setText("红包已领取");
                    }
                });
                break;
            case "[收红包]":      //领取红包
                viewHolder.tvUserName.setVisibility(View.GONE);
                viewHolder.ivUserhead.setVisibility(View.GONE);
                viewHolder.ll_hongbao_lingqu.setVisibility(View.VISIBLE);
                // num equal to 1 means the current user received uid's red bag; any other value
                // means uid received the current user's.
                if (msgGroupBean.getNum()==1){
                    viewHolder.tv_hongbao_lingqu.setText("你领取了"+getNameById(msgGroupBean.getUid())+"的");
                }else {
                    viewHolder.tv_hongbao_lingqu.setText(getNameById(msgGroupBean.getUid())+"领取了你的");
                }
                // With a custom chat background set, the received notice switches its text color
                // and background so it stays readable.
                if (Utils.isNotEmpty(GroupInfoModel.getInstance(context).getGroupInfo().getChat_background_path())){
                    viewHolder.tv_hongbao_lingqu.setTextColor(Color.parseColor("#3c2c2e"));
                    viewHolder.ll_hongbao_lingqu.setBackgroundResource(R.drawable.shape_time_bg2);
                }
                break;
            case "[收钱]":                    //收钱
                 viewHolder.ll_duihua_sq.setVisibility(View.VISIBLE);
                 // The amount text is shown with a yuan sign and ".00" added, so "200" displays as
                 // "¥200.00"; fractional input would get the suffix appended after its own
                 // decimals.
                 viewHolder.tv_duihua_sq.setText("¥"+msgGroupBean.getText()+".00");
                 break;
            case "[视频聊天]":      //视频聊天
                viewHolder.ll_duihua_sp.setVisibility(View.VISIBLE);
                viewHolder.tv_duihua_sp.setText(msgGroupBean.getText());
                break;
            case "[语音聊天]":      //语音聊天
                viewHolder.ll_duihua_sp.setVisibility(View.VISIBLE);
                viewHolder.tv_duihua_sp.setText(msgGroupBean.getText());
                break;
            case "[表情]":
                viewHolder.iv_bigemoji.setVisibility(View.VISIBLE);
                Glide.with(context).load(msgGroupBean.getText()).into(viewHolder.iv_bigemoji);
                break;
            case "[名片]":      //发名片
                viewHolder.cl_personcard.setVisibility(View.VISIBLE);
                try {
                    // For card messages the text holds the shared user's id, which must parse as a
                    // Long; the avatar is loaded as a resource id when it is digits and as a path
                    // otherwise.
                    Glide.with(context).load(Integer.parseInt(getImageById(Long.valueOf(msgGroupBean.getText())))).into(viewHolder.iv_personcard_head);
                }catch (Exception e){
                    Glide.with(context).load(getImageById(Long.valueOf(msgGroupBean.getText()))).into(viewHolder.iv_personcard_head);
                }
                viewHolder.tv_personcard_name.setText(getNameById(Long.valueOf(msgGroupBean.getText())));
                // The card's number line comes from the message's other field, not from the shared
                // user's record.
                viewHolder.tv_personcard_number.setText(msgGroupBean.getOther());
                break;
            case "[转发]":      //转发
                viewHolder.cl_zhuanfa.setVisibility(View.VISIBLE);

                // For forwards the text is a WxArticleBean in JSON; its image path may be a
                // resource id in digits or a file path, and the catch handles the second.
                WxArticleBean wxArticleBean = new Gson().fromJson(msgGroupBean.getText(), WxArticleBean.class);
                try {
                    Glide.with(context).load(Integer.valueOf(wxArticleBean.getImage_path())).into(viewHolder.iv_zhuanfa_icon);
                }catch (Exception e){
                    Glide.with(context).load(wxArticleBean.getImage_path()).into(viewHolder.iv_zhuanfa_icon);
                }
                viewHolder.tv_zhuanfa_title.setText(wxArticleBean.getTitle());
                viewHolder.tv_zhuanfa_text.setText(wxArticleBean.getContext());
                break;
            case "[视频]":      //视频
                viewHolder.cl_vedio.setVisibility(View.VISIBLE);

                // Video width and height are read as strings from the file's metadata before the
                // retriever is released; errors from release are ignored.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(msgGroupBean.getText());// videoPath 本地视频的路径
                String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 宽
                String height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 高
                try {
                    media.release();
                } catch (Exception e) {
                }

                ViewGroup.LayoutParams layoutParams1 = viewHolder.iv_vedioimag.getLayoutParams();
                try {
                    // A wider-than-tall video gets a fixed 150dp width, otherwise a fixed 150dp
                    // height; if either size is missing or not numeric, the parse throws and the
                    // thumbnail keeps its previous layout params.
                    if (Long.valueOf(width)>Long.valueOf(height)){
                        layoutParams1.width = DensityUtils.Dp2Px(context,150f);
                        layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }else {
                        layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams1.height = DensityUtils.Dp2Px(context,150f);
                    }
                }catch (Exception e){
                }

                viewHolder.iv_vedioimag.setLayoutParams(layoutParams1);
                Glide.with(context).load(msgGroupBean.getText()).into(viewHolder.iv_vedioimag);
                // The duration label shows the other field as stored, without formatting.
                viewHolder.tv_vedio_time.setText(msgGroupBean.getOther());
                break;
        }
    }

    /**
     * Returns null for a null id, the user's stored name when the id is found, and the app's name
     * for an id with no stored user.
     */
    private String getNameById(Long uid){
        if (uid!=null){
            ShopUserBean mUser = SQLdaoManager.queryShopUserById(uid);
            if (mUser != null) {
                return mUser.getName();
            } else {
                return context.getString(R.string.app_name);
            }
        }else {
            return null;
        }
    }

    /**
     * Returns null for a null id, the user's stored image string when found, and otherwise the
     * launcher icon's resource id as digits, which callers turn back into an int with parseInt.
     */
    private String getImageById(Long uid){
        if (uid!=null){
            ShopUserBean mUser = SQLdaoManager.queryShopUserById(uid);
            if (mUser != null) {
                return mUser.getImage();
            } else {
                return String.valueOf(R.mipmap.ic_launcher);
            }
        }else {
            return null;
        }
    }

    /**
     * Holds the views of one inflated row so they are looked up once per layout; it is stored on
     * the row under the tag key of its side.
     */
    static class ViewHolder {

        private TextView tvSendTime;
        private TextView tv_msgsystem;
        private TextView tvUserName;
        private TextView tv_username;
        private TextView tvContent;
        private TextView tvyuyingTime;
        private ImageView ivUserhead;
        private ImageView iv_video;
        private LinearLayout ll_hongbao_lingqu;
        private TextView tv_hongbao_lingqu;
        private TextView tv_yuying;
        private RelativeLayout ll_duihua_yuying;        //对话气泡
        private ImageView iv_yuying_weidu;              //未读小红点
        private ImageView iv_yuying;
        private LinearLayout ll_duihua_hb;               //发送红包
        private TextView tv_duihua_hb;
        private TextView tv_duihua_hb_state;

        private LinearLayout ll_duihua_zz;                //转账
        private TextView tv_duihua_zz;
        private TextView tv_duihua_zz2;
        private LinearLayout ll_duihua_sp;                //视频系列
        private TextView tv_duihua_sp;

        private LinearLayout ll_duihua_sq;                //收钱
        private TextView tv_duihua_sq;

        private ImageView iv_tupian;
        private RelativeLayout rl_allmsginfo;
        private ImageView iv_bigemoji;

        private ConstraintLayout cl_personcard;     //名片信息
        private ConstraintLayout cl_zhuanfa;     //转发信息
        private ImageView iv_personcard_head;
        private ImageView iv_zhuanfa_icon;
        private TextView tv_personcard_name;
        private TextView tv_personcard_number;

        private TextView tv_zhuanfa_title;
        private TextView tv_zhuanfa_text;

        private ConstraintLayout cl_vedio;         //视频信息
        private ImageView iv_vedioimag;               //视频缩略图
        private TextView tv_vedio_time;         //视频时长

        /**
         * Set once when the row is inflated: true for the right layout, false for the left; it
         * decides the unread dot and the red-bag image after a tap.
         */
        private boolean isRight;
    }
}
