/*
 * Bridges a Flutter app to native Android services over two channels: "flutter_core", whose calls
 * are dispatched by name in methodCallHandler, and "flutter_timer", which runs countdown timers
 * keyed by a hashcode that Dart supplies. onAttachedToEngine must run first, because it sets the
 * content resolver and registers both handlers; onDetachedFromEngine unregisters them. Most calls
 * answer at once. request, upload and rsaEncrypt answer later, posting their results through the
 * shared handler, and HTTP failures are answered by RequestResultListener or UploadResultListener.
 * All timer messages share the timers map.
 */
package com.pelnevo.flutter_core

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.view.WindowManager
import com.dortania.consumerspeed.controller.more.MoreWebActivity
import com.dortania.core.cores.utils.CoreCrashManager
import com.dortania.core.cores.utils.CorePersistenceUtil
import com.dortania.newcore.patchmanager.base.CommonApplicationLike
import com.evmedor.full.DESUtils
import com.evmedor.full.FullPointTracker
import com.evmedor.full.StreamUtils
import com.umeng.analytics.MobclickAgent
import consumer.ttpc.com.httpmodule.bean.HttpCoreBaseRequest
import consumer.ttpc.com.httpmodule.rsa.RsaPubHelper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import java.io.File
import java.util.UUID
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** FlutterCorePlugin */
class FlutterCorePlugin : FlutterPlugin {
    private var methodChannel: MethodChannel? = null
    private var timerChannel: BasicMessageChannel<Any>? = null
    private lateinit var contentResolver: ContentResolver
    /**
     * The no-argument Handler binds to the looper of the thread that builds the plugin, and the
     * asynchronous callbacks post their results through it.
     */
    private val handler = Handler()

