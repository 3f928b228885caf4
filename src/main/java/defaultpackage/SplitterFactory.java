package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzfq;
import com.google.android.gms.internal.firebase_ml.zzgg;

import java.util.Iterator;

/**
 * Splits a character sequence into pieces using the held {@link zzfq}.
 */
public final class SplitterFactory implements TextSplitter {
  public final zzfq delegate;

  public SplitterFactory(zzfq delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Iterator split(zzgg config, CharSequence sequence) {
    return new SplitIterator(this, config, sequence);
  }
}
