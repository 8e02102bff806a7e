// Stand-in for NineGridImageView (com.jaeger.ninegridimageview, not served by any registry): shows
// an item's picture in a cell and hears a cell's tap.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class NineGridImageViewAdapter<T> {
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected void onItemImageClick(Context context, int index, List<T> list) {
    }
}
