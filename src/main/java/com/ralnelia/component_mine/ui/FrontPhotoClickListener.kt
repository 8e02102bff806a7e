/*
 * Starts a one-picture pick of type 1, the front slot, without cropping.
 */
package com.ralnelia.component_mine.ui

import android.view.View

internal class FrontPhotoClickListener internal constructor(private val activity: RelnameActivity): View.OnClickListener{
     override fun onClick(view: View?) {
        activity.pickPicture(1, 1, false)
    }
}
