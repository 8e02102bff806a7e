/*
 * Opens the image viewer at position 0 on frontPics, which onUploadComplete sets before it
 * attaches this listener to the front image.
 */
package com.ralnelia.component_mine.ui

import android.view.View
import com.prinelio.base_code.ui.picviewpage.ImagesActivity

internal class FrontPhotoPreviewListener constructor(private val activity: RelnameActivity): View.OnClickListener{
    override fun onClick(view: View?) {

        ImagesActivity.start(activity.hostActivity(), activity.frontPics, 0)
    }
}
