/*
 * Edits a remote's name. The field starts with the name of the row passed as "mdata"; saving
 * stores the new name for that row and closes the screen. The TV and fan edit screens extend it.
 */
package com.obrevia.redremote.aircond;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obrevia.redremote.R;
import com.obrevia.redremote.bean.RemoteDB;
import com.obrevia.redremote.data.MyApplication;

public class CompileAirCongActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compilelayout);
        final RemoteDB data = (RemoteDB) getIntent().getSerializableExtra("mdata");
        final EditText nameEdit = findViewById(R.id.name_edit);
        nameEdit.setText(data.getName());
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.setName(nameEdit.getText().toString());
                MyApplication.getInstance().getSession().getRemoteDBDao().update(data);
                finish();
            }
        });
    }
}
