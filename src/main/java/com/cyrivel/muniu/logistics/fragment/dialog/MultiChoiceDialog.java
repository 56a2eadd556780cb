/*
 * Shows a full-width list dialog anchored to the bottom of the screen, where tapping a row toggles
 * its checked state in an adapter. The close and confirm icons report to a registered listener,
 * and confirm also passes the adapter's checked set. The title and items come from arguments
 * written by newInstance and are read only when the dialog is first built. The built dialog is
 * cached in a field, so later onCreateDialog calls return the same instance with its selections
 * intact.
 */
package com.cyrivel.muniu.logistics.fragment.dialog;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterMultiChoiceDialog;
import com.cyrivel.muniu.logistics.recyclerView.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MultiChoiceDialog extends DialogFragment implements View.OnClickListener {

    public static final String TITLE = "dialog_title";
    public static final String ITEMS = "items";

    /**
     * Cached dialog: once it is set, onCreateDialog returns it without rebuilding the views or the
     * adapter.
     */
    private Dialog mDialog;
    private AdapterMultiChoiceDialog mAdapter;
    private MultiChoiceDialogListener mListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (mDialog == null) {
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);
            // Get the layout inflater
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_multi_choice, null);
            builder.setView(dialogView);
            Bundle bundle = getArguments();

            dialogView.findViewById(R.id.imgDismiss).setOnClickListener(this);
            TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
            dialogView.findViewById(R.id.imgConfirm).setOnClickListener(this);

            // Without arguments, the title stays as laid out and no list or adapter is created.
            if (bundle != null) {
                txtTitle.setText(bundle.getString(TITLE, ""));
                // The rows come from the list copied in newInstance, and the toggle state lives in
                // this adapter, not in the arguments.
                mAdapter = new AdapterMultiChoiceDialog(bundle.getStringArrayList(ITEMS));
                RecyclerView recyclerViewItem = dialogView.findViewById(R.id.recyclerViewItem);
                recyclerViewItem.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerViewItem.addItemDecoration(new DividerGridItemDecoration(getActivity(), R.drawable.divider_w0_h1_divider_color));
                recyclerViewItem.setAdapter(mAdapter);
                recyclerViewItem.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Each tap flips the row at that position and leaves the dialog open.
                        mAdapter.toggleItem(position);
                    }
                });
            }

            // Gravity and width are set on the created dialog's window, so it sits at the bottom
            // edge and spans the screen.
            mDialog = builder.create();
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // 改为底部Dialog
            wl.gravity = Gravity.BOTTOM;
            //宽度占屏幕
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }

        return mDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // On each start, sets the window width to the display's pixel width and keeps the height
        // already in the window attributes.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    /**
     * Adds the fragment only when it is not already attached, and commits allowing state loss so
     * that a call after the activity saved its state does not throw.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // DialogFragment内部调用了 show(FragmentManager manager, String tag) 方法
        // 增加一下判断以保证在Activity叠加后各种中断情况的正确处理
        if (!isAdded()) {
            // 这里使用commitAllowingStateLoss，因为show(FragmentManager manager, String tag)方法在
            // Activity中断的情况下，会调用commit()造成IllegalStateException
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Neither icon dismisses the dialog; closing is left to the listener's callbacks.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDismiss:
                if (mListener != null) {
                    mListener.onClose(this);
                }
                break;
            case R.id.imgConfirm:
                if (mListener != null) {
                    mListener.onConfirm(this, mAdapter.getCheckedItemList());
                }
                break;
        }
    }

    public void setMultiChoiceDialogListener(MultiChoiceDialogListener listener) {
        mListener = listener;
    }

    /**
     * Copies the items into a new ArrayList for the Bundle. A null list leaves the key unset, so
     * no list is shown, and a null title is read back as an empty string.
     */
    public static MultiChoiceDialog newInstance(String title, List<String> items) {
        MultiChoiceDialog fragment = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        if (items != null) {
            bundle.putStringArrayList(ITEMS, new ArrayList<String>(items));
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both callbacks run on icon taps; if no listener is set, the taps have no effect.
     */
    public interface MultiChoiceDialogListener {
        void onConfirm(DialogFragment dialog, Set<Integer> checkedItems);

        void onClose(DialogFragment dialog);
    }
}
