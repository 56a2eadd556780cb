/*
 * Shows a bottom-anchored list of strings with a cancel button as a DialogFragment. onCreateDialog
 * builds a fresh dialog from the items argument on every call; an item tap or the cancel button
 * first dismisses and then reports to the OnChoiceListener. onStart widens the window to the
 * screen width, and show does nothing while the fragment is added.
 */
package com.cyrivel.muniu.logistics.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterSingleChoiceDialog2;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChoiceDialog extends DialogFragment {
    private AdapterSingleChoiceDialog2 adapter;
    private OnChoiceListener listener;

    /**
     * items must not be null, since copying it into a new ArrayList throws NullPointerException
     * otherwise.
     */
    public static ChoiceDialog newInstance(List<String> items) {
        ChoiceDialog dialog = new ChoiceDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("items", new ArrayList<>(items));
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_single_choice2, null);
        builder.setView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider_w0_h1_divider_color));
        // Requires the arguments from newInstance; a ChoiceDialog made with the plain constructor
        // has none and fails here.
        adapter = new AdapterSingleChoiceDialog2(getArguments().getStringArrayList("items"));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismiss comes first, so the listener runs while this dialog is already closing;
                // it receives the tapped position.
                ChoiceDialog.this.dismiss();
                if (listener != null) {
                    listener.onItemClick(ChoiceDialog.this, position);
                }
            }
        });

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel follows the same order, dismiss then onCancel; closing by back press or
                // an outside touch calls neither listener method.
                dismiss();
                if (listener != null) {
                    listener.onCancel(ChoiceDialog.this);
                }
            }
        });
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the width to the display's pixel width and leaves the height from the window
        // attributes unchanged.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getDialog().getWindow().setLayout(displayMetrics.widthPixels, getDialog().getWindow().getAttributes().height);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Keyed on isAdded, unlike BottomChoiceDialog which checks for a fragment manager; while
        // added, a second show does nothing.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    /**
     * Exactly one of the two methods runs per item or cancel tap, after the dialog was dismissed.
     */
    public interface OnChoiceListener {
        void onItemClick(DialogFragment dialog, int position);

        void onCancel(DialogFragment dialog);
    }
}
