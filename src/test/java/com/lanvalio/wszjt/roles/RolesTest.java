/*
 * Covers the wx and zfb role screens: adding a role with a cropped avatar, seeing it under its
 * pinyin letter in PersonListActivity, returning it to a screen that asked to pick a role, and
 * editing and deleting roles. Deletes are also checked for their effect on groups and on the
 * current chat user. Screens never run on their own here: the intent a screen started is used to
 * build the next one, and a picked result is handed back with receiveResult. Loading and saving
 * run off the main thread, so waitFor polls a condition while idling the main looper.
 */
package com.lanvalio.wszjt.roles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.Base2Activity;
import com.lanvalio.wszjt.bean.GroupUserBean;
import com.lanvalio.wszjt.bean.PersonBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.bean.ZfbShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.model.ZfbShopUserModel;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.ui.activity.person.PersonListActivity;
import com.lanvalio.wszjt.ui.activity.person.PersonSetActivity;
import com.lanvalio.wszjt.ui.activity.person.ZfbPersonSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.FunRedBagSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxUserCardSetActivity;
import com.lanvalio.wszjt.util.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.function.BooleanSupplier;

// The cropped avatar is shown through ImageDecoder: native graphics, and the JVM needs
// --add-opens java.base/java.io=ALL-UNNAMED (Robolectric closes its file descriptor by reflection).
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RolesTest {

    /** Runs posted work until done holds; the screens load and save on their own threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms, about three seconds, before the final check.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so a timeout fails here rather than later on a half-loaded screen.
        assertTrue(done.getAsBoolean());
    }

    private static ListView loaded(Activity list) throws InterruptedException {
        // The progress bar turning GONE is taken as the sign that loading has finished.
        waitFor(() -> list.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return list.findViewById(R.id.lv_person_list);
    }

    private static int rowOf(ListView lv, String name) {
        // Scans up from row 0 until the name matches, so the name must be present in the list.
        int row = 0;
        while (!name.equals(((PersonBean) lv.getItemAtPosition(row)).getName())) {
            row++;
        }
        return row;
    }

    private static String letter(ListView lv, int row) {
        // First pinyin letter of the person at that row, used to check the neighbours' sort order.
        return ((PersonBean) lv.getItemAtPosition(row)).getFirstPinYin();
    }

    /** The row of name shows its letter's header, between the rows of the letters around it. */
    private static void assertListedUnder(Activity list, String name, String before, String letter, String after) throws Exception {
        ListView lv = loaded(list);
        int row = rowOf(lv, name);
        // Builds the row's view directly to read its letter header, which shows only on the first
        // row of a letter.
        TextView tag = lv.getAdapter().getView(row, null, lv).findViewById(R.id.tv_lv_item_tag);
        assertEquals(letter, tag.getText().toString());
        assertEquals(View.VISIBLE, tag.getVisibility());
        // The neighbours belong to the previous and next letters present, which proves the row
        // sits between those groups.
        assertEquals(before, letter(lv, row - 1));
        assertEquals(after, letter(lv, row + 1));
    }

    /** Gallery pick and square crop, as the system picker and the crop screen answer them. */
    private static void pickAvatar(Activity set) throws Exception {
        // Granting the PermissionUtils permissions lets the tap start the gallery picker instead
        // of asking first.
        shadowOf(set.getApplication()).grantPermissions(PermissionUtils.permissions);
        set.findViewById(R.id.ll_setdata).performClick();
        // This 300x300 PNG in the cache directory is the file behind the picked image.
        File png = new File(set.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.parse("content://gallery/images/7");
        // The resolver answers the picked Uri with one row whose DATA column is the PNG's path,
        // which the screen uses to find the file.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{png.getPath()}});
        shadowOf(set.getContentResolver()).setCursor(picked, cursor);
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // After the gallery result the screen starts the crop screen, passing an EXTRA_OUTPUT Uri
        // for the result.
        Intent crop = shadowOf(set).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Moving the PNG to the crop output path does the crop screen's part of writing the
        // cropped file.
        assertTrue(png.renameTo(new File(cropped.getPath())));
        shadowOf(set).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
    }

    /** Answers the caller's pick request by tapping name in the role list. */
    private static void pick(Activity caller, String name) throws Exception {
        Intent request = shadowOf(caller).getNextStartedActivity();
        ActivityController<PersonListActivity> c = Robolectric.buildActivity(PersonListActivity.class, request);
        // With a calling activity set, tapping a row finishes the list with a result instead of
        // opening the role editor.
        shadowOf(c.get()).setCallingActivity(caller.getComponentName());
        ListView lv = loaded(c.setup().get());
        lv.performItemClick(null, rowOf(lv, name), 0);
        // The list's result code and intent are forwarded to the caller as the answer to its
        // request.
        shadowOf(caller).receiveResult(request, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
    }

    @Test
    public void wxRoleAddedIsListedUnderItsLetterAndComesBackFromAPick() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<PersonListActivity> list = Robolectric.buildActivity(PersonListActivity.class).setup();
        loaded(list.get());
        // The title's right button starts PersonSetActivity for a new role.
        list.get().findViewById(R.id.tv_title_right).performClick();
        list.pause();
        Activity set = Robolectric.buildActivity(PersonSetActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        ((EditText) set.findViewById(R.id.et_username)).setText("方方");
        pickAvatar(set);
        set.findViewById(R.id.bt_card_ok).performClick();
        // Saving runs on another thread, so the test waits for the screen to finish.
        waitFor(set::isFinishing);
        list.resume();
        // 方方 is expected under an F header, after a D row and before a G row from the seeded
        // roles.
        assertListedUnder(list.get(), "方方", "D", "F", "G");

        // The card screen for chat_wx_alone starts a role pick from ll_setdata1.
        Activity card = Robolectric.buildActivity(WxUserCardSetActivity.class, new Intent().putExtra("chat_type", "chat_wx_alone")).setup().get();
        card.findViewById(R.id.ll_setdata1).performClick();
        pick(card, "方方");
        assertEquals("方方", ((TextView) card.findViewById(R.id.tv_card_name)).getText().toString());
    }

    @Test
    public void zfbRoleAddedIsListedUnderItsLetterAndComesBackFromAPick() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<PersonListActivity> list = Robolectric.buildActivity(PersonListActivity.class).setup();
        loaded(list.get());
        // Switching the list to zfb roles makes the add button start ZfbPersonSetActivity.
        list.get().findViewById(R.id.rb_zfb).performClick();
        list.get().findViewById(R.id.tv_title_right).performClick();
        list.pause();
        Activity set = Robolectric.buildActivity(ZfbPersonSetActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        ((EditText) set.findViewById(R.id.et_username)).setText("马丽");
        ((EditText) set.findViewById(R.id.et_truename)).setText("马丽丽");
        ((EditText) set.findViewById(R.id.et_phone)).setText("13800001234");
        RadioGroup level = set.findViewById(R.id.rg_level);
        // The third radio button of rg_level is expected to store level 2 (checked at 438).
        level.getChildAt(2).performClick();
        pickAvatar(set);
        // Saved once the cropped avatar is written, which happens off the main thread.
        waitFor(() -> set.findViewById(R.id.bt_card_ok).performClick() && set.isFinishing());
        list.resume();
        assertListedUnder(list.get(), "马丽", "L", "M", "N");

        // With fun_id 26, the red bag screen's dialog offers the change-user entry that starts a
        // role pick.
        Activity redBag = Robolectric.buildActivity(FunRedBagSetActivity.class, new Intent().putExtra("fun_id", 26L)).setup().get();
        redBag.findViewById(R.id.ll_setdata).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser).performClick();
        pick(redBag, "马丽");
        assertEquals("马丽", ((TextView) redBag.findViewById(R.id.tv_include_name)).getText().toString());
        ZfbShopUserBean saved = null;
        // Looks the saved role up by name; if several match, the last one is kept.
        for (ZfbShopUserBean b : ZfbShopUserModel.getInstance(set).GetDatas()) {
            if ("马丽".equals(b.getName())) saved = b;
        }
        assertEquals(2, saved.getLevel());
        assertEquals("13800001234", saved.getPhone_num());
        assertEquals("马丽丽", saved.getTrue_name());
    }

    @Test
    public void deletedWxRoleAlsoLeavesTheGroup() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Puts role 1 into the group, so the delete has a membership to remove.
        SQLdaoManager.insert(new GroupUserBean(null, 1L));
        Activity set = Robolectric.buildActivity(PersonSetActivity.class, new Intent().putExtra("person_id", 1L)).setup().get();
        set.findViewById(R.id.bt_card_del).performClick();
        assertNull(ShopUserModel.getInstanse(set).getUserById(1L));
        // The group is expected to have no users left, so deleting the role also removed its
        // membership.
        assertTrue(GroupInfoModel.getInstance(set).getShopUserList().isEmpty());
    }

    @Test
    public void deletingTheLastRoleLeavesTheChatWithNone() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Leaves role 1 as the only role.
        for (ShopUserBean role : SQLdaoManager.queryAllShopUser()) {
            if (role.get_id() != 1L) {
                SQLdaoManager.deleteShopUser(role.get_id());
            }
        }
        // Makes role 1 the current chat user, so deleting it must clear user1.
        Base2Activity.user1 = SQLdaoManager.queryShopUserById(1L);
        Activity set = Robolectric.buildActivity(PersonSetActivity.class, new Intent().putExtra("person_id", 1L)).setup().get();
        set.findViewById(R.id.bt_card_del).performClick();
        assertTrue(set.isFinishing());
        // With no role left, user1 is set to null rather than to another role.
        assertNull(Base2Activity.user1);
    }

    @Test
    public void avatarPickedFromAProviderWithoutAPathStillCrops() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity set = Robolectric.buildActivity(PersonSetActivity.class).setup().get();
        shadowOf(set.getApplication()).grantPermissions(PermissionUtils.permissions);
        set.findViewById(R.id.ll_setdata).performClick();
        // the provider answers no cursor for this Uri
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://cloud/images/7")));
        // Even with no file path from the provider, the crop screen is still started.
        assertEquals("com.soundcloud.android.crop.CropImageActivity", shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zfbRoleIsEditedForAPickAndDeleted() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // is_zfb_person_id together with the calling activity opens the editor for a role that is
        // being picked.
        Intent intent = new Intent().putExtra("person_id", 1L).putExtra("is_zfb_person_id", true);
        ActivityController<ZfbPersonSetActivity> c = Robolectric.buildActivity(ZfbPersonSetActivity.class, intent);
        shadowOf(c.get()).setCallingActivity(new ComponentName(c.get(), FunRedBagSetActivity.class));
        Activity edit = c.setup().get();
        ZfbShopUserModel model = ZfbShopUserModel.getInstance(edit);
        // The phone field is filled from the stored role.
        assertEquals(model.GetDataByID(1L).getPhone_num(), ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());
        // Delete is hidden while the role is being edited for a pick.
        assertEquals(View.GONE, edit.findViewById(R.id.bt_card_del).getVisibility());
        ((RadioGroup) edit.findViewById(R.id.rg_level)).getChildAt(3).performClick();
        edit.findViewById(R.id.bt_card_ok).performClick();
        // The result echoes person_id and the zfb flag, so the caller knows which role and which
        // table to use.
        assertEquals(1L, shadowOf(edit).getResultIntent().getLongExtra("person_id", -1));
        assertTrue(shadowOf(edit).getResultIntent().getBooleanExtra("is_zfb_person_id", false));
        // Radio child 3 is stored as level 3.
        assertEquals(3, model.GetDataByID(1L).getLevel());

        // Opened without a caller, the same role shows its delete button.
        Activity del = Robolectric.buildActivity(ZfbPersonSetActivity.class, new Intent().putExtra("person_id", 1L)).setup().get();
        del.findViewById(R.id.bt_card_del).performClick();
        assertNull(model.GetDataByID(1L));
    }
}
