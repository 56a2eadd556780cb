/*
 * Six-digit password keypad anchored to the bottom of the screen: each digit key appends to
 * inputBuffer and reveals the next of six dot views, the delete key removes the last digit and
 * hides its dot, and the close button dismisses. When the sixth digit arrives the listener
 * receives the whole string and the input resets, while the dialog stays open for the listener to
 * dismiss. onCreateDialog fills passwordViews and attaches every click handler, so clicks arrive
 * only once the dots are set.
 */
package com.cyrivel.muniu.logistics.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.R;

public class PasswordDialog extends DialogFragment implements View.OnClickListener {
    private PasswordListener listener;

    /**
     * Index i is the dot for the (i+1)th digit, shown while at least that many digits are typed.
     */
    private View[] passwordViews = new View[6];
    private StringBuffer inputBuffer = new StringBuffer("");

    public static PasswordDialog newInstance(String title) {
        PasswordDialog dialog = new PasswordDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // d's starting value is overwritten by every digit case; changed stays true only for the
        // ten digit keys.
        int d = 1;
        boolean changed = true;
        switch (v.getId()) {
            case R.id.img_close:
                // Close dismisses without clearing the buffer or calling the listener.
                changed = false;
                dismiss();
                break;
            case R.id.lyt_d0:
                d = 0;
                break;
            case R.id.lyt_d1:
                d = 1;
                break;
            case R.id.lyt_d2:
                d = 2;
                break;
            case R.id.lyt_d3:
                d = 3;
                break;
            case R.id.lyt_d4:
                d = 4;
                break;
            case R.id.lyt_d5:
                d = 5;
                break;
            case R.id.lyt_d6:
                d = 6;
                break;
            case R.id.lyt_d7:
                d = 7;
                break;
            case R.id.lyt_d8:
                d = 8;
                break;
            case R.id.lyt_d9:
                d = 9;
                break;
            case R.id.lyt_delete:
                changed = false;
                // Delete on an empty buffer does nothing; with "123" typed it leaves "12" and
                // hides passwordViews[2].
                int length = inputBuffer.length();
                if (length > 0) {
                    inputBuffer.deleteCharAt(length - 1);
                    passwordViews[length - 1].setVisibility(View.GONE);
                }
                break;
            default:
                changed = false;
                break;
        }
        if (changed) {
            // append(int) adds the digit's decimal text: after "12", tapping 5 gives "125" and
            // shows passwordViews[2].
            inputBuffer.append(d);
            passwordViews[inputBuffer.length() - 1].setVisibility(View.VISIBLE);
            // The buffer is cleared, and its dots hidden, as soon as it reaches 6 characters, so it
            // stays between 0 and 5 between clicks and index length − 1 never passes 5.
            if (inputBuffer.length() == 6) {
                // The listener gets the string before the buffer is cleared, so it receives all
                // six digits, e.g. "125690".
                if (listener != null) listener.onPasswordComplete(this, inputBuffer.toString());
                inputBuffer.delete(0, inputBuffer.length());
                for (View passwordView : passwordViews) {
                    passwordView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_password, null);
        builder.setView(view);
        Bundle args = getArguments();

        view.findViewById(R.id.img_close).setOnClickListener(this);
        TextView titleView = view.findViewById(R.id.txt_dialog_title);
        // A missing or null title falls back to the input_password string.
        titleView.setText(args.getString("title", getString(R.string.input_password)));
        passwordViews[0] = view.findViewById(R.id.view_p1);
        passwordViews[1] = view.findViewById(R.id.view_p2);
        passwordViews[2] = view.findViewById(R.id.view_p3);
        passwordViews[3] = view.findViewById(R.id.view_p4);
        passwordViews[4] = view.findViewById(R.id.view_p5);
        passwordViews[5] = view.findViewById(R.id.view_p6);
        view.findViewById(R.id.lyt_d0).setOnClickListener(this);
        view.findViewById(R.id.lyt_d1).setOnClickListener(this);
        view.findViewById(R.id.lyt_d2).setOnClickListener(this);
        view.findViewById(R.id.lyt_d3).setOnClickListener(this);
        view.findViewById(R.id.lyt_d4).setOnClickListener(this);
        view.findViewById(R.id.lyt_d5).setOnClickListener(this);
        view.findViewById(R.id.lyt_d6).setOnClickListener(this);
        view.findViewById(R.id.lyt_d7).setOnClickListener(this);
        view.findViewById(R.id.lyt_d8).setOnClickListener(this);
        view.findViewById(R.id.lyt_d9).setOnClickListener(this);
        view.findViewById(R.id.lyt_delete).setOnClickListener(this);

        Dialog dialog = builder.create();
        // 设置dialog从底部弹出
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;     // 占满父布局
        window.setAttributes(wlp);

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A repeated show does nothing while a manager holds the dialog, which it does from the
        // add on, before the commit has run.
        if (getFragmentManager() == null) {
            // Delegates to DialogFragment.show, a plain commit, unlike LoadingDialog and
            // MultiChoiceDialog, which commit allowing state loss.
            super.show(manager, tag);
        }
    }

    /**
     * 回调接口
     */
    public interface PasswordListener {
        /**
         * password always holds exactly six characters, each a digit from 0 to 9.
         */
        void onPasswordComplete(DialogFragment dialog, String password);
    }
}
