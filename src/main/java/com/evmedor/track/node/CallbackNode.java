/*
 * Wraps a Callback2 as a Node with no tree role: its parent, children and type getters return
 * null, and its setters discard their arguments.
 */
package com.evmedor.track.node;

import com.evmedor.track.callback.Callback2;

import java.util.List;

public class CallbackNode implements Node {

    private Callback2 callback;

    public CallbackNode(Callback2 callback) {
        this.callback = callback;
    }

    public Callback2 getCallback() {
        return callback;
    }

    @Override
    public Node getParent() {
        return null;
    }

    /**
     * Ignores the argument, so getParent() still returns null afterwards.
     */
    @Override
    public void setParent(Node node) {

    }

    @Override
    public List<Node> getChildren() {
        return null;
    }

    @Override
    public Class getType() {
        return null;
    }

    @Override
    public void setChildren(List<Node> children) {

    }
}
