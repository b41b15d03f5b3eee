/*
 * Edits one stored role record through ZfbShopUserBeanDao. initData loads the record for the id
 * extra, or keeps a new empty bean, and fills the form. savaData checks the name and avatar,
 * copies the form into that same bean and writes it with insertOrReplace. The avatar takes three
 * steps: the row click opens the image picker after the permission check, the pick goes to a
 * square crop, and SaveBitmapAsy stores the crop while its callback sets imagePath and the
 * preview.
 */
package com.lanvalio.wszjt.ui.activity.person;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.greendao.gen.ZfbShopUserBeanDao;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ZfbShopUserBean;
import com.lanvalio.wszjt.model.ZfbShopUserModel;
import com.lanvalio.wszjt.util.PermissionUtils;
import com.lanvalio.wszjt.util.SaveBitmapAsy;
import com.moli68.library.util.Utils;
import com.soundcloud.android.crop.Crop;

import java.io.File;

/**
 * Adds, edits or deletes an Alipay role. A missing person_id means a new role. Started for a
 * result, a save returns person_id with is_zfb_person_id.
 */
public class ZfbPersonSetActivity extends BaseActivity {

    private EditText etUsername, etTruename, etPhone;
    private RadioGroup rgLevel;
    private ImageView ivIncludeImage;
    private ZfbShopUserBean zfbUser;
    private ZfbShopUserBeanDao dao;
    /**
     * Empty until it is loaded from the record or set by the crop callback; savaData refuses to
     * save while it is empty.
     */
    private String imagePath;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_person_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("添加角色");
        etUsername = findViewById(R.id.et_username);
        etTruename = findViewById(R.id.et_truename);
        etPhone = findViewById(R.id.et_phone);
        rgLevel = findViewById(R.id.rg_level);
        ivIncludeImage = findViewById(R.id.iv_include_image);
        ((TextView) findViewById(R.id.tv_include_type)).setText("角色头像");
        findViewById(R.id.ll_setdata).setOnClickListener(view -> PermissionUtils.checkAndRequestMorePermissions(mContext, PermissionUtils.permissions, 1, () -> Crop.pickImage(mActivity)));
        findViewById(R.id.bt_card_del).setOnClickListener(view -> {
            // The button is hidden for a new bean, so it is reachable only for a loaded record and
            // the key is that record's.
            dao.deleteByKey(zfbUser.get_id());
            finish();
        });
        findViewById(R.id.bt_card_ok).setOnClickListener(view -> savaData());
    }

    @Override
    protected void initData() {
        dao = getDaoInstant().getZfbShopUserBeanDao();
        // A null result means a new record: a fresh bean, no delete button and an empty form.
        zfbUser = ZfbShopUserModel.getInstance(mContext).GetDataByID(getIntent().getLongExtra("person_id", -1));
        if (zfbUser == null) {
            zfbUser = new ZfbShopUserBean();
            findViewById(R.id.bt_card_del).setVisibility(View.GONE);
            return;
        }
        setTitle("修改角色");
        // As in PersonSetActivity, a role being picked cannot be deleted.
        if (getStartClassName() != null) {
            findViewById(R.id.bt_card_del).setVisibility(View.GONE);
        }
        imagePath = zfbUser.getImage();
        trySetImage(ivIncludeImage, imagePath);
        etUsername.setText(zfbUser.getName());
        etTruename.setText(zfbUser.getTrue_name());
        etPhone.setText(zfbUser.getPhone_num());
        ((RadioButton) rgLevel.getChildAt(zfbUser.getLevel())).setChecked(true);
    }

    private void savaData() {
        if (Utils.isEmpty(etUsername.getText().toString())) {
            showToastShort("角色昵称不能为空");
            return;
        }
        if (Utils.isEmpty(imagePath)) {
            showToastShort("角色头像不能为空");
            return;
        }
        zfbUser.setName(etUsername.getText().toString());
        zfbUser.setImage(imagePath);
        zfbUser.setTrue_name(etTruename.getText().toString());
        // Set from the true name copied in just above, so an empty real-name field marks the role
        // as not real-name.
        zfbUser.setIs_real_name(!Utils.isEmpty(zfbUser.getTrue_name()));
        zfbUser.setPhone_num(etPhone.getText().toString());
        // The level is the checked button's child index, the same index initData uses with
        // getChildAt. The radio buttons must therefore be rgLevel's direct children, in level
        // order.
        zfbUser.setLevel(rgLevel.indexOfChild(findViewById(rgLevel.getCheckedRadioButtonId())));
        dao.insertOrReplace(zfbUser);
        // The result intent is built after the write so it carries the stored id; when
        // getStartClassName is null the screen just closes.
        if (getStartClassName() != null) {
            Intent intent = new Intent();
            intent.putExtra("person_id", zfbUser.get_id());
            intent.putExtra("is_zfb_person_id", true);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == Crop.REQUEST_PICK) {
            // Crops to a square of at most 250 by 250 into a cache file, and the result returns
            // with REQUEST_CROP.
            Crop.of(data.getData(), Uri.fromFile(new File(getCacheDir(), "cropped"))).asSquare().withMaxSize(250, 250).start(this);
        } else if (requestCode == Crop.REQUEST_CROP) {
            // The crop file is reused by every crop, so the avatar is kept in a file of its own.
            new SaveBitmapAsy(mContext, path -> trySetImage(ivIncludeImage, imagePath = path)).execute(Crop.getOutput(data));
        }
    }
}
