package com.evmedor.track.node.element;

/**
 * 一个元素节点
 */
public class ElementNode extends IndexedElement {
}
