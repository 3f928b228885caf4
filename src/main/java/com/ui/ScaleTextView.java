/*
 * Text view built on RippleTextView that always renders into a hardware layer, using its own text
 * paint for that layer.
 */
package com.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zentetec.common.ui.widget.ripple.RippleTextView;

public class ScaleTextView extends RippleTextView{

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_HARDWARE, getPaint());
    }
}
