package com.components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import defaultpackage.AbstractElement;
import defaultpackage.DecorationElement;
import defaultpackage.ElementEvent;

/**
 * Holds the stickers placed on a photo. A tap selects one, a drag moves it, two fingers scale
 * and rotate it; listeners hear each step. A selected sticker is unselected two seconds after
 * the last touch unless that is turned off.
 */
public class ElementContainerView extends FrameLayout {

    public interface ElementListener {
        void onElementSelected(ElementEvent event);

        void onElementDragged(ElementEvent event);

        void onElementDropped(ElementEvent event);

        void onElementTapped(ElementEvent event);

        void onElementScaled(ElementEvent event);

        void onElementRotated(ElementEvent event);

        void onElementPreview(ElementEvent event);

        void onElementAction(ElementEvent event);

        void onElementListChanged(ElementEvent event);

        void onElementRemoved(ElementEvent event);

        void onElementRemovedFromList(ElementEvent event);

        void onElementDeleted(ElementEvent event);
    }

    public interface ElementActionListener {
        void onElementTouchStart(AbstractElement element);

        void onElementTouchEnd(AbstractElement element);

        void onElementAdded(AbstractElement element);

        void onElementDeleted(AbstractElement element);

        void onElementSelected(AbstractElement element);

        void onElementUnselected(AbstractElement element);

        void onElementClicked(AbstractElement element);

        void onElementDoubleClicked(AbstractElement element);

        void onElementMoved(AbstractElement element);

        void onElementScaled(AbstractElement element);

        void onElementRotated(AbstractElement element);

        void onElementFlipped(AbstractElement element);
    }

    public static final long AUTO_UNSELECT_MILLIS = 2000;

    public final List<AbstractElement> elements = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable autoUnselect = this::unselectAll;
    public ElementListener elementListener;
    public ElementActionListener actionListener;
    public DecorationElement selected;
    public boolean needAutoUnSelect = true;
    public boolean interactive = true;
    public GestureDetector gestures;
    public float lastX;
    public float lastY;
    public float lastSpan;
    public float lastAngle;
    public boolean moved;

    public ElementContainerView(Context context) {
        super(context);
        init(context);
    }

