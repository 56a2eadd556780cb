/*
 * Shows a two-button confirmation dialog whose title, message and button labels come from
 * arguments, with values from the setters taking priority. Once the views exist, the setters write
 * straight to them; before that, they store pending values that onCreateDialog applies. Each
 * button dismisses the dialog and then reports to the listener. Cancelability is also an argument,
 * and the shorter factories set it to true.
 */
package com.cyrivel.muniu.logistics.fragment.dialog;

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

    /**
     * Argument keys, all written by the five-argument newInstance, which the other factories call.
     */
    private static final String TITLE = "title";
    private static final String PROMPT = "prompt";
    private static final String POSITIVE_STR = "positiveStr";
    private static final String NEGATIVE_STR = "negativeStr";
    private static final String CANCELABLE = "cancelable";
    private TextView txtTitle;
    private String title;
    private TextView txtPrompt;
    private String prompt;
    private SpannableStringBuilder promptBuilder;
    private Button btnPositive;
    private Button btnNegative;
    private PromptDialogListener mListener;
    /**
     * Background resource for the negative button; -1, or any value not above zero, keeps the
     * layout's default. It is read only in onCreateDialog, so it must be set before the dialog is
     * built.
     */
    private int negativeBtnBack = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_prompt, null);
        builder.setView(dialogView);
        Bundle bundle = getArguments();

        txtTitle = dialogView.findViewById(R.id.txtTitle);
        // An empty pending title falls through to the argument, so calling setTitle("") before
        // showing does not blank the argument title.
        if (!TextUtils.isEmpty(title)) {
            txtTitle.setText(title);
        } else {
            txtTitle.setText(bundle.getString(TITLE, ""));
        }

        txtPrompt = dialogView.findViewById(R.id.txtPrompt);
        // The message is chosen in this order: the pending styled prompt, then a non-empty plain
        // prompt, then the argument, then an empty string.
        if (promptBuilder != null) {
            txtPrompt.setText(promptBuilder);
        } else if (!TextUtils.isEmpty(prompt)) {
            txtPrompt.setText(prompt);
        } else {
            txtPrompt.setText(bundle.getString(PROMPT, ""));
        }

        btnPositive = dialogView.findViewById(R.id.btnPositive);
        // Bundle.getString returns the default when the key is absent or holds null. The short
        // factories pass null labels, so they show the confirm and cancel strings.
        btnPositive.setText(bundle.getString(POSITIVE_STR, getString(R.string.confirm)));
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal is requested before the callback runs, so a listener that opens
                // another dialog does so after this one has started closing.
                dismiss();
                if (mListener != null) {
                    mListener.onDialogPositiveClick(PromptDialog.this);
                }
            }
        });

        btnNegative = dialogView.findViewById(R.id.btnNegative);
        if (negativeBtnBack > 0) {
            btnNegative.setBackgroundResource(negativeBtnBack);
        }
        btnNegative.setText(bundle.getString(NEGATIVE_STR, getString(R.string.cancel)));
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mListener != null) {
                    mListener.onDialogNegativeClick(PromptDialog.this);
                }
            }
        });

        // Read each time the dialog is built; it controls whether back presses and outside touches
        // can dismiss it.
        setCancelable(bundle.getBoolean(CANCELABLE, true));

        return builder.create();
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

    public void setPromptDialogListener(PromptDialogListener listener) {
        mListener = listener;
    }

    /**
     * Before the views exist, storing a styled prompt clears any plain one, so the latest setter
     * wins. Afterwards, a null value shows as empty text.
     */
    public void setPrompt(SpannableStringBuilder prompt) {
        if (txtPrompt != null) {
            txtPrompt.setText(prompt == null ? "" : prompt);
        } else {
            this.promptBuilder = prompt;
            this.prompt = null;
        }
    }

    public void setPrompt(String prompt) {
        if (txtPrompt != null) {
            txtPrompt.setText(prompt == null ? "" : prompt);
        } else {
            this.promptBuilder = null;
            this.prompt = prompt;
        }
    }

    /**
     * Once the view exists, a null title writes empty text; before that, the value waits in the
     * field.
     */
    public void setTitle(String title) {
        if (txtTitle != null) {
            txtTitle.setText(title == null ? "" : title);
        } else {
            this.title = title;
        }
    }

    public void setNegativeBackgroundResource(int resId) {
        negativeBtnBack = resId;
    }

    public static PromptDialog newInstance(String title, String prompt, String positiveStr, String negativeStr, boolean cancelable) {
        PromptDialog fragment = new PromptDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(PROMPT, prompt);
        bundle.putString(POSITIVE_STR, positiveStr);
        bundle.putString(NEGATIVE_STR, negativeStr);
        bundle.putBoolean(CANCELABLE, cancelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both short factories make the dialog cancelable. This one also leaves the labels null, so
     * the buttons fall back to confirm and cancel.
     */
    public static PromptDialog newInstance(String title, String prompt) {
        return newInstance(title, prompt, null, null, true);
    }

    public static PromptDialog newInstance(String title, String prompt, String positiveStr, String negativeStr) {
        return newInstance(title, prompt, positiveStr, negativeStr, true);
    }

    public interface PromptDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onDialogNegativeClick(DialogFragment dialog);
    }
}
