/*
 * Screen shown after a payment succeeds. It sets a themed status bar and title, and closes on
 * either the back image or the confirm button. Whenever the screen is destroyed, it posts
 * PayFinishEvent on the default EventBus, whatever the reason, so subscribers learn the screen has
 * closed.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BaseActivity;
import com.cyrivel.muniu.logistics.event.PayFinishEvent;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @OnClick({R.id.imgBack, R.id.btnConfirm})
    public void finishActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.theme_color), 0);

        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        txtTitle.setText(R.string.pay_success);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().post(new PayFinishEvent());
    }
}
