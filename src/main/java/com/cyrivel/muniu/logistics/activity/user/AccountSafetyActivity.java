/*
 * Shows the account-safety screen: after the layout is inflated and views are bound, it sets the
 * title, closes on the back image and opens ModifyPasswordActivity when the login-password row is
 * tapped.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BaseActivity;

public class AccountSafetyActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.lytLoginPassword)
    public void changeLoginPassword() {
        startActivity(new Intent(this, ModifyPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safety);

        // Binding must come after setContentView because the binder looks up txtTitle in the
        // inflated layout, and calling setText before binding would hit a null field.
        ButterKnife.bind(this);

        txtTitle.setText(R.string.account_safety);
    }

}
