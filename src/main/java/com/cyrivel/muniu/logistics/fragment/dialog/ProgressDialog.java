package com.cyrivel.muniu.logistics.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.R;

/**
 * Determinate progress dialog with a percent label. The user cannot cancel it.
 */
public class ProgressDialog extends DialogFragment {

    private ProgressBar progressBar;
    private TextView txtProgress;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_progress, null);
        txtProgress = view.findViewById(R.id.txt_progress);
        // Every newly created dialog starts at 0 percent, so earlier progress is not restored.
        txtProgress.setText(String.format(getString(R.string.loading_int_percent), 0));
        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setProgress(0);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // DialogFragment内部调用了 show(FragmentManager manager, String tag) 方法
        // 增加一下判断以保证在Activity叠加后各种中断情况的正确处理
        if (!isAdded()) {
            super.show(fragmentManager, tag);
        }
    }

    /**
     * Calls made before the views exist are dropped, not stored. Values go to
     * ProgressBar.setProgress unchanged and are meant to be within the bar's range. The label is
     * read through the view, so updates that arrive after the fragment is detached do not throw.
     */
    public void setProgress(int progress) {
        if (txtProgress != null) {
            txtProgress.setText(String.format(txtProgress.getContext().getString(R.string.loading_int_percent), progress));
        }
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
}
