/*
 * IndexedNode that exposes the type-and-index constructor publicly.
 */
package com.evmedor.track.node.indexed;

public class IndexedClassNode extends IndexedNode {
    public IndexedClassNode(Class type, int index) {
        super(type, index);
    }

}
