// Stand-in for Android-PickerView 4.x (com.contrarywind, not served for a support-library build): an
// item that names itself in a wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
