/*
 * Drives each set-up screen through its form the way a user would, then builds the preview it
 * starts and checks that what was typed, picked or saved shows there. Before the screen is built,
 * open() runs SplashActivity so the roles the forms show by default exist. started() and next()
 * turn the next intent a screen queued into a live activity, with next() also checking the fun_id
 * it carried. Each must be called once per start, in the order the starts happened. Where a screen
 * reloads its list after a child screen saves, the test calls pause().resume() on its controller.
 */
package com.lanvalio.wszjt.wxother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.model.ShopUserModel;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.SPUtil;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxFunMainSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxFunVoiceChatSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxGroupVoiceChatSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxMomentSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxVedioCallSetActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxMainPagePreviewActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxNewFriendPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WxOtherTest {

    /** Seeds the roles as the app's first start does, then opens the screen as WxShotListActivity does. */
    private static ActivityController<? extends Activity> open(Class<? extends Activity> cls, long funId) {
        // setup() runs create, start and resume, which is when the seeding happens. The controller
        // is dropped because only the stored data is wanted.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Returning the controller rather than the activity lets a test later pause and resume the
        // screen to make it reload.
        return Robolectric.buildActivity(cls, new Intent().putExtra("fun_id", funId)).setup();
    }

    /** Builds the activity that a started. */
    private static Activity started(Activity a) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so repeated calls walk through
        // the starts in order. If nothing was started it returns null, and the test fails on
        // getComponent().
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The class is loaded from the intent's component name and built with that same intent, so
        // the new screen receives every extra the starter put in it.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The preview a set-up screen started, checking the fun_id it passed on. */
    private static Activity next(Activity a, long funId) throws Exception {
        // peekNextStartedActivity leaves the intent queued for started(). The -2 default means a
        // missing fun_id fails the check instead of matching.
        assertEquals(funId, shadowOf(a).peekNextStartedActivity().getLongExtra("fun_id", -2));
        return started(a);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window through the decor view, not only the content layout.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void set(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Asks the adapter for a fresh row view and passes it with the position and item id, so the
     * click listener gets the same arguments a real tap would give. The view is never attached to
     * the list.
     */
    private static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    @Test
    public void mainPageRowsShowInThePreview() throws Exception {
        Activity set = open(WxFunMainSetActivity.class, 12).get();
        // Read before the side switch below, because checking rb_include_right changes which role
        // tv_include_name shows.
        String friend = text(set, R.id.tv_include_name);
        set(set, R.id.et_text, "晚上一起吃饭");
        set(set, R.id.et_time, "12:30");
        set(set, R.id.et_num, "3");
        // First saved row is a one-to-one chat with count 3; it is later edited to 5.
        set.findViewById(R.id.bt_save).performClick();
        ((RadioButton) set.findViewById(R.id.rb_include_right)).setChecked(true);
        // The role on the right side, who appears as the speaker in the group row.
        String speaker = text(set, R.id.tv_include_name);
        set(set, R.id.et_name, "家人群");
        set(set, R.id.et_text, "收到");
        set(set, R.id.et_num, "120");
        // Second row, given a name, with count 120.
        set.findViewById(R.id.bt_save).performClick();
        set(set, R.id.et_text, "删掉我");
        // Third row, saved only to be deleted.
        set.findViewById(R.id.bt_save).performClick();
        ListView lv = set.findViewById(R.id.lv_datas);
        // Three saves with no row selected added three rows.
        assertEquals(3, lv.getAdapter().getCount());
        // The delete icon on the row view at position 2 removes the third save.
        lv.getAdapter().getView(2, null, lv).findViewById(R.id.iv_item_wxmain_delete).performClick();
        // Tapping row 0 loads it back into the form, as the next assertion shows. The save below
        // then updates that row in place instead of adding a fourth.
        tapItem(lv, 0);
        assertEquals("晚上一起吃饭", ((EditText) set.findViewById(R.id.et_text)).getText().toString());
        set(set, R.id.et_num, "5");
        set.findViewById(R.id.bt_save).performClick();
        set.findViewById(R.id.bt_previews).performClick();

        Activity p = next(set, 12);
        // The title total is the sum of the remaining counts, 120 + 5 = 125; the deleted row's
        // count does not enter it.
        assertEquals("微信（125）", text(p, R.id.tv_title_text));
        // Searching under ll_main_add's parent reads the tv_msgnum in that part of the layout, not
        // the first one in the window.
        assertEquals("⋯", text((View) p.findViewById(R.id.ll_main_add).getParent(), R.id.tv_msgnum));
        ListView rows = p.findViewById(R.id.lv_datas);
        // Two rows remain, and the group saved second is listed first.
        assertEquals(2, rows.getAdapter().getCount());
        View group = rows.getAdapter().getView(0, null, rows);
        assertEquals("家人群", text(group, R.id.tv_name));
        // A group row puts the speaker's name and a colon before the text.
        assertEquals(speaker + ":收到", text(group, R.id.tv_msgcontext));
        // v_msg99 shows for the group row, whose count is 120.
        assertEquals(View.VISIBLE, group.findViewById(R.id.v_msg99).getVisibility());
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals(friend, text(row, R.id.tv_name));
        assertEquals("晚上一起吃饭", text(row, R.id.tv_msgcontext));
        assertEquals("12:30", text(row, R.id.tv_time));
        // Shows the edited count, confirming that the edit replaced the first save.
        assertEquals("5", text(row, R.id.tv_msgnum));
    }

    @Test
    public void momentsShowTheirPostsAndPageSettings() throws Exception {
        Activity set = open(WxMomentSetActivity.class, 13).get();
        // The first seeded role serves as me for every picker answered below.
        long me = ShopUserModel.getInstanse(set).getShop_user_data().get(0).get_id();
        String myName = ShopUserModel.getInstanse(set).getUserById(me).getName();
        // Both rows start a role picker for result. Each is answered with the same person_id,
        // making me both the page owner and the unread-message role.
        for (int row : new int[]{R.id.ll_myrole, R.id.ll_notread_role}) {
            set.findViewById(row).performClick();
            // receiveResult delivers the answer to onActivityResult with the request code of the
            // intent the click started.
            shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("person_id", me));
        }
        set(set, R.id.et_notread_num, "3");
        // The author the first post gets, read from the default before any change.
        String author = text(set.findViewById(R.id.ll_author), R.id.tv_include_name);
        set(set, R.id.et_text, "今天天气不错");
        set(set, R.id.et_address, "西湖");
        set(set, R.id.et_time, "1小时前");
        set(set, R.id.et_zan, "小明,小红");
        set(set, R.id.et_msgs, "小明：真好\n\n小红：赞");
        set.findViewById(R.id.bt_save).performClick();
        // The author row opens a dialog whose change-user item starts the picker. It is answered
        // with me, so the next post is mine.
        set.findViewById(R.id.ll_author).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser).performClick();
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("person_id", me));
        set(set, R.id.et_text, "我的动态");
        set.findViewById(R.id.bt_save).performClick();
        ListView posts = set.findViewById(R.id.lv_moments);
        // Row 1 is the second saved post, marked because its author is me.
        assertEquals("(我自己)", text(posts.getAdapter().getView(1, null, posts), R.id.tv_myself_tip));
        set.findViewById(R.id.bt_previews).performClick();

        Activity p = next(set, 13);
        assertEquals(myName, text(p, R.id.tv_wxmoment_myname));
        // The unread bar appears because both the count and its role were set.
        assertEquals("3条新消息", text(p, R.id.tv_howmanymsg));
        RecyclerView rv = p.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // Three items for two posts: the newer post is at 1 and the first one at 2, so position 0
        // holds no post.
        assertEquals(3, adapter.getItemCount());
        // bind() builds the row directly instead of waiting for the list's layout pass.
        View mine = bind(rv, 1);
        assertEquals("我的动态", text(mine, R.id.tv_momenttext));
        // The delete link shows on the post whose author is me.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_moment_delete).getVisibility());
        View post = bind(rv, 2);
        assertEquals(author, text(post, R.id.tv_username));
        assertEquals("今天天气不错", text(post, R.id.tv_momenttext));
        assertEquals("西湖", text(post, R.id.tv_moment_location));
        assertEquals("1小时前", text(post, R.id.tv_moment_time));
        // endsWith is used because the likes field carries something before the names.
        assertTrue(text(post, R.id.tv_zan).endsWith("小明,小红"));
        // The three typed lines give two comment rows.
        assertEquals(2, ((ListView) post.findViewById(R.id.lv_suggest)).getAdapter().getCount());
    }

    @Test
    public void momentsUnreadCountWithoutItsRoleHidesTheBar() throws Exception {
        // Only the count is set below; no unread role is picked.
        Activity set = open(WxMomentSetActivity.class, 13).get();
        set(set, R.id.et_notread_num, "3");
        set.findViewById(R.id.bt_previews).performClick();
        Activity p = next(set, 13);
        // With no role for the unread messages, the bar is hidden even though the count is 3.
        assertEquals(View.GONE, p.findViewById(R.id.ll_notreadmsg).getVisibility());
        // With no owner role picked, the name shows the app_name string.
        assertEquals(p.getString(R.string.app_name), text(p, R.id.tv_wxmoment_myname));
    }

    @Test
    public void momentsClampLongTextAndSkipAnUnreadRoleThatIsGone() throws Exception {
        Activity set = open(WxMomentSetActivity.class, 13).get();
        set(set, R.id.et_text, "一\n二\n三\n四\n五\n六\n七\n八");
        set.findViewById(R.id.bt_save).performClick();
        // three unread from a role that has been deleted since
        SPUtil.put(set, FunctionCons.WM_NOTREAD_NUM, 3);
        SPUtil.put(set, FunctionCons.WM_NOTREAD_IMG, 9999L);
        set.findViewById(R.id.bt_previews).performClick();
        Activity p = next(set, 13);
        // The bar is hidden and the preview still opens despite the missing role.
        assertEquals(View.GONE, p.findViewById(R.id.ll_notreadmsg).getVisibility());
        // Runs pending main-looper work so the list lays out its rows;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((RecyclerView) p.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("全文", text(row, R.id.tv_moment_textmore));
        // The text is clamped to 6 of its 8 lines, and the 全文 link shows.
        assertEquals(6, ((TextView) row.findViewById(R.id.tv_momenttext)).getMaxLines());
    }

    @Test
    public void mainPageCountsPastTheIntRangeAreRefused() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Roles are seeded, then the preview is opened with no fun_id extra.
        Activity p = Robolectric.buildActivity(WxMainPagePreviewActivity.class).setup().get();
        // Each pair is the row to tap and the count view it sets.
        for (int[] row : new int[][]{{R.id.ll_main_add, R.id.tv_addnum}, {R.id.ll_main_friend, R.id.tv_friendnum}}) {
            // 5 is accepted. 12345678901 exceeds Integer.MAX_VALUE (2147483647) and is refused, so
            // the field keeps 5.
            for (String count : new String[]{"5", "12345678901"}) {
                p.findViewById(row[0]).performClick();
                ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_et_text)).setText(count);
                ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok).performClick();
            }
            assertEquals("5", text(p, row[1]));
        }
    }

    /**
     * Creates a holder of the item's view type and binds it by hand, so a row can be read without
     * the RecyclerView having laid it out.
     */
    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void voiceCallRingsOrShowsItsDuration() throws Exception {
        Activity set = open(WxFunVoiceChatSetActivity.class, 14).get();
        String name = text(set, R.id.tv_include_name);
        // With the default side, the preview shows the other party's name.
        set.findViewById(R.id.bt_previews).performClick();
        assertEquals(name, text(next(set, 14), R.id.tv_username));

        ((RadioButton) set.findViewById(R.id.rb_include_right)).setChecked(true);
        assertEquals(View.VISIBLE, set.findViewById(R.id.include_sekbar).getVisibility());
        ((SeekBar) set.findViewById(R.id.sb_include_sekbar)).setProgress(125);
        set.findViewById(R.id.bt_previews).performClick();
        Activity call = next(set, 14);
        assertEquals(name, text(call, R.id.tv_username));
        assertEquals("02:05", text(call, R.id.tv_time));
    }

    @Test
    public void groupCallShowsItsMembersAndStates() throws Exception {
        // The controller is kept so the screen can be paused and resumed to reload its members.
        ActivityController<? extends Activity> ctrl = open(WxGroupVoiceChatSetActivity.class, 15);
        Activity set = ctrl.get();
        AdapterView<?> grid = set.findViewById(R.id.gv_groupvoice);
        // Adds two members, the first with call state 2 and the second with state 1. Each number
        // is the index of a radio button in rg_callstate.
        for (int state : new int[]{2, 1}) {
            // The last grid cell opens the member screen for a new member.
            tapItem(grid, grid.getAdapter().getCount() - 1);
            Activity user = started(set);
            ((RadioButton) ((RadioGroup) user.findViewById(R.id.rg_callstate)).getChildAt(state)).setChecked(true);
            // The title's right text saves the member and finishes the screen.
            user.findViewById(R.id.tv_title_right).performClick();
            assertTrue(user.isFinishing());
            // Pausing and resuming makes the set-up screen reload its members.
            ctrl.pause().resume();
        }
        // Editing the first member opens it with its state.
        tapItem(grid, 0);
        // Tapping a member shows a dialog; its edit item starts the member screen for that member.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_edituser).performClick();
        Activity edit = started(set);
        // Child 2 is checked, the state saved for the first member.
        assertTrue(((RadioButton) ((RadioGroup) edit.findViewById(R.id.rg_callstate)).getChildAt(2)).isChecked());
        ((SeekBar) set.findViewById(R.id.sb_include_sekbar)).setProgress(65);
        set.findViewById(R.id.bt_previews).performClick();

        Activity p = next(set, 15);
        assertEquals("01:05", text(p, R.id.tv_call_time));
        // Member 0, in state 2, shows the dian icon and hides the bottom one; member 1, in state
        // 1, does the opposite.
        assertEquals(View.VISIBLE, p.findViewById(R.id.iv_groupcall_dian_0).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.iv_groupcall_bottom_0).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.iv_groupcall_dian_1).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.iv_groupcall_bottom_1).getVisibility());
        // Slots 0 and 1 are filled while slot 2 stays hidden.
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_groupcall_1).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.rl_groupcall_2).getVisibility());
    }

    @Test
    public void videoCallRingsOrShowsItsDuration() throws Exception {
        Activity set = open(WxVedioCallSetActivity.class, 16).get();
        String name = text(set, R.id.tv_include_name);
        set.findViewById(R.id.bt_previews).performClick();
        assertEquals(name, text(next(set, 16), R.id.tv_username));

        ((RadioButton) set.findViewById(R.id.rb_include_right)).setChecked(true);
        shadowOf(set.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int row : new int[]{R.id.ll_setdata1, R.id.ll_setdata2}) {
            // Each row gets a distinct Uri backed by a one-row cursor whose DATA column holds a
            // file path, so the screen can resolve the picked picture to a path.
            Uri uri = Uri.parse("content://wxother.test/" + row);
            RoboCursor cursor = new RoboCursor();
            cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
            cursor.setResults(new Object[][]{{"/sdcard/" + row + ".png"}});
            shadowOf(set.getContentResolver()).setCursor(uri, cursor);
            set.findViewById(row).performClick();
            // Answers the picker with the Uri as the result's data.
            shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        }
        ((SeekBar) set.findViewById(R.id.sb_include_sekbar)).setProgress(3599);
        set.findViewById(R.id.bt_previews).performClick();
        assertEquals("59:59", text(next(set, 16), R.id.tv_time));
    }

    @Test
    public void newFriendsAreAddedEditedAndDeleted() throws Exception {
        // The new-friend list is opened directly as the preview; adding and editing happen in
        // screens it starts.
        ActivityController<? extends Activity> ctrl = open(WxNewFriendPreviewActivity.class, 17);
        Activity p = ctrl.get();
        // The title's right text starts the add screen.
        p.findViewById(R.id.tv_wx_title_righttext).performClick();
        Activity add = started(p);
        String name = text(add, R.id.tv_include_name);
        ((RadioButton) add.findViewById(R.id.rb_include_right)).setChecked(true);
        set(add, R.id.et_tip, "我是小明");
        // Saves and finishes; resuming the list afterwards reloads it.
        add.findViewById(R.id.tv_title_right).performClick();
        ctrl.pause().resume();
        ListView list = p.findViewById(R.id.list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(name, text(row, R.id.tv_newfriend_name));
        assertEquals("我是小明", text(row, R.id.tv_newfriend_tip));
        // With the right side checked, the request reads as added.
        assertEquals("已添加", text(row, R.id.tv_newfriend_state));

        // Tapping the row opens the edit screen filled from it.
        tapItem(list, 0);
        Activity edit = started(p);
        assertEquals("我是小明", ((EditText) edit.findViewById(R.id.et_tip)).getText().toString());
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_include_right)).isChecked());
        // Deleting from the edit screen removes the row, so after the resume the list is empty.
        edit.findViewById(R.id.bt_delete).performClick();
        ctrl.pause().resume();
        assertEquals(0, list.getAdapter().getCount());
    }
}
