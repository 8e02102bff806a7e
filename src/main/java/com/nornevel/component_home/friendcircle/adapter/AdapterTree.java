/*
 * Binds each post in a feed list to a row built from the item_evaluate layout, showing the author,
 * the intro, the avatar image and a nine-image grid with one ImageItem per cover file name. Clicks
 * on the grid go to the shared ImageGridAdapter, which opens an image viewer through the activity
 * given to the constructor. The two action rows get listeners for each item. Each listener copies
 * the intro and then calls savePictures or sharePictures, and both of those turn each cover file
 * name into a full URL on the same upload host.
 */
package com.nornevel.component_home.friendcircle.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.component_home.R;
import com.nornevel.component_home.bean.PostlistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.AppInitializer;
import com.prinelio.lib_sharelogin.util.PictureAsyncTaskSystem;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.ArrayList;

public class AdapterTree extends BaseQuickAdapter<PostlistBean,BaseViewHolder>{

    Activity activity;
    private ImageView avatar;
    private TextView userName,content;
    private NineGridImageView nineGrid;
    private LinearLayout saveLayout,shareLayout;
    /**
     * This one grid adapter is shared by every row and keeps no state for any row, because each
     * row's images are passed in through setImagesData.
     */
    private NineGridImageViewAdapter<ImageItem> imageAdapter = new ImageGridAdapter(this);
    @Override
    protected void convert(BaseViewHolder helper, PostlistBean item) {
        bindItem(helper,item);
    }

    public AdapterTree(Activity activity){
        super(R.layout.item_evaluate);
        this.activity = activity;
    }

    /**
     * convert calls this for each row it binds. The view fields are reassigned on every call, so
     * they only point at the row currently being bound.
     */
    protected void bindItem(final BaseViewHolder holder, final PostlistBean item) {
        nineGrid = holder.getView(R.id.nineGrid);
        avatar = holder.getView(R.id.avatar);
        userName = holder.getView(R.id.tv_username);
        content = holder.getView(R.id.tv_content);
        saveLayout = holder.getView(R.id.ll_baocun);
        shareLayout = holder.getView(R.id.ll_zhuanfa);
        userName.setText(item.getAuthor());
        content.setText(item.getIntro());
        AppInitializer.loadImage(item.getPic(),avatar);
        // If the cover list is null or empty, this list stays empty, so zero covers gives the grid
        // zero entries while it still receives a list.
        final ArrayList<ImageItem> imageInfo = new ArrayList<>();
        if (item.getCover() != null && item.getCover().size() > 0) {
            for (int i = 0; i < item.getCover().size(); i++) {
                ImageItem imageItem = new ImageItem();
                // The grid loads the picture's URL; the viewer is handed its file name, as it adds
                // its own host.
                imageItem.setThumbnailUrl("http://shop.example/uploads/images/" + item.getCover().get(i));
                imageItem.setBigImageUrl(item.getCover().get(i));
                imageInfo.add(imageItem);
            }
        }
        nineGrid.setAdapter(imageAdapter);
        nineGrid.setImagesData(imageInfo);
        // New listeners are built on every bind, so a click acts on the item bound to this row now
        // and not on one left over from a recycled row.
        saveLayout.setOnClickListener(new SaveClickListener(this,item));
        shareLayout.setOnClickListener(new ShareClickListener(this,item));
    }

    /**
     * Builds the full picture URLs and hands them to PictureAsyncTaskSystem, which reports back to
     * ShareCallback. A null cover list still starts the task, just with an empty list.
     */
    final void sharePictures(PostlistBean item){
        ArrayList<String> images = new ArrayList<>();
        if (item.getCover() != null) {
            for (String image : item.getCover()) {
                images.add("http://shop.example/uploads/images/"+image);
            }
        }
        PictureAsyncTaskSystem pictureAsyncTaskSystem = new PictureAsyncTaskSystem(mContext, images, new ShareCallback(this));
        pictureAsyncTaskSystem.execute("");
    }

    /**
     * Unlike sharing, a null cover list returns at once. Otherwise one download starts per cover,
     * each targeting the /DemoApp/ folder with its own DownloadCallback, so two covers start two
     * separate downloads.
     */
    final void savePictures(PostlistBean item) {
        ArrayList<String> images = new ArrayList<>();
        if (item.getCover() == null) {
            return;
        }
        for (String image : item.getCover()) {
            String url = "http://shop.example/uploads/images/"+image;
            images.add(url);
            HttpManager.download(url,"/DemoApp/",mContext,new DownloadCallback(this));
        }
    }
}
