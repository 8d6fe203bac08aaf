/*
 * Base for member nodes: a null type and a target class with no setter, starting null.
 */
package com.evmedor.track.node.member;

import com.evmedor.track.node.BaseNode;

public class TypedMember extends BaseNode {

    private Class targetClass;

    public Class getTargetClass() {
        return targetClass;
    }

    protected TypedMember() {
        super(null);
    }
}
