/*
 * BaseNode holding a raw Predicate; with no setter here, the predicate starts null and
 * getPredicate returns that.
 */
package com.evmedor.track.node.listener;

import com.evmedor.track.callback.Predicate;
import com.evmedor.track.node.BaseNode;

public class PredicateNode extends BaseNode {

    private Predicate predicate;

    public Predicate getPredicate() {
        return predicate;
    }

    protected PredicateNode() {
        super(null);
    }

}
