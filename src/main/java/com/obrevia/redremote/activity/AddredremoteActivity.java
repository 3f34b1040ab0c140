/*
 * Adds a remote: the name typed in and the kind of the button pressed (空调 "1", 电视 "2", 风扇 "3")
 * make a new unpinned row in the store, and the screen closes so the home shows it on resume.
 */
package com.obrevia.redremote.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obrevia.redremote.R;
import com.obrevia.redremote.bean.RemoteDB;
import com.obrevia.redremote.data.MyApplication;

public class AddredremoteActivity extends Activity implements View.OnClickListener {

    private EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addlayout);
        nameEdit = findViewById(R.id.name_edit);
        findViewById(R.id.add_air).setOnClickListener(this);
        findViewById(R.id.add_tv).setOnClickListener(this);
        findViewById(R.id.add_fan).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String type;
        switch (v.getId()) {
            case R.id.add_air:
                type = "1";
                break;
            case R.id.add_tv:
                type = "2";
                break;
            default:
                type = "3";
                break;
        }
        RemoteDB data = new RemoteDB(null, nameEdit.getText().toString(), type, 0);
        MyApplication.getInstance().getSession().getRemoteDBDao().insert(data);
        finish();
    }
}
