/*
 * Hosts the order-creation screen, which swaps between a motorcade form and a driver form in one
 * container. The launch mode extra picks the starting radio button and form, and after that the
 * radio group's listener switches forms. The two show methods mirror each other: each hides the
 * other form if it exists, reuses or creates its own form by tag, and commits the change. Both the
 * back key and the back image close the whole screen rather than stepping back through fragment
 * history.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BaseActivity;
import com.cyrivel.muniu.logistics.fragment.order.OrderDriverFragment;
import com.cyrivel.muniu.logistics.fragment.order.OrderMotorcadeFragment;

public class CreateOrderActivity extends BaseActivity {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Mode 1 opens the motorcade form and mode 2 the driver form; onCreate reads this extra with 1
     * as the default.
     */
    public static void start(Context context, int mode) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        ButterKnife.bind(this);
        int mode = getIntent().getIntExtra("mode", 1);
        // Any mode other than 1 or 2 checks no button and shows no form until the user picks one.
        switch (mode) {
            case 1:
                radioGroup.check(R.id.rbtnMotorcadeMode);
                showMotorcadeFragment();
                break;
            case 2:
                radioGroup.check(R.id.rbtnDriverMode);
                showDriverFragment();
                break;
        }
        // The listener is attached after the initial check call, so setting the starting button
        // does not fire it and run the show method a second time.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtnMotorcadeMode:
                        showMotorcadeFragment();
                        break;
                    case R.id.rbtnDriverMode:
                        showDriverFragment();
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity at once, so the back key does not pop the entries the show
        // methods push onto the back stack one at a time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fragments are looked up by tag, so after a recreation the restored instances are reused
     * rather than duplicated. Hiding instead of removing keeps each form's state while the other
     * one is shown.
     */
    private void showMotorcadeFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        OrderDriverFragment orderDriverFragment = (OrderDriverFragment) fragmentManager.findFragmentByTag("tag_driver");
        if (orderDriverFragment != null) {
            transaction.hide(orderDriverFragment);
        }
        OrderMotorcadeFragment orderMotorcadeFragment = (OrderMotorcadeFragment) fragmentManager.findFragmentByTag("tag_motorcade");
        if (orderMotorcadeFragment == null) {
            orderMotorcadeFragment = new OrderMotorcadeFragment();
        }
        if (orderMotorcadeFragment.isAdded()) {
            transaction.show(orderMotorcadeFragment);
        } else {
            transaction.add(R.id.lytOrderContent, orderMotorcadeFragment, "tag_motorcade");
            transaction.show(orderMotorcadeFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost that this change may be missing on restore.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    private void showDriverFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        OrderMotorcadeFragment orderMotorcadeFragment = (OrderMotorcadeFragment) fragmentManager.findFragmentByTag("tag_motorcade");
        if (orderMotorcadeFragment != null) {
            transaction.hide(orderMotorcadeFragment);
        }
        OrderDriverFragment orderDriverFragment = (OrderDriverFragment) fragmentManager.findFragmentByTag("tag_driver");
        if (orderDriverFragment == null) {
            orderDriverFragment = new OrderDriverFragment();
        }
        if (orderDriverFragment.isAdded()) {
            transaction.show(orderDriverFragment);
        } else {
            transaction.add(R.id.lytOrderContent, orderDriverFragment, "tag_driver");
            transaction.show(orderDriverFragment);
        }
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }
}
