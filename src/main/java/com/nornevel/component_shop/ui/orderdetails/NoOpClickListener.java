/*
 * Click handler whose onClick does nothing; it only holds the adapter it was built with.
 */
package com.nornevel.component_shop.ui.orderdetails;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final OrderDetailsAdapter adapter;

    NoOpClickListener(OrderDetailsAdapter orderDetailsAdapter) {
        adapter = orderDetailsAdapter;
    }

    @Override
    public void onClick(View v) {
    }
}
