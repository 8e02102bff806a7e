package com.prinelio.lib_sharelogin.shareui;

import android.widget.PopupWindow;

/** The pop-up board that shows the share platforms. */
class ShareBoard extends PopupWindow {
}
