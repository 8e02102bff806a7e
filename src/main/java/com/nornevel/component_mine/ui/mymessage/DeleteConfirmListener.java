/*
 * Carries the event into the dialog so the button can pass its message id and list position to the
 * presenter's deleteMessage. The pressed button is not checked, so this belongs on the confirm
 * button only.
 */
package com.nornevel.component_mine.ui.mymessage;

import android.content.DialogInterface;

import com.nornevel.component_mine.bean.event.MessageDelectEvent;

/** The user confirmed: the message goes. */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final MyMessageListActivity activity;
    final MessageDelectEvent event;

    DeleteConfirmListener(MyMessageListActivity activity, MessageDelectEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.presenter.deleteMessage(event.getMessageid(), event.getPosition());
    }
}
