/*
 * Renders a NumericVector as text: the prefix, then each entry formatted with the stored
 * NumberFormat and joined by the separator, then the suffix. The one-argument constructor uses
 * braces and "; ", so a two-entry vector gives "{1; 2}" when the format writes its entries as 1
 * and 2.
 */
package defaultpackage;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.util.Locale;

public class ListFormatter {
  public final String separator;
  public final String suffix;
  public final String prefix;
  public final NumberFormat numberFormat;

  public ListFormatter(NumberFormat numberFormat) {
    this("{", "}", "; ", numberFormat);
  }

  public static ListFormatter getDefault() {
    return forLocale(Locale.getDefault());
  }

  public ListFormatter(String prefix, String suffix, String separator, NumberFormat numberFormat) {
    this.prefix = prefix;
    this.suffix = suffix;
    this.separator = separator;
    prefix.trim();
    suffix.trim();
    separator.trim();
    this.numberFormat = numberFormat;
  }

  public static ListFormatter forLocale(Locale locale) {
    return new ListFormatter(FormatUtils.getNumberFormat(locale));
  }

  public String format(NumericVector vector) {
    StringBuffer stringBuffer = new StringBuffer();
    formatTo(vector, stringBuffer,
        new FieldPosition(0));
    return stringBuffer.toString();
  }

  public StringBuffer formatTo(NumericVector vector, StringBuffer buffer, FieldPosition position) {
    // The position starts cleared, then is handed to FormatUtils.formatNumber for each entry.
    position.setBeginIndex(0);
    position.setEndIndex(0);
    buffer.append(prefix);
    for (int i = 0; i < vector.getDimension(); i++) {
      // The separator goes only between entries, so an empty vector gives just the prefix and
      // suffix, e.g. "{}".
      if (i > 0) {
        buffer.append(separator);
      }
      FormatUtils.formatNumber(vector.getEntry(i), numberFormat, buffer, position);
    }
    buffer.append(suffix);
    return buffer;
  }
}
