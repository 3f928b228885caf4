/*
 * Library-restricted listener that receives typed change events with an optional NodeCallback, and
 * child insertions at an index under a parent.
 */
package defaultpackage;

import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface TreeChangeListener {

  <T> void notifyChange(T event, @Nullable NodeCallback<T> callback);

  void insertChild(
      TreeNode parent, int index, List<TreeNode> childList, TreeNode node);
}