    /**
     * Each branch must answer result exactly once, and names that no branch matches get
     * notImplemented.
     */
    private val methodCallHandler = MethodChannel.MethodCallHandler { call, result ->
        when (call.method) {
            "getParam" -> {
                val param = call.argument<String>("key")
                result.success(CorePersistenceUtil.getParam(param, call.argument("default")))
            }
            "setParam" -> {
                val param = call.argument<String>("key")
                CorePersistenceUtil.setParam(param, call.argument("value"))
                result.success(true)
            }
            "removeParam" -> {
                val param = call.argument<String>("key")
                CorePersistenceUtil.removeParam(param)
                result.success(true)
            }
            "reportError" -> {
                val reportError = call.argument<String>("reportError")
                // The same text goes both to the crash manager's service log and to MobclickAgent.
                CoreCrashManager.getInstance(CommonApplicationLike.context).recordLogServiceLog(reportError)
                MobclickAgent.reportError(CommonApplicationLike.context, reportError)
                result.success(true)
            }
            "androidId" -> {
                result.success(getAndroidId())
            }
            "getStatusBarHeight" -> {
                result.success(getStatusBarHeight(CommonApplicationLike.context))
            }
            "getDns1" -> {
                val wm = CommonApplicationLike.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // The Wi-Fi DHCP info gives the first DNS server as a packed int, which
                // formatIpAddress turns into dotted form.
                result.success((formatIpAddress(wm.dhcpInfo.dns1)))
            }

            "request" -> {
                sendRequest(call, result)
            }
            "upload" -> {
                uploadFile(call, result)
            }
            "mobClickAgent" -> {
                trackEvent(call, result)
            }
            "getNativeExtMapping" -> {
                // If the asset is missing or fails to decrypt, Dart gets an empty string rather
                // than an error.
                try {
                    val inputStream = CommonApplicationLike.context.assets.open("extFieldMapping")
                    val mappingJson = StreamUtils.readInputStream(inputStream)
                    val mappingText = DESUtils.decryptDESwithBase64(mappingJson)
                    // Carriage returns are stripped, so Windows line endings reach Dart as plain
                    // newlines.
                    result.success(mappingText.replace("\r", ""))
                } catch (e: Exception) {
                    result.success("")
                }
            }
            "rsaEncrypt" -> {
                encryptFields(call, result)
            }
            "getActionBarHeight" -> {
                val statusBarHeight = getStatusBarHeight(CommonApplicationLike.context)
                // For example, a status bar of 72 pixels gives 168.
                result.success(statusBarHeight + 96)
            }
            "getUDID" -> {
                val uuid = UUID.randomUUID().toString()
                // A new random value is made on each call and is not stored, so two calls never
                // return the same id.
                result.success(uuid.replace("-", ""))
            }
            "openPage" -> {
                val url = call.argument<String>("url")
                call.argument<Map<String, Any>>("params")
                // Opened as the app opens web pages.
                CommonApplicationLike.context.startActivity(Intent(CommonApplicationLike.context, MoreWebActivity::class.java)
                        .putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                // The new task flag is needed because the activity is started from the application
                // context rather than from an Activity.
                result.success(true)
            }
            "getRefreshRate" -> {
                try {
                    val wm = CommonApplicationLike.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    result.success((wm.defaultDisplay.refreshRate))
                } catch (e: Exception) {
                    // A failed window lookup answers null instead of raising a channel error.
                    result.success(null)
                }
            }
            "fullPoint" -> {
                val eventType = call.argument<Int>("eventType")
                val actionId = call.argument<String>("actionId")
                val actionType = call.argument<Int>("actionType")
                val pageId = call.argument<String>("pageId")
                val parentPage = call.argument<String>("parentPage")
                val content = call.argument<String>("content")
                val parentEventId = call.argument<String>("parentEventId")
                val params = call.argument<Map<String, Any>>("params")
                FullPointTracker.getInstance()
                        .fullPoint(eventType ?: 0, actionId, actionType, pageId, parentPage, content, parentEventId, params)
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * This handler reads timers only when a message arrives, after construction, so it is fine
     * that the map is declared below it.
     */
    private val timerMessageHandler = BasicMessageChannel.MessageHandler<Any> { message: Any?, reply: BasicMessageChannel.Reply<Any> ->
        val params = message as? Map<*, *> ?: emptyMap<Any?, Any?>()
        val method = params["method"]
        if (method == "startTimer") {
            //开始计时
            var counter = timers[params["hashcode"] as Int]

            if (counter == null) {
                val timeLength = ((params["time"] as Int) * 1000).toLong()
                // With a tick interval of 1000 ms, each tick sends the whole seconds left, rounded
                // down; for example, 4987 ms sends 4. The messages carry only the count, not the
                // hashcode.
                counter = object : CountDownTimer(timeLength, 1000) {
                    override fun onFinish() {
                        timerChannel?.send(0)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        timerChannel?.send((millisUntilFinished / 1000).toInt())
                    }
                }
                timers[params["hashcode"] as Int] = counter
            }
            // Cancelling before starting restarts a timer that is already running from its full
            // length instead of leaving it to finish its current run.
            counter.cancel()
            counter.start()
            reply.reply(true)
        } else if (method == "stopTimer") {
            val counter = timers[params["hashcode"] as Int]
            counter?.cancel()
            reply.reply(true)
        } else if (method == "removeTimer") {
            val counter = timers[params["hashcode"] as Int]
            counter?.cancel()
            // After removal, isTimerAlive answers false and the next startTimer builds a fresh
            // timer.
            timers.remove(params["hashcode"] as Int)
            reply.reply(true)
        } else if (method == "isTimerAlive") {
            val counter = timers[params["hashcode"] as Int]
            reply.reply(counter != null)
        }
    }

    /**
     * Keyed by the Dart-side hashcode, and holds at most one timer per key.
     */
    private val timers = HashMap<Int, CountDownTimer>()

    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String? {
        // Reads the Secure setting through the resolver captured in onAttachedToEngine, so it may
        // only be called after attach.
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun formatIpAddress(ip: Int): String {
        return ((ip and 0xFF).toString() + "." + (ip shr 8 and 0xFF) + "." + (ip shr 16
                and 0xFF)) + "." + (ip shr 24 and 0xFF)
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        contentResolver = flutterPluginBinding.applicationContext.contentResolver
        methodChannel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter_core")
        methodChannel!!.setMethodCallHandler(methodCallHandler)
        timerChannel = BasicMessageChannel(flutterPluginBinding.binaryMessenger, "flutter_timer", StandardMessageCodec.INSTANCE)
        timerChannel?.setMessageHandler(timerMessageHandler)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        methodChannel!!.setMethodCallHandler(null)
        if (timerChannel != null) timerChannel!!.setMessageHandler(null)
    }

    fun getStatusBarHeight(context: Context): Int {
        // Keeps the fallback of 20 when the platform dimen is not found, because getIdentifier
        // returns 0, or when the lookup throws; otherwise the value is in pixels.
        var result = 20
        try {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
        }
        return result
    }

    private fun trackEvent(call: MethodCall, result: MethodChannel.Result) {
        // Chooses the event form by priority: a parameter map first, then a single value, then the
        // id alone.
        if (call.argument<Any>("id") != null) {
            if (call.argument<Any>("parameter") != null) {
                MobclickAgent.onEvent(CommonApplicationLike.context, call.argument<Any>("id") as String?,
                        call.argument<Any>("parameter") as Map<String, String>?)
            } else if (call.argument<Any>("value") != null) {
                MobclickAgent.onEvent(CommonApplicationLike.context, call.argument<Any>("id") as String, call.argument<Any>("value") as String?)
            } else {
                MobclickAgent.onEvent(CommonApplicationLike.context, call.argument<Any>("id") as String)
            }
            result.success(true)
        }
    }

    private fun sendRequest(call: MethodCall, resultBlock: MethodChannel.Result) {
        val service: Int? = call.argument("service")
        val showToast = call.argument<Int>("showToast")
        val request = HttpCoreBaseRequest<Map<String, Any?>>()
        @Suppress("UNCHECKED_CAST")
        val body = call.arguments() as HashMap<String, Any?>?
        body?.remove("service")
        body?.remove("showToast")
        // With no service argument, the request code defaults to 0.
        request.code = (service ?: 0)
        request.requestBody = (body)
        HttpManager.getInstance().getFactory().request(request)
                .process { response -> handler.post { resultBlock.success(response.getOrigResp()) } }
                .launch(this, RequestResultListener(resultBlock))
    }

    private fun encryptFields(call: MethodCall, resultBlock: MethodChannel.Result) {
        val fields: List<String>? = call.argument("fields")
        RsaPubHelper.getInstance().encryptFields(object : RsaPubHelper.OnEncryptListener {
            override fun onEncrypted(pubId: String, encryptedFields: List<String>) {
                // The answer holds the key id together with the encrypted fields, in the order the
                // listener returns them.
                handler.post { resultBlock.success(mapOf("pubId" to pubId, "fields" to encryptedFields)) }
            }

            override fun onFailed(errorMsg: String) {
                // Encryption failures always use the error code "0", with the listener's message.
                handler.post { resultBlock.error("0", errorMsg, null) }
            }
        }, fields)
    }

    private fun uploadFile(call: MethodCall, resultBlock: MethodChannel.Result) {
        @Suppress("UNCHECKED_CAST")
        val body = call.arguments() as HashMap<String, Any?>?
        val path: String? = (body?.get("file") ?: "") as String
        val file = File(path
                ?: "")
        if (!file.exists()) {
            resultBlock.error("-99", "文件不存在", null)
            return
        }
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The file is sent as the multipart part named "aFile" under its own file name.
        val singleFile = MultipartBody.Part.createFormData("aFile", file.name, requestFile)
        HttpManager.getInstance().getFactory().upload(singleFile)
                .process { response -> handler.post { resultBlock.success(response.getOrigResp()) } }
                .launch(this, UploadResultListener(resultBlock))
    }
}
