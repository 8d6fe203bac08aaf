/*
 * Base for nodes that carry a position index, set once in the constructor, beside the BaseNode
 * type.
 */
package com.evmedor.track.node.indexed;

import com.evmedor.track.node.BaseNode;

public abstract class IndexedNode extends BaseNode {

    //获取当前元素位于对应容器中的位置索引
    private int index;

    public IndexedNode(Class type, int index) {
        super(type);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

}
