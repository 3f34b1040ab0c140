/*
 * Extends SLSplashActivity so that each time content is set or added, a configurable no-argument
 * method is looked up by name and invoked reflectively. The name comes from
 * AdConfig.insertMethodName and falls back to insertXx. If no matching method exists in the class
 * chain, insertXx is called directly.
 */
package com.jalrazo.bbb.bs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.base.AdConfig;
import com.jalrazo.bbb.sl.SLSplashActivity;

import java.lang.reflect.Method;

public class BSplashActivity extends SLSplashActivity {

    /**
     * Searches clazz and then its superclasses for a declared no-argument method with this name,
     * private ones included. Lookup errors are swallowed, and the search stops before Object and
     * returns null.
     */
    private Method getDeclaredMethod(Class clazz, String name) {
        Method ret = null;
        try {
            ret = clazz.getDeclaredMethod(name);
        } catch (Exception e) {
        }

        if (ret != null) {
            return ret;
        }

        if (clazz.getSuperclass() != Object.class) {
            return getDeclaredMethod(clazz.getSuperclass(), name);
        } else {
            return ret;
        }
    }


    // 每次设置内容视图后，通过反射调用配置的插屏方法（默认 insertXx）
    private void insertXxExec() {
        String methodName = "insertXx";
        if (!TextUtils.isEmpty(AdConfig.insertMethodName)) {
            methodName = AdConfig.insertMethodName;
        }
        // getClass() returns the runtime subclass, so a method declared there is found before one
        // declared here. Invoke errors are printed and not rethrown, so the content call still
        // returns normally.
        Method method = getDeclaredMethod(getClass(), methodName);
        if (method != null) {
            try {
                method.setAccessible(true);
                method.invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            insertXx();
        }
    }

    /**
     * Every content call runs the hook again, so an activity that sets content twice runs it
     * twice.
     */
    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
        insertXxExec();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        insertXxExec();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        insertXxExec();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        insertXxExec();
    }

    /**
     * These are empty hooks. A configured name of insertXxNone resolves to a method that does
     * nothing here.
     */
    public void insertXx() {}

    public void insertXxNone() {}

    public void onNextMethod() {}
}
