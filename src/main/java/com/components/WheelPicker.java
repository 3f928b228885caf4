package com.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** A wheel of text items; turning it reports the item and its position. */
public class WheelPicker extends NumberPicker {

    public interface OnWheelChangeListener<T> {
        void onWheelChanged(T item, int position);
    }

    public final List<Object> dataList = new ArrayList<>();

    public WheelPicker(Context context) {
        super(context);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<?> list) {
        dataList.clear();
        dataList.addAll(list);
        String[] labels = new String[Math.max(1, dataList.size())];
        for (int i = 0; i < dataList.size(); i++) {
            labels[i] = String.valueOf(dataList.get(i));
        }
        if (dataList.isEmpty()) {
            labels[0] = "";
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(false);
    }

    @SuppressWarnings("unchecked")
    public <T> void setOnWheelChangeListener(final OnWheelChangeListener<T> listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null && newVal < dataList.size()) {
                listener.onWheelChanged((T) dataList.get(newVal), newVal);
            }
        });
    }
}
