/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, 3.x Builder API): a
 * one-wheel option picker on a custom layout. The first NumberPicker of the layout is the wheel;
 * returnData() reports its current position to the OnOptionsSelectListener. Only the members this
 * app calls.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener selectListener;
    private final NumberPicker wheel;
    private final int selectOption;
    private List<T> items = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.isDialog);
        this.selectListener = builder.selectListener;
        this.selectOption = builder.selectOption;
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(contentView, wheels);
        if (wheels.isEmpty()) {
            throw new IllegalStateException("the picker layout holds no NumberPicker wheel");
        }
        wheel = wheels.get(0);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    public void setPicker(List<T> options) {
        items = options == null ? new ArrayList<T>() : options;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items.isEmpty()) {
            wheel.setMaxValue(0);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels here always come from toString. The library shows getPickerViewText() for
            // items that implement its IPickerViewData interface.
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selectOption, labels.length - 1)));
    }

    /** Reports the wheel's current position; with no options nothing is selected and nothing is reported. */
    public void returnData() {
        if (selectListener != null && !items.isEmpty()) {
            selectListener.onOptionsSelect(wheel.getValue(), 0, 0, contentView);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener selectListener;
        private int layoutRes;
        private CustomListener customListener;
        private int selectOption;
        private boolean isDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.selectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.selectOption = option1;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
