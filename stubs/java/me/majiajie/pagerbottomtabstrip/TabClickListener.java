// Part of the PagerBottomTabStrip stand-in: a tap on one tab item.
package me.majiajie.pagerbottomtabstrip;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final NavigationController controller;
    final int index;

    TabClickListener(NavigationController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        controller.tapped(index);
    }
}
