/*
 * Shows a full-width keypad dialog at the bottom of the screen that collects digits into a buffer,
 * with six indicator views mirroring the buffer's length. Key clicks go through onClick either to
 * inputPassword or to the delete step, and both keep the buffer length equal to the number of
 * visible dots. The close icon dismisses the dialog directly, and the title comes from arguments
 * set by newInstance.
 */
package com.cyrivel.muniu.logistics.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.R;

/**
 * Six-digit PIN keypad. Each digit lights one dot view. When the sixth digit arrives, the listener
 * gets the string and the buffer restarts empty, its dots hidden. The dialog itself stays open, so
 * the listener decides whether to dismiss it.
 */
public class PasswordDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Argument key for the title. When the stored value is missing, the input_password string is
     * shown instead.
     */
    private static final String TITLE = "title";

    /**
     * Indicator dots in order: the dot at index n is visible while the buffer holds more than n
     * digits.
     */
    private View[] viewPasswords = new View[6];
    private PasswordDialogListener mListener;
    /**
     * Digits typed so far. Between clicks it holds zero to five characters, because reaching six
     * triggers the reset.
     */
    private StringBuffer mPassword = new StringBuffer("");

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_password, null);
        builder.setView(dialogView);
        // Arguments are read without a null check, so instances must be created through
        // newInstance.
        Bundle bundle = getArguments();

        dialogView.findViewById(R.id.img_close).setOnClickListener(this);
        ((TextView) dialogView.findViewById(R.id.txt_dialog_title)).setText(bundle.getString(TITLE, getString(R.string.input_password)));

        // The order of this array decides which dot lights for each digit position; the first
        // digit shows view_p1.
        viewPasswords[0] = dialogView.findViewById(R.id.view_p1);
        viewPasswords[1] = dialogView.findViewById(R.id.view_p2);
        viewPasswords[2] = dialogView.findViewById(R.id.view_p3);
        viewPasswords[3] = dialogView.findViewById(R.id.view_p4);
        viewPasswords[4] = dialogView.findViewById(R.id.view_p5);
        viewPasswords[5] = dialogView.findViewById(R.id.view_p6);


        // onClick maps each key view to its digit by id; the delete key removes the last digit.
        dialogView.findViewById(R.id.lyt_d0).setOnClickListener(this);
        dialogView.findViewById(R.id.lyt_d1).setOnClickListener(this);
        dialogView.findViewById(R.id.lyt_d2).setOnClickListener(this);
        dialogView.findViewById(R.id.lyt_d3).setOnClickListener(this);
        dialogView.findViewById(R.id.lyt_d4).setOnClickListener(this);
        dialogView.findViewById(R.id.lyt_d5).setOnClickListener(this);
        dialogView.findViewById(R.id.lyt_d6).setOnClickListener(this);
        dialogView.findViewById(R.id.lyt_d7).setOnClickListener(this);
        dialogView.findViewById(R.id.lyt_d8).setOnClickListener(this);
        dialogView.findViewById(R.id.lyt_d9).setOnClickListener(this);
        dialogView.findViewById(R.id.lyt_delete).setOnClickListener(this);

        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 改为底部Dialog
        wl.gravity = Gravity.BOTTOM;
        //宽度占屏幕
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // DialogFragment内部调用了 show(FragmentManager manager, String tag) 方法
        // 增加一下判断以保证在Activity叠加后各种中断情况的正确处理
        if (!isAdded()) {
            // Once the attached check passes, this calls the standard DialogFragment show, which
            // commits normally instead of allowing state loss.
            super.show(fragmentManager, tag);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.lyt_d0:
                inputPassword(0);
                break;
            case R.id.lyt_d1:
                inputPassword(1);
                break;
            case R.id.lyt_d2:
                inputPassword(2);
                break;
            case R.id.lyt_d3:
                inputPassword(3);
                break;
            case R.id.lyt_d4:
                inputPassword(4);
                break;
            case R.id.lyt_d5:
                inputPassword(5);
                break;
            case R.id.lyt_d6:
                inputPassword(6);
                break;
            case R.id.lyt_d7:
                inputPassword(7);
                break;
            case R.id.lyt_d8:
                inputPassword(8);
                break;
            case R.id.lyt_d9:
                inputPassword(9);
                break;
            case R.id.lyt_delete:
                // With three digits typed, len is 3: the third character is removed and
                // viewPasswords[2] is hidden, leaving two dots. Delete does nothing when the
                // buffer is empty.
                int len = mPassword.length();
                if (len > 0) {
                    mPassword.deleteCharAt(len - 1);
                    viewPasswords[len - 1].setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Appends one digit and lights the dot at the new last index. For example, after the digits 4,
     * 0 and 7 the buffer is "407" and viewPasswords[2] becomes visible.
     */
    private void inputPassword(int i) {
        mPassword.append(i);
        viewPasswords[mPassword.length() - 1].setVisibility(View.VISIBLE);
        if (mPassword.length() == 6) {
            if (mListener != null) {
                // The listener receives a string copy taken before the buffer is cleared, so the
                // reset below does not change the value it got.
                mListener.onPasswordInput(this, mPassword.toString());
            }
            // Clearing the buffer and hiding all six dots prepares the keypad for another attempt
            // and keeps the dot index in range for the next digit.
            mPassword.delete(0, mPassword.length());
            for (View viewPassword : viewPasswords) {
                viewPassword.setVisibility(View.GONE);
            }
        }
    }


    public void setPasswordDialogListener(PasswordDialogListener listener) {
        mListener = listener;
    }

    /**
     * The title is stored in the arguments, and a null title falls back to the input_password
     * string when the dialog is built.
     */
    public static PasswordDialog newInstance(String title) {
        PasswordDialog fragment = new PasswordDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called once for each completed six-digit entry. If no listener is set, the entry is simply
     * discarded at the reset.
     */
    public interface PasswordDialogListener {
        void onPasswordInput(DialogFragment dialog, String password);
    }
}
