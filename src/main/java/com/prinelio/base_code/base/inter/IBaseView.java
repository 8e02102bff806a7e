/*
 * The contract base screens implement, so presenters can drive the progress, empty, error and
 * finish states without knowing the activity type.
 */
package com.prinelio.base_code.base.inter;

import com.prinelio.base_code.widget.LoadingHelperView;

/**
 * What a presenter may ask of its screen: the loading, empty and error states, and closing it.
 */
public interface IBaseView {
    void showLoading(String message);

    void showLoading(int strRes);

    void hideLoading();

    void showEmpty(String message);

    void showEmpty(String message, int iconRes);

    /**
     * The listener is attached to the error state's reload action.
     */
    void showError(String message, LoadingHelperView.OnClickReLoadListener listener);

    void activityFinish();
}
