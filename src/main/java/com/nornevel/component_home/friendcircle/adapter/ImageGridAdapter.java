/*
 * Draws the cells of the nine-image grid in AdapterTree rows and turns a tap on a cell into an
 * image viewer launch.
 */
package com.nornevel.component_home.friendcircle.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.prinelio.base_code.ui.picviewpage.ImagesActivity;
import com.prinelio.base_code.utils.AppInitializer;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

class ImageGridAdapter extends NineGridImageViewAdapter<ImageItem> {

    final AdapterTree adapter;

    ImageGridAdapter(AdapterTree adapter) {
        this.adapter = adapter;
    }

    /**
     * Loads each cell from the thumbnail value, which AdapterTree builds as a full URL.
     */
    @Override
    protected void onDisplayImage(Context context, ImageView imageView,ImageItem imageItem) {
        AppInitializer.loadImage(imageItem.getThumbnailUrl(),imageView);
    }

    /**
     * Collects the big-image value of every item in grid order and opens the viewer at the clicked
     * index. For example, with three images and a tap on the second, the viewer gets three entries
     * and index 1.
     */
    @Override
    protected void onItemImageClick(Context context, int index, List<ImageItem> imageInfo) {
        Log.i("dianJi",""+index);
        ArrayList<String> local = new ArrayList<>();
        for (int i = 0; i < imageInfo.size(); i++) {
            local.add(imageInfo.get(i).getBigImageUrl());
        }
        ImagesActivity.start(adapter.activity, local, index);
    }
}
