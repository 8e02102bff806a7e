/*
 * View contract for the settings screen that adds nothing to IBaseView.
 */
package com.nornevel.component_mine.ui.appset;

import com.prinelio.base_code.base.inter.IBaseView;

public interface AppSetView extends IBaseView {
}
