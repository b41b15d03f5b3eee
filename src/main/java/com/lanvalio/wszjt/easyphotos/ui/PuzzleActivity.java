/*
 * Builds a grid collage from the pictures whose Uri strings arrive in the start intent, and saves
 * it as a PNG. startWithPaths stores the loader in Setting and packs the paths, folder and file
 * prefix into extras. initData then reads each picture on a worker thread, draws them all into one
 * bitmap and hands it back to the main thread. save only writes once that bitmap has been handed
 * over; it then reports the file to the media scanner and finishes with RESULT_OK.
 */
package com.lanvalio.wszjt.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.easyphotos.engine.ImageEngine;
import com.lanvalio.wszjt.easyphotos.models.Setting;
import com.lanvalio.wszjt.util.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 拼图：把选中的图片按宫格拼成一张宽 1080 的图片，保存到指定目录
 */
public class PuzzleActivity extends BaseActivity {

    private static final String KEY_PATHS = "puzzle_paths";
    private static final String KEY_SAVE_DIR = "puzzle_save_dir";
    private static final String KEY_SAVE_PREFIX = "puzzle_save_prefix";
    private static final int WIDTH = 1080;

    private ImageView ivPuzzle;
    private Bitmap puzzle;

    /**
     * @param paths 图片的 Uri 字符串
     * @param replaceCustom 拼图中不提供替换图片，不使用
     */
    public static void startWithPaths(Activity act, ArrayList<String> paths, String puzzleSaveDirPath, String puzzleSaveNamePrefix, int requestCode, boolean replaceCustom, ImageEngine imageEngine) {
        // Stored in a static field because the intent carries only the strings; the puzzle screen
        // reads the loader back from Setting.
        Setting.imageEngine = imageEngine;
        Intent intent = new Intent(act, PuzzleActivity.class);
        intent.putStringArrayListExtra(KEY_PATHS, paths);
        intent.putExtra(KEY_SAVE_DIR, puzzleSaveDirPath);
        intent.putExtra(KEY_SAVE_PREFIX, puzzleSaveNamePrefix);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_puzzle;
    }

    @Override
    protected void initView() {
        setTitle("拼图");
        ivPuzzle = findViewById(R.id.iv_puzzle);
        findViewById(R.id.bt_puzzle_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        ArrayList<String> paths = getIntent().getStringArrayListExtra(KEY_PATHS);
        // 读图会阻塞，在子线程拼好后回到主线程显示
        new Thread(() -> {
            // Example with 5 pictures: columns = ceil(sqrt 5) = 3, cell = 1080/3 = 360 and rows =
            // (5+2)/3 = 2, so the bitmap is 1080x720 and the last cell stays white.
            int columns = (int) Math.ceil(Math.sqrt(paths.size()));
            // Integer division can leave the width a few pixels under 1080; for example, 7 columns
            // give a cell of 154 and a width of 1078.
            int cell = WIDTH / columns;
            int rows = (paths.size() + columns - 1) / columns;
            Bitmap bitmap = Bitmap.createBitmap(cell * columns, cell * rows, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            try {
                for (int i = 0; i < paths.size(); i++) {
                    Bitmap photo = Setting.imageEngine.getCacheBitmap(this, Uri.parse(paths.get(i)), cell, cell);
                    // Index 4 with 3 columns lands in column 1, row 1, which is x 360, y 360.
                    canvas.drawBitmap(photo, i % columns * cell, i / columns * cell, null);
                }
            } catch (Exception e) {
                // One unreadable picture stops the whole collage; puzzle stays null, so save keeps
                // refusing.
                new Handler(getMainLooper()).post(() -> showToastShort("图片读取失败"));
                return;
            }
            new Handler(getMainLooper()).post(() -> {
                // Assigned on the main thread, the same thread that save runs on, so save only
                // sees the bitmap once it is complete.
                puzzle = bitmap;
                ivPuzzle.setImageBitmap(bitmap);
            });
        }).start();
    }

    private void save() {
        if (puzzle == null) {
            showToastShort("拼图还未完成");
            return;
        }
        if (!PermissionUtils.checkPermission(mContext)) {
            showToastShort("请先授予本应用读写手机相册权限");
            return;
        }
        File dir = new File(getIntent().getStringExtra(KEY_SAVE_DIR));
        // The current time in milliseconds gives each save a new file name instead of overwriting
        // the last one.
        File file = new File(dir, getIntent().getStringExtra(KEY_SAVE_PREFIX) + System.currentTimeMillis() + ".png");
        // Makes the folder and any missing parents before the stream opens the file.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            puzzle.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            showToastShort("保存失败");
            return;
        }
        // Asks the media scanner to index the new file so that it appears in the gallery.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        showToastShort("已保存到：" + file.getAbsolutePath());
        setResult(RESULT_OK);
        finish();
    }
}
