/*
 * Helpers over tracking nodes: one walks up the parent chain to find the nearest class node's
 * type, the other drops nodes without a type.
 */
package com.evmedor.track;

import com.evmedor.track.node.ClassNode;
import com.evmedor.track.node.Node;

/** Reads registered tracking nodes. */
public class NodeUtils {
    /** The class a node belongs to: the type of its nearest class node, else its own type. */
    public static Class<?> getNodeClass(Node node) {
        // Checks the node itself first, so a ClassNode gives its own type. For example, a method
        // node under a class node gives the class node's type.
        for (Node n = node; n != null; n = n.getParent()) {
            if (n instanceof ClassNode) return n.getType();
        }
        return node == null ? null : node.getType();
    }

    /** The node to track for a registered one; null when it names no type. */
    public static Node toNode(Node node) {
        return node == null || node.getType() == null ? null : node;
    }
}
