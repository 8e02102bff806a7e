// Stand-in for anko (org.jetbrains.anko, not served for this build): the view property the code sets.
package org.jetbrains.anko

import android.view.View

/** A view's background as a colour resource; it can be set, not read. */
var View.backgroundColorResource: Int
    get() = throw UnsupportedOperationException("backgroundColorResource has no getter")
    set(colorId) = setBackgroundColor(context.resources.getColor(colorId))
