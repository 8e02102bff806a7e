/*
 * Fills one device row of DeviceManagementActivity's list from a MyMachineBean. It loads the
 * picture into img_good and sets the name, title and date text. It also registers the qmui_bind
 * child, so taps on it reach the activity's onItemChildClick.
 */
package com.nornevel.component_mine.ui.mydevice;

import android.widget.ImageView;

import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.MyMachineBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.base.ui.BaseRecyclerViewActivity;
import com.prinelio.base_code.utils.AppInitializer;

class MachineItemConverter implements BaseRecyclerViewActivity.IRecyclerView {
    final DeviceManagementActivity activity;

    MachineItemConverter(DeviceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setItemLayoutView(BaseViewHolder holder, Object item) {
        // The item must be a MyMachineBean; any other object throws ClassCastException here.
        MyMachineBean machine = (MyMachineBean) item;
        holder.addOnClickListener(R.id.qmui_bind);
        ImageView imgGood = holder.getView(R.id.img_good);
        AppInitializer.loadImage(machine.getPic(), imgGood);
        holder.setText(R.id.tv_name, machine.getTopic())
                .setText(R.id.tv_title, machine.getDevice())
                .setText(R.id.tv_date, machine.getDate())
                .addOnClickListener(R.id.qmui_bind);
    }
}
