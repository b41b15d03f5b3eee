/*
 * Lets the user reply to an existing feedback thread with text and optional pictures, reusing the
 * add-feedback layout with its title, type and extra sections hidden. initView reads the thread
 * from the intent and sets up a picture grid whose clicks open the Matisse picker, asking for
 * album permission under request code 1113 and returning under 114 (add) or 115 (replace the one
 * at curent_position). The reply button runs UpLoadService, which encodes every chosen picture to
 * Base64 on a worker thread and posts the text, the thread's contact and the pictures. Success
 * returns the first result item to the caller as JSON and finishes; any failure hides the spinner
 * and shows a toast.
 */
package com.lanvalio.wszjt.suggest;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.suggest.adapter.ImageChoseAdapter;
import com.lanvalio.wszjt.suggest.utils.ImageUtils;
import com.lanvalio.wszjt.suggest.utils.MatisseUtil;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.beans.MoBugsResultBean;
import com.moli68.library.callback.BaseCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.PermissionUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;
import com.zhihu.matisse.Matisse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 反馈回复页面
 */
public class SuRebackActivity extends BaseActivity {
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_)
    ConstraintLayout cl;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rc_imag)
    RecyclerView rcImag;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rc_type)
    RecyclerView rcType;
    @BindView(R.id.ll_)
    LinearLayout ll2;
    @BindView(R.id.bt_bottom)
    Button btBottom;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private ImageChoseAdapter adapter;
    /**
     * Grid index of the picture being replaced; it is set on an item click and read when the 115
     * result comes back, so it only matters between those two steps.
     */
    private int curent_position;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted only on versions newer than KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.titlebackground), false);
        }
        // Binding has to come before initView, which touches the bound views right away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.su_activity_su_add;
    }

    /**
     * The thread replied to, as SuDetailsActivity puts it under "data"; its contact goes with the
     * reply.
     */
    private MoBugBean curent_bug;

    @Override
    public void initView() {

        // The shared layout's title field, type list and ll_ section are hidden, leaving only the
        // content box and the picture grid.
        etTitle.setVisibility(View.GONE);
        rcType.setVisibility(View.GONE);
        etContent.setHint("回复内容");
        ll2.setVisibility(View.GONE);
        initRecycleview();
        btBottom.setOnClickListener(v -> UpLoadService());
        btBottom.setText("回复");
        tvTitle.setText("回复");
        ivDis.setOnClickListener(view -> finish());
    }

    private void initRecycleview() {
        // The extra is read as a Serializable object; UpLoadService reads its contact when
        // sending.
        curent_bug = (MoBugBean) getIntent().getSerializableExtra("data");
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcImag.setLayoutManager(manager);
        // Both click paths open the picker through GetPhoto with the album permission set and
        // permission code 1113; they differ in the count passed (1 versus NumFromRecycle) and in
        // the result code, 115 or 114, that onActivityResult switches on.
        adapter = new ImageChoseAdapter(this, 3, null, new ImageChoseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                curent_position = position;
                MatisseUtil.GetPhoto(SuRebackActivity.this, 1, 1113, MatisseUtil.REBACK_PERMISSION, 115);
            }

            @Override
            public void OnAddItemClick(int NumFromRecycle) {
                MatisseUtil.GetPhoto(SuRebackActivity.this, NumFromRecycle, 1113, MatisseUtil.REBACK_PERMISSION, 114);
            }
        });
        rcImag.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent leaves the grid as it is.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> mSelected;
        switch (requestCode) {
            case 114:
                // Picked Uris are stored in the adapter as strings; UpLoadService parses them back
                // with Uri.parse.
                mSelected = Matisse.obtainResult(data); //获取图片列表
                if (mSelected != null && mSelected.size() > 0) {
                    List<String> datas = new ArrayList<>();
                    for (Uri temp : mSelected) {
                        datas.add(temp.toString());
                    }
                    //更新界面
                    adapter.AddDatas(datas);
                }
                return;
            case 115:
                mSelected = Matisse.obtainResult(data);
                if (mSelected != null && mSelected.size() > 0) {
                    //更新界面
                    adapter.repeleceData(mSelected.get(0).toString(), curent_position);
                }
                return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1113 is the code GetPhoto was given, so only the album permission request is handled
        // here.
        if (requestCode == 1113) {
            //处理相册权限请求结果
            PermissionUtils.onRequestMorePermissionsResult(this, MatisseUtil.REBACK_PERMISSION,
                    new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            ToastUtils.showShortToast("授权成功");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ShowTipDialog("温馨提示", "需要授予相册权限才能继续添加图片哦！", "继续授权", new OnDialogClickListener() {
                                @Override
                                public void OnDialogExit() {

                                }

                                @Override
                                public void OnDialogOK() {
                                    // Asking again with the same code brings the answer back into
                                    // this method.
                                    PermissionUtils.requestMorePermissions(SuRebackActivity.this, MatisseUtil.REBACK_PERMISSION, 1113);

                                }
                            });
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            // Once the user has refused and blocked further prompts, the dialog's
                            // only way forward is the app's settings page.
                            ShowTipDialog("温馨提示", "您已经拒绝相册访问权限，无法继续添加图片，如需添加需在设置中开启本软件相册访问权限！", "去设置", new OnDialogClickListener() {
                                @Override
                                public void OnDialogExit() {

                                }

                                @Override
                                public void OnDialogOK() {
                                    PermissionUtils.toAppSetting(SuRebackActivity.this);
                                }
                            });
                        }
                    });
        }
    }


    private void UpLoadService() {
        // Text is required; pictures are optional, and with none the picture string sent is empty.
        if (Utils.isEmpty(etContent.getText().toString())) {
            ToastUtils.showShortToast("回复内容不能为空哦");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Decoding and Base64-encoding the pictures runs off the main thread; views are touched
        // from here only through showFailed, which posts to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each picture's Base64 text is followed by a comma, so two pictures A and B give
                // "A,B," with a trailing comma.
                StringBuilder builder = new StringBuilder("");
                try {
                    for (String path : adapter.getDatas()) {
                        Uri uri = Uri.parse(path);
                        Bitmap bitmapFormUri = ImageUtils.getBitmapFormUri(SuRebackActivity.this, uri);
                        String s = ImageUtils.Bitmap2StrByBase64(bitmapFormUri);
                        builder.append(s);
                        builder.append(",");
                    }
                } catch (IOException e) {
                    Log.e("moli_zhang", "图片解析错误");
                    // A picture that cannot be read stops the reply, and the user is told.
                    showFailed("，图片解析错误");
                    return;
                }
                // The reply goes out as the typed text, the contact taken from the thread being
                // replied to, and the joined picture string.
                HttpUtils.getInstance().postMsgBug(etContent.getText().toString(), curent_bug.getContact(), builder.toString(), new BaseCallback<MoBugsResultBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        showFailed(e.toString());
                    }

                    @Override
                    public void onSuccess(Response response, MoBugsResultBean result) {
                        if (result.isIssucc()) {
                            // RESULT_OK makes SuDetailsActivity show the sent reply, handed back
                            // as JSON under "data" like the thread it was opened with.
                            setResult(RESULT_OK, new Intent().putExtra("data", GsonUtils.getStringFromBean(result.getItems().get(0))));
                            finish();
                        } else {
                            // A reply the server refused shows the server's own message after the
                            // fixed prefix.
                            showFailed(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        showFailed(e.toString());
                    }
                });
            }
        }).start();
    }

    /**
     * Worker-thread and network callbacks both report through here; the message is appended to the
     * fixed prefix, so an unreadable picture shows 回复失败，图片解析错误.
     */
    private void showFailed(String msg) {
        runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            ToastUtils.showShortToast("回复失败" + msg);
        });
    }
}
