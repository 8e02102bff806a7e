/*
 * Opens the image viewer at position 0 on backPics, the one-entry list set after a back upload.
 */
package com.ralnelia.component_mine.ui

import android.view.View
import com.prinelio.base_code.ui.picviewpage.ImagesActivity

internal class BackPhotoPreviewListener constructor(private val activity: RelnameActivity): View.OnClickListener {
   override fun onClick(view: View?) {

        ImagesActivity.start(activity.hostActivity(), activity.backPics, 0)
    }
}
