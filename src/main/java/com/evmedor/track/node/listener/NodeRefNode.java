/*
 * BaseNode that points at another Node; the target has no setter and starts null.
 */
package com.evmedor.track.node.listener;

import com.evmedor.track.node.BaseNode;
import com.evmedor.track.node.Node;

public class NodeRefNode extends BaseNode {

    private Node targetNode;

    public Node getTargetNode() {
        return targetNode;
    }

    protected NodeRefNode() {
        super(null);
    }
}
