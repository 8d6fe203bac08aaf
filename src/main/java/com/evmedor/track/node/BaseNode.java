/*
 * Holds the parent, child list and type that most Node implementations share, with plain getters
 * and setters.
 */
package com.evmedor.track.node;

import java.util.List;

public abstract class BaseNode implements Node {
    private Node parent;
    private List<Node> children;
    private Class type;

    /**
     * The type may be null; several subclasses pass null here.
     */
    public BaseNode(Class type) {
        this.type = type;
    }

    @Override
    public Node getParent() {
        return parent;
    }

    @Override
    public void setParent(Node parent) {
        this.parent = parent;
    }

    @Override
    public List<Node> getChildren() {
        return children;
    }

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public void setChildren(List<Node> children) {
        this.children = children;
    }
}
