/*
 * Robolectric tests drive the feedback screens from end to end. In the first test the list opens
 * the add form, and a picked picture and a typed note are submitted. The list then shows the new
 * entry and opens its detail, where a reply replaces the shown text and what a fresh list reads.
 * Robolectric never launches activities itself, so each screen is built from the intent the
 * previous one started. The main looper is idled by hand so that posted work runs before the
 * assertions.
 */
package com.lanvalio.wszjt.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.suggest.ImagesVIewActivity;
import com.lanvalio.wszjt.suggest.SuAddActivity;
import com.lanvalio.wszjt.suggest.SuDetailsActivity;
import com.lanvalio.wszjt.suggest.SuRebackActivity;
import com.lanvalio.wszjt.suggest.SuggestListActivity;
import com.lanvalio.wszjt.suggest.bean.ImageBean;
import com.lanvalio.wszjt.ui.activity.main.SuggestionActivity;
import com.moli68.library.beans.MoBugBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Runs every task queued on the paused main looper, so posted adapter updates, dialogs and
     * results land before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the entry at position 0 of the list screen's R.id.rc adapter; the assertions rely on
     * the newest entry being first.
     */
    private static MoBugBean firstListed(Activity list) {
        return (MoBugBean) ((BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.rc)).getAdapter()).getItem(0);
    }

    /** The pictures are encoded on a worker thread; the answer comes on the main thread. */
    private static void waitForFinish(Activity activity) throws InterruptedException {
        // Polls at most 100 rounds of 50 ms, about five seconds, idling the main looper each round
        // so the posted answer can finish the activity; on timeout it returns quietly and the
        // result-code check that follows fails instead.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * Writes a 40 by 30 ARGB PNG to a temp file and returns its file Uri, so the picker result
     * points at a real, decodable image.
     */
    private static Uri picture() throws Exception {
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void feedbackWithAPictureIsSubmittedListedAndOpensInDetail() throws Exception {
        // The list is built first because the intent it starts is fed to the add screen and later
        // reused as the key for receiveResult.
        Activity list = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        idle();
        list.findViewById(R.id.bt_bottom).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(SuAddActivity.class, addIntent).setup().get();
        ((RecyclerView) add.findViewById(R.id.rc_type)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) add.findViewById(R.id.et_content)).setText("希望增加更多模板");
        ((EditText) add.findViewById(R.id.et_title)).setText("QQ 10000");
        // Read permission is granted before the image slot is tapped, so the tap goes on to start
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView images = add.findViewById(R.id.rc_imag);
        // Position 0 of the image list is the add slot; tapping it starts a picker for a result,
        // which the next lines answer with the temp picture.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture()));
        // One picked picture plus the add slot gives a count of 2.
        assertEquals(2, images.getAdapter().getItemCount());
        add.findViewById(R.id.bt_bottom).performClick();
        waitForFinish(add);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The add screen's result is handed back by hand, with the same intent the list started;
        // this brings up the list's thank-you dialog and its reload.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        idle();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_text)).getText().toString().startsWith("感谢您的反馈"));
        MoBugBean sent = firstListed(list);
        // The stored message is the typed content with a bracketed suffix appended, while the
        // contact keeps the title field's text unchanged.
        assertEquals("希望增加更多模板【2.2.1】", sent.getMsg());
        assertEquals("QQ 10000", sent.getContact());
        // Image paths are stored with a trailing '|' separator, so even a single picture ends the
        // string with it.
        assertTrue(sent.getImages().endsWith("|"));
        ((RecyclerView) list.findViewById(R.id.rc)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = Robolectric.buildActivity(SuDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(sent.getMsg(), ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        details.findViewById(R.id.bt_bottom).performClick();
        Intent rebackIntent = shadowOf(details).getNextStartedActivity();
        Activity reback = Robolectric.buildActivity(SuRebackActivity.class, rebackIntent).setup().get();
        ((EditText) reback.findViewById(R.id.et_content)).setText("请问什么时候更新");
        reback.findViewById(R.id.bt_bottom).performClick();
        waitForFinish(reback);
        assertEquals(Activity.RESULT_OK, shadowOf(reback).getResultCode());
        // The reply's result intent is passed back to the details screen, which then shows the
        // reply in place of the original message.
        shadowOf(details).receiveResult(rebackIntent, Activity.RESULT_OK, shadowOf(reback).getResultIntent());
        assertEquals("请问什么时候更新", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        // A new list instance shows that the reply was persisted: its first entry now carries the
        // reply as message and keeps the original contact.
        Activity again = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        idle();
        assertEquals("请问什么时候更新", firstListed(again).getMsg());
        assertEquals("QQ 10000", firstListed(again).getContact());
    }

    @Test
    public void imageViewerOpensAtTheTappedPicture() throws Exception {
        ImageBean a = new ImageBean();
        a.setUrl(picture().toString());
        ImageBean b = new ImageBean();
        b.setUrl(picture().toString());
        // Both pictures are passed as a Gson JSON list of ImageBean holding their file URLs,
        // together with the index to open at.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesVIewActivity.class)
                .putExtra(ImagesVIewActivity.IMG_POS, 1)
                .putExtra(ImagesVIewActivity.IMG_DATAS, new Gson().toJson(Arrays.asList(a, b)));
        Activity viewer = Robolectric.buildActivity(ImagesVIewActivity.class, intent).setup().get();
        // The page label is 1-based, so IMG_POS 1 opens the second of two pictures and reads
        // "2/2".
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_image_page)).getText().toString());
    }

    @Test
    public void suggestionFormSendsATypedNote() {
        Activity form = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ((RadioGroup) form.findViewById(R.id.rg_suggestion_type)).check(R.id.rb_suggest_bug);
        ((EditText) form.findViewById(R.id.et_suggest_input)).setText("打开时闪退");
        ((EditText) form.findViewById(R.id.et_suggest_address_input)).setText("13800138000");
        // Submitting finishes the form; a list opened afterwards reads the note prefixed with the
        // chosen type's bracketed tag.
        form.findViewById(R.id.bt_suggest_comit).performClick();
        idle();
        assertTrue(form.isFinishing());
        Activity list = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        idle();
        assertEquals("【BUG】打开时闪退", firstListed(list).getMsg());
    }
}
