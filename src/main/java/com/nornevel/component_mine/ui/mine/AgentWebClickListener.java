/*
 * Opens the agent page in BaseWebViewActivity with a fixed title when the agent button is tapped,
 * using the fragment's activity as the starting context.
 */
package com.nornevel.component_mine.ui.mine;

import android.view.View;

import com.prinelio.base_code.base.ui.BaseWebViewActivity;

class AgentWebClickListener implements View.OnClickListener {
    final MineFragment fragment;

    AgentWebClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(View v) {
        BaseWebViewActivity.start(fragment.activity,"福利社","http://app.example/Mobile/Index/agent");
    }
}
