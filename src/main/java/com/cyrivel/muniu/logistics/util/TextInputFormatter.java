package com.cyrivel.muniu.logistics.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups what is typed into an EditText with spaces as the user types: a bank card number in
 * fours ("6222 0200 0000 0000 502"), an ID card number as 6-4-4-4 ("310101 1980 0101 1234").
 * The length limit counts the spaces; callers strip them before sending.
 */
public class TextInputFormatter implements TextWatcher {

    public enum InputFormatType {
        bankCardNumberType, IDCardNumberType
    }

    private final EditText editText;
    private InputFormatType formatType = InputFormatType.bankCardNumberType;

    public TextInputFormatter(EditText editText, int maxLength) {
        this.editText = editText;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setFormatType(InputFormatType formatType) {
        this.formatType = formatType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String chars = text.replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < chars.length(); i++) {
            boolean groupStart = formatType == InputFormatType.IDCardNumberType ? i == 6 || i == 10 || i == 14 : i > 0 && i % 4 == 0;
            if (groupStart) {
                grouped.append(' ');
            }
            grouped.append(chars.charAt(i));
        }
        if (grouped.toString().equals(text)) {
            return;
        }
        // The cursor stays after the same typed character; replace() calls this watcher again,
        // which then finds the text already grouped.
        int before = 0;
        for (int i = 0; i < Math.min(editText.getSelectionEnd(), text.length()); i++) {
            if (text.charAt(i) != ' ') {
                before++;
            }
        }
        s.replace(0, s.length(), grouped);
        int cursor = 0;
        for (int seen = 0; cursor < s.length() && seen < before; cursor++) {
            if (s.charAt(cursor) != ' ') {
                seen++;
            }
        }
        editText.setSelection(cursor);
    }
}
