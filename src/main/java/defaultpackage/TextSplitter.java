/*
 * Contract for splitting a character sequence into string pieces according to a spec object.
 */
package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzgg;

import java.util.Iterator;

public interface TextSplitter {

  Iterator<String> split(zzgg spec, CharSequence srcText);
}
