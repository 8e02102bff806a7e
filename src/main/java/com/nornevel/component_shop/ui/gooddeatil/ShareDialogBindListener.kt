package com.nornevel.component_shop.ui.gooddeatil

import android.view.View
import com.nornevel.component_shop.R
import com.prinelio.base_code.widget.dialogfragment.CustomDialog

internal class ShareDialogBindListener(val parent: ShareDialogClickListener) : CustomDialog.OnBindViewListener{
    override fun getBindView(view: View) {
        // The share layout is set first, so callShare runs after it is in place.
        GoodDeatilActivity.setShareLayout(parent.activity, view.findViewById(R.id.sharelayout))
        GoodDeatilActivity.callShare(parent.activity)
    }
}
