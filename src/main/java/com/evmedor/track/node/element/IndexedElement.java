/*
 * BaseNode with a null type whose private index has no setter and starts at 0.
 */
package com.evmedor.track.node.element;

import com.evmedor.track.node.BaseNode;

public class IndexedElement extends BaseNode {
    //获取当前元素位于对应容器中的位置索引
    private int index;

    public int getIndex() {
        return index;
    }

    protected IndexedElement() {
        super(null);
    }
}
