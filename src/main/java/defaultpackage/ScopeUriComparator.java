/*
 * Orders Scope objects by plain lexicographic comparison of their scope URI strings, for use where
 * a raw Comparator is expected.
 */
package defaultpackage;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeUriComparator implements Comparator {

  @Override
  public final int compare(Object o1, Object o2) {
    // Any non-Scope argument makes these casts throw ClassCastException.
    Scope scope = (Scope) o1;
    Scope scope2 = (Scope) o2;
    String scopeUri = scope.getScopeUri();
    String scopeUri2 = scope2.getScopeUri();
    return scopeUri.compareTo(scopeUri2);
  }

}
