/*
 * Fixes the item type of BaseItemProvider to TreeNode.
 */
package adapter.provider

import node.TreeNode

abstract class NodeItemProvider : BaseItemProvider<TreeNode>()
