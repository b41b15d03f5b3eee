/*
 * Lets the user set a name and a picture for a new role and store it as one ShopUserBean row.
 * Tapping the image row checks permissions and then opens the picker. The picked image comes back
 * through onActivityResult, goes to beginCrop for a square crop, and is then shown by handleCrop.
 * handleCrop also hands it to SaveBitmapAsy, whose callback sets picturePath. The name comes from
 * a dialog that writes into tv_name, and the title action reads both tv_name and picturePath when
 * it saves.
 */
package com.lanvalio.wszjt.ui.activity.person;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.util.PermissionUtils;
import com.lanvalio.wszjt.util.SaveBitmapAsy;
import com.soundcloud.android.crop.Crop;

import java.io.File;

public class AddPersonActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_name;
    private LinearLayout ll_image, ll_name;
    private ImageView iv_image;
    /**
     * picturePath is set in two ways: directly by the request-code-1 gallery branch, or later by
     * the SaveBitmapAsy callback. Until that callback runs it still holds its earlier value,
     * possibly null.
     */
    private String nickname, picturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_person;
    }

    @Override
    protected void initView() {
        // Saving checks neither field. The row takes whatever tv_name and picturePath hold at the
        // moment of the tap, and the screen closes right after.
        setTitle("添加角色", "确定", view -> {
            savePersonData();
            finish();
        });
        ll_image = findViewById(R.id.ll_add);
        ll_name = findViewById(R.id.ll_revise_nickname);
        iv_image = findViewById(R.id.iv_image);
        tv_name = findViewById(R.id.tv_name);
        ll_image.setOnClickListener(this);
        ll_name.setOnClickListener(this);
    }

    private void savePersonData() {
        showToastLong("保存数据");
        ShopUserBean sub = new ShopUserBean();
        sub.set_id(null);
        sub.setName(tv_name.getText().toString());
        sub.setImage(picturePath);
        SQLdaoManager.insertShop(sub);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 resolves the picked URI to a file path through the MediaStore DATA column
        // and decodes that file directly, without cropping. Crop requests are told apart by the
        // Crop request codes.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
            cursor.close();
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            iv_image.setImageBitmap(bitmap);
        } else if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add:
                // The picker opens only inside the success callback. If permissions are missing,
                // nothing happens until the permission flow calls back.
                PermissionUtils.checkAndRequestMorePermissions(mContext, PermissionUtils.permissions, 3, new PermissionUtils.PermissionRequestSuccessCallBack() {
                            @Override
                            public void onHasPermission() {
                                Crop.pickImage(mActivity);
                            }

                        }
                );
                break;
            case R.id.ll_revise_nickname:
                setNikeName();
                break;
        }
    }

    /**
     * Opens a non-cancelable name dialog; it closes only through its two buttons. Confirming with
     * empty text keeps it open and shows a toast.
     */
    private void setNikeName() {
        //给dialog设置布局文件
        View setNameView = LayoutInflater.from(mContext).inflate(R.layout.dialog_revise_nickname, null);
        AlertDialog.Builder nameDialog = new AlertDialog.Builder(mContext);
        nameDialog.setView(setNameView);
        nameDialog.setCancelable(false);//不可取消
        AlertDialog nickNameDialog = nameDialog.create();
        nickNameDialog.show();
        EditText nickname_et = setNameView.findViewById(R.id.et_name);
        //取消改名
        setNameView.findViewById(R.id.bt_nickname1).setOnClickListener(view -> nickNameDialog.dismiss());
        //确定改名
        setNameView.findViewById(R.id.bt_nickname2).setOnClickListener(view -> {
            nickname = nickname_et.getText().toString();
            // Only an exactly empty string is rejected, so a name of spaces is accepted as is.
            if (nickname.equals("")) {
                showToastShort("昵称不能为空哦");
            } else {
                tv_name.setText(nickname);
                nickNameDialog.dismiss();
            }
        });
    }

    private void beginCrop(Uri source) {
        // Every crop writes to the same cache file "cropped", so each new crop overwrites the
        // previous output.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, outputUri).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // The cropped file is shown at once, while its saved path reaches picturePath only
            // when SaveBitmapAsy calls back.
            iv_image.setImageURI(Crop.getOutput(result));
            new SaveBitmapAsy(mContext, url -> picturePath = url).execute(Crop.getOutput(result));
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
