/*
 * Base of the home screen: onCreate runs initView and then initData, and every click on a view
 * that uses this activity as its listener goes to ViewClick.
 */
package com.obrevia.redremote.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class BaseHomeActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        ViewClick(v);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void ViewClick(View v);

    public abstract void dataAdd();
}
