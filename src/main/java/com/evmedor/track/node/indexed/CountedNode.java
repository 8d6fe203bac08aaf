/*
 * IndexedNode built with a null type and index 0, adding nothing else.
 */
package com.evmedor.track.node.indexed;

public class CountedNode extends IndexedNode {

    protected CountedNode() {
        super(null, 0);
    }
}
