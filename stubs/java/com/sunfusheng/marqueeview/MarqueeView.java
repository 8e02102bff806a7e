// Stand-in for MarqueeView (com.sunfusheng.marqueeview, not served by any registry): flips through
// one line of text a message, in and out with the given animations, and reports which was tapped.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private List<? extends CharSequence> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval is fixed at 3000 ms and layout attributes such as mvInterval are ignored,
        // whereas the library reads its interval, text size and colour from them.
        setFlipInterval(3000);
    }

    public void setMessages(List<? extends CharSequence> messages) {
        this.messages = messages;
    }

    public void startWithList(List<? extends CharSequence> messages, int inAnimResId, int outAnimResId) {
        setMessages(messages);
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            TextView line = new TextView(getContext());
            line.setText(messages.get(i));
            line.setSingleLine();
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setOnClickListener(new LineClick(this, i));
            addView(line);
        }
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class LineClick implements OnClickListener {
        final MarqueeView marquee;
        final int position;

        LineClick(MarqueeView marquee, int position) {
            this.marquee = marquee;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (marquee.onItemClickListener != null) {
                marquee.onItemClickListener.onItemClick(position, (TextView) v);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
