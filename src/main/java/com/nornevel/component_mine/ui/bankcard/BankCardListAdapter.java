/*
 * BaseQuickAdapter inflates item_bankcard for each row and calls convert to fill it. Taps and long
 * presses on qmui_back go to the adapter's child click and child long-click listeners, which the
 * adapter's owner must set to act on them.
 */
package com.nornevel.component_mine.ui.bankcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.MyBankBean;

/** The user's cards: bank, holder and number; a tap on the card picks it, a long press offers to delete it. */
public class BankCardListAdapter extends BaseQuickAdapter<MyBankBean, BaseViewHolder> {

    public BankCardListAdapter() {
        super(R.layout.item_bankcard);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankBean item) {
        // Both listeners sit on qmui_back, so the one view serves both to pick and to delete; the
        // texts come straight from the public fields.
        helper.setText(R.id.tv_bank, item.bank)
                .setText(R.id.tv_name, item.realname)
                .setText(R.id.tv_card, item.bankcard)
                .addOnClickListener(R.id.qmui_back)
                .addOnLongClickListener(R.id.qmui_back);
    }
}
