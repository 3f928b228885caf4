/*
 * Named node whose syncChildren receives both an old and a new list of child nodes.
 */
package defaultpackage;

import java.util.List;

/**
 * 树节点
 */
public interface TreeNode {

    String getName();

    void syncChildren(List<TreeNode> oldNodes, List<TreeNode> nodes);
}
