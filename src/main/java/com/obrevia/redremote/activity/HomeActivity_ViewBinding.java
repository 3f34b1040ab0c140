/*
 * Fills HomeActivity's annotated view fields from a root view and clears them again. Each lookup
 * finds the view by id, casts it to the field's type, and fails with an error naming the field if
 * the view is missing or of another type, so the layout must already be set. unbind nulls every
 * field and may be called only once.
 */
package com.obrevia.redremote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.obrevia.redremote.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as the search root, so the whole content view set by
        // setContentView is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // The quoted field description only appears in the error message when the id is absent or
        // has the wrong type.
        target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.layoutTitleBarRightTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
        target.noRemoteText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nonefac, "field 'noRemoteText'", TextView.class);
        target.bottomBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.butom, "field 'bottomBar'", LinearLayout.class);
        target.head = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.animation, "field 'head'", LottieAnimationView.class);
        target.recyclerHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.header, "field 'recyclerHeader'", RecyclerViewHeader.class);
        target.layoutTitleBarTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.layoutTitleBarRightTv = null;
        target.noRemoteText = null;
        target.bottomBar = null;
        target.head = null;
        target.recyclerHeader = null;
        target.layoutTitleBarTitleTv = null;
    }
}
