/*
 * BaseNode with a null type and a private target class that has no setter and starts null.
 */
package com.evmedor.track.node.element;

import com.evmedor.track.node.BaseNode;

public class TypedElement extends BaseNode {

    private Class targetClass;

    public Class getTargetClass() {
        return targetClass;
    }

    protected TypedElement() {
        super(null);
    }
}
