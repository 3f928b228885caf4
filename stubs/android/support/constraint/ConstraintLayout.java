// Stand-in for the constraint library's ConstraintLayout: places each child by its side constraints to the parent or siblings, with bias and dimension ratio.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    private int[] mLeft = new int[0];
    private int[] mTop = new int[0];
    private int[] mRight = new int[0];
    private int[] mBottom = new int[0];
    private int mSolvedWidth = -1;
    private int mSolvedHeight = -1;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : MeasureSpec.getSize(widthMeasureSpec);
        int height = heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : MeasureSpec.getSize(heightMeasureSpec);
        int[] content = solve(width, height, widthMode == MeasureSpec.EXACTLY, heightMode == MeasureSpec.EXACTLY);
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? width : Math.min(content[0] + getPaddingRight(), width);
        int measuredHeight = heightMode == MeasureSpec.EXACTLY ? height : Math.min(content[1] + getPaddingBottom(), height);
        if (measuredWidth != width || measuredHeight != height) {
            solve(measuredWidth, measuredHeight, true, true);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (r - l != mSolvedWidth || b - t != mSolvedHeight) {
            solve(r - l, b - t, true, true);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && i < mLeft.length) {
                child.layout(mLeft[i], mTop[i], mRight[i], mBottom[i]);
            }
        }
    }

    private int indexOfId(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    private static int spec(int size, int available, boolean exactParent) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        if (size == LayoutParams.MATCH_PARENT && exactParent) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.AT_MOST);
    }

    private int[] solve(int width, int height, boolean exactWidth, boolean exactHeight) {
        int n = getChildCount();
        mLeft = new int[n];
        mTop = new int[n];
        mRight = new int[n];
        mBottom = new int[n];
        mSolvedWidth = width;
        mSolvedHeight = height;
        int[] w = new int[n];
        int[] h = new int[n];
        boolean[] hDone = new boolean[n];
        boolean[] vDone = new boolean[n];
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE) {
                // A gone view keeps its place in the chain of constraints, with no size.
                continue;
            }
            int availW = innerWidth - lp.leftMargin - lp.rightMargin;
            int availH = innerHeight - lp.topMargin - lp.bottomMargin;
            child.measure(spec(lp.width, availW, exactWidth), spec(lp.height, availH, exactHeight));
            w[i] = lp.width == 0 ? -1 : child.getMeasuredWidth();
            h[i] = lp.height == 0 ? -1 : child.getMeasuredHeight();
        }
        boolean progress = true;
        while (progress) {
            progress = false;
            for (int i = 0; i < n; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                boolean waitForHeight = w[i] < 0 && ratioSide(lp) == 'W' && h[i] < 0;
                if (!hDone[i] && !waitForHeight && resolvable(hDone, lp.leftToLeft, lp.leftToRight, lp.rightToLeft, lp.rightToRight)) {
                    int start = anchor(lp.leftToLeft, lp.leftToRight, true, true, getPaddingLeft(), width - getPaddingRight());
                    int end = anchor(lp.rightToRight, lp.rightToLeft, false, true, getPaddingLeft(), width - getPaddingRight());
                    if (w[i] < 0 && ratioSide(lp) == 'W' && h[i] >= 0) {
                        w[i] = (int) (h[i] * ratio(lp));
                    }
                    if (w[i] < 0) {
                        w[i] = start != Integer.MIN_VALUE && end != Integer.MIN_VALUE
                                ? Math.max(0, end - lp.rightMargin - start - lp.leftMargin) : child.getMeasuredWidth();
                    }
                    mLeft[i] = place(start, end, lp.leftMargin, lp.rightMargin, w[i], lp.horizontalBias, getPaddingLeft());
                    mRight[i] = mLeft[i] + w[i];
                    hDone[i] = true;
                    progress = true;
                }
                boolean waitForWidth = h[i] < 0 && ratioSide(lp) == 'H' && w[i] < 0;
                if (!vDone[i] && !waitForWidth && resolvable(vDone, lp.topToTop, lp.topToBottom, lp.bottomToTop, lp.bottomToBottom)) {
                    int start = anchor(lp.topToTop, lp.topToBottom, true, false, getPaddingTop(), height - getPaddingBottom());
                    int end = anchor(lp.bottomToBottom, lp.bottomToTop, false, false, getPaddingTop(), height - getPaddingBottom());
                    if (h[i] < 0 && ratioSide(lp) == 'H') {
                        h[i] = (int) (w[i] / ratio(lp));
                    }
                    if (h[i] < 0) {
                        h[i] = start != Integer.MIN_VALUE && end != Integer.MIN_VALUE
                                ? Math.max(0, end - lp.bottomMargin - start - lp.topMargin) : child.getMeasuredHeight();
                    }
                    mTop[i] = place(start, end, lp.topMargin, lp.bottomMargin, h[i], lp.verticalBias, getPaddingTop());
                    mBottom[i] = mTop[i] + h[i];
                    vDone[i] = true;
                    progress = true;
                }
            }
        }
        int contentRight = getPaddingLeft();
        int contentBottom = getPaddingTop();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!hDone[i]) {
                w[i] = w[i] < 0 ? child.getMeasuredWidth() : w[i];
                mLeft[i] = getPaddingLeft() + lp.leftMargin;
                mRight[i] = mLeft[i] + w[i];
            }
            if (!vDone[i]) {
                h[i] = h[i] < 0 ? child.getMeasuredHeight() : h[i];
                mTop[i] = getPaddingTop() + lp.topMargin;
                mBottom[i] = mTop[i] + h[i];
            }
            child.measure(MeasureSpec.makeMeasureSpec(mRight[i] - mLeft[i], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mBottom[i] - mTop[i], MeasureSpec.EXACTLY));
            contentRight = Math.max(contentRight, mRight[i] + lp.rightMargin);
            contentBottom = Math.max(contentBottom, mBottom[i] + lp.bottomMargin);
        }
        return new int[]{contentRight, contentBottom};
    }

    private boolean resolvable(boolean[] done, int... targets) {
        for (int target : targets) {
            if (target != LayoutParams.UNSET && target != LayoutParams.PARENT_ID) {
                int index = indexOfId(target);
                if (index >= 0 && !done[index]) {
                    return false;
                }
            }
        }
        return true;
    }

    private int anchor(int toStart, int toEnd, boolean startSide, boolean horizontal, int parentStart, int parentEnd) {
        if (toStart != LayoutParams.UNSET) {
            return edge(toStart, startSide, horizontal, startSide ? parentStart : parentEnd);
        }
        if (toEnd != LayoutParams.UNSET) {
            return edge(toEnd, !startSide, horizontal, startSide ? parentEnd : parentStart);
        }
        return Integer.MIN_VALUE;
    }

    private int edge(int target, boolean leadingEdge, boolean horizontal, int parentEdge) {
        int index = target == LayoutParams.PARENT_ID ? -1 : indexOfId(target);
        if (index < 0) {
            return parentEdge;
        }
        if (horizontal) {
            return leadingEdge ? mLeft[index] : mRight[index];
        }
        return leadingEdge ? mTop[index] : mBottom[index];
    }

    private static int place(int start, int end, int startMargin, int endMargin, int size, float bias, int padding) {
        if (start != Integer.MIN_VALUE && end != Integer.MIN_VALUE) {
            int from = start + startMargin;
            int to = end - endMargin;
            return from + (int) ((to - from - size) * bias);
        }
        if (start != Integer.MIN_VALUE) {
            return start + startMargin;
        }
        if (end != Integer.MIN_VALUE) {
            return end - endMargin - size;
        }
        return padding + startMargin;
    }

    private static char ratioSide(LayoutParams lp) {
        if (lp.dimensionRatio == null || lp.dimensionRatio.isEmpty()) {
            return 0;
        }
        String r = lp.dimensionRatio;
        if (r.length() > 2 && r.charAt(1) == ',') {
            return Character.toUpperCase(r.charAt(0));
        }
        return lp.height == 0 ? 'H' : lp.width == 0 ? 'W' : 0;
    }

    private static float ratio(LayoutParams lp) {
        String r = lp.dimensionRatio;
        if (r.length() > 2 && r.charAt(1) == ',') {
            r = r.substring(2);
        }
        try {
            int colon = r.indexOf(':');
            if (colon < 0) {
                return Float.parseFloat(r);
            }
            float w = Float.parseFloat(r.substring(0, colon));
            float h = Float.parseFloat(r.substring(colon + 1));
            return w > 0 && h > 0 ? w / h : 1f;
        } catch (NumberFormatException e) {
            return 1f;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        private static final String NS = "http://schemas.android.com/apk/res-auto";
        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public String dimensionRatio;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            leftToLeft = target(attrs, "layout_constraintLeft_toLeftOf", "layout_constraintStart_toStartOf");
            leftToRight = target(attrs, "layout_constraintLeft_toRightOf", "layout_constraintStart_toEndOf");
            rightToLeft = target(attrs, "layout_constraintRight_toLeftOf", "layout_constraintEnd_toStartOf");
            rightToRight = target(attrs, "layout_constraintRight_toRightOf", "layout_constraintEnd_toEndOf");
            topToTop = target(attrs, "layout_constraintTop_toTopOf", null);
            topToBottom = target(attrs, "layout_constraintTop_toBottomOf", null);
            bottomToTop = target(attrs, "layout_constraintBottom_toTopOf", null);
            bottomToBottom = target(attrs, "layout_constraintBottom_toBottomOf", null);
            horizontalBias = attrs.getAttributeFloatValue(NS, "layout_constraintHorizontal_bias", 0.5f);
            verticalBias = attrs.getAttributeFloatValue(NS, "layout_constraintVertical_bias", 0.5f);
            dimensionRatio = attrs.getAttributeValue(NS, "layout_constraintDimensionRatio");
        }

        private static int target(AttributeSet attrs, String name, String alias) {
            int id = attrs.getAttributeResourceValue(NS, name, UNSET);
            if (id != UNSET) {
                return id;
            }
            if (attrs.getAttributeValue(NS, name) != null) {
                return PARENT_ID;
            }
            return alias == null ? UNSET : target(attrs, alias, null);
        }
    }
}
