/*
 * Scans QR codes from the camera preview. Resume, surface creation and a permission grant all call
 * openCamera, which does nothing until both the surface and the permission exist, or if the camera
 * is already open. Each preview frame goes to the ZXing QR reader, and the first frame that
 * decodes closes the camera and shows the text. Pausing or losing the surface closes the camera
 * again.
 */
package com.lanvalio.wszjt.ui.activity.other;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.util.PermissionUtils;

/**
 * 扫一扫：从相机预览帧中识别二维码，显示其中的文字
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	private static final int CAMERA_PERMISSION_CODE = 1144;

	private SurfaceView svCapture;
	private TextView tvResult;
	private Camera camera;
	private Camera.Size previewSize;
	/**
	 * Set by the surface callbacks; openCamera needs it because setPreviewDisplay wants a ready
	 * surface.
	 */
	private boolean hasSurface;

	@Override
	protected void initView() {
		setTitle("扫一扫");
		svCapture = findViewById(R.id.sv_capture);
		tvResult = findViewById(R.id.tv_capture_result);
		svCapture.getHolder().addCallback(this);
		if (!hasCameraPermission()) {
			PermissionUtils.requestMorePermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
		}
	}

	private boolean hasCameraPermission() {
		return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 有预览界面和相机权限时才打开相机
	 */
	private void openCamera() {
		// The null check keeps the camera from being opened twice when onResume and surfaceCreated
		// both fire.
		if (camera != null || !hasSurface || !hasCameraPermission()) {
			return;
		}
		try {
			camera = Camera.open();
			// Read before the preview starts so onPreviewFrame knows the frame size. The 90
			// rotation only turns the display, not the frame bytes.
			previewSize = camera.getParameters().getPreviewSize();
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(svCapture.getHolder());
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			// Releases whatever part did open, so a later resume can retry from a null camera.
			closeCamera();
			showToastShort("无法打开相机");
		}
	}

	private void closeCamera() {
		if (camera != null) {
			// The callback is cleared before release so no frame arrives for a released camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// 预览帧为 NV21，前 width*height 字节是亮度
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
		try {
			// Decoding throws for any frame without a readable code. Closing the camera on success
			// stops further frames, so the text is set once.
			String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
			closeCamera();
			tvResult.setText(text);
		} catch (ReaderException e) {
			// 这一帧里没有可识别的二维码，等下一帧
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == CAMERA_PERMISSION_CODE) {
			if (hasCameraPermission()) {
				openCamera();
			} else {
				showToastShort("需要授予相机权限才能扫码");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		openCamera();
	}

	@Override
	protected void onPause() {
		// The camera is released on every pause; onResume opens it again.
		closeCamera();
		super.onPause();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		openCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
		closeCamera();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_capture;
	}
}
