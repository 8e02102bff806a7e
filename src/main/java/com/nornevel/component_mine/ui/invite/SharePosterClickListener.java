/*
 * Shares the poster on screen as a picture through PictureAsyncTaskSystem when the share-poster
 * button is tapped.
 */
package com.nornevel.component_mine.ui.invite;

import android.view.View;

import com.prinelio.lib_sharelogin.util.PictureAsyncTaskSystem;

import java.util.ArrayList;

class SharePosterClickListener implements View.OnClickListener {
    final InviteFriendActiviy activity;

    SharePosterClickListener(InviteFriendActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> paths=new ArrayList<>();
        // Relies on imageUrls having been set by a successful poster load. The pager's current
        // index picks the poster: index 2 shares the third file name joined to the upload path.
        int currentIndex = activity.viewPager.getCurrentItem();
        paths.add("http://app.example/uploads/images/"+activity.imageUrls.get(currentIndex));
        PictureAsyncTaskSystem pictureAsyncTaskSystem=new PictureAsyncTaskSystem(activity.context,paths,new ShareResultListener(this));
        pictureAsyncTaskSystem.execute("");
    }
}
