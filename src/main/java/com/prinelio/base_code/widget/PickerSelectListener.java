/*
 * Handles a picker selection. It stores the three chosen indices and their province, city and area
 * texts on the wrapper, then passes the joined text to the check listener if one is set.
 */
package com.prinelio.base_code.widget;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class PickerSelectListener implements OnOptionsSelectListener
{
    final OptionPickerViewWrapper pickerWrapper;

    PickerSelectListener(OptionPickerViewWrapper pickerWrapper) {
        this.pickerWrapper = pickerWrapper;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        pickerWrapper.provinceIndex=options1;
        pickerWrapper.cityIndex=options2;
        pickerWrapper.areaIndex=options3;
        // The indices must fit the nested lists: cities are indexed by province, and areas by
        // province and then city.
        pickerWrapper.province = pickerWrapper.provinces.get(options1).getPickerViewText();
        pickerWrapper.city = pickerWrapper.cities.get(options1).get(options2);
        pickerWrapper.area = pickerWrapper.areas.get(options1).get(options2).get(options3);

        // For example, the texts A, B and C give "A/B/C".
        String result= pickerWrapper.province+"/"+ pickerWrapper.city+"/"+ pickerWrapper.area;
        if (pickerWrapper.checkListener!=null)pickerWrapper.checkListener.onCheck(result);
    }
}
