/*
 * Tree node contract: parent and child links plus an associated Class type.
 */
package com.evmedor.track.node;

import java.util.List;

public interface Node {
    Node getParent();

    void setParent(Node node);

    List<Node> getChildren();

    Class getType();

    void setChildren(List<Node> children);
}
