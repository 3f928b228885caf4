// Stand-in for the support library's CardView: a FrameLayout on a rounded background, clipped to it, with elevation.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final Pattern DIMENSION = Pattern.compile("(-?[0-9.]+)(dip|dp|px|sp)");
    private final GradientDrawable mBackground = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackground.setColor(0xFFFFFFFF);
        setBackground(mBackground);
        setClipToOutline(true);
        if (attrs != null) {
            int color = attrs.getAttributeResourceValue(APP_NS, "cardBackgroundColor", 0);
            if (color != 0) {
                mBackground.setColor(context.getColor(color));
            } else if (attrs.getAttributeValue(APP_NS, "cardBackgroundColor") != null) {
                mBackground.setColor(attrs.getAttributeIntValue(APP_NS, "cardBackgroundColor", 0xFFFFFFFF));
            }
            setRadius(dimension(attrs.getAttributeValue(APP_NS, "cardCornerRadius")));
            setCardElevation(dimension(attrs.getAttributeValue(APP_NS, "cardElevation")));
        }
    }

    private float dimension(String value) {
        Matcher m = value == null ? null : DIMENSION.matcher(value);
        if (m == null || !m.matches()) {
            return 0;
        }
        int unit = m.group(2).equals("px") ? TypedValue.COMPLEX_UNIT_PX
                : m.group(2).equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(unit, Float.parseFloat(m.group(1)), getResources().getDisplayMetrics());
    }

    public void setRadius(float radius) {
        mBackground.setCornerRadius(radius);
        invalidateOutline();
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }
}
