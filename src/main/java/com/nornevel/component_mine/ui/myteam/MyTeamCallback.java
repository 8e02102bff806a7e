/*
 * Handles the team request for MyTeamActivity. It uses the activity's offset to tell a first page
 * from a later one, and it sets the adapter's load-more state by comparing the row count with the
 * page size.
 */
package com.nornevel.component_mine.ui.myteam;

import com.nornevel.component_mine.bean.MyTeamBean;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

import okhttp3.Request;

class MyTeamCallback extends HttpManager.RequestCallback<HttpResult<MyTeamBean>> {
    final MyTeamActivity activity;

    MyTeamCallback(MyTeamActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        activity.showLoading("");
    }

    public void onFinish() {
        activity.hideLoading();
    }

    public void onFailure(Request request, Exception e) {
        // An error view appears only when the first page fails; a failed later page shows just the
        // toast.
        if (activity.offset == 0)
            activity.showError("", new TeamRetryListener(this));
        CommonUtil.showToast(e.getMessage());
    }

    public void onSuccess(HttpResult<MyTeamBean> info) {
        ArrayList<MyTeamBean.UserListBean> dataList = (ArrayList) info.data.getUserList();
        if (activity.offset == 0) {
            activity.showTeamInfo(info.data);
            // An empty first page ends load-more, clears the previous tab's rows and shows the
            // empty view; offset remains 0.
            if (dataList.size() < 1) {
                activity.adapter.loadMoreEnd();
                activity.adapter.setNewData(dataList);
                activity.showEmpty("");
                return;
            }
            // With pageSize 8, a first page of 5 rows ends load-more, while a page of 8 keeps it
            // enabled and the next request is sent with index 1.
            if (dataList.size() < activity.pageSize) {
                activity.adapter.loadMoreEnd();
            } else {
                activity.adapter.loadMoreComplete();
                activity.adapter.setEnableLoadMore(true);
            }
            activity.adapter.setNewData(dataList);
        } else {

            // A short later page ends load-more and disables it; an empty one returns before
            // offset++, so it is not counted.
            if (dataList.size() < activity.pageSize) {
                activity.adapter.loadMoreEnd();
                activity.adapter.setEnableLoadMore(false);
                if (dataList.size() == 0)
                    return;
            } else {
                activity.adapter.loadMoreComplete();
            }
            activity.adapter.addData(dataList);
        }
        activity.offset++;
    }
}
