/*
 * Shows a bottom-anchored single-choice list in a DialogFragment, filled from arguments written by
 * one of two factories: plain strings or ChoiceItem parcelables. onCreateDialog reads the title
 * and items, picks the matching adapter and forwards item taps with their position to the
 * registered listener, while the close icon dismisses. onStart stretches the window to screen
 * width, and show adds the fragment only while no manager holds it.
 */
package com.cyrivel.muniu.logistics.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterDialogSingleChoice;
import com.cyrivel.muniu.logistics.adapter.AdapterDialogSingleChoice2;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class BottomChoiceDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Read when an item is tapped rather than when the dialog is built, so it can be set before or
     * after show.
     */
    private OnItemClickListener listener;

    /**
     * Items are copied into a new ArrayList stored under items, the key onCreateDialog reads when
     * no str_items key is present.
     */
    public static <T extends ChoiceItem> BottomChoiceDialog newParcelableInstance(String title, List<T> items) {
        BottomChoiceDialog dialog = new BottomChoiceDialog();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        if (items != null) {
            args.putParcelableArrayList("items", new ArrayList<>(items));
        }
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Strings go under str_items, which onCreateDialog checks first, so this form wins if both
     * keys were present.
     */
    public static BottomChoiceDialog newInstance(String title, List<String> items) {
        BottomChoiceDialog dialog = new BottomChoiceDialog();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        if (items != null) {
            args.putStringArrayList("str_items", new ArrayList<>(items));
        }
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgDismiss) {
            dismiss();
        }
    }

    /**
     * Cached Dialog; with the check below, title, items and listener wiring come from the
     * arguments seen on the first onCreateDialog call only.
     */
    private Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built once and reused afterwards
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_single_choice, null);
            builder.setView(view);
            Bundle args = getArguments();
            view.findViewById(R.id.imgDismiss).setOnClickListener(this);
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            // Without arguments the title keeps its layout text and the list gets no adapter.
            if (args != null) {
                txtTitle.setText(args.getString("dialog_title", ""));
                RecyclerView recyclerView = view.findViewById(R.id.recyclerViewItem);
                ArrayList<String> strItems = args.getStringArrayList("str_items");
                if (strItems != null) {
                    recyclerView.setAdapter(new AdapterDialogSingleChoice2(strItems));
                }
                else {
                    recyclerView.setAdapter(new AdapterDialogSingleChoice(args.getParcelableArrayList("items")));
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider_w0_h1_divider_color));
                // A tap reports the adapter position and does not dismiss; the listener decides
                // whether to close the dialog.
                recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null) {
                            listener.onItemClick(BottomChoiceDialog.this, position);
                        }
                    }
                });
            }
            dialog = builder.create();
            // Anchors the window to the bottom edge with full width.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog is showing; sets the width to the display's pixel width, e.g. 1080
        // on a 1080-pixel-wide screen, and keeps the height already in the window attributes.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getDialog().getWindow().setLayout(displayMetrics.widthPixels, getDialog().getWindow().getAttributes().height);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment through its own transaction instead of super.show. It is skipped while a
        // manager holds it, which it does from the add on, before the commit has run, so repeated
        // calls do not add it twice.
        if (getFragmentManager() == null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Receives the tapped adapter position, counted from 0, and the dialog that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(DialogFragment dialog, int position);
    }
}
