/*
 * Draws a column of 27 labels, A to Z and then #, each centred in an equal slice of the view's
 * height, and maps a touch back to the slice under the finger. onTouchEvent turns the finger's y
 * into an index and calls the registered callback only when that index changes. Lifting the finger
 * or a cancelled gesture resets the remembered index, so the same letter is reported again on the
 * next touch.
 */
package com.cyrivel.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index bar beside a list: draws the letters top to bottom and tells its callback the
 * letter under the finger whenever that letter changes.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SideBarCallback callBack;
    /**
     * Index last reported to the callback, or -1 after a release. Because of this, the first
     * in-range touch of a gesture always reports.
     */
    private int selected = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF888888);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnStrSelectCallBack(SideBarCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = (float) getHeight() / LETTERS.length;
        // Moves the baseline so the midpoint between ascent and descent sits at the slice's
        // centre, which centres each letter vertically.
        float offset = height / 2 - (paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * i + offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: on a 540-pixel bar, y = 100 gives 100 / 540 * 27 = 5, which is F. A y at or
        // below the bottom edge gives 27 or more, and the bounds check ignores it.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            selected = -1;
        } else if (index != selected && index >= 0 && index < LETTERS.length) {
            selected = index;
            if (callBack != null) {
                callBack.onSelectStr(index, LETTERS[index]);
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
