package com.evmedor.track.callback;

import com.evmedor.track.node.Node;

/**
 * 节点筛选器
 */
public interface NodePredicate {
    /**
     * 校验节点是否满足条件
     *
     * @param node 目标节点
     */
    boolean test(Node node);
}
