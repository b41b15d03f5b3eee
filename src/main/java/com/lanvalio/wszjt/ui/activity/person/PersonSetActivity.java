/*
 * Creates or edits one role depending on whether a person_id extra was given; without one a fresh
 * ShopUserBean is used. Picking an image checks permissions, then opens the picker. The pick
 * result starts a square crop and reads the source image's rotation into angle, and the crop
 * result is loaded into bitmap. savaData validates the name and the image. When a new bitmap
 * exists, a background thread rotates it by angle, scales it to 250 by 250 and writes it to a
 * file. A main-thread Handler then stores the path and updates or adds the role through
 * ShopUserModel. deleteUser removes the role from groups, from the database and from the model.
 */
package com.lanvalio.wszjt.ui.activity.person;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.util.ImageUtils;
import com.lanvalio.wszjt.util.PermissionUtils;
import com.lanvalio.wszjt.util.SaveBitmapAsy;
import com.moli68.library.util.Utils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public class PersonSetActivity extends Base2Activity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.bt_card_del)
    Button btCardDel;
    @BindView(R.id.bt_card_ok)
    Button btCardOk;
    @BindView(R.id.iv_include_image)
    ImageView ivIncludeImage;
    @BindView(R.id.tv_include_type)
    TextView tvIncludeType;
    @BindView(R.id.iv_getramdom_name)
    ImageView ivGetramdomName;

    private ShopUserBean shopUser;
    private SaveBitmapAsy asy;
    private Bitmap bitmap;
    private String imagePath, name;
    private ProgressDialog progressDialog;
    /**
     * The pool that getRandomName draws from; each of the ten entries is equally likely.
     */
    String names[] = new String[]{"善良的小兔子", "Miss_", "固执的小人物","小白菜", "胖子哥哥", "Happy_Girl","执着","再也不见","樱桃小丸子","白生"};
    /**
     * -1 means a new role; any other value is the id of the role being edited.
     */
    private long id;

    @Override
    protected void initData() {
        id = getIntent().getLongExtra("person_id", -1);
        if (id != -1) {
            setTitle("修改角色");
            shopUser = ShopUserModel.getInstanse(mContext).getUserById(id);
            if (shopUser != null) {
                name = shopUser.getName();
                imagePath = shopUser.getImage();
                try {
                    // The image field holds either digits naming a drawable resource or a file
                    // path. If parsing it as an int fails, it is decoded as a file instead.
                    ivIncludeImage.setImageResource(Integer.parseInt(shopUser.getImage()));
                } catch (Exception e) {
                    ivIncludeImage.setImageBitmap(BitmapFactory.decodeFile(shopUser.getImage()));
                }
                etUsername.setText(shopUser.getName());
            }
            // In caller mode the delete button is hidden even when editing.
            if (getStartClassName() != null){
                btCardDel.setVisibility(View.GONE);
            }
        } else {
            shopUser = new ShopUserBean();
            shopUser.set_id(null);
            btCardDel.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        ButterKnife.bind(this);
        // initData sets the edit title and fills the bound views, so it only works if it runs
        // after this method, once ButterKnife has bound them.
        setTitle("添加角色");
        tvIncludeType.setText("角色头像");
        findViewById(R.id.ll_setdata).setOnClickListener(view -> {
            checkPerssionAndCrop();
        });
        btCardDel.setOnClickListener(view -> deleteUser());
        btCardOk.setOnClickListener(view -> savaData());
        ivGetramdomName.setOnClickListener(view -> getRandomName());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("保存中...");
    }

    private void getRandomName(){
        Random random = new Random();
        etUsername.setText(names[random.nextInt(names.length)]);
    }

    private void deleteUser() {
        // Group membership is removed first, then the database row, then the ShopUserModel entry,
        // all by the same id.
        GroupInfoModel.getInstance(mContext).removeGroupUser(id);
        SQLdaoManager.deleteShopUser(id);

        // If user1 or user2 referred to the deleted id, it is replaced by the first stored user
        // that remains, or by none when no role is left.
        List<ShopUserBean> remaining = SQLdaoManager.queryAllShopUser();
        if (user1 != null) {
            if (user1.get_id() == id) {
                user1 = remaining.isEmpty() ? null : remaining.get(0);
            }
        }
        if (user2 != null) {
            if (user2.get_id() == id) {
                user2 = remaining.isEmpty() ? null : remaining.get(0);
            }
        }

        ShopUserModel.getInstanse(this).DeleatBeanById(id);
        finish();
    }


    @Override
    public void onClick(View v) {
    }

    private void checkPerssionAndCrop(){
        PermissionUtils.checkAndRequestMorePermissions(mContext, PermissionUtils.permissions, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Crop.pickImage(mActivity);
                    }

                }
        );
    }

    @Override
    protected void savaData() {
        if (Utils.isEmpty(etUsername.getText().toString())) {
            showToastShort("角色昵称不能为空");
            return;
        } else if (shopUser == null) {
            shopUser = new ShopUserBean();
        }
        shopUser.setName(etUsername.getText().toString());
        // Created on the main thread, so the save logic below runs there even when triggered from
        // the image thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                progressDialog.dismiss();
                shopUser.setImage(imagePath);
                // When editing, the update is applied only if the role still exists. In caller
                // mode its id is also returned as the result.
                if (id != -1) {

                    if (ShopUserModel.getInstanse(mContext).getUserById(shopUser.get_id()) != null) {
                        ShopUserModel.getInstanse(mContext).Updata(shopUser);
                    }
                    if (getStartClassName() != null){
                        Intent intent = new Intent();
                        intent.putExtra("person_id", shopUser.get_id());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // A new role is added only when a cropped bitmap was produced; otherwise the
                    // handler returns before Addbean and finish.
                    if (bitmap == null) {
                        return;
                    }
                    ShopUserModel.getInstanse(mContext).Addbean(shopUser);
                }
                finish();

            }
        };
        // Either a stored path or a new bitmap is required; for a new role imagePath starts empty,
        // so a crop or gallery pick is needed.
        if (Utils.isEmpty(imagePath) && bitmap == null) {
            showToastShort("角色头像不能为空");
            return;
        }
        if (bitmap != null){
            progressDialog.show();

            new Thread(){
                @Override
                public void run() {
                    super.run();

                    Matrix matrix = new Matrix();
                    // The rotation is applied before scaling, so a square crop stays square and
                    // the 250 by 250 scale below does not distort it.
                    if (angle != 0){
                        matrix.setRotate(angle);
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, 250, 250, true);
                    // imagePath is replaced by the written file's path before the handler reads it
                    // into the bean.
                    imagePath = ImageUtils.writeBitmapToternerFile(mContext, bitmap, 100);
                    handler.sendEmptyMessage(0);
                }
            }.start();
        }else {
            progressDialog.show();
            // With no new bitmap the handler runs at once and keeps the existing imagePath.
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 takes the file path from the MediaStore DATA column and uses it directly,
        // setting imagePath but not bitmap.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            imagePath = cursor.getString(columnIndex);
            cursor.close();
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            ivIncludeImage.setImageBitmap(bitmap);
        } else if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            beginCrop(data.getData());
            // A provider with no path gives no angle.
            String imagePath = getImagePath(data);
            angle = ImageUtils.readPictureDegree(imagePath);
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            handleCrop(resultCode, data);
        }
    }

    /**
     * Kept until the next pick, so a later save rotates by the angle of the most recently picked
     * source.
     */
    private int angle = 0;

    private void beginCrop(Uri source) {
        // Each crop overwrites the same cache file "cropped".
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, outputUri).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            ivIncludeImage.setImageURI(Crop.getOutput(result));
                try {
                    // If loading the cropped file throws, bitmap keeps its previous value.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Crop.getOutput(result));
                } catch (IOException e) {
                    e.printStackTrace();
                }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (asy != null) {
            asy.cancel(true);
        }
    }
}
