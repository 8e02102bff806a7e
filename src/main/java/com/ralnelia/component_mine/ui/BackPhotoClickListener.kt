/*
 * Starts a one-picture pick of type 2, the back slot, without cropping.
 */
package com.ralnelia.component_mine.ui

import android.view.View

internal class BackPhotoClickListener constructor(private val activity: RelnameActivity): View.OnClickListener{
    override fun onClick(view: View?) {
        activity.pickPicture(1, 2, false)
    }
    }
