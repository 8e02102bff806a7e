// Stand-in for QMUI 1.x's QMUIFontFitTextView (com.qmuiteam.qmui, 2.x needs AndroidX): a plain
// single-line TextView.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Keeps its text on one line but never shrinks the text to fit the width, as QMUI's version does.
 */
public class QMUIFontFitTextView extends TextView {
    public QMUIFontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }
}
