/*
 * Connects AddTruckActivity's annotated view fields and click methods to the views under a given
 * root. The constructor looks up each view by id, casts it, assigns it to the activity and
 * attaches click listeners that call the matching activity methods. Views that carry a listener
 * are also kept in this object's own fields so that unbind can detach them. unbind clears
 * everything and may run only once; a second call throws IllegalStateException.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AddTruckActivity_ViewBinding implements Unbinder {
    private AddTruckActivity target;

    private View frontPlateNumberView;
    private View behindPlateNumberView;
    private View backView;
    private View genderView;
    private View truckTypeAndLengthView;
    private View submitView;

    /**
     * The required lookups fail with an exception naming the field or method when an id is missing
     * from the layout, so every id listed here must exist in that layout.
     */
    public AddTruckActivity_ViewBinding(AddTruckActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", TextView.class);
        target.editIDCard = Utils.findRequiredViewAsType(source, R.id.editIDCard, "field 'editIDCard'", EditText.class);
        target.editDriveLicence = Utils.findRequiredViewAsType(source, R.id.editDriveLicence, "field 'editDriveLicence'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
        // txtFrontPlateNumber is both a bound field and a click target, so it is found once, cast
        // into the field, and given the listener.
        view = Utils.findRequiredView(source, R.id.txtFrontPlateNumber, "field 'txtFrontPlateNumber' and method 'chooseFrontPlateNumber'");
        target.txtFrontPlateNumber = Utils.castView(view, R.id.txtFrontPlateNumber, "field 'txtFrontPlateNumber'", TextView.class);
        frontPlateNumberView = view;
        // DebouncingOnClickListener suppresses a repeated click that arrives in quick succession,
        // so one tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseFrontPlateNumber();
            }
        });
        target.editFrontPlateNumber = Utils.findRequiredViewAsType(source, R.id.editFrontPlateNumber, "field 'editFrontPlateNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txtBehindPlateNumber, "field 'txtBehindPlateNumber' and method 'chooseBehindPlateNumber'");
        target.txtBehindPlateNumber = Utils.castView(view, R.id.txtBehindPlateNumber, "field 'txtBehindPlateNumber'", TextView.class);
        behindPlateNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseBehindPlateNumber();
            }
        });
        target.editBehindPlateNumber = Utils.findRequiredViewAsType(source, R.id.editBehindPlateNumber, "field 'editBehindPlateNumber'", EditText.class);
        target.txtTruckTypeAndLength = Utils.findRequiredViewAsType(source, R.id.txtTruckTypeAndLength, "field 'txtTruckTypeAndLength'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // These views serve only as click targets. They are kept only in this object for unbind
        // and are never assigned to the activity.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.lytGender, "method 'chooseGender'");
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseGender();
            }
        });

        view = Utils.findRequiredView(source, R.id.lytTruckTypeAndLength, "method 'chooseTruckAndLength'");
        truckTypeAndLengthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseTruckAndLength();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        AddTruckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated call reaches the already-cleared
        // check.
        this.target = null;

        target.txtTitle = null;
        target.editName = null;
        target.txtGender = null;
        target.editIDCard = null;
        target.editDriveLicence = null;
        target.editPhone = null;
        target.txtFrontPlateNumber = null;
        target.editFrontPlateNumber = null;
        target.txtBehindPlateNumber = null;
        target.editBehindPlateNumber = null;
        target.txtTruckTypeAndLength = null;
        target.recyclerView = null;

        // Detaching the listeners stops the views from holding click callbacks that lead back to
        // the activity.
        frontPlateNumberView.setOnClickListener(null);
        frontPlateNumberView = null;
        behindPlateNumberView.setOnClickListener(null);
        behindPlateNumberView = null;
        backView.setOnClickListener(null);
        backView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        truckTypeAndLengthView.setOnClickListener(null);
        truckTypeAndLengthView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
