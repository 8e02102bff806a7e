/*
 * Supplies the gallery pages. Each page inflates a PhotoView with a circular progress indicator,
 * builds the image URL from a fixed base plus the list entry, and loads it through Glide. The load
 * goes first to SizedImageTarget, which may change the scale type once the drawable's size is
 * known and then loads the same request into the PhotoView. ProgressListener drives the indicator
 * meanwhile. The adapter is also the tap listener of every PhotoView, so a tap on or beside the
 * image finishes the hosting activity with a fade.
 */
package com.prinelio.base_code.ui.picviewpage;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.prinelio.base_code.R;
import com.sunfusheng.glideimageview.GlideImageLoader;
import com.sunfusheng.glideimageview.progress.CircleProgressView;

import java.util.ArrayList;

public class ImagesAdapter extends PagerAdapter implements OnOutsidePhotoTapListener, OnPhotoTapListener {

    private ArrayList<String> images;
    private LayoutInflater inflater;
    /**
     * Holds the PhotoView for each page position, filled in instantiateItem; a re-created page
     * replaces the entry for its position.
     */
    private SparseArray<PhotoView> photoViews = new SparseArray<>();
    Activity activity;

    public ImagesAdapter(Activity activity, @NonNull ArrayList<String> images) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.images = images;
    }


    @Override
    public int getCount() {
        return images.size();
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }


    /**
     * 创建指定位置的页面视图
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.item_photoview, container, false);
        final CircleProgressView progressView = itemView.findViewById(R.id.progressView);
        PhotoView photoView = itemView.findViewById(R.id.photoView);
        // FIT_CENTER is the starting scale; SizedImageTarget may switch it to FIT_XY once the
        // image height is known.
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setOnPhotoTapListener(this);
        photoView.setOnOutsidePhotoTapListener(this);
        photoViews.put(position, photoView);
        // List entries are appended as-is to the base path, so they must already be path segments
        // such as a file name.
        final String url = "http://media.example/uploads/images/"+ images.get(position);
        GlideImageLoader imageLoader = GlideImageLoader.create(photoView);
        imageLoader.setOnGlideImageViewListener(url, new ProgressListener(ImagesAdapter.this,progressView));
        // The original-size override skips downsampling to the view size, and the RESOURCE disk
        // strategy stores the decoded result.
        RequestBuilder<Drawable> glideRequest =  imageLoader.requestBuilder(url, imageLoader.requestOptions(R.color.placeholder)
                .centerCrop().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .transition(DrawableTransitionOptions.withCrossFade());
        // Loading into SizedImageTarget first lets the image height be checked before the
        // PhotoView receives the image.
        glideRequest.into(new SizedImageTarget(ImagesAdapter.this, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, photoView, glideRequest));
        // The page was inflated with attachToRoot false, so it is attached only here and not
        // twice.
        container.addView(itemView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);

    }

    /**
     * PhotoView点击的监听事件
     */
    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    /**
     * PhotoView外的点击事件
     */
    @Override
    public void onOutsidePhotoTap(ImageView view) {
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison is enough to
        // match pages.
        return view == object;
    }


}
