/*
 * Handler that drives loading of province, city and area data for OptionPickerViewWrapper. Message
 * 1 starts parsing on a worker thread, message 2 marks the data as loaded, and message 3 shows a
 * failure toast.
 */
package com.prinelio.base_code.widget;

import android.os.Handler;
import android.os.Message;

import com.prinelio.base_code.utils.CommonUtil;

/**
 *  解析省级市级区级处理的Handler
 */
class ParseHandler extends Handler {
    final OptionPickerViewWrapper wrapper;

    ParseHandler(OptionPickerViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // load data
                // The thread is kept on the wrapper, so repeated load requests start parsing only
                // once.
                if (this.wrapper.loadThread == null) {
                    this.wrapper.loadThread = new Thread(new ParseRunnable(this));//子线程中解析省市区数据
                    wrapper.loadThread.start();
                }
                break;
            case 2: // load succeeded
                wrapper.dataLoaded=true;
                break;
            case 3: // load failed
                CommonUtil.showToast("数据解析失败");
                break;
        }
    }

}
