/*
 * Sends the message-screen requests for a MyMessageActivityView. loadMessages issues a GET with
 * arguments built by the caller and passes the SwipeRefreshLayout to MessageListCallback.
 * deleteMessage builds its own userid and id arguments and passes the row position to
 * DeleteCallback. Both calls share the context and user storage captured in the constructor.
 */
package com.nornevel.component_mine.ui.mymessage;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.http.HttpManager;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListPresenter {

    protected List<Disposable> disposables = new ArrayList<>();
    MyMessageActivityView view;
    private Context context;
    private WeakReference<MyMessageActivityView> viewRef;
    private UserStorage userStorage;

    public MessageListPresenter(Context context, MyMessageActivityView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<MyMessageActivityView>(view);
        // Reading the reference straight back gives the same view object that was just passed in.
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();
    }

    public void loadMessages(Map<String, String> arguments, SwipeRefreshLayout swipeRefresh) {
        HttpManager.get("http://api.example/Api/User/getMessage", arguments, context, new MessageListCallback(this, swipeRefresh));
    }

    public void deleteMessage(int messageId, final int position) {
        Map<String, String> arguments = new HashMap<>();
        arguments.put("userid", "" + userStorage.getUid());
        // Both values are sent as text; the position is never sent to the server and goes only to
        // the callback.
        arguments.put("id", "" + messageId);
        HttpManager.get("http://api.example/Api/User/delMessage", arguments, context, new DeleteCallback(this, position));
    }
}
