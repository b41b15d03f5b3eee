/*
 * Drives the chat mock-up screens end to end under Robolectric: each test starts SplashActivity
 * first, opens a set-up screen, adds or edits messages through the editor activities it launches,
 * and then opens the preview to check the rows its list adapter renders. Small helpers chain these
 * steps. add clicks the add button and a menu entry in the latest dialog, next builds whichever
 * activity the previous one asked Android to start, save taps the title's right button and
 * requires the editor to finish, and pickPerson answers a pending for-result request with a person
 * id. Later screens are expected to show what earlier editors saved, so the order of steps inside
 * each test matters.
 */
package com.lanvalio.wszjt.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.MsgAloneBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.GroupInfoModel;
import com.lanvalio.wszjt.model.MsgAloneModel;
import com.lanvalio.wszjt.model.MsgGroupModel;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.TextSizeSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxAloneSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxChatBaseSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxGetRedBagActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxGroupChatBaseSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxGroupSendRedBagActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxGroupSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxHongBaoActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxPictureActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxTextActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxTimeActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxTransferActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxVoiceActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxAloneChatActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxGroupChatActivity;
import com.lanvalio.wszjt.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxChatTest {

    /** Starts the activity the way the caller's last startActivity asked for. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the oldest started intent off the shadow's queue, so each
        // started screen can be taken only once; if nothing was started it returns null and the
        // next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the target class first makes a wrong screen fail here with a clear message
        // instead of a cast error later.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The activity is built from the very intent that was started, so extras the caller put in
        // reach it; setup runs it through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The set-up screen's "添加对话" menu item opens the editor. */
    private static <T extends Activity> T add(Activity set, int item, Class<T> cls) {
        set.findViewById(R.id.bt_add_dialogue).performClick();
        // The add button shows a dialog, and item is the id of the entry for one message type, so
        // the latest dialog is the one just opened.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        return next(set, cls);
    }

    private static void save(Activity editor) {
        // The assertion only passes if the editor called finish, which is how a rejected input
        // shows up as a failure.
        editor.findViewById(R.id.tv_title_right).performClick();
        assertTrue(editor.isFinishing());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The role list the activity just started for result returns personId. */
    private static void pickPerson(Activity a, long personId) {
        // The pending request is consumed, and the result is delivered against that same intent so
        // the request code the activity used still matches.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The chosen role goes back as a long extra under person_id.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("person_id", personId));
    }

    /** Chooses the group member at position in the editor's sender list. */
    private static void chooseMember(Activity editor, int position) {
        // ll_setdata opens the sender chooser; position indexes the dialog's lv_dialog_list, and
        // the adapter's own item id is passed so listeners keyed on id see the same row.
        editor.findViewById(R.id.ll_setdata).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list);
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
    }

    @Test
    public void singleChatRendersEachMessageInOrderWithBothPeople() {
        // SplashActivity runs first in every test because the role table the test reads next is
        // only filled after it has started.
        Robolectric.buildActivity(SplashActivity.class).setup();
        WxAloneSetActivity set = Robolectric.buildActivity(WxAloneSetActivity.class, new Intent().putExtra("fun_id", 9L)).setup().get();
        // Roles are read straight from the table, so the test can pick index 2 as me and index 3
        // as the other person and compare their names later.
        List<ShopUserBean> roles = SQLdaoManager.queryAllShopUser();
        set.findViewById(R.id.ll_setdata).performClick();
        WxChatBaseSetActivity people = next(set, WxChatBaseSetActivity.class);
        // ll_me and ll_other each start the role list for result, and pickPerson answers the
        // request each click leaves pending.
        people.findViewById(R.id.ll_me).performClick();
        pickPerson(people, roles.get(2).get_id());
        people.findViewById(R.id.ll_other).performClick();
        pickPerson(people, roles.get(3).get_id());

        WxTextActivity textEditor = add(set, R.id.dialog_msg_text, WxTextActivity.class);
        // The new text editor's header already shows me's name, which proves the choice was stored
        // before the editor opened.
        assertEquals(roles.get(2).getName(), text(textEditor.getWindow().getDecorView(), R.id.tv_name));
        type(textEditor, R.id.et_addcontext, "你好");
        save(textEditor);

        WxPictureActivity picture = add(set, R.id.dialog_msg_picture, WxPictureActivity.class);
        // Storage permissions are granted before the tap, so the tap leads to the gallery request
        // that the following lines answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picture.findViewById(R.id.iv_picture).performClick();
        Uri uri = Uri.parse("content://gallery/7");
        // The fake cursor has one row whose _data column holds a file path, so querying the
        // returned content URI yields /sdcard/DCIM/a.png.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList("_data"));
        cursor.setResults(new Object[][]{{"/sdcard/DCIM/a.png"}});
        shadowOf(picture.getContentResolver()).setCursor(uri, cursor);
        // The result carries the URI as its data, and the editor resolves it through its content
        // resolver, which now returns the cursor above.
        shadowOf(picture).receiveResult(shadowOf(picture).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        save(picture);

        WxHongBaoActivity redBag = add(set, R.id.dialog_msg_redbag, WxHongBaoActivity.class);
        // The test relies on this tap for the red packet to be rendered on the other person's
        // side, as the view-type check at the end requires.
        redBag.findViewById(R.id.ll_setdata).performClick();
        type(redBag, R.id.et_wish, "大吉大利");
        save(redBag);

        WxTransferActivity transfer = add(set, R.id.dialog_msg_sendmoney, WxTransferActivity.class);
        // Typing 88 is later expected back as ¥88.00, so the amount is shown with two decimals.
        type(transfer, R.id.et_charge, "88");
        save(transfer);

        WxTimeActivity time = add(set, R.id.dialog_msg_time, WxTimeActivity.class);
        type(time, R.id.et_time, "12:30");
        save(time);

        set.findViewById(R.id.bt_previews).performClick();
        WxAloneChatActivity preview = next(set, WxAloneChatActivity.class);
        // The preview title names the other person (index 3), not me.
        assertEquals(roles.get(3).getName(), text(preview.getWindow().getDecorView(), R.id.tv_yulan_name));
        ListView list = preview.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        // Five editors were saved, so there are five rows, and the checks below expect them in the
        // order they were added.
        assertEquals(5, adapter.getCount());
        assertEquals("你好", text(adapter.getView(0, null, list), R.id.tv_chatcontent));
        // For the picture row only the image view's visibility is checked, not the decoded file.
        assertEquals(View.VISIBLE, adapter.getView(1, null, list).findViewById(R.id.iv_tupian).getVisibility());
        assertEquals("大吉大利", text(adapter.getView(2, null, list), R.id.tv_duihua_hb));
        assertEquals("¥88.00", text(adapter.getView(3, null, list), R.id.tv_duihua_zz2));
        assertEquals("12:30", text(adapter.getView(4, null, list), R.id.tv_sendtime));
        // me on the right, the other person (the red packet) on the left
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(2));
    }

    @Test
    public void groupChatShowsEachSendersName() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        WxGroupSetActivity set = Robolectric.buildActivity(WxGroupSetActivity.class, new Intent().putExtra("fun_id", 11L)).setup().get();
        // Expected names come from the group's own member list, so the assertions hold for
        // whatever members the seeded group has; members 1 and 2 act as senders.
        List<ShopUserBean> members = GroupInfoModel.getInstance(set).getShopUserList();

        WxTextActivity text = add(set, R.id.dialog_msg_text, WxTextActivity.class);
        chooseMember(text, 1);
        type(text, R.id.et_addcontext, "大家好");
        save(text);
        WxGroupSendRedBagActivity redBag = add(set, R.id.dialog_msg_sendredbag, WxGroupSendRedBagActivity.class);
        // Member 2 both sends a red packet and is the one whose packet is received in the next
        // editor.
        chooseMember(redBag, 2);
        save(redBag);
        WxGetRedBagActivity got = add(set, R.id.dialog_msg_receiveredbag, WxGetRedBagActivity.class);
        chooseMember(got, 2);
        save(got);

        set.findViewById(R.id.bt_previews).performClick();
        ListView list = next(set, WxGroupChatActivity.class).findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        assertEquals(members.get(1).getName(), text(adapter.getView(0, null, list), R.id.tv_username));
        assertEquals("大家好", text(adapter.getView(0, null, list), R.id.tv_chatcontent));
        assertEquals(members.get(2).getName(), text(adapter.getView(1, null, list), R.id.tv_username));
        // No wish was typed for this packet, so its row shows the default wish text.
        assertEquals("恭喜发财，大吉大利", text(adapter.getView(1, null, list), R.id.tv_duihua_hb));
        // The receive notice embeds the name of the member chosen as sender in that editor.
        assertEquals("你领取了" + members.get(2).getName() + "的", text(adapter.getView(2, null, list), R.id.tv_hongbao_lingqu));
    }

    @Test
    public void dragReordersAndEditingReplacesInPlace() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MsgGroupModel model = MsgGroupModel.getInstance(RuntimeEnvironment.getApplication());
        // The three rows are stored through the model before the set screen is built, so the
        // screen loads them when it is created.
        model.addMsgGroupBean(new MsgGroupBean(null, 1, "[时间]", "10:00", null, null));
        model.addMsgGroupBean(new MsgGroupBean(null, 1, "[系统提示]", "二", null, null));
        model.addMsgGroupBean(new MsgGroupBean(null, 1, "[系统提示]", "三", null, null));
        WxGroupSetActivity set = Robolectric.buildActivity(WxGroupSetActivity.class).setup().get();
        RecyclerView rv = set.findViewById(R.id.lv_dialogue);
        // ItemTouchHelper keeps its callback in a private field, so reading it by reflection lets
        // the test call onMove directly instead of faking touch events.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // one drag step: the time label goes below "二"
        ((ItemTouchHelper.Callback) callback.get(rv.getItemDecorationAt(0)))
                .onMove(rv, rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(1));
        // After the move, position 1 holds the time row, so clicking it opens WxTimeActivity for
        // that row rather than for a new one.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        WxTimeActivity time = next(set, WxTimeActivity.class);
        type(time, R.id.et_time, "11:00");
        save(time);

        set.findViewById(R.id.bt_previews).performClick();
        ListView list = next(set, WxGroupChatActivity.class).findViewById(R.id.listview);
        // Editing replaced the time row's text in place: the count stays 3 and the dragged order
        // is kept.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("二", text(list.getAdapter().getView(0, null, list), R.id.tv_msgsystemmsg));
        assertEquals("11:00", text(list.getAdapter().getView(1, null, list), R.id.tv_sendtime));
        assertEquals("三", text(list.getAdapter().getView(2, null, list), R.id.tv_msgsystemmsg));
    }

    @Test
    public void groupNeedsThreeMembersToAddOrPreview() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        WxGroupSetActivity set = Robolectric.buildActivity(WxGroupSetActivity.class, new Intent().putExtra("fun_id", 11L)).setup().get();
        set.findViewById(R.id.ll_setdata).performClick();
        WxGroupChatBaseSetActivity groupSet = next(set, WxGroupChatBaseSetActivity.class);
        GridView grid = groupSet.findViewById(R.id.gv_group_user);
        // Clicking a member cell shows a dialog whose ll_group_removeuser entry removes that
        // member.
        grid.performItemClick(null, 1, grid.getAdapter().getItemId(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_removeuser).performClick();
        assertEquals(3, grid.getAdapter().getCount()); // two members and the add cell

        set.findViewById(R.id.bt_previews).performClick();
        // With only two members the preview button starts nothing.
        assertNull(shadowOf(set).getNextStartedActivity());
        set.findViewById(R.id.bt_add_dialogue).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // With too few members the add button shows a tip with no message entries, and
        // dialog_bt_ok closes it.
        assertNull(tip.findViewById(R.id.dialog_msg_text));
        tip.findViewById(R.id.dialog_bt_ok).performClick();

        // After the removal, position 2 is the add cell; clicking it starts the role list for
        // result, which pickPerson then answers.
        grid.performItemClick(null, 2, -1);
        pickPerson(groupSet, SQLdaoManager.queryAllShopUser().get(3).get_id());
        type(groupSet, R.id.et_group_name, "相亲相爱一家人");
        type(groupSet, R.id.et_group_num, "8");
        save(groupSet);
        set.findViewById(R.id.bt_previews).performClick();
        WxGroupChatActivity preview = next(set, WxGroupChatActivity.class);
        // The preview title joins the typed group name with the typed count in parentheses.
        assertEquals("相亲相爱一家人(8)", text(preview.getWindow().getDecorView(), R.id.tv_yulan_name));
    }

    @Test
    public void groupEditorsKeepTheSenderAndTheVoiceMinimum() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<WxGroupSetActivity> c = Robolectric.buildActivity(WxGroupSetActivity.class, new Intent().putExtra("fun_id", 11L)).setup();
        WxGroupSetActivity set = c.get();
        List<ShopUserBean> members = GroupInfoModel.getInstance(set).getShopUserList();
        // "me" of the single chat is no member of the group
        for (ShopUserBean role : SQLdaoManager.queryAllShopUser()) {
            if (!members.stream().anyMatch(m -> m.get_id().equals(role.get_id()))) {
                // Every role outside the group is written in turn, so the last one found is the
                // one stored.
                SPUtil.put(RuntimeEnvironment.getApplication(), "person_1_id", role.get_id());
            }
        }
        MsgGroupModel model = MsgGroupModel.getInstance(RuntimeEnvironment.getApplication());
        // The voice row is stored after the screen was set up, so the screen does not show it yet.
        model.addMsgGroupBean(new MsgGroupBean(null, -1, "[语音]", "5", members.get(1).get_id(), true, null, 0));
        // Pausing and resuming makes the set screen reload its rows; idling the main looper runs
        // any work that was posted.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = set.findViewById(R.id.lv_dialogue);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The existing voice row is opened and saved unchanged; saved.get(0) must keep num -1.
        save(next(set, WxVoiceActivity.class));
        WxTextActivity text = add(set, R.id.dialog_msg_text, WxTextActivity.class);
        type(text, R.id.et_addcontext, "早");
        // No member was chosen for this text, yet saved.get(1) must also have num -1.
        save(text);
        WxVoiceActivity voice = add(set, R.id.dialog_msg_voice, WxVoiceActivity.class);
        // A new voice editor opens at 1 second, and saving it stores "1" as the text.
        assertEquals("1\"", ((TextView) voice.findViewById(R.id.tv_include_tv_time)).getText().toString());
        save(voice);

        List<MsgGroupBean> saved = SQLdaoManager.queryAllMsgGroupBean();
        assertEquals(-1, saved.get(0).getNum());
        assertEquals(-1, saved.get(1).getNum());
        assertEquals("1", saved.get(2).getText());
    }

    @Test
    public void fastDragSavesTheOrderItShowsAndClearingKeepsOneDragHelper() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MsgGroupModel model = MsgGroupModel.getInstance(RuntimeEnvironment.getApplication());
        MsgAloneModel alone = MsgAloneModel.getInstance(RuntimeEnvironment.getApplication());
        for (String t : new String[]{"一", "二", "三"}) {
            // The same three system notices go into both the group and the single-chat tables, so
            // one loop can check both screens.
            model.addMsgGroupBean(new MsgGroupBean(null, 1, "[系统提示]", t, null, null));
            alone.addMsgAloneBean(new MsgAloneBean(null, 1, "[系统提示]", t));
        }
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        WxGroupSetActivity group = Robolectric.buildActivity(WxGroupSetActivity.class).setup().get();
        WxAloneSetActivity single = Robolectric.buildActivity(WxAloneSetActivity.class).setup().get();
        for (Activity set : new Activity[]{group, single}) {
            RecyclerView rv = set.findViewById(R.id.lv_dialogue);
            // the helper reports the first row dragged over the third at once
            ((ItemTouchHelper.Callback) callback.get(rv.getItemDecorationAt(0)))
                    .onMove(rv, rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(2));
            // The adapter data after the move is what the screen shows; the preview must match it
            // row by row, whatever order the jump produced.
            List<?> shown = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
            set.findViewById(R.id.bt_previews).performClick();
            Intent intent = shadowOf(set).getNextStartedActivity();
            // The preview class differs for the two screens, so it is taken from the started
            // intent's component.
            ListView list = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get().findViewById(R.id.listview);
            for (int i = 0; i < shown.size(); i++) {
                Object bean = shown.get(i);
                String expected = bean instanceof MsgGroupBean ? ((MsgGroupBean) bean).getText() : ((MsgAloneBean) bean).getText();
                assertEquals(expected, text(list.getAdapter().getView(i, null, list), R.id.tv_msgsystemmsg));
            }
        }

        group.findViewById(R.id.tv_title_right).performClick();
        // The group screen's title action asks for confirmation, and dialog_bt_ok carries out the
        // clearing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok).performClick();
        // A decoration count of 1 after clearing means the drag helper was not attached a second
        // time when the list reloaded.
        assertEquals(1, ((RecyclerView) group.findViewById(R.id.lv_dialogue)).getItemDecorationCount());
    }

    @Test
    public void textSizeOpensAtTheSizeItShows() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity first = Robolectric.buildActivity(TextSizeSetActivity.class).setup().get();
        TextView sample = first.findViewById(R.id.tv_chatcontent);
        // getTextSize is in pixels, so dividing by scaledDensity gives the size in sp; the sample
        // starts at 16sp.
        assertEquals(16f, sample.getTextSize() / first.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // The bar starts at 160 while the sample shows 16sp, so the bar position and the text it
        // shows agree on opening.
        assertEquals(160, ((SeekBar) first.findViewById(R.id.sb_include_sekbar)).getProgress());
        ((SeekBar) first.findViewById(R.id.sb_include_sekbar)).setProgress(200);
        // Idling the main looper runs any posted work before a second instance is built.
        shadowOf(Looper.getMainLooper()).idle();

        Activity again = Robolectric.buildActivity(TextSizeSetActivity.class).setup().get();
        // A fresh instance opens at 200, so the chosen size outlives the first activity.
        assertEquals(200, ((SeekBar) again.findViewById(R.id.sb_include_sekbar)).getProgress());
    }
}
