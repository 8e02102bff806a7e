/*
 * Adds a reLoad callback to the base view contract for the screen that ModePresenter drives.
 */
package com.nornevel.component_shop.ui;

import com.prinelio.base_code.base.inter.IBaseView;

public interface ModeView extends IBaseView {

    void reLoad();

}
