package com.nornevel.component_shop.ui.gooddeatil

import android.view.View
import com.nornevel.component_shop.R
import com.prinelio.base_code.widget.dialogfragment.CustomDialog

internal class ShareDialogBindListener(val parent: ShareDialogClickListener) : CustomDialog.OnBindViewListener{
    override fun getBindView(view: View) {
        // The share layout is set first, so shareProduct runs after it is in place.
        parent.activity.shareLayout = view.findViewById(R.id.sharelayout)
        parent.activity.shareProduct()
    }
}
