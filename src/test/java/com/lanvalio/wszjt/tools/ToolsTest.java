/*
 * Runs the tool screens that MainActivity starts by fun_id from end to end with native graphics.
 * The tools are ascii art, QR scanning and creation, the calculator, amounts in capitals, the
 * collage, the watermark and the screenshot pages. Most tests go through open, which calls
 * main.startFun and builds the started screen from its intent, so the fun_id-to-screen mapping is
 * checked too. Pictures are made with picture and given to screens through file or the media
 * store. Results are checked by pixel counts with dark, by decoding QR codes with ZXing, or by
 * reading files saved under the public pictures directory; background work is awaited with
 * waitFor.
 */
package com.lanvalio.wszjt.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.encoding.EncodingHandler;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.easyphotos.ui.PuzzleActivity;
import com.lanvalio.wszjt.ui.activity.main.JieTuActivity;
import com.lanvalio.wszjt.ui.activity.main.Jietu2Activity;
import com.lanvalio.wszjt.ui.activity.main.MainActivity;
import com.lanvalio.wszjt.ui.activity.other.Ascc2PicActivity;
import com.lanvalio.wszjt.ui.activity.other.BeautifyQrcodeActivity;
import com.lanvalio.wszjt.ui.activity.other.CaptureActivity;
import com.lanvalio.wszjt.ui.activity.other.QCodeActivity;
import com.lanvalio.wszjt.ui.activity.other.UpperCaseTransfromActivity;
import com.lanvalio.wszjt.ui.activity.other.caculater.CaculaterActivity;
import com.lanvalio.wszjt.watermark.WatermarkEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {

    /**
     * The application used for permissions, the content resolver and the cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void asciiArtIsDrawnFromThePickedPictureAndSaved() throws Exception {
        grantStorage();
        Activity activity = open(90, Ascc2PicActivity.class);
        // the gallery's row, and its file: left half black
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "half.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting into the media store gives a content Uri whose stream the screen reads back.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            // A 200x100 picture whose left 100 columns are black.
            picture(200, 100, Color.BLACK, 100).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.bt_add_dialogue).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Answers the gallery pick with that Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Bitmap art = bitmapOf(activity.findViewById(R.id.iv_pic));
        // The art keeps the source width of 200.
        assertEquals(200, art.getWidth());
        // dark half: dense characters; white half: spaces only
        assertTrue(dark(art, 0, 96, RED) > 0);
        // Columns 96 to 105 around the midline are left out of both counts.
        assertEquals(0, dark(art, 105, 200, RED));
        // The preview button saves the art.
        activity.findViewById(R.id.bt_previews).performClick();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // the file shows before it is whole: wait until it decodes
        waitFor(() -> dir.list() != null && dir.list().length == 1 && BitmapFactory.decodeFile(dir.listFiles()[0].getPath()) != null);
        // The saved file keeps the art's height of 100.
        assertEquals(100, BitmapFactory.decodeFile(dir.listFiles()[0].getPath()).getHeight());
    }

    @Test
    public void scanReadsTheQrCodeInAPreviewFrame() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = open(91, CaptureActivity.class);
        SurfaceView surface = activity.findViewById(R.id.sv_capture);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The camera field is read right after this, and the capture screen gets its camera when
        // its surface is created, so the callbacks are run by hand.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        // 640x480 NV21 frames: white luminance, then the code's modules, then neutral chroma
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, 640 * 480, frame.length, (byte) 128);
        shadowOf(camera).invokePreviewCallback(frame);
        TextView result = activity.findViewById(R.id.tv_capture_result);
        // A blank frame gives no text and leaves the preview running.
        assertEquals("", result.getText().toString());
        assertTrue(shadowOf(camera).isPreviewing());
        Bitmap code = EncodingHandler.createQRCode("扫一扫 https://example.com/a?b=1", 300, Color.BLACK);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Copies the code's red channel into the luminance plane at x+170 and y+90, which
                // centres the 300x300 code in the 640x480 frame: (640-300)/2 = 170 and (480-300)/2
                // = 90.
                frame[(y + 90) * 640 + x + 170] = (byte) Color.red(code.getPixel(x, y));
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals("扫一扫 https://example.com/a?b=1", result.getText().toString());
        // After a successful read the camera is released.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void qrCodeIsMadeFromTheTextAndBeautifiedAndSaved() throws Exception {
        Activity activity = open(5, QCodeActivity.class);
        activity.findViewById(R.id.bt_qcode_create).performClick();
        activity.findViewById(R.id.bt_qcode_beautify).performClick();
        // With empty text, create draws nothing and beautify starts nothing.
        assertNull(((ImageView) activity.findViewById(R.id.iv_qcode)).getDrawable());
        assertNull(shadowOf(activity).getNextStartedActivity());
        String text = "二维码 https://example.com/q";
        ((EditText) activity.findViewById(R.id.et_qcode_text)).setText(text);
        activity.findViewById(R.id.bt_qcode_create).performClick();
        // Decoding the shown image gives back the typed text.
        assertEquals(text, decode(bitmapOf(activity.findViewById(R.id.iv_qcode))));
        activity.findViewById(R.id.bt_qcode_beautify).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity beautify = Robolectric.buildActivity(BeautifyQrcodeActivity.class, next).setup().get();
        // Runs the beautify screen's posted work so its image is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, decode(bitmapOf(beautify.findViewById(R.id.iv_image))));
        grantStorage();
        beautify.findViewById(R.id.bt_save).performClick();
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Saving writes exactly one file.
        assertEquals(1, saved.length);
        assertEquals(text, decode(BitmapFactory.decodeFile(saved[0].getPath())));
    }

    @Test
    public void calculatorComputesAndSpeaks() {
        Activity activity = open(6, CaculaterActivity.class);
        TextView result = activity.findViewById(R.id.tv_cal_result);
        // 12 + 3 × 4 gives 24, so × binds before + (left to right it would be 60).
        press(activity, "1", "2", "+", "3", "×", "4", "=");
        assertEquals("24", result.getText().toString());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Each key is spoken as pressed, operators as words, and = as the word for equals plus the
        // result.
        assertEquals(Arrays.asList("1", "2", "加", "3", "乘", "4", "等于24"), tts.getSpokenTextList());
        // an operator goes on from the result; a repeated operator replaces the last one
        press(activity, "÷", "-", "÷", "1", "6", "=");
        // Traced: 24, then ÷ - ÷ leaves only the last ÷, so 24 ÷ 16 = 1.5.
        assertEquals("1.5", result.getText().toString());
        // C clears, and dividing by zero shows the error text.
        press(activity, "C", "7", "÷", "0", "=");
        assertEquals("错误", result.getText().toString());
        // 5 - 8 × .5 reads .5 as 0.5, giving 5 - 4 = 1.
        press(activity, "5", "-", "8", "×", ".", "5", "=");
        assertEquals("1", result.getText().toString());
        assertEquals("等于1", tts.getLastSpokenText());
    }

    @Test
    public void amountsBecomeChineseCapitals() {
        Activity activity = open(7, UpperCaseTransfromActivity.class);
        EditText money = activity.findViewById(R.id.et_money);
        TextView result = activity.findViewById(R.id.tv_upper_result);
        // 120000034.056 ends in 零陆分, so the fraction is rounded to two places (0.056 to 0.06).
        // 999999999999.99 is the largest value expected to convert.
        String[][] cases = {
                {"1005.30", "壹仟零伍元叁角"}, {"0.05", "伍分"}, {"10.5", "壹拾元伍角"},
                {"100100", "壹拾万零壹佰元整"}, {"120000034.056", "壹亿贰仟万零叁拾肆元零陆分"},
                {"100000000", "壹亿元整"}, {"999999999999.99", "玖仟玖佰玖拾玖亿玖仟玖佰玖拾玖万玖仟玖佰玖拾玖元玖角玖分"},
                // out of range and not a number: the last result stays
                {"0", "零元整"}, {"1000000000000", "零元整"}, {".", "零元整"}};
        for (String[] c : cases) {
            money.setText(c[0]);
            activity.findViewById(R.id.bt_transfrom).performClick();
            // The input is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], result.getText().toString());
        }
    }

    @Test
    public void collageJoinsThePickedPhotosIntoTheGivenFolder() throws Exception {
        grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Function 93 starts a multi-picture pick.
        main.startFun(93);
        Intent pick = shadowOf(main).getNextStartedActivity();
        // Three fully coloured pictures of different sizes, passed as ClipData items.
        ClipData clip = ClipData.newRawUri("", file("a.png", picture(300, 200, Color.RED, 300)));
        clip.addItem(new ClipData.Item(file("b.png", picture(200, 300, Color.GREEN, 200))));
        clip.addItem(new ClipData.Item(file("c.png", picture(100, 100, Color.BLUE, 100))));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, data);
        Activity puzzle = Robolectric.buildActivity(PuzzleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ImageView image = puzzle.findViewById(R.id.iv_puzzle);
        // The collage is built in the background, so the test waits until it is shown.
        waitFor(() -> image.getDrawable() != null);
        puzzle.findViewById(R.id.bt_puzzle_save).performClick();
        // The collage is saved in the 截图助手 folder under external storage, not under pictures.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "截图助手").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("IMG"));
        Bitmap collage = BitmapFactory.decodeFile(saved[0].getPath());
        // 1080x1080 split into four 540 cells, whose centres lie at 270 and 810.
        assertEquals(1080, collage.getWidth());
        assertEquals(1080, collage.getHeight());
        // The pictures fill the first three cells in reading order and the fourth cell stays
        // white; each picture is one colour, so its cell centre shows that colour at any scale.
        assertEquals(Color.RED, collage.getPixel(270, 270));
        assertEquals(Color.GREEN, collage.getPixel(810, 270));
        assertEquals(Color.BLUE, collage.getPixel(270, 810));
        assertEquals(Color.WHITE, collage.getPixel(810, 810));
        // The collage screen closes after saving.
        assertTrue(puzzle.isFinishing());
    }

    @Test
    public void watermarkIsTiledWithTheSettingsKeptAndSaved() throws Exception {
        grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Function 94 starts a single-picture pick for the watermark.
        main.startFun(94);
        Intent pick = shadowOf(main).getNextStartedActivity();
        // An all-white 400x300 picture, since darkWidth is 0.
        Uri uri = file("w.png", picture(400, 300, Color.WHITE, 0));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(WatermarkEditorActivity.class, next).setup().get();
        // The default mark darkens the red channel somewhere in the picture.
        assertTrue(dark(bitmapOf(editor.findViewById(R.id.iv_wm_preview)), 0, 400, RED) > 0);
        editor.findViewById(R.id.tv_wm_text).performClick();
        // Runs posted work so the text dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_wm_input)).setText("仅供办理业务使用");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) editor.findViewById(R.id.sb_wm_rotation)).setProgress(90);
        ((SeekBar) editor.findViewById(R.id.sb_wm_size)).setProgress(30);
        ((RadioButton) ((ViewGroup) editor.findViewById(R.id.rg_wm_color)).getChildAt(2)).performClick();
        Bitmap marked = bitmapOf(editor.findViewById(R.id.iv_wm_preview));
        // After the third colour button, marked pixels are low in green and none are low in red.
        assertTrue(dark(marked, 0, 400, GREEN) > 0);
        assertEquals(0, dark(marked, 0, 400, RED));
        editor.findViewById(R.id.bt_wm_save).performClick();
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // The saved picture keeps the source width of 400.
        assertEquals(400, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        // the settings are kept for the next picture
        Activity again = Robolectric.buildActivity(WatermarkEditorActivity.class, next).setup().get();
        assertEquals("仅供办理业务使用", ((TextView) again.findViewById(R.id.tv_wm_text)).getText().toString());
        // A new editor built from the same intent restores the text, rotation, size and colour
        // choice.
        assertEquals(90, ((SeekBar) again.findViewById(R.id.sb_wm_rotation)).getProgress());
        assertEquals(30, ((SeekBar) again.findViewById(R.id.sb_wm_size)).getProgress());
        assertTrue(((RadioButton) ((ViewGroup) again.findViewById(R.id.rg_wm_color)).getChildAt(2)).isChecked());
    }

    @Test
    public void screenshotPagesShowTheirText() {
        Activity jietu = open(92, JieTuActivity.class);
        assertEquals("截图", ((TextView) jietu.findViewById(R.id.tv_title_tetxt)).getText().toString());
        Activity jietu2 = open(95, Jietu2Activity.class);
        ArrayList<View> found = new ArrayList<>();
        jietu2.getWindow().getDecorView().findViewsWithText(found, "搞怪截图", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }

    /** Main's own start of a function: the activity it starts with {fun_id}. */
    private <T extends Activity> T open(long id, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startFun(id);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Checks that startFun maps the id to cls and passes the id on as fun_id.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getLongExtra("fun_id", -1));
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A white picture whose left darkWidth columns are the given colour. */
    private static Bitmap picture(int width, int height, int color, int darkWidth) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        // The clip limits drawColor to the left darkWidth columns; a darkWidth of 0 leaves the
        // picture white.
        canvas.clipRect(0, 0, darkWidth, height);
        canvas.drawColor(color);
        return bitmap;
    }

    /** The picture as a PNG file, given by its Uri. */
    private Uri file(String name, Bitmap bitmap) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static Bitmap bitmapOf(ImageView view) {
        // Expects a BitmapDrawable; any other drawable type throws ClassCastException here.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Bit shifts of the red and green channels in an ARGB colour int.
     */
    private static final int RED = 16;
    private static final int GREEN = 8;

    /** How many pixels of the columns fromX..toX have a low value in the channel at bit shift. */
    private static int dark(Bitmap bitmap, int fromX, int toX, int shift) {
        int count = 0;
        for (int x = fromX; x < toX; x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Counts a pixel when that channel is below 160 of 255. For example, pure red
                // 0xFFFF0000 gives 255 at shift 16 and is not counted, but gives 0 at shift 8 and
                // is counted.
                count += (bitmap.getPixel(x, y) >> shift & 0xFF) < 160 ? 1 : 0;
            }
        }
        return count;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing reads the ARGB pixels as luminance; decode throws if no code is found.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static void press(Activity activity, String... keys) {
        for (String key : keys) {
            ArrayList<View> found = new ArrayList<>();
            // Keys are found by their label inside ll_cal_keys and the first match is tapped; a
            // label no key shows makes get(0) throw.
            activity.findViewById(R.id.ll_cal_keys).findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
    }

    /** Lets background work finish, running what it posts to the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
