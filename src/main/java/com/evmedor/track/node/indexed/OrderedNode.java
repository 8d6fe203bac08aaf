/*
 * IndexedNode subtype created with a null type and index 0, with no extra members.
 */
package com.evmedor.track.node.indexed;

public class OrderedNode extends IndexedNode {

    protected OrderedNode() {
        super(null, 0);
    }
}
