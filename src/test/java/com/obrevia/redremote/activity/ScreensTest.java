/*
 * Drives the app's screens under Robolectric the way a user would, starting from HomeActivity.
 * Each test taps something, takes the intent that the helper next returns, launches it with open
 * and acts on the new screen. It then checks the home list or the device state, relying on the
 * seeded rows and on the home being paused and resumed.
 */
package com.obrevia.redremote.activity;

import static com.obrevia.redremote.activity.HomeActivityTest.home;
import static com.obrevia.redremote.activity.HomeActivityTest.names;
import static com.obrevia.redremote.activity.HomeActivityTest.next;
import static com.obrevia.redremote.activity.HomeActivityTest.row;
import static com.obrevia.redremote.activity.HomeActivityTest.rowView;
import static com.obrevia.redremote.activity.HomeActivityTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.obrevia.redremote.R;
import com.obrevia.redremote.data.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Each screen is reached from the home as a user reaches it.
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // Starts the activity that the intent names, as the system would.
    public static Activity open(Intent intent) throws Exception {
        // The intent must name an explicit component, or getComponent gives null and this throws;
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume with the intent attached, so
        // the screen can read any extras that came with it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void addPutsNewRemoteOnHomeList() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().layoutTitleBarRightTv.performClick();
        Activity add = open(next(controller.get()));
        ((EditText) add.findViewById(R.id.name_edit)).setText("客厅电视");
        add.findViewById(R.id.add_tv).performClick();
        assertTrue(add.isFinishing());

        // Pausing and resuming the home stands in for coming back from the add screen; the name
        // check expects the list to show the saved remote after that.
        controller.pause().resume();
        assertEquals("客厅电视", names(controller.get()));
        // Only a name was typed, yet the test expects the new remote to be stored with type "2".
        assertEquals("2", HomeActivity.remoteData.get(0).getType());
    }

    @Test
    public void editStoresNewNameShownOnHomeList() throws Exception {
        row("old", "2", 0);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        sheet(controller.get(), 0, R.id.tv_item2);
        Activity edit = open(next(controller.get()));
        EditText name = edit.findViewById(R.id.name_edit);
        assertEquals("old", name.getText().toString());
        name.setText("new");
        edit.findViewById(R.id.save).performClick();
        assertTrue(edit.isFinishing());

        // detachAll empties the DAO's identity cache, so the reload after resume reads the edited
        // row from the database instead of a cached entity still holding "old".
        MyApplication.getInstance().getSession().getRemoteDBDao().detachAll();
        controller.pause().resume();
        assertEquals("new", names(controller.get()));
    }

    @Test
    public void tapOpensControlScreenTitledWithTheRemote() throws Exception {
        row("卧室风扇", "3", 0);
        HomeActivity home = home();
        rowView(home, 0).performClick();
        assertEquals("卧室风扇", open(next(home)).getTitle().toString());
    }

    @Test
    public void myScreenShowsVersionAndTurnsTapVibrationOff() throws Exception {
        row("A", "1", 0);
        HomeActivity home = home();
        home.findViewById(R.id.mycenter).performClick();
        Activity my = open(next(home));
        TextView version = my.findViewById(R.id.version);
        assertEquals("版本 V1.0", version.getText().toString());
        // A name that matches no resource id must leave the shown version text as it was.
        Utils.setAppVersionName(my, "no_such_id", "x", "y");
        assertEquals("版本 V1.0", version.getText().toString());

        Switch vibrate = my.findViewById(R.id.vibrate_switch);
        assertTrue(vibrate.isChecked());
        // Vibration starts on; this click turns it off, so the row tap below must leave the
        // vibrator idle.
        vibrate.performClick();
        rowView(home, 0).performClick();
        Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
