// Stand-in for QMUI's QMUIRoundButton (QMUI 1.x is not served): a plain Button, its look from the layout.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Draws no rounded background of its own and ignores the qmui_ attributes that QMUI's button
 * reads.
 */
public class QMUIRoundButton extends Button {
    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
