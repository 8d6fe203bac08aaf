/*
 * IndexedNode subtype fixed to a null type and index 0.
 */
package com.evmedor.track.node.indexed;

public class DefaultIndexedNode extends IndexedNode {

    protected DefaultIndexedNode() {
        super(null, 0);
    }
}
