package node;

/**
 * A tree node that can be expanded to show its children; expanded unless set otherwise.
 */
public abstract class BaseNode extends TreeNode {
    private boolean isExpanded = true;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
