/*
 * Reacts to bottom-tab clicks on MainActivity. Tabs 0 and 1 switch the pager, tabs 2 and 3 open a
 * web page and put the strip back on the previous tab, and tab 4 switches only when isgoLogin is
 * true.
 */
package com.nornevel.zmk.ui.main;

import android.util.Log;

import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.base.ui.BaseWebViewActivity;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

class TabSelectedListener implements OnTabItemSelectedListener {

    final MainActivity mainActivity;

    @Override
    public void onSelected(int position, int oldPosition) {
        switch (position) {
            // Case 0 has no break, so tabs 0 and 1 share the page switch.
            case 0:

            case 1:

                mainActivity.viewPager.setCurrentItem(position);
                mainActivity.currentTab = position;

                break;
            case 2:
                // Reverting first keeps currentTab and the strip on the old tab; from tab 1,
                // tapping 2 leaves tab 1 shown and opens the web page.
                mainActivity.currentTab = oldPosition;
                mainActivity.tabController.setSelect(oldPosition);
                BaseWebViewActivity.start(mainActivity.context,"院长招募","http://app.example/Mobile/Index/agree/id/18");
                break;
            case 3:
                mainActivity.currentTab = oldPosition;
                mainActivity.tabController.setSelect(oldPosition);
                BaseWebViewActivity.start(mainActivity.context,"福利社","http://app.example/Mobile/Index/agent");
                break;
            case 4:

                boolean goLogin =  BaseApplication.getInstance().getUserStorage().isgoLogin();
                // When isgoLogin is false, the click is undone just as for tabs 2 and 3.
                if(goLogin){
                    mainActivity.currentTab = position;
                    mainActivity.viewPager.setCurrentItem(position);
                }else{
                    mainActivity.currentTab = oldPosition;
                    mainActivity.tabController.setSelect(oldPosition);
                }
                break;
        }
    }

    @Override
    public void onRepeat(int index) {
        Log.e("main", "点击位置" + index);
    }

    TabSelectedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
