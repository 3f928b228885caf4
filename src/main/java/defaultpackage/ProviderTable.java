/*
 * Holds one shared, fixed array with two provider instances, each built from a decoded value.
 */
package defaultpackage;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class ProviderTable {

    public static final Provider[] providers = new Provider[] { new FirstProvider(Provider.decode("")), new SecondProvider(Provider.decode("")) };

}
