/*
 * Binds TruckDetailActivity's ten view fields and two click handlers to views found under the
 * given root, and undoes both in unbind. txtRightMenu is looked up once and serves both as a field
 * and as the trigger for deleteTruck. The back image gets only a click handler. unbind clears
 * every field, detaches both listeners and throws if it is called a second time.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class TruckDetailActivity_ViewBinding implements Unbinder {

    private TruckDetailActivity target;

    /**
     * Held so that unbind can remove the delete listener.
     */
    private View rightMenuView;

    /**
     * Held so that unbind can remove the back listener.
     */
    private View backView;

    public TruckDetailActivity_ViewBinding(final TruckDetailActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        // One lookup serves both the field and the click binding. castView then checks that the
        // view is a TextView and throws with the given description if it is not.
        View view = Utils.findRequiredView(source, R.id.txtRightMenu, "field 'txtRightMenu' and method 'deleteTruck'");
        target.txtRightMenu = Utils.castView(view, R.id.txtRightMenu, "field 'txtRightMenu'", TextView.class);
        rightMenuView = view;
        // Debounced, so rapid taps call deleteTruck once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.deleteTruck();
            }
        });

        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", TextView.class);
        target.txtIDCard = Utils.findRequiredViewAsType(source, R.id.txtIDCard, "field 'txtIDCard'", TextView.class);
        target.txtDriveLicense = Utils.findRequiredViewAsType(source, R.id.txtDriveLicense, "field 'txtDriveLicense'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
        target.txtPlateNumber = Utils.findRequiredViewAsType(source, R.id.txtPlateNumber, "field 'txtPlateNumber'", TextView.class);
        target.txtTruckType = Utils.findRequiredViewAsType(source, R.id.txtTruckType, "field 'txtTruckType'", TextView.class);
        target.recyclerViewTruck = Utils.findRequiredViewAsType(source, R.id.recyclerViewTruck, "field 'recyclerViewTruck'", RecyclerView.class);

        // The same local variable is reused for the back image, which has no field of its own.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.finishActivity();
            }
        });

    }

    @Override
    public void unbind() {
        final TruckDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a second unbind fails the check above.
        this.target = null;

        target.txtTitle = null;
        target.txtRightMenu = null;
        target.txtName = null;
        target.txtGender = null;
        target.txtIDCard = null;
        target.txtDriveLicense = null;
        target.txtPhone = null;
        target.txtPlateNumber = null;
        target.txtTruckType = null;
        target.recyclerViewTruck = null;

        // Detaching the listeners removes these handlers' references to the activity from the
        // views.
        rightMenuView.setOnClickListener(null);
        rightMenuView = null;

        backView.setOnClickListener(null);
        backView = null;

    }

}
