package com.cyrivel.muniu.logistics.dialog;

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
 * 进度条对话框
 */
public class ProgressDialog extends DialogFragment {

	private TextView messageView;
	private ProgressBar progressBar;

	/**
	 * Before onCreateDialog the views are null and the update is dropped. After that, the value
	 * goes to both the percent text and the bar, also after the fragment is detached, since the
	 * label is read through the view.
	 */
	public void setProgress(int progress) {
		if (messageView != null) {
			messageView.setText(String.format(messageView.getContext().getString(R.string.loading_int_percent), progress));
		}
		if (progressBar != null) {
			progressBar.setProgress(progress);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Not cancelable, so the back key and outside touches cannot close it. The caller has to
		// dismiss it.
		setCancelable(false);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		LayoutInflater inflater = getActivity().getLayoutInflater();
		View content = inflater.inflate(R.layout.dialog_progress, null);
		messageView = content.findViewById(R.id.txt_progress);
		messageView.setText(String.format(getString(R.string.loading_int_percent), 0));
		progressBar = content.findViewById(R.id.progressbar);
		progressBar.setProgress(0);
		builder.setView(content);

		return builder.create();
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Calls the normal show only while no manager holds the fragment, which it does from the add
		// on, before the commit has run, so repeated calls do not add it twice.
		if (getFragmentManager() == null) {
			super.show(manager, tag);
		}
	}
}
