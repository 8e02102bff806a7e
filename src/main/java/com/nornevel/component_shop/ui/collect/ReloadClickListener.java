/*
 * Connects the error state's reload button to the collection view's reLoad, reaching the view
 * through the list listener's presenter.
 */
package com.nornevel.component_shop.ui.collect;

import com.prinelio.base_code.widget.LoadingHelperView;

class ReloadClickListener implements LoadingHelperView.OnClickReLoadListener {
    final CollectListListener listener;

    ReloadClickListener(CollectListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClickReLoading() {
        listener.presenter.view.reLoad();
    }
}
