/*
 * Opens the picker for one photo, with type 1 and no cropping, when the photo view is tapped.
 */
package com.nornevel.component_shop.ui.tuikuan

import android.view.View

public class RefundPhotoClickListener(private val activity: RefundActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.pickPicture(1, 1, false)
    }
}
