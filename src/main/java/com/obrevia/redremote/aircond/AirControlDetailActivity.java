/*
 * The control screen of the remote passed as "mdata", titled with its name. The box and fan
 * control screens extend it.
 */
package com.obrevia.redremote.aircond;

import android.app.Activity;
import android.os.Bundle;

import com.obrevia.redremote.bean.RemoteDB;

public class AirControlDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoteDB data = (RemoteDB) getIntent().getSerializableExtra("mdata");
        setTitle(data.getName());
    }
}
