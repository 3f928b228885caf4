// Stand-in for Sketch's me.panpf.sketch.viewfun.FunctionCallbackView: an ImageView that hands out its click listeners.
package me.panpf.sketch.viewfun;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FunctionCallbackView extends ImageView {
    public OnClickListener clickListener;
    public OnLongClickListener longClickListener;

    public FunctionCallbackView(Context context) {
        super(context);
    }

    public FunctionCallbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        clickListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        super.setOnLongClickListener(listener);
        longClickListener = listener;
    }

    public OnClickListener getOnClickListener() {
        return clickListener;
    }

    public OnLongClickListener getOnLongClickListener() {
        return longClickListener;
    }
}
