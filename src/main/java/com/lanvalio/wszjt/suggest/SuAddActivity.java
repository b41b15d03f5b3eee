/*
 * Lets the user submit feedback with a contact field, a message, optional pictures and a category.
 * Tapping the image grid opens the Matisse picker: request 114 adds pictures and request 115
 * replaces one, and onActivityResult feeds the returned Uris back into the grid adapter. Gallery
 * permission results for code 1113 are handled in onRequestPermissionsResult, with a dialog after
 * a denial. Submitting checks the fields, then a worker thread encodes every chosen picture as
 * base64 and posts everything through HttpUtils.postMsgBug. The callbacks then hide the progress
 * bar or close the screen.
 */
package com.lanvalio.wszjt.suggest;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.suggest.adapter.ImageChoseAdapter;
import com.lanvalio.wszjt.suggest.adapter.TypeChoseAdapter;
import com.lanvalio.wszjt.suggest.utils.ImageUtils;
import com.lanvalio.wszjt.suggest.utils.MatisseUtil;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.moli68.library.beans.MoBugsResultBean;
import com.moli68.library.callback.BaseCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.PermissionUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;
import com.zhihu.matisse.Matisse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SuAddActivity extends BaseActivity {
    private ImageChoseAdapter adapter;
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
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    /**
     * Stops a second tap from opening the picker again while one is already open. onResume clears
     * it when the screen comes back.
     */
    private boolean isgochoose = false;
    /**
     * Grid slot chosen for replacement; it is read when the result for request 115 arrives.
     */
    private int curent_position;
    private TypeChoseAdapter adapter2;

    @Override
    protected int getLayoutID() {
        return R.layout.su_activity_su_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), false);
        }
        ButterKnife.bind(this);
        // Runs only after binding, because initView uses the bound views.
        initView();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        initRecycleview();
        btBottom.setOnClickListener(view -> {
            UpLoadService();
        });
        ivDis.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the picker, whether it was confirmed or cancelled, resumes the screen, so
        // taps open the picker again.
        isgochoose = false;
    }

    private void initRecycleview() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcImag.setLayoutManager(manager);
        // Tapping an existing image replaces it with a single pick under request 115. Tapping the
        // add cell allows up to max_select picks under request 114. Both pass 1113 as the
        // permission request code.
        adapter = new ImageChoseAdapter(this, 3, null, new ImageChoseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                curent_position = position;
                if (!isgochoose) {
                    // Arguments are the pick count, the permission request code, the permissions
                    // needed and the result code to match in onActivityResult.
                    MatisseUtil.GetPhoto(SuAddActivity.this, 1, 1113, MatisseUtil.REBACK_PERMISSION, 115);
                    isgochoose = true;
                }

            }

            @Override
            public void OnAddItemClick(int max_select) {
                if (!isgochoose) {
                    MatisseUtil.GetPhoto(SuAddActivity.this, max_select, 1113, MatisseUtil.REBACK_PERMISSION, 114);
                    isgochoose = true;
                }

            }
        });
        rcImag.setAdapter(adapter);
        rcType.setLayoutManager(new GridLayoutManager(this, 3));
        // Five fixed category labels; tapping one marks it as current in adapter2 through
        // setCurrentPosition.
        List<String> list = new ArrayList<>();
        list.add("程序BUG");
        list.add("内容建议");
        list.add("网络问题");
        list.add("功能建议");
        list.add("其他");
        adapter2 = new TypeChoseAdapter(list);
        rcType.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter2.setCurrentPosition(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent is ignored, so the grid stays as it was.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 114:
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris != null && uris.size() > 0) {
                        List<String> images = new ArrayList<>();
                        for (Uri uri : uris) {
                            // Each Uri is stored as a string; UpLoadService turns it back with
                            // Uri.parse before decoding.
                            images.add(uri.toString());
                        }
                        adapter.AddDatas(images);
                    }
                    break;
                case 115:
                    List<Uri> uris2 = Matisse.obtainResult(data);
                    if (uris2 != null && uris2.size() > 0) {
                        // Only the first returned Uri is used, since request 115 asks for a single
                        // picture.
                        adapter.repeleceData(uris2.get(0).toString(), curent_position);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1113 is the code passed to GetPhoto and to the re-request below, so every permission
        // result for the picker arrives here.
        if (requestCode == 1113) {
            // If access is granted, a toast is shown. After a plain denial, the dialog asks again
            // with code 1113, which leads back here. After a permanent denial, the dialog opens
            // the app settings page.
            PermissionUtils.onRequestMorePermissionsResult(this, MatisseUtil.REBACK_PERMISSION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    ToastUtils.showShortToast("授权成功");
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ShowTipDialog("温馨提示", "需要授予相册权限才能继续添加图片哦！", "继续授权", new OnDialogClickListener() {
                        @Override
                        public void OnDialogOK() {
                            PermissionUtils.requestMorePermissions(SuAddActivity.this, MatisseUtil.REBACK_PERMISSION, 1113);
                        }

                        @Override
                        public void OnDialogExit() {
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ToastUtils.showShortToast("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                    ShowTipDialog("温馨提示", "需要授予相册权限才能继续添加图片哦！", "去设置授权", new OnDialogClickListener() {
                        @Override
                        public void OnDialogOK() {
                            PermissionUtils.toAppSetting(SuAddActivity.this);
                        }

                        @Override
                        public void OnDialogExit() {
                        }
                    });
                }
            });
        }

    }

    /**
     * Both fields must be non-empty. Every chosen image is then encoded and posted off the UI
     * thread. progressBar stays visible until a callback hides it or the screen finishes, and
     * while it shows, a second tap sends nothing.
     */
    private void UpLoadService() {
        // A visible progress bar means an upload is still running, so the tap is dropped.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        if (Utils.isEmpty(etTitle.getText().toString())) {
            ToastUtils.showShortToast("联系方式不能为空哦");
            return;
        }
        String content = etContent.getText().toString();
        if (Utils.isEmpty(content)) {
            ToastUtils.showShortToast("反馈内容不能为空哦");
            return;
        }
        content+="2.2.1";
        progressBar.setVisibility(View.VISIBLE);
        // Decoding and encoding bitmaps is slow, so it runs off the UI thread; every view change
        // from here is posted back to the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder("");
                try {
                    // Each picture becomes a base64 string followed by "|". Two pictures A and B
                    // give "A|B|", and no pictures give an empty string.
                    for (String uir : adapter.getDatas()) {
                        sb.append(ImageUtils.Bitmap2StrByBase64(ImageUtils.getBitmapFormUri(SuAddActivity.this, Uri.parse(uir))));
                        sb.append("|");
                    }
                } catch (IOException e) {
                    Log.e("moli", "图片解析错误");
                    // A picture that cannot be read stops the upload, and the user is told.
                    new Handler(getMainLooper()).post(() -> {
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.showShortToast("反馈失败，图片解析错误");
                    });
                    return;
                }
                    // The message is sent with "【2.2.1】" appended, etTitle goes as the contact,
                    // and sb holds the joined pictures.
                    HttpUtils.getInstance().postMsgBug(etContent.getText().toString()+"【2.2.1】", etTitle.getText().toString(), sb.toString(), new BaseCallback<MoBugsResultBean>() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            new Handler(getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    ToastUtils.showShortToast("反馈失败" + e.toString());
                                }
                            });
                        }

                        @Override
                        public void onSuccess(Response response, MoBugsResultBean o) {
                            // When the server accepts the feedback, the caller gets RESULT_OK and
                            // the screen closes. Otherwise the bar is hidden and the server's
                            // message is shown, so the user can try again.
                            if (o.isIssucc()) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                new Handler(getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setVisibility(View.GONE);
                                        ToastUtils.showShortToast("反馈失败" + o.getMsg());
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            // As with onFailure, hiding the bar allows another submit.
                            new Handler(getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    ToastUtils.showShortToast("反馈失败" + e.toString());
                                }
                            });
                        }
                    });
            }
        }).start();
    }
}
