/*
 * Stand-in for bigkoo ConvenientBanner 2.0.x (no registry serves it): builds one page's view and fills it.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
