/*
 * Kotlin around-advice closure that replays PrivacyProtocolPop.bindAgreeClickListener with the
 * four values captured at construction.
 */
package com.dortania.consumerspeed.widget.privacy

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class AgreeClickClosure(state: Array<Any?>) : AroundClosure(state) {
    /**
     * args is nullable and never read. A wrong type in a slot fails its as cast, and so does a
     * null slot, since every target type is non-null.
     */
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // The state holds the pop, the agree view, the listener and the join point in the order
        // setupViews packs them.
        PrivacyProtocolPop.bindAgreeClickListener(
            state[0] as PrivacyProtocolPop,
            state[1] as View,
            state[2] as View.OnClickListener,
            state[3] as JoinPoint
        )
        return null
    }
}
