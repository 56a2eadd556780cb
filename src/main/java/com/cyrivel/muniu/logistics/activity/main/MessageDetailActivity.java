/*
 * Shows the title, content and date of a single message. startWithMessage stores a Message under
 * "msg" and startWithSystemMessage stores a SystemMessage under "system_msg". onCreate reads both
 * extras, fills the fields from whichever one is present, preferring the personal message, and
 * sets the header to match. When neither extra is present, the screen closes at once.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BaseActivity;
import com.cyrivel.muniu.logistics.bean.Message;
import com.cyrivel.muniu.logistics.bean.SystemMessage;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.txtContent)
    TextView txtContent;

    @BindView(R.id.txtMsgTitle)
    TextView txtMsgTitle;

    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    public static void startWithMessage(Context context, Message msg) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // The Message is carried as a Parcelable extra, and its key must match the one onCreate
        // reads.
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }

    public static void startWithSystemMessage(Context context, SystemMessage msg) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // Uses a separate key so onCreate can tell the two message types apart.
        intent.putExtra("system_msg", msg);
        context.startActivity(intent);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);

        // getParcelableExtra returns null for a missing key, so an intent built by either start
        // method yields exactly one non-null value.
        Message msg = getIntent().getParcelableExtra("msg");
        SystemMessage systemMessage = getIntent().getParcelableExtra("system_msg");

        // A Message is checked first, so it wins if an intent carries both extras.
        if (msg != null) {
            txtTitle.setText(R.string.message_detail);
            txtMsgTitle.setText(msg.getTitle());
            txtContent.setText(msg.getContent());
            txtDate.setText(msg.getDate());
        } else if (systemMessage != null) {
            txtTitle.setText(R.string.system_message);
            txtMsgTitle.setText(systemMessage.getTitle());
            txtContent.setText(systemMessage.getContent());
            txtDate.setText(systemMessage.getDate());
        } else {
            // With neither extra present, the screen closes instead of showing empty fields.
            finish();
        }
    }
}
