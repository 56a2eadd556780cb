/*
 * Connects AccountSafetyActivity to its inflated views. The constructor looks up the title text
 * view and wires the back and login-password views to the activity's click methods. It keeps both
 * views so that unbind can detach their listeners later.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AccountSafetyActivity_ViewBinding implements Unbinder {
    private AccountSafetyActivity target;

    private View backView;
    private View loginPasswordView;

    public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is absent from source, so a layout without these
        // views fails at bind time rather than with a null later.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap on back calls
        // finishActivity only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finishActivity();
            }
        });
        loginPasswordView = Utils.findRequiredView(source, R.id.lytLoginPassword, "method 'changeLoginPassword'");
        loginPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeLoginPassword();
            }
        });
    }

    @Override
    public void unbind() {
        AccountSafetyActivity t = this.target;
        // A second unbind throws because the first call clears target.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        t.txtTitle = null;

        // Listeners are removed before the view references are dropped, since each anonymous
        // listener keeps the activity through the captured target.
        backView.setOnClickListener(null);
        backView = null;
        loginPasswordView.setOnClickListener(null);
        loginPasswordView = null;
    }

}
