/*
 * IndexedNode subtype built with a null type and index 0, nothing more.
 */
package com.evmedor.track.node.indexed;

public class SizedNode extends IndexedNode {

    protected SizedNode() {
        super(null, 0);
    }
}
