/*
 * Bottom-anchored multi-select dialog: newInstance stores the title and items as arguments,
 * onCreateDialog builds the view once and wires row taps to toggle checks in the adapter, and the
 * two header buttons report to the listener. Confirm passes the adapter's checked positions and
 * dismiss reports a cancel; neither closes the dialog, each hands it to the listener instead. show
 * adds it with a commit that tolerates state loss, and onStart stretches it to the screen width.
 */
package com.cyrivel.muniu.logistics.dialog;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterMultiChoiceDialog;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MultiChoiceDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Cached, so a later onCreateDialog on this instance returns the same dialog and adapter,
     * keeping their checked rows.
     */
    private Dialog dialog;
    private MultiChoiceListener listener;
    private AdapterMultiChoiceDialog adapter;

    public static MultiChoiceDialog newInstance(String title, List<String> items) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        // A Bundle needs an ArrayList, hence the copy; a null list stores no items key.
        if (items != null) args.putStringArrayList("items", new ArrayList<>(items));
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(MultiChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDismiss:
                // With no listener set, both buttons do nothing.
                if (listener != null) listener.onCancel(this);
                break;
            case R.id.imgConfirm:
                // The set comes from the adapter, which row taps update through toggle(position).
                if (listener != null) listener.onConfirm(this, adapter.getCheckedPositions());
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_multi_choice, null);
            builder.setView(view);
            Bundle args = getArguments();

            view.findViewById(R.id.imgDismiss).setOnClickListener(this);
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            view.findViewById(R.id.imgConfirm).setOnClickListener(this);

            if (args != null) {
                // Bundle.getString returns the default for a stored null, so a null title shows as
                // empty text.
                txtTitle.setText(args.getString("dialog_title", ""));

                adapter = new AdapterMultiChoiceDialog(args.getStringArrayList("items"));
                RecyclerView itemRecyclerView = view.findViewById(R.id.recyclerViewItem);
                itemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                itemRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider_w0_h1_divider_color));
                itemRecyclerView.setAdapter(adapter);
                itemRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Qualified with the outer class because the callback's adapter parameter
                        // hides the field.
                        MultiChoiceDialog.this.adapter.toggle(position);
                    }
                });
            }

            dialog = builder.create();
            // 设置dialog从底部弹出
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;     // 占满父布局
            window.setAttributes(wlp);
        }
        return dialog;
    }

    /**
     * 设置dialog占满父窗口
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        // The window width is reset when the dialog starts, using the screen's pixel width and
        // keeping the current height; on a 1080-pixel-wide display the dialog becomes 1080 pixels
        // wide.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        getDialog().getWindow().setLayout(widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Acts only while no manager holds this instance, which it does from the add on, before the
        // commit has run, so a double tap cannot add the dialog twice.
        if (getFragmentManager() == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // commitAllowingStateLoss lets show run even after the host saved its state, where a
            // plain commit would throw.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 回调接口
     */
    public interface MultiChoiceListener {
        /**
         * 确定多选，并返回所选id
         */
        void onConfirm(DialogFragment dialog, Set<Integer> selected);

        /**
         * 取消功能
         */
        void onCancel(DialogFragment dialog);
    }
}
