/*
 * Wraps a GlideImageView and a CircleProgressView from the loading_image layout, so a remote image
 * loads with a progress indicator. The one- and two-argument constructors chain to the
 * three-argument one, which inflates the layout and binds both views. loadImage builds a
 * center-cropped request with a placeholder colour and attaches an ImageProgressListener that
 * holds this view.
 */
package com.prinelio.base_code.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.prinelio.base_code.R;
import com.sunfusheng.glideimageview.GlideImageView;
import com.sunfusheng.glideimageview.progress.CircleProgressView;

public class LoadingImageView extends FrameLayout {
	CircleProgressView progressView;
	private GlideImageView imageView;
	public LoadingImageView(Context context) {
		this(context,null);
	}

	public LoadingImageView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}

	public LoadingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		View view = View.inflate(context, R.layout.loading_image, this);
		imageView = view.findViewById(R.id.glideImageView);
		progressView = view.findViewById(R.id.progressView);
	}


	/**
	 * imageUrl is appended to a fixed server path, so callers pass only the relative name. An
	 * IllegalArgumentException from load is printed, and in that case no listener is attached.
	 */
	public void loadImage(String imageUrl){
		com.bumptech.glide.request.RequestOptions requestOptions = imageView.requestOptions(R.color.placeholder).centerCrop();
		try {
			imageView.load("http://img-server.example/uploads/images/"+imageUrl, requestOptions).listener(new ImageProgressListener(this));
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
}
