/*
 * Writes the installed app's version name, wrapped in a prefix and suffix, into a TextView found
 * by its id name.
 */
package com.obrevia.redremote.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class Utils {
    /**
     * 设置App的版本名
     *
     * @param resId      TextView 的 ID
     * @param textPrefix TextView 的文本前缀
     * @param textSuffix TextView 的文本后缀
     */
    public static void setAppVersionName(View rootView, String resId, String textPrefix, String textSuffix) {
        try {
            Context context=rootView.getContext();
            // The id is resolved by name at run time. An unknown name gives 0 and findViewById
            // returns null; the resulting exception is caught and printed, and the screen is left
            // unchanged.
            TextView textView = rootView.findViewById(rootView.getResources().getIdentifier(resId, "id", context.getPackageName()));
            textView.setText(textPrefix + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + textSuffix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void setAppVersionName(Activity activity, String resId, String textPrefix, String textSuffix) {
        // Searches the activity's decor view, so it works only after setContentView has run.
        setAppVersionName(activity.getWindow().getDecorView(), resId, textPrefix, textSuffix);
    }
}
