/*
 * Shows a two-button message dialog whose title, prompt, button labels and cancelable flag are
 * stored in the fragment arguments by the factory methods. onCreateDialog reads those arguments
 * and builds a new view and Dialog on every call. Each button dismisses the dialog first and then
 * calls the listener's matching method, if one is set. The title and prompt fields, once set, take
 * precedence over the arguments.
 */
package com.cyrivel.muniu.logistics.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.R;

public class PromptDialog extends DialogFragment {

	private PromptListener listener;
	private TextView titleView;
	private TextView promptView;
	private Button positiveButton;
	private Button negativeButton;
	private String titleString;
	private String promptString;
	/**
	 * Styled prompt text. When non-null it is used instead of both promptString and the "prompt"
	 * argument.
	 */
	private SpannableStringBuilder promptText;
	/**
	 * -1 means no custom background. Only a value above 0 replaces the negative button's
	 * background.
	 */
	private int buttonBackground = -1;

	public static PromptDialog newInstance(String title, String prompt) {
		// Null labels make onCreateDialog fall back to the confirm and cancel string resources,
		// because getString with a default returns the default for a null value.
		return createInstance(title, prompt, null, null, true);
	}

	public static PromptDialog createInstance(String title, String prompt, String positiveStr, String negativeStr,
	                                          boolean cancelable) {
		PromptDialog dialog = new PromptDialog();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("prompt", prompt);
		args.putString("positiveStr", positiveStr);
		args.putString("negativeStr", negativeStr);
		args.putBoolean("cancelable", cancelable);
		dialog.setArguments(args);
		return dialog;
	}

	public interface PromptListener {
		void onPositive(DialogFragment dialogFragment);

		void onNegative(DialogFragment dialogFragment);
	}

	public void setListener(PromptListener listener) {
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_prompt, null);
		builder.setView(view);

		Bundle args = getArguments();

		titleView = view.findViewById(R.id.txtTitle);
		// Order of precedence: a non-empty titleString, then the "title" argument, then "".
		titleView.setText(!TextUtils.isEmpty(titleString) ? titleString : args.getString("title", ""));

		promptView = view.findViewById(R.id.txtPrompt);
		// Order of precedence: promptText, then a non-empty promptString, then the "prompt"
		// argument, then "".
		if (promptText != null) {
			promptView.setText(promptText);
		} else {
			promptView.setText(!TextUtils.isEmpty(promptString) ? promptString : args.getString("prompt", ""));
		}

		positiveButton = view.findViewById(R.id.btnPositive);
		positiveButton.setText(args.getString("positiveStr", getString(R.string.confirm)));
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dismissal is requested before the listener runs, so the callback sees a
				// dialog that is already closing.
				dismiss();
				if (listener != null) {
					listener.onPositive(PromptDialog.this);
				}
			}
		});
		negativeButton = view.findViewById(R.id.btnNegative);
		if (buttonBackground > 0) {
			negativeButton.setBackgroundResource(buttonBackground);
		}
		negativeButton.setText(args.getString("negativeStr", getString(R.string.cancel)));
		negativeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (listener != null) {
					listener.onNegative(PromptDialog.this);
				}
			}
		});

		// Applies to back presses and outside taps. If the argument is missing, the dialog can be
		// cancelled.
		setCancelable(args.getBoolean("cancelable", true));

		return builder.create();
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Adds the fragment only while no manager holds it. The manager holds it from the add on,
		// before the commit has run, so repeated calls do not add it twice.
		if (getFragmentManager() == null) {
			FragmentTransaction tran = manager.beginTransaction();
			tran.add(this, tag);
			tran.commitAllowingStateLoss();
		}
	}

}
