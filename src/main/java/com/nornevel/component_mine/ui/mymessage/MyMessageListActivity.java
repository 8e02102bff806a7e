/*
 * Paged list of messages of one type, taken from the type extra: 1 from the notification row, 2
 * from feedback. initData registers with EventBus, builds the presenter and adapter, and wires the
 * refresh and load-more listeners. loadData sends userid, index, limit and type through the
 * presenter, and the page arrives in reFreshUi. A deletion goes from a row through an EventBus
 * event to a confirm dialog, and delect then removes the row.
 */
package com.nornevel.component_mine.ui.mymessage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.MesageBeanList;
import com.nornevel.component_mine.bean.event.MessageDelectEvent;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/MyMessageListActivity",
        extras = 110110)
public class MyMessageListActivity extends BaseActivity implements MyMessageActivityView {
    MessageListPresenter presenter;
    /**
     * Page number sent as index. It starts at 0 and advances only after a non-empty page is shown.
     */
    int pageIndex = 0;
    /**
     * Page size sent as limit; a page shorter than this is treated as the last one.
     */
    private int pageSize = 8;

    private MessageAdapter messageAdapter;
    private RelativeLayout backLayout;
    private RelativeLayout contentLayout;
    private FrameLayout netFrame;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private UserStorage userStorage;

    @Override
    protected Object getLayoutId() {
        return R.layout.layout_recycle;
    }

    @Override
    public void initView() {
        this.backLayout = this.findViewById(R.id.rl_back);
        this.contentLayout = this.findViewById(R.id.rl_contview);
        this.swipeRefresh = this.findViewById(R.id.swip);
        this.recyclerView = this.findViewById(R.id.recycler_view);
        this.netFrame = this.findViewById(R.id.fra_net);

    }

    @Override
    protected void loadData(@Nullable Bundle savedInstanceState) {
        Map<String, String> arguments = new HashMap<>();
        arguments.put("userid", userStorage.getUid() + "");
        arguments.put("index", pageIndex + "");
        arguments.put("limit", pageSize + "");
        arguments.put("type", extras.getInt("type") + "");
        presenter.loadMessages(arguments, swipeRefresh);
    }

    @Override
    protected void initData() {
        // Registering first lets this screen receive MessageDelectEvent posts as soon as rows
        // exist.
        EventBus.getDefault().register(this);
        userStorage = BaseApplication.getInstance().getUserStorage();
        presenter = new MessageListPresenter(context, this);
        messageAdapter = new MessageAdapter(0);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.recyclerView.setAdapter(this.messageAdapter);
        this.swipeRefresh.setRefreshing(false);
        this.swipeRefresh.setOnRefreshListener(new MessageRefreshListener(this));
        this.recyclerView.setRecyclerListener(new MessageRecyclerListener(this));
        this.messageAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        this.messageAdapter.setOnItemChildClickListener(new MessageItemChildListener(this));
        this.messageAdapter.setOnLoadMoreListener(new MessageLoadMoreListener(this));

    }

    @Override
    protected View getLoadingTargetView() {
        return this.netFrame;
    }

    @Override
    protected String getTitleText() {
        return "通知消息";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    public void reLoad() {
        loadData(null);
    }

    @Override
    public void reFreshUi(ArrayList<MesageBeanList.MsgBean> data) {
        // First page: an empty result shows the empty state and stops load-more; otherwise the
        // data replaces the list. Example with pageSize 8: 5 items replace the list, turn
        // load-more off and set pageIndex to 1, while 8 items leave load-more on.
        if (pageIndex == 0) {
            if (data.size() < 1) {
                messageAdapter.loadMoreEnd();
                showEmpty("暂无数据");

                CommonUtil.showToast("暂无数据");
                // pageIndex stays 0, so the next refresh asks for the first page again.
                return;
            }
            if (data.size() < pageSize) {
                messageAdapter.loadMoreComplete();
                messageAdapter.setEnableLoadMore(false);
            } else {
                messageAdapter.loadMoreComplete();
                messageAdapter.setEnableLoadMore(true);
            }
            messageAdapter.setNewData(data);
        } else {
            // Later pages are appended. Example: on pageIndex 2, 3 items are added, load-more
            // turns off and pageIndex becomes 3. An empty page only turns load-more off and leaves
            // pageIndex unchanged.
            if (data.size() < pageSize) {
                messageAdapter.loadMoreComplete();
                messageAdapter.setEnableLoadMore(false);
                if (data.size() == 0) {
                    return;
                }
            } else {
                messageAdapter.loadMoreComplete();
            }
            messageAdapter.addData(data);
        }
        pageIndex++;
    }

    @Override
    public void delect(int position) {
        if (messageAdapter != null) {
            messageAdapter.remove(position);
            if (messageAdapter.getData().size() <= 0) {
                showEmpty("");
            }
        }
    }

    /**
     * MAIN thread mode opens the dialog on the main thread no matter which thread posted the
     * event. DeleteConfirmListener receives the event with its id and position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MessageDelectEvent evt) {
        DialogUtils.showConfirmDialog(context, "提示", "是否删除该消息", "确定", new DeleteConfirmListener(this, evt));
    }
}
