/*
 * Behaves exactly as ScrollView; its two constructors allow creation from code and inflation from
 * a layout with attributes.
 */
package com.valsanor.kwitansidigitalpembayaran;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the customer screen.
 */
public class SafeScrollView extends ScrollView {
    public SafeScrollView(Context context) {
        super(context);
    }

    public SafeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
