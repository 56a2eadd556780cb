/*
 * Feedback screen with a title and a text box for the feedback. ButterKnife wires the back image
 * to finishActivity and the submit button to feedback, and the presenter is a PlainPresenter built
 * from the application and this activity.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.contract.EmptyBaseView;
import com.cyrivel.muniu.logistics.contract.EmptyLoadView;
import com.cyrivel.muniu.logistics.presenter.PlainPresenter;

public class FeedbackActivity extends BasePresenterActivity<EmptyBaseView> implements EmptyLoadView {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.editFeedBack)
    EditText editFeedBack;

    @OnClick(R.id.btnSubmit)
    public void feedback() {
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected EmptyBaseView createPresenter() {
        // Called by the base class to obtain the presenter, which receives the application and
        // this activity.
        return new PlainPresenter(application, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding has to follow setContentView because the lookups search the inflated layout, and
        // txtTitle is null until then.
        ButterKnife.bind(this);

        // The title comes from a fixed string resource, unlike ImageActivity, which takes its
        // title from the intent.
        txtTitle.setText(R.string.feedback);
    }
}
