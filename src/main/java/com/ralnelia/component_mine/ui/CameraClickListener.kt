/*
 * Starts a one-picture pick of type 3, without cropping, for the camera icon.
 */
package com.ralnelia.component_mine.ui

import android.view.View

internal class CameraClickListener constructor(private val activity: RelnameActivity): View.OnClickListener{
  override fun onClick(view: View?) {
    activity.pickPicture(1, 3, false)
  }
}
