/*
 * BaseNode with a null type and a private index that starts at 0 and has no setter.
 */
package com.evmedor.track.node.member;

import com.evmedor.track.node.BaseNode;

public class IndexedMember extends BaseNode {

    private int index;

    public int getIndex() {
        return index;
    }

    protected IndexedMember() {
        super(null);
    }
}