    public ElementContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ElementContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (selected != null && actionListener != null) {
                    actionListener.onElementDoubleClicked(selected);
                }
                return true;
            }
        });
    }

    public void setElementListener(ElementListener listener) {
        this.elementListener = listener;
    }

    public void setElementActionListener(ElementActionListener listener) {
        this.actionListener = listener;
    }

    public void setNeedAutoUnSelect(boolean need) {
        this.needAutoUnSelect = need;
        if (!need) {
            handler.removeCallbacks(autoUnselect);
        }
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean hasElements() {
        return !elements.isEmpty();
    }

    public List<AbstractElement> getElements() {
        return new ArrayList<>(elements);
    }

    public void addElement(AbstractElement element) {
        elements.add(element);
        if (element instanceof DecorationElement) {
            ((DecorationElement) element).attachTo(this);
        }
        if (actionListener != null) {
            actionListener.onElementAdded(element);
        }
        if (elementListener != null) {
            elementListener.onElementListChanged(new ElementEvent(0, element));
        }
    }

    public void removeElement(AbstractElement element) {
        if (!elements.remove(element)) {
            return;
        }
        if (element == selected) {
            selected = null;
        }
        if (element instanceof DecorationElement) {
            ((DecorationElement) element).detach();
        }
        // The code's own removal (the screen clearing its list of elements) is no user's delete:
        // the action listener's onElementDeleted, which edits that list, is not told.
        if (elementListener != null) {
            ElementEvent event = new ElementEvent(ElementEvent.DELETED, element);
            elementListener.onElementDeleted(event);
            elementListener.onElementRemovedFromList(event);
        }
    }

    public void unselectAll() {
        handler.removeCallbacks(autoUnselect);
        if (selected != null) {
            DecorationElement old = selected;
            old.setSelected(false);
            selected = null;
            if (actionListener != null) {
                actionListener.onElementUnselected(old);
            }
        }
    }

    /** Lays the stickers out again, such as after the screen comes back. */
    public void refresh() {
        for (AbstractElement element : elements) {
            if (element instanceof DecorationElement) {
                ((DecorationElement) element).place();
            }
        }
        invalidate();
    }

    public DecorationElement findAt(float x, float y) {
        for (int i = elements.size() - 1; i >= 0; i--) {
            AbstractElement element = elements.get(i);
            if (element instanceof DecorationElement && ((DecorationElement) element).contains(x, y)) {
                return (DecorationElement) element;
            }
        }
        return null;
    }

    public void select(DecorationElement element) {
        if (selected == element) {
            return;
        }
        unselectAll();
        selected = element;
        element.setSelected(true);
        if (actionListener != null) {
            actionListener.onElementSelected(element);
        }
        if (elementListener != null) {
            elementListener.onElementSelected(new ElementEvent(ElementEvent.SELECTED, element));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interactive && !elements.isEmpty();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!interactive) {
            return false;
        }
        gestures.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                handler.removeCallbacks(autoUnselect);
                lastX = e.getX();
                lastY = e.getY();
                moved = false;
                DecorationElement hit = findAt(lastX, lastY);
                if (hit == null) {
                    unselectAll();
                    return false;
                }
                select(hit);
                if (actionListener != null) {
                    actionListener.onElementTouchStart(hit);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (e.getPointerCount() == 2) {
                    lastSpan = span(e);
                    lastAngle = angle(e);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (e.getPointerCount() == 2) {
                    int keep = e.getActionIndex() == 0 ? 1 : 0;
                    lastX = e.getX(keep);
                    lastY = e.getY(keep);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    return true;
                }
                if (e.getPointerCount() >= 2) {
                    float span = span(e);
                    float angle = angle(e);
                    if (lastSpan > 0) {
                        selected.scaleBy(span / lastSpan);
                        notifyTransform(ElementEvent.SCALED);
                    }
                    selected.rotateBy(angle - lastAngle);
                    notifyTransform(ElementEvent.ROTATED);
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    selected.moveBy(e.getX() - lastX, e.getY() - lastY);
                    lastX = e.getX();
                    lastY = e.getY();
                    moved = true;
                    notifyTransform(ElementEvent.DRAGGED);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selected != null) {
                    if (actionListener != null) {
                        if (!moved) {
                            actionListener.onElementClicked(selected);
                        }
                        actionListener.onElementTouchEnd(selected);
                    }
                    if (elementListener != null) {
                        ElementEvent event = new ElementEvent(moved ? ElementEvent.DROPPED : ElementEvent.TAPPED, selected);
                        if (moved) {
                            elementListener.onElementDropped(event);
                        } else {
                            elementListener.onElementTapped(event);
                        }
                    }
                    if (needAutoUnSelect) {
                        handler.postDelayed(autoUnselect, AUTO_UNSELECT_MILLIS);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public void notifyTransform(int type) {
        ElementEvent event = new ElementEvent(type, selected);
        if (type == ElementEvent.DRAGGED) {
            if (actionListener != null) {
                actionListener.onElementMoved(selected);
            }
            if (elementListener != null) {
                elementListener.onElementDragged(event);
            }
        } else if (type == ElementEvent.SCALED) {
            if (actionListener != null) {
                actionListener.onElementScaled(selected);
            }
            if (elementListener != null) {
                elementListener.onElementScaled(event);
            }
        } else if (type == ElementEvent.ROTATED) {
            if (actionListener != null) {
                actionListener.onElementRotated(selected);
            }
            if (elementListener != null) {
                elementListener.onElementRotated(event);
            }
        }
    }

    public static float span(MotionEvent e) {
        return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
    }

    public static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoUnselect);
        super.onDetachedFromWindow();
    }
}
