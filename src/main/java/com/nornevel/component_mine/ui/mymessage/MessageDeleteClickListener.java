/*
 * Turns a tap on a message's delete text into a MessageDelectEvent with the message id and the row
 * position. The event is posted on the default EventBus, where MyMessageListActivity asks for
 * confirmation.
 */
package com.nornevel.component_mine.ui.mymessage;

import android.view.View;

import com.nornevel.component_mine.bean.MesageBeanList;
import com.nornevel.component_mine.bean.event.MessageDelectEvent;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

class MessageDeleteClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final MesageBeanList.MsgBean message;
    final BaseViewHolder viewHolder;

    MessageDeleteClickListener(MessageAdapter adapter, MesageBeanList.MsgBean message, BaseViewHolder viewHolder) {
        this.adapter = adapter;
        this.message = message;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        MessageDelectEvent evt = new MessageDelectEvent();
        evt.setMessageid(message.getId());
        // The position is read at tap time, not bind time, so it matches the row's place in the
        // adapter at that moment.
        evt.setPosition(viewHolder.getPosition());
        EventBus.getDefault().post(evt);
    }
}
