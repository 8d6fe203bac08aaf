/*
 * Performs the deferred listener attachment for the policy text. run unpacks the state array in
 * the order popup, TextView, listener, join point, then calls bindLinkClickListener.
 */
package com.dortania.consumerspeed.widget.privacy

import android.view.View
import android.widget.TextView

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class TextViewClickClosure(state: Array<Any?>) : AroundClosure(state) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        PrivacyProtocolPop.bindLinkClickListener(
            state[0] as PrivacyProtocolPop,
            state[1] as TextView,
            state[2] as View.OnClickListener,
            state[3] as JoinPoint
        )
        return null
    }
}
