/*
 * Binds CompanyMemberActivity's title, swipe-refresh layout and expandable list from the inflated
 * source view, and routes clicks on the back image to finishActivity. unbind clears those fields
 * and the click listener, and it throws if called a second time.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class CompanyMemberActivity_ViewBinding implements Unbinder {
    private CompanyMemberActivity target;

    private View backView;

    public CompanyMemberActivity_ViewBinding(CompanyMemberActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);

        backView = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        // Only the back view is kept in a field, because it is the only view with a listener that
        // unbind must remove.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        CompanyMemberActivity t = this.target;
        // target is nulled on the first unbind, so a repeated call fails here instead of clearing
        // fields again.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        t.txtTitle = null;
        t.swipeRefreshLayout = null;
        t.expandableListView = null;

        backView.setOnClickListener(null);
        backView = null;
    }

}
