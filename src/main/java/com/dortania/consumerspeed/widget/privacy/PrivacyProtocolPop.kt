/*
 * Shows a full-screen privacy consent popup and reports the user's choice. The constructor shows
 * either a welcome message or an updated-terms message. It then sets up three clickable views: the
 * policy text, agree and refuse. Each listener is wrapped in an AspectJ join point and a closure,
 * and both are handed to AopAspect. Agree and refuse post 1 or 2 to resultLiveData and dismiss the
 * popup, while the policy text opens MoreProxyActivity.
 */
package com.dortania.consumerspeed.widget.privacy

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import com.dortania.consumerspeed.R
import com.dortania.consumerspeed.controller.moreproxy.MoreProxyActivity
import com.dortania.core.cores.utils.CorePersistenceUtil
import com.evmedor.track.AopAspect

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class PrivacyProtocolPop(activity: Activity, isUpdate: Boolean) :
    BasePopupWindow<ViewDataBinding>(activity) {

    private var contentTextView: TextView? = null
    /**
     * Holds 1 after agree and 2 after refuse. postValue delivers the value later on the main
     * thread, so observers may see it after dismiss has already run.
     */
    val resultLiveData = MutableLiveData<Int>()

    companion object {
        private var linkClickJoinPoint: JoinPoint.StaticPart? = null
        private var agreeClickJoinPoint: JoinPoint.StaticPart? = null
        private var refuseClickJoinPoint: JoinPoint.StaticPart? = null

        // Runs once when the class loads, before any instance exists, so the static parts are
        // ready when setupViews builds join points from them.
        init {
            createJoinPoints()
        }

        private fun createJoinPoints() {
            val factory = Factory(
                "PrivacyProtocolPop.kt",
                PrivacyProtocolPop::class.java
            )
            // All three static parts describe a setOnClickListener call. The agree and refuse
            // parts share the View signature and differ only in their final number.
            linkClickJoinPoint = factory.makeSJP(
                JoinPoint.METHOD_CALL,
                factory.makeMethodSig(
                    "1",
                    "setOnClickListener",
                    "android.widget.TextView",
                    "android.view.View\$OnClickListener",
                    "l",
                    "",
                    "void"
                ),
                41
            )
            agreeClickJoinPoint = factory.makeSJP(
                JoinPoint.METHOD_CALL,
                factory.makeMethodSig(
                    "1",
                    "setOnClickListener",
                    "android.view.View",
                    "android.view.View\$OnClickListener",
                    "l",
                    "",
                    "void"
                ),
                50
            )
            refuseClickJoinPoint = factory.makeSJP(
                JoinPoint.METHOD_CALL,
                factory.makeMethodSig(
                    "1",
                    "setOnClickListener",
                    "android.view.View",
                    "android.view.View\$OnClickListener",
                    "l",
                    "",
                    "void"
                ),
                55
            )
        }

        // Starts MoreProxyActivity with the policy page under "url" and a title under "title". The
        // clicked view is not read.
        private fun openPolicy(view: PrivacyProtocolPop, target: View) {
            val intent = Intent(view.activity, MoreProxyActivity::class.java).apply {
                putExtra(
                    "url",
                    "https://cms.example/policy/353.html"
                )
                putExtra("title", "隐私条款")
            }
            view.activity.startActivity(intent)
        }

        // The agreement flag is saved before 1 is posted, so it is already stored when observers
        // react.
        private fun onAgreeClick(view: PrivacyProtocolPop, target: View) {
            CorePersistenceUtil.setParam("privacy_agreement_key", true)
            view.resultLiveData.postValue(1)
            view.dismiss()
        }

        // Refusal writes no flag and only posts 2.
        private fun onRefuseClick(view: PrivacyProtocolPop, target: View) {
            view.resultLiveData.postValue(2)
            view.dismiss()
        }

        // Called from a closure's run. It attaches listener to target with a plain
        // setOnClickListener.
        @JvmStatic
        internal fun bindLinkClickListener(
            view: PrivacyProtocolPop,
            target: TextView,
            listener: View.OnClickListener,
            call: JoinPoint
        ) =
            target.setOnClickListener(listener)

        @JvmStatic
        internal fun bindAgreeClickListener(
            view: PrivacyProtocolPop,
            target: View,
            listener: View.OnClickListener,
            call: JoinPoint
        ) =
            target.setOnClickListener(listener)

        @JvmStatic
        internal fun bindRefuseClickListener(
            view: PrivacyProtocolPop,
            target: View,
            listener: View.OnClickListener,
            call: JoinPoint
        ) =
            target.setOnClickListener(listener)

        // True only for KEYCODE_BACK, so the container consumes back key events and lets every
        // other key fall through.
        @Suppress("UNUSED_PARAMETER")
        private fun onKeyBack(target: View, keyCode: Int, event: KeyEvent?) =
            keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * The base class's activity field is set before setupViews, because openPolicy later starts
     * activities from it.
     */
    init {
        this.activity = activity
        setupViews(isUpdate)
    }

    /**
     * Returning false tells the base class to use the layout without data binding, so views are
     * found with findViewById.
     */
    override fun usesDataBinding(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_privacy_popup_protocol
    }

    private fun setupViews(isUpdate: Boolean) {
        // Covers the whole screen with a transparent background, with focus and outside touches
        // turned off.
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = false
        isOutsideTouchable = false
        contentTextView = container.findViewById(R.id.tv_content)
        contentTextView?.apply {
            // Sets the default welcome text, with the policy title colored by an HTML font tag.
            // The click listener belongs to the whole TextView, not just that span.
            this.text = Html.fromHtml(
                "欢迎您使用示例APP！ " + "<br> 请充分阅读并理解<font color=#2899f9>《用户隐私条款》</font> ,"
                        + "点击“同意”按钮代表您已同意前述协议。"
            )
        }
        // When isUpdate is true, the text set above is replaced by the updated-terms notice.
        if (isUpdate) {
            contentTextView?.apply {
                this.text = Html.fromHtml(
                    "示例隐私条款已更新，" + "<br> 请充分阅读并理解<font color=#2899f9>《用户隐私条款》</font> ,"
                            + "点击“同意”按钮代表您已同意前述协议。"
                )
            }
        }
        // Click listeners are handed to the tracking aspect, which sets them through the closures
        contentTextView?.apply {
            val listener = View.OnClickListener { openPolicy(this@PrivacyProtocolPop, it) }
            // The join point records the popup as caller, the view as target and the listener as
            // argument. The state array keeps that order with the join point last, matching the
            // indices 0 to 3 read in run.
            val joinPoint = Factory.makeJP(linkClickJoinPoint, this@PrivacyProtocolPop, this, listener)
            // Nothing here calls setOnClickListener directly, so the listener is attached only if
            // AopAspect invokes the closure's run.
            AopAspect.getInstance().onClickListenerSet(
                TextViewClickClosure(arrayOf<Any?>(this@PrivacyProtocolPop, this, listener, joinPoint))
                    .linkClosureAndJoinPoint(4112),
                listener
            )
        }
        // The agree and refuse views are looked up with no null check, so both ids are expected in
        // the layout.
        container.findViewById<View>(R.id.agree_view).apply {
            val listener = View.OnClickListener { onAgreeClick(this@PrivacyProtocolPop, it) }
            val joinPoint = Factory.makeJP(agreeClickJoinPoint, this@PrivacyProtocolPop, this, listener)
            AopAspect.getInstance().onClickListenerSet(
                AgreeClickClosure(arrayOf<Any?>(this@PrivacyProtocolPop, this, listener, joinPoint))
                    .linkClosureAndJoinPoint(4112),
                listener
            )
        }
        container.findViewById<View>(R.id.tv_refuse).apply {
            val listener = View.OnClickListener { onRefuseClick(this@PrivacyProtocolPop, it) }
            val joinPoint = Factory.makeJP(refuseClickJoinPoint, this@PrivacyProtocolPop, this, listener)
            AopAspect.getInstance().onClickListenerSet(
                RefuseClickClosure(arrayOf<Any?>(this@PrivacyProtocolPop, this, listener, joinPoint))
                    .linkClosureAndJoinPoint(4112),
                listener
            )
        }
        // Sends every key event on the container through onKeyBack.
        container.setOnKeyListener { target, keyCode, event ->
            return@setOnKeyListener onKeyBack(target, keyCode, event)
        }
    }
}
