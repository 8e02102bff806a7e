/*
 * Bind callback for the share dialog that stores its ShareLayout on the activity and then starts
 * sharing.
 */
package com.nornevel.component_shop.ui

import android.view.View
import com.nornevel.component_shop.R
import com.prinelio.base_code.widget.dialogfragment.CustomDialog
import com.prinelio.lib_sharelogin.widget.ShareLayout

internal class ShareDialogBinder(
        private val owner: ShareDialogOpenListener
) : CustomDialog.OnBindViewListener {
    override fun getBindView(view: View) {
        // This is set first, so it is in place when share() is called.
        owner.activity.shareLayout = view.findViewById<ShareLayout>(R.id.sharelayout)
        owner.activity.share()
    }
}
