/*
 * Connects MotorcadeBankCardActivity to its layout. The constructor fills four view fields and
 * wires two click targets: the right-menu image calls addBankCard and the back image calls
 * finishActivity. unbind clears the fields and both listeners, and throws on a second call.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class MotorcadeBankCardActivity_ViewBinding implements Unbinder {
    private MotorcadeBankCardActivity target;
    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View rightMenuView;
    private View backView;

    public MotorcadeBankCardActivity_ViewBinding(MotorcadeBankCardActivity activity, View view) {
        target = activity;

        activity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);

        // One lookup serves both the imgAdd field and the addBankCard click, so its description
        // names both.
        View rightMenu = Utils.findRequiredView(view, R.id.imgRightMenu, "field 'imgAdd' and method 'addBankCard'");

        // castView throws if the view under imgRightMenu is not an ImageView.
        activity.imgAdd = Utils.castView(rightMenu, R.id.imgRightMenu, "field 'imgAdd'", ImageView.class);

        rightMenuView = rightMenu;

        // Debounced, so rapid repeat taps are dropped instead of each opening the add screen.
        rightMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.addBankCard();
            }
        });

        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        backView = Utils.findRequiredView(view, R.id.imgBack, "method 'finishActivity'");

        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        MotorcadeBankCardActivity activity = target;
        // A null target means unbind has already run.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.txtTitle = null;

        activity.imgAdd = null;

        activity.swipeRefreshLayout = null;

        activity.recyclerView = null;

        // Removing the listeners drops their references to the activity before the views are
        // released.
        rightMenuView.setOnClickListener(null);
        rightMenuView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
