/*
 * initData reads the page settings from WxMomentModel, fills the role rows, then builds the list
 * and a fresh form. Each role row opens showUserEditDialog with its request code, and
 * onActivityResult routes the results: images first, then roles looked up by person_id through
 * ShopUserModel. The cover, my role and the unread role are written to SP as soon as they are
 * picked, and the unread count when preview is pressed. Posts are written only on save or delete,
 * and every save or delete runs initList and then setPost2View so the list and form match again.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.MomentImageSetAdapter;
import com.lanvalio.wszjt.adapter.minShopuserAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.bean.WxMomentBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.model.WxMomentModel;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxMomentPreviewActivity;
import com.lanvalio.wszjt.util.SPUtil;
import com.lanvalio.wszjt.widget.MaxGridView;
import com.moli68.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Moments set-up. The page settings (my role, cover, unread bar) go to the SPUtil keys that
 * WxMomentModel reads; posts go to WxMomentBean. The posts are listed by author, "(我自己)" on my
 * own; a tapped post loads into the form below, saving adds a new post or updates that one.
 * Request codes: 1 my role, 2 cover, 3 unread-bar role, 4 author, 5 post image.
 */
public class WxMomentSetActivity extends BaseActivity {

    private ListView listView;
    private EditText et_notread_num, et_text, et_address, et_time, et_zan, et_msgs;
    private MomentImageSetAdapter imageAdapter;
    /**
     * Images of the post in the form. savaData saves a copy, so the clear() in setPost2View does
     * not touch the saved bean.
     */
    private final List<String> images = new ArrayList<>();
    private List<WxMomentBean> posts;
    private ShopUserBean myUser, notreadUser, author;
    /**
     * Key of the post in the form; null means a new post.
     */
    private Long curentId;
    private WxMomentModel momentModel;
    private ShopUserModel userModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_moment_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_moment));
        ((TextView) findViewById(R.id.ll_myrole).findViewById(R.id.tv_include_type)).setText("我的角色");
        ((TextView) findViewById(R.id.ll_notread_role).findViewById(R.id.tv_include_type)).setText("未读消息头像");
        ((TextView) findViewById(R.id.ll_author).findViewById(R.id.tv_include_type)).setText("发布人");
        listView = findViewById(R.id.lv_moments);
        et_notread_num = findViewById(R.id.et_notread_num);
        et_text = findViewById(R.id.et_text);
        et_address = findViewById(R.id.et_address);
        et_time = findViewById(R.id.et_time);
        et_zan = findViewById(R.id.et_zan);
        et_msgs = findViewById(R.id.et_msgs);
        MaxGridView gridView = findViewById(R.id.gv_images);
        imageAdapter = new MomentImageSetAdapter(mContext, null);
        imageAdapter.setDatas(images);
        gridView.setAdapter(imageAdapter);
        // The trailing add cell has id -1; tapping an image removes it. At most nine images.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (id != -1) {
                imageAdapter.removeImage(position);
            } else if (images.size() < 9) {
                getMediaImage(5);
            }
        });
        findViewById(R.id.ll_myrole).setOnClickListener(view -> showUserEditDialog(myUser, 1));
        findViewById(R.id.ll_bg).setOnClickListener(view -> getMediaImage(2));
        findViewById(R.id.ll_notread_role).setOnClickListener(view -> showUserEditDialog(notreadUser, 3));
        findViewById(R.id.ll_author).setOnClickListener(view -> showUserEditDialog(author, 4));
        listView.setOnItemClickListener((parent, view, position, id) -> setPost2View(posts.get(position)));
        findViewById(R.id.bt_save).setOnClickListener(view -> savaData());
        findViewById(R.id.bt_delete).setOnClickListener(view -> {
            // The delete button is shown only while a saved post is open, so curentId is set here.
            getDaoInstant().getWxMomentBeanDao().deleteByKey(curentId);
            initList();
            setPost2View(new WxMomentBean());
        });
        findViewById(R.id.bt_previews).setOnClickListener(view -> {
            String num = et_notread_num.getText().toString();
            // The unread bar needs its role; without one it is not shown.
            SPUtil.put(mContext, FunctionCons.WM_NOTREAD_NUM, Utils.isEmpty(num) || notreadUser == null ? 0 : Integer.parseInt(num));
            Intent intent = new Intent(mContext, WxMomentPreviewActivity.class);
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        momentModel = WxMomentModel.getInstance(mContext);
        userModel = ShopUserModel.getInstanse(mContext);
        // A stored id with no matching role gives null, and setRole then leaves that row
        // unchanged.
        myUser = userModel.getUserById(momentModel.getMy_uid());
        notreadUser = userModel.getUserById(momentModel.getNotread_uid());
        setRole(R.id.ll_myrole, myUser);
        setRole(R.id.ll_notread_role, notreadUser);
        trySetImage((ImageView) findViewById(R.id.iv_bg), momentModel.getWm_bg());
        int num = momentModel.getWm_msg_notread();
        // An unread count of 0 shows as blank.
        et_notread_num.setText(num == 0 ? "" : String.valueOf(num));
        initList();
        setPost2View(new WxMomentBean());
    }

    private void initList() {
        posts = momentModel.GetDatas();
        List<ShopUserBean> users = new ArrayList<>();
        for (WxMomentBean bean : posts) {
            // As in the preview, a post whose role was deleted shows as the app's.
            users.add(bean.getUser() != null ? bean.getUser()
                    : new ShopUserBean(-1L, getString(R.string.app_name), String.valueOf(R.mipmap.ic_launcher)));
        }
        // Because myUser is passed in here, initList is run again when it changes under request 1.
        listView.setAdapter(new minShopuserAdapter(mContext, users, myUser));
    }

    /**
     * A post without _id is a new one by a random role.
     */
    private void setPost2View(WxMomentBean bean) {
        curentId = bean.get_id();
        // A saved post whose role was deleted gets a null author, and savaData refuses to save
        // until one is picked.
        author = curentId == null ? userModel.getRandomUser() : bean.getUser();
        setRole(R.id.ll_author, author);
        et_text.setText(bean.getWm_text());
        et_address.setText(bean.getWm_address());
        // A new post's time defaults to "刚刚".
        et_time.setText(curentId == null ? "刚刚" : bean.getWm_sendtime());
        et_zan.setText(bean.getWm_zan());
        // Comments are shown one per line; savaData splits them back at line breaks.
        et_msgs.setText(bean.getWm_msgs() == null ? "" : TextUtils.join("\n", bean.getWm_msgs()));
        images.clear();
        if (bean.getWm_images() != null) {
            images.addAll(bean.getWm_images());
        }
        imageAdapter.notifyDataSetChanged();
        findViewById(R.id.bt_delete).setVisibility(curentId == null ? View.GONE : View.VISIBLE);
    }

    private void setRole(int rowId, ShopUserBean bean) {
        // A null role leaves the row as it was.
        if (bean != null) {
            View row = findViewById(rowId);
            trySetImage((ImageView) row.findViewById(R.id.iv_include_image), bean.getImage());
            ((TextView) row.findViewById(R.id.tv_include_name)).setText(bean.getName());
        }
    }

    private void savaData() {
        if (author == null) {
            showToastShort(getString(R.string.set_senduser));
            return;
        }
        List<String> msgs = new ArrayList<>();
        // Lines are trimmed and blank ones dropped; "a\n\n b " becomes [a, b].
        for (String msg : et_msgs.getText().toString().split("\n")) {
            if (Utils.isNotEmpty(msg.trim())) {
                msgs.add(msg.trim());
            }
        }
        // A null curentId inserts a new post; otherwise the post with that key is replaced.
        getDaoInstant().getWxMomentBeanDao().insertOrReplace(new WxMomentBean(curentId, author.get_id(),
                et_text.getText().toString(), et_time.getText().toString(), et_address.getText().toString(),
                new ArrayList<>(images), et_zan.getText().toString(), msgs));
        initList();
        setPost2View(new WxMomentBean());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != RESULT_OK)
            return;
        // Cover and post-image results carry no person_id, so they are handled before the role
        // lookup.
        if (requestCode == 2) {
            String path = getImagePath(data);
            SPUtil.put(mContext, FunctionCons.WM_BG_PATH, path);
            trySetImage((ImageView) findViewById(R.id.iv_bg), path);
            return;
        }
        if (requestCode == 5) {
            imageAdapter.addImage(getImagePath(data));
            return;
        }
        // Every other request code returns a role, and an unknown role stops here.
        ShopUserBean bean = userModel.getUserById(data.getLongExtra("person_id", -1L));
        if (bean == null)
            return;
        switch (requestCode) {
            case 1:
                myUser = bean;
                SPUtil.put(mContext, FunctionCons.WM_MY_UID, bean.get_id());
                // The list depends on myUser, so it is rebuilt.
                initList();
                break;
            case 3:
                notreadUser = bean;
                SPUtil.put(mContext, FunctionCons.WM_NOTREAD_IMG, bean.get_id());
                break;
            case 4:
                // The author is kept only in memory until save.
                author = bean;
                break;
        }
        // Picks the row by request code; any code other than 1 or 3, which is 4 here, goes to the
        // author row.
        setRole(requestCode == 1 ? R.id.ll_myrole : requestCode == 3 ? R.id.ll_notread_role : R.id.ll_author, bean);
    }
}
