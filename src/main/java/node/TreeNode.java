package node;

import java.util.List;

/**
 * A node of a tree list: its children, or null for a leaf.
 */
public abstract class TreeNode {
    public abstract List<TreeNode> getChildNode();
}
