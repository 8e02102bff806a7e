/*
 * setSFZString receives a name and number read from an ID card; refreshUi and onLoadFailed are the
 * two outcomes of AuthInfoCallback.
 */
package com.nornevel.component_mine.ui.relname;

import com.nornevel.component_mine.bean.RelnameAuthBean;
import com.nornevel.component_mine.bean.SFZBean;
import com.prinelio.base_code.base.inter.IBaseView;

/** What the real-name presenter asks of its screen. */
public interface RelnameView extends IBaseView {
    void refreshUi(RelnameAuthBean bean);

    void onLoadFailed();

    void setSFZString(SFZBean sfzBean);
}
