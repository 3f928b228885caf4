package defaultpackage;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import me.panpf.sketch.viewfun.FunctionCallbackView;

public class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public GestureDetector detector;
    public GestureViewHolder listener;

    public ViewGestureListener(Context context, GestureViewHolder listener) {
        this.listener = listener;
        detector = new GestureDetector(context, this);
    }

    public boolean onTouch(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        try {
            float origin = IoUtils.round(listener.getCurrentScale(), 2);

            float[] scaleLevels = listener.getZoomer().getScales();
            float scale = -1;
            float roundScale;
            int length = scaleLevels.length;
            for (int i = 0; i < length; i++) {
                roundScale = scaleLevels[i];
                if (scale == -1) {
                    scale = roundScale;
                } else {
                    if (origin < IoUtils.round(roundScale, 2)) {
                        // 找到origin在scaleLevels中的位置了，scale就是它的下一个缩放值，break掉，下面就可以直接对它进行双击放大或缩小
                        scale = roundScale;
                        break;
                    }
                }
            }

            listener.setScale(scale, true);
            return true;
        } catch (ArrayIndexOutOfBoundsException e1) {
            return true;
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        ImageView view = listener.getView();

        GestureViewHolder.LongPressListener longPressListener = listener.getLongPressListener();

        if(longPressListener != null) {
            longPressListener.onLongPress(view, e.getX(), e.getY());
            return;
        }

        // 自动识别处理OnLongClickListener
        if (view instanceof FunctionCallbackView) {
            FunctionCallbackView functionCallbackView = (FunctionCallbackView) view;

            View.OnLongClickListener longClickListener = functionCallbackView.getOnLongClickListener();
            if(longClickListener != null && functionCallbackView.isLongClickable()) {
                longClickListener.onLongClick(view);
            }
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ImageView view = listener.getView();

        GestureViewHolder.TapListener tapListener = listener.getTapListener();

        if(tapListener != null) {
            tapListener.onTap(view, e.getX(), e.getY());
            return true;
        }

        // 自动识别处理OnClickListener
        if (view instanceof FunctionCallbackView) {
            FunctionCallbackView functionCallbackView = (FunctionCallbackView) view;

            View.OnClickListener clickListener = functionCallbackView.getOnClickListener();
            if(clickListener != null && functionCallbackView.isClickable()) {
                clickListener.onClick(view);
                return true;
            }
        }

        return false;
    }
}
