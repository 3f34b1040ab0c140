/*
 * Drives HomeActivity under Robolectric against the real greenDAO store. Helpers insert rows,
 * build the home, read row views and names from its RecyclerView, open the long-press sheet, and
 * read back what the table holds. The tests cover the empty state and pinned-first order, which
 * screens a tap or an edit opens for each type, deleting and pinning through the sheet, the title
 * and bottom-bar buttons, the start toast, the back dialog, the two-press exit and how the
 * foreground package is found.
 */
package com.obrevia.redremote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.obrevia.redremote.MyCenterActivity.MyCenterActivity;
import com.obrevia.redremote.R;
import com.obrevia.redremote.aircond.AirControlDetailActivity;
import com.obrevia.redremote.aircond.CompileAirCongActivity;
import com.obrevia.redremote.bean.RemoteDB;
import com.obrevia.redremote.box.BoxControlDetailActivity;
import com.obrevia.redremote.data.MyApplication;
import com.obrevia.redremote.fan.CompileFanControlActivity;
import com.obrevia.redremote.fan.FanControlDetailActivity;
import com.obrevia.redremote.gen.RemoteDBDao;
import com.obrevia.redremote.tv.CompileTvControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static RemoteDB row(String name, String type, int stick) {
        RemoteDB data = new RemoteDB(null, name, type, stick);
        // Inserting writes the new row id into data, so the returned object carries the same key
        // as the stored row.
        MyApplication.getInstance().getSession().getRemoteDBDao().insert(data);
        return data;
    }

    static HomeActivity home() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // list is shown before the test looks at it.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static View rowView(HomeActivity home, int position) {
        // Idling the main looper first lets the RecyclerView lay out pending changes; otherwise
        // findViewHolderForAdapterPosition may return null right after the data changes.
        shadowOf(Looper.getMainLooper()).idle();
        return home.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String names(HomeActivity home) {
        StringBuilder names = new StringBuilder();
        // Each row view is a TextView, so the result is the row names joined with no separator,
        // e.g. "BA" when B lists above A.
        for (int i = 0; i < home.mRecyclerView.getAdapter().getItemCount(); i++) {
            names.append(((TextView) rowView(home, i)).getText());
        }
        return names.toString();
    }

    // Long-presses a row and clicks an item of the sheet that opens; returns that sheet.
    static Dialog sheet(HomeActivity home, int position, int item) {
        // The long press opens the sheet, and getLatestDialog returns the most recently shown
        // dialog, which is that sheet.
        rowView(home, position).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(item).performClick();
        return sheet;
    }

    static Intent next(HomeActivity home) {
        // Each call takes the next started intent off Robolectric's queue, so two calls in a row
        // return two different starts.
        return shadowOf(home).getNextStartedActivity();
    }

    private static int barColor(HomeActivity home) {
        // The bar's background is a plain ColorDrawable, which is how its colour is read.
        return ((ColorDrawable) home.bottomBar.getBackground()).getColor();
    }

    private static String stored() {
        RemoteDBDao dao = MyApplication.getInstance().getSession().getRemoteDBDao();
        // detachAll empties the session's identity scope, so loadAll builds entities from the
        // table rather than returning cached objects that may have been changed in memory without
        // a save.
        dao.detachAll();
        StringBuilder rows = new StringBuilder();
        for (RemoteDB data : dao.loadAll()) {
            // Each row gives its name and then its stick, in loadAll order, e.g. "A0B1".
            rows.append(data.getName()).append(data.getStick());
        }
        return rows.toString();
    }

    // The next started screen is the given one, with the extra and the row at that position.
    private static void assertOpened(HomeActivity home, int position, Class<?> screen, String key, String value) {
        Intent intent = next(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
        // The passed RemoteDB's name must equal the row's shown name, which ties the extra to the
        // row that was used.
        assertEquals(((TextView) rowView(home, position)).getText(), ((RemoteDB) intent.getSerializableExtra("mdata")).getName());
    }

    private static void assertEmptyState(HomeActivity home) {
        assertEquals(View.VISIBLE, home.noRemoteText.getVisibility());
        assertEquals(View.GONE, home.mRecyclerView.getVisibility());
        // The empty state also colours the bottom bar greens, where a list with rows gives
        // colorAccent.
        assertEquals(home.getResources().getColor(R.color.greens), barColor(home));
    }

    @Test
    public void listShowsEmptyStateOrRowsWithPinnedFirst() {
        assertEmptyState(home());

        // B is pinned, so although it is inserted second it lists first and the names read "BA".
        row("A", "1", 0);
        row("B", "2", 1);
        HomeActivity home = home();
        assertEquals(View.GONE, home.noRemoteText.getVisibility());
        assertEquals(View.VISIBLE, home.mRecyclerView.getVisibility());
        assertEquals(home.getResources().getColor(R.color.colorAccent), barColor(home));
        assertEquals("BA", names(home));
    }

    @Test
    public void tapAndEditOpenTheScreensOfTheRowsType() {
        row("air", "1", 0);
        row("box", "2", 0);
        row("fan", "3", 0);
        HomeActivity home = home();
        Class<?>[] controls = {AirControlDetailActivity.class, BoxControlDetailActivity.class, FanControlDetailActivity.class};
        Class<?>[] edits = {CompileAirCongActivity.class, CompileTvControlActivity.class, CompileFanControlActivity.class};
        // None is pinned, so position i holds type i+1. A tap opens that type's control screen
        // with "types" set to "1", and the sheet's second item opens its edit screen with "type"
        // set to "2".
        for (int i = 0; i < 3; i++) {
            rowView(home, i).performClick();
            assertOpened(home, i, controls[i], "types", "1");
            sheet(home, i, R.id.tv_item2);
            assertOpened(home, i, edits[i], "type", "2");
        }
        // The actions above leave a 60 ms vibration running; vibrate-on-tap is on because nothing
        // turned it off.
        Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(60, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void longPressSheetDeletesAfterConfirm() {
        row("A", "1", 0);
        row("B", "1", 1);
        HomeActivity home = home();
        // Pinned B sits at position 0. Its sheet is titled with its name, and its third item reads
        // 取消置顶.
        rowView(home, 0).performLongClick();
        Dialog pinned = ShadowDialog.getLatestDialog();
        assertEquals("B", ((TextView) pinned.findViewById(R.id.title)).getText());
        assertEquals("取消置顶", ((TextView) pinned.findViewById(R.id.tv_item3)).getText());
        pinned.dismiss();

        // The sheet's first item closes the sheet and opens a confirm dialog. The confirm's first
        // item closes it and leaves the table as it was, "A0B1".
        Dialog menu = sheet(home, 1, R.id.tv_item1);
        assertFalse(menu.isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_item1).performClick();
        assertFalse(confirm.isShowing());
        assertEquals("A0B1", stored());

        // The confirm's second item deletes. A, at position 1, leaves both the table and the list.
        sheet(home, 1, R.id.tv_item1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2).performClick();
        assertEquals("B1", stored());
        assertEquals("B", names(home));

        // Deleting the last row brings back the empty state.
        sheet(home, 0, R.id.tv_item1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2).performClick();
        assertEquals("", stored());
        assertEmptyState(home);
    }

    @Test
    public void pinStoresOneForTheRowAndZeroForOthers() {
        row("A", "1", 0);
        row("B", "1", 1);
        row("C", "1", 0);
        HomeActivity home = home();
        assertEquals("BAC", names(home));

        // Pinning C stores 1 for it and 0 for every other row, which clears B's pin. The stable
        // sort puts C first, and the others keep their earlier order B then A, giving "CBA".
        sheet(home, 2, R.id.tv_item3);
        assertEquals("A0B0C1", stored());
        assertEquals("CBA", names(home));

        // The sheet's third item on the pinned row unpins it, leaving no row pinned.
        sheet(home, 0, R.id.tv_item3);
        assertEquals("A0B0C0", stored());
    }

    @Test
    public void titleAndBottomBarOpenAddAndMyScreens() {
        HomeActivity home = home();
        // The title bar's right text opens the add screen, and the bottom bar's mycenter view
        // opens the "我的" screen.
        home.layoutTitleBarRightTv.performClick();
        assertEquals(AddredremoteActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.mycenter).performClick();
        assertEquals(MyCenterActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void startWithoutInfraredEmitterShowsToast() {
        home();
        // On the test device, which has no infrared emitter, building the home is enough to show
        // this toast.
        assertEquals("本应用解锁后，支持无红外，请多尝试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsConfirmDialogThatStays() {
        HomeActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button closes the dialog without finishing the home; idling lets the
        // dismiss run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void exitAsksForSecondPressWithinTwoSeconds() {
        HomeActivity home = home();
        // exit() shows the toast and sets isExit, and after 2000 ms of looper time isExit is false
        // again.
        home.exit();
        assertEquals("再按一次，退出应用", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isExit);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertFalse(home.isExit);
    }

    private static ActivityManager.RunningAppProcessInfo process(String name, int importance, int state) {
        // Builds a process entry with the given name, importance and processState, with pid 1 and
        // no package list.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, 1, null);
        info.importance = importance;
        info.processState = state;
        return info;
    }

    @Test
    public void currentPkgNameIsTheForegroundProcessInState2() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int foreground = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // A process in state 2 that is not in the foreground and a foreground process in state 3
        // give null, so a match needs both foreground importance and processState 2.
        shadowOf(am).setProcesses(Arrays.asList(process("back", 400, 2), process("top", foreground, 3)));
        assertNull(HomeActivity.getCurrentPkgName(context));
        // Once a foreground process in state 2 is present, its name is returned, even though it is
        // listed second.
        shadowOf(am).setProcesses(Arrays.asList(process("top", foreground, 3), process("front", foreground, 2)));
        assertEquals("front", HomeActivity.getCurrentPkgName(context));
    }
}
