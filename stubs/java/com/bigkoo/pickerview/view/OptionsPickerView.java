// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served for a support-library build):
// a dialog of up to three linked wheels (the second follows the first, the third the second) whose
// confirm button reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Builds a Dialog of three NumberPickers with only a confirm button, whereas the library draws its
 * own wheels and also offers a cancel button.
 */
public class OptionsPickerView implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.setTitle(builder.title);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setOnValueChangedListener(this);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        Button confirm = new Button(builder.context);
        confirm.setText("确定");
        confirm.setId(android.R.id.button1);
        confirm.setOnClickListener(this);
        root.addView(row);
        root.addView(confirm);
        dialog.setContentView(root);
    }

    /**
     * A null options2 or options3 throws a NullPointerException here, unlike the library, which
     * then leaves that wheel out.
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheels[0], options1, option1);
        fill(wheels[1], options2.get(option1), option2);
        fill(wheels[2], options3.get(option1).get(option2), option3);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        wheel.setDisplayedValues(names.length > 0 ? names : null);
        wheel.setValue(selected);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == wheels[0]) {
            setSelectOptions(newVal, 0, 0);
        } else if (picker == wheels[1]) {
            setSelectOptions(wheels[0].getValue(), newVal, 0);
        }
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
