/*
 * The "我的" screen: the app's version and the switch for vibrate-on-tap.
 */
package com.obrevia.redremote.MyCenterActivity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.obrevia.redremote.R;
import com.obrevia.redremote.activity.Utils;
import com.obrevia.util.MySharedPreferences;

public class MyCenterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycenterlayout);
        // Utils here is com.obrevia.redremote.activity.Utils, as imported, not
        // com.obrevia.util.Utils.
        Utils.setAppVersionName(this, "version", "版本 V", "");

        Switch vibrate = findViewById(R.id.vibrate_switch);
        // The switch starts from the stored setting, which is on when nothing has been stored yet.
        vibrate.setChecked(MySharedPreferences.getInstance(this).getIsVibrate());
        // The listener is attached after setChecked, so setting the starting state does not write
        // it back. Each later change is saved at once.
        vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MySharedPreferences.getInstance(MyCenterActivity.this).setIsVibrate(isChecked);
            }
        });
    }
}
