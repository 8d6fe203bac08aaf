/*
 * IndexedNode subtype created with a null type and index 0 only.
 */
package com.evmedor.track.node.indexed;

public class RangeNode extends IndexedNode {

    protected RangeNode() {
        super(null, 0);
    }
}
