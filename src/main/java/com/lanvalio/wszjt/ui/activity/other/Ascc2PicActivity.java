/*
 * Lets the user pick an image, turns it into a character picture and saves that picture to
 * storage. The pick button starts a media request with code 111, and onActivityResult matches that
 * code. It then corrects the photo's rotation, builds the bitmap with CommonUtil.createAsciiPic
 * and shows it. The save button writes that same bitmap on a single worker thread and returns to
 * the main thread to report the path.
 */
package com.lanvalio.wszjt.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.util.CommonUtil;
import com.lanvalio.wszjt.util.ImageUtils;
import com.lanvalio.wszjt.util.PermissionUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Ascc2PicActivity extends BaseActivity {

	@BindView(R.id.iv_title_left)
	ImageView ivTitleLeft;
	@BindView(R.id.tv_title_right)
	TextView tvTitleRight;
	@BindView(R.id.tv_title_tetxt)
	TextView tvTitleTetxt;
	@BindView(R.id.iv_title_right)
	ImageView ivTitleRight;
	@BindView(R.id.iv_pic)
	ImageView ivPic;
	@BindView(R.id.bt_add_dialogue)
	Button btAddDialogue;
	@BindView(R.id.bt_previews)
	Button btPreviews;
	@BindView(R.id.linearLayout21)
	LinearLayout linearLayout21;
	@BindView(R.id.progressBar3)
	ProgressBar progressBar3;

	private String st_qqscreen_imagepath;

	private Bitmap bitmap;

	/**
	 * One worker thread, so repeated save taps are written one after another in tap order rather
	 * than in parallel.
	 */
	private ExecutorService executorService = Executors.newSingleThreadExecutor();


	@Override
	protected void initView() {
		ivTitleLeft.setOnClickListener((View v) -> finish());
		tvTitleTetxt.setText("字符画制作");

		btAddDialogue.setOnClickListener((View v) -> getMediaImage(111));
		btPreviews.setOnClickListener((View v) -> saveImage());
	}

	private void saveImage() {

		// Nothing is built until a pick succeeds, so saving before that only shows a hint.
		if (bitmap == null) {
			showToastShort("请先选择图片制作");
			return;
		}
		progressBar3.setVisibility(View.VISIBLE);
		if (PermissionUtils.checkPermission(mContext)) {
			/**
			 * 写入耗时 在线程池中执行
			 */
			executorService.execute(new Runnable() {
				@Override
				public void run() {
					String path = ImageUtils.writeBitmapToFile(bitmap,100);
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					Uri uri = Uri.fromFile(new File(path));
					intent.setData(uri);
					sendBroadcast(intent);
					// Toasts and view visibility must change on the main thread, so the result is
					// posted to a handler on the main looper.
					new Handler(getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							showToastShort("已成功保存图片到：" + path);
							progressBar3.setVisibility(View.GONE);
						}
					});
				}
			});
		} else {
			// The bar was shown before the permission check, so this branch hides it again.
			progressBar3.setVisibility(View.GONE);
			showToastShort("请先授予本应用读写手机相册权限");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or a result without data, leaves the previous picture and bitmap
		// unchanged.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
				case 111: {
					st_qqscreen_imagepath = getImagePath(data);
					st_qqscreen_imagepath = CommonUtil.amendRotatePhoto(st_qqscreen_imagepath,this);
					bitmap = CommonUtil.createAsciiPic(st_qqscreen_imagepath,this);
					ivPic.setImageBitmap(bitmap);
					break;
				}
			}
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_ascc2_pic;
	}
}
