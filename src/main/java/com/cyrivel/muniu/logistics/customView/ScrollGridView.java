package com.cyrivel.muniu.logistics.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollGridView extends GridView{

	public ScrollGridView(Context context,AttributeSet attr) {
		super(context, attr);

	}

	/**
	 * A MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
	 * fit. AT_MOST with that size makes the grid measure every row.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Let the grid take its full height so it can sit inside a scrolling parent
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));

	}

}
