/*
 * ClassNode subtype that only forwards its type to the parent constructor.
 */
package com.evmedor.track.node.element;

import com.evmedor.track.node.ClassNode;

public class ClassNodeElement extends ClassNode {
    public ClassNodeElement(Class type) {
        super(type);
    }
}
