package com.garlevel.fs_plus.user.data

import com.garlevel.baselib.entity.DefaultResponse
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.HttpRequest
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.index.data.IndexModelFactory
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.fs_plus.response.MsgCountResponse
import com.garlevel.fs_plus.user.util.IUserMessageManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Requests the app makes for the member outside any one screen.
 */
object AppGlobalRequest {

    private const val PUSH_NEWS_PAGE = 20

    /**
     * Refreshes the member's unread counts: system messages from the server's count, pushed news
     * from the news pushed since the list was last read. Each stored count is followed by a change
     * notice. Nothing is asked without a token.
     */
    @JvmStatic
    fun loadUnreadMsgCount(token: String?, storage: IUserStorage, messageManager: IUserMessageManager) {
        if (token.isNullOrEmpty()) {
            return
        }
        HttpRequest<MsgCountResponse>()
            .with(App.getmContext())
            .addParam("readState", 0)
            .addParam("token", token)
            .setActivityApiCode("timeline/messages/count")
            .setListener(object : HttpRequest.OnNetworkListener<MsgCountResponse> {
                override fun onSuccess(response: MsgCountResponse) {
                    storage.saveSystemMsgUnreadCount(maxOf(0, response.model))
                    sendChange(storage, messageManager)
                }

                override fun onFail(response: MsgCountResponse?, message: String?) {
                }
            })
            .get(MsgCountResponse())

        IndexModelFactory.create().getPushNewsList(-1, PUSH_NEWS_PAGE)
            .compose(RxTransformer.io2main())
            .subscribe(object : Observer<List<NewsModel>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(news: List<NewsModel>) {
                    val readTime = storage.getPushNewsListReadTimestamp()
                    storage.saveUnreadPushNewsCount(news.count { pushTimeOf(it) > readTime })
                    sendChange(storage, messageManager)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun sendChange(storage: IUserStorage, messageManager: IUserMessageManager) {
        messageManager.sendUnreadMsgChange(
            storage.getSystemMsgUnreadCount() + storage.getUnreadPushNewsCount() > 0
        )
    }

    /**
     * The push time in ms (ms or "yyyy-MM-dd HH:mm:ss" from the server), 0 when unknown.
     */
    private fun pushTimeOf(news: NewsModel): Long {
        val text = news.pushTime ?: return 0L
        text.toLongOrNull()?.let { return it }
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Binds the push registration id to the signed-in member, so pushes for the member reach
     * this phone.
     */
    @JvmStatic
    fun bindJPushDevice(pushId: String?) {
        val token = App.getToken()
        if (pushId.isNullOrEmpty() || token.isNullOrEmpty()) {
            return
        }
        val context = App.getmContext()
        HttpRequest<DefaultResponse>()
            .with(context)
            .setApiCode("bind/mobileDevice")
            .addParam("token", token)
            .addParam("deviceId", pushId)
            .addParam("os", "android")
            .addParam("imei", CommonUtils.getDeviceKey(context))
            .setListener(object : HttpRequest.OnNetworkListener<DefaultResponse> {
                override fun onSuccess(response: DefaultResponse) {
                }

                override fun onFail(response: DefaultResponse?, message: String?) {
                }
            })
            .post(DefaultResponse())
    }
}
