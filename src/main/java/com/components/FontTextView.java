/*
 * A TextView that reads an integer font style from its XML attribute and applies the matching
 * typeface when it is built. setFontStyle can also be called later to switch the style.
 */
package com.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import defaultpackage.AppTypeface;

/**
 * 拓展能够自动设置字体的textview
 */
public class FontTextView extends AppCompatTextView {

  /**
   * 字体类型，默认用style0
   */
  public int fontStyle;

  public FontTextView(Context context) {
    this(context, null);
  }

  public FontTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The style comes from index 0 of the styleable and is 0 when not set.
    TypedArray a = context.obtainStyledAttributes(attrs, com.landelor.camera.R.styleable.FontTextView, 0, 0);
    fontStyle = a.getInteger(0, 0);
    a.recycle();
    setFontStyle(fontStyle);
  }

  /**
   * Styles 2 to 6 each apply a typeface; any other value, including the default 0, leaves the
   * current typeface unchanged.
   */
  public void setFontStyle(int fontStyle) {

    switch (fontStyle) {
      case 2:
        AppTypeface.applyStyle2(this);
        break;
      case 3:
        AppTypeface.applyStyle3(this);
        break;
      case 4:
        AppTypeface.applyStyle4(this);
        break;
      case 5:
        AppTypeface.applyStyle5(this);
        break;
      case 6:
        AppTypeface.applyStyle6(this);
        break;
      default:
        break;
    }
  }
}
