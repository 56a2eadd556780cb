/*
 * Agreement dialog that back presses and outside taps cannot cancel: its message is a string
 * resource with two six-character ranges made clickable and tinted with the theme color, and each
 * link or button calls the listener. Both buttons also dismiss it, so the user must pick one to
 * continue.
 */
package com.cyrivel.muniu.logistics.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;

import com.cyrivel.muniu.logistics.R;

public class AgreementDialog extends DialogFragment {
    private AgreementListener listener;

    public void setListener(AgreementListener listener) {
        // setListener must run before the dialog is used, because every span and button calls
        // listener without a null check.
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.agreement_content));
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onAgreementClick();
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onPrivacyClick();
            }
        };
        // Spans use fixed character offsets into agreement_content, ends exclusive: 94 to 100 and
        // 101 to 107, six characters each; changing that text or a translation of it moves the
        // links unless these numbers change with it.
        spannableStringBuilder.setSpan(userAgreementSpan, 94, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.theme_color)), 94, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.theme_color)), 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.agreement_title);
        builder.setMessage(spannableStringBuilder);
        builder.setNegativeButton(R.string.not_used, (dialogInterface, i) -> {
            listener.onNotAgree();
            dismiss();
        });
        builder.setPositiveButton(R.string.agree, (dialogInterface, i) -> {
            listener.onAgree();
            dismiss();
        });
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Links react to taps only once LinkMovementMethod is set on the message view, which the
        // built AlertDialog holds under android.R.id.message after it is shown.
        TextView message = getDialog().findViewById(android.R.id.message);
        message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface AgreementListener {
        void onAgree();

        void onNotAgree();

        void onAgreementClick();

        void onPrivacyClick();
    }
}
