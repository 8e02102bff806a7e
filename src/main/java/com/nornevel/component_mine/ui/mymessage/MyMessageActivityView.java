/*
 * Screen contract implemented by MyMessageListActivity and held by MessageListPresenter. It lets
 * the screen reload, show a fetched page of messages, or remove a row by position.
 */
package com.nornevel.component_mine.ui.mymessage;

import com.nornevel.component_mine.bean.MesageBeanList;
import com.prinelio.base_code.base.inter.IBaseView;

import java.util.ArrayList;

public interface MyMessageActivityView extends IBaseView {
    void reLoad();

    void reFreshUi(ArrayList<MesageBeanList.MsgBean> data);

    void delect(int position);
}
