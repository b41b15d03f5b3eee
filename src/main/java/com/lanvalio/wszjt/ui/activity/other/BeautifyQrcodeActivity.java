/*
 * Draws a QR code for a string passed in by intent onto one of six background pictures, then saves
 * the result. Parallel arrays, indexed by the position picked in the bottom list, give the list
 * image, background, offset, code width and code colour. setQRcodeImage swaps in the background,
 * and on the next layout pass it encodes the string, draws the code into the view's drawing cache
 * and shows that cache. savePicture writes whatever bitmap the view then shows.
 */
package com.lanvalio.wszjt.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.BottomImageAdapter;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.DensityUtils;
import com.lanvalio.wszjt.util.ImageUtils;
import com.lanvalio.wszjt.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BeautifyQrcodeActivity extends BaseActivity {

	@BindView(R.id.rv_bottom_pic)
	RecyclerView rvBottomPic;
	@BindView(R.id.iv_image)
	ImageView imageView;
	@BindView(R.id.bt_save)
	Button bt_save;
	private BottomImageAdapter adapter;

	private String result;
	/**
	 * Feeds the bottom list through getDatas, so list positions match the indexes of the arrays
	 * below. Every array has six entries, so positions run from 0 to 5.
	 */
	private int[] images = {
			R.mipmap.fangzhis, R.mipmap.qiqs, R.mipmap.xiangks,
			R.mipmap.panzis, R.mipmap.chanans, R.mipmap.apples};

	/**
	 * Backgrounds drawn under the code. For each index, the matching res_dimens pair gives the
	 * code's top-left corner in dp and widths gives its side in dp.
	 */
	private int imageBgs[] = {
			R.mipmap.fangzi, R.mipmap.qiq, R.mipmap.ziangk,
			R.mipmap.panzhi, R.mipmap.chanan, R.mipmap.apple};
	//  二维码 x y
	private int res_dimens[][] = {
			{49, 91}, {38, 42},
			{14, 45}, {65, 68},
			{10, 13}, {64, 77}
	};

	/**
	 * 二维码 宽度
	 */
	private int widths[] = {
			108, 105,
			149, 82,
			100, 93
	};

	/**
	 * Colour resources for the code itself, read through getResources at the same index.
	 */
	private int colors[] = {
			R.color.qrcode_fangzi, R.color.qrcode_qiqiu,
			R.color.qrcode_shu, R.color.qrcode_panzi,
			R.color.qrcode_zhiwen, R.color.qrcode_apple
	};

	/**
	 * 初始显示第几个图片
	 */
	private int currentPosition = 0;

	@Override
	protected void initView() {
		ButterKnife.bind(this);
		setTitle("美化二维码");
		initStatuBar();
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		rvBottomPic.setLayoutManager(manager);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		// A tap in the list redraws using the position the adapter reports.
		adapter = new BottomImageAdapter(mContext, getDatas(), new BottomImageAdapter.OnItemClickListener() {
			@Override
			public void OnItemClick(int position) {
				setQRcodeImage(position);
			}
		});
		rvBottomPic.setAdapter(adapter);

		bt_save.setOnClickListener((View v) -> savePicture());
	}


	/**
	 * Saves the picture the view shows, that is, the background with the merged code. Rebuilding
	 * the drawing cache would erase it, since the merge shows the cache's own bitmap.
	 */
	private void savePicture() {
		// The cast needs the view's drawable to be a BitmapDrawable.
		Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
		if (PermissionUtils.checkPermission(mContext)) {
			// Written at quality 100 on the main thread; the media scan broadcast then adds the
			// file to the media store.
			String s = ImageUtils.writeBitmapToFile(bitmap,100);
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			intent.setData(Uri.fromFile(new File(s)));
			sendBroadcast(intent);
			showToastShort("保存成功");
		} else {
			showToastShort("请先授予本应用读写手机相册权限");
		}
	}

	private void setQRcodeImage(int position) {
		imageView.setImageResource(imageBgs[position]);
		// The drawing cache has content only after layout, so the merge waits for a global layout
		// pass. The listener removes itself after the merge, or after telling that encoding
		// failed.
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				try {
					Bitmap bitmap = EncodingHandler.createQRCode(result,
							DensityUtils.Dp2Px(mContext, widths[position]),
							getResources().getColor(colors[position]));
					//把二维码和背景融合
					imageView.setDrawingCacheEnabled(true);
					Bitmap target = imageView.getDrawingCache();
					Canvas canvas = new Canvas(target);
					//设置矩形的偏差
					int x = bitmap.getHeight() / 20;
					// Trims one twentieth of the code's height from each edge before scaling into
					// the destination square. For example, a 216 px code gives x of 10, so pixels
					// 10 to 206 are taken. At position 0 the square starts at 49 dp, 91 dp and
					// spans 108 dp, ending at 157 dp, 199 dp.
					Rect rect = new Rect(x, x, bitmap.getWidth() - (x), bitmap.getHeight() - (x));
					Paint paint = new Paint();
					paint.setColor(mContext.getResources().getColor(R.color.groupimageback));
					canvas.drawBitmap(bitmap, rect,
                            new Rect(DensityUtils.Dp2Px(mContext, res_dimens[position][0]), DensityUtils.Dp2Px(mContext, res_dimens[position][1]),
									DensityUtils.Dp2Px(mContext, res_dimens[position][0]) + DensityUtils.Dp2Px(mContext, widths[position]),
									DensityUtils.Dp2Px(mContext, res_dimens[position][1]) + DensityUtils.Dp2Px(mContext, widths[position])), paint);

					imageView.setImageBitmap(target);
					imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} catch (WriterException e) {
					e.printStackTrace();
					imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					showToastShort("二维码生成失败");
				}
			}
		});


	}

	private List<Integer> getDatas() {
		List<Integer> listImages = new ArrayList<>();
		for (int image : images) {
			listImages.add(image);
		}
		return listImages;
	}

	@Override
	protected void initData() {
		// The string is read before the first draw, since setQRcodeImage encodes it.
		result = getIntent().getStringExtra(FunctionCons.QRCODE_STRING);
		setQRcodeImage(currentPosition);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_butty_qrcode;
	}
}
