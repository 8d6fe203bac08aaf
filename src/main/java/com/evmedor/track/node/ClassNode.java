/*
 * Node that records only a Class type on top of BaseNode's parent and child storage.
 */
package com.evmedor.track.node;

public class ClassNode extends BaseNode {

    public ClassNode(Class type) {
        super(type);
    }
}
