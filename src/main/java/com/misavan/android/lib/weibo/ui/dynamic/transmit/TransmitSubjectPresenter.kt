/*
 * Sends the forward screen's two requests and routes each success back to the view by the
 * request's endpoint. start sends a hidden request for the config, typed as
 * WriteSubjectConfigBean. submit posts the subject id and message, and stop detaches.
 */
package com.misavan.android.lib.weibo.ui.dynamic.transmit

import app.subject.query.SubjectApi
import com.android.library.mvp.presenter.BasePresenter
import com.android.library.net.callback.BaseRequest
import com.android.library.net.http.HttpRequest
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType
import com.misavan.android.lib.commonbusiness.weibo.writesubject.bean.WriteSubjectConfigBean

/**
 * The forward screen's requests: the length limits first, then the forward itself.
 */
class TransmitSubjectPresenter(mView: TransmitPresenter) : BasePresenter<TransmitPresenter>(mView) {

    fun start() {
        val request = HttpRequest(InteractionActionType.SUBJECT_CREATE_BEFORE_QUERY, true)
        request.type = WriteSubjectConfigBean::class.java
        request.isHidden = true
        requestManager.send(request)
    }

    fun submit(subjectId: String, message: String) {
        val request = HttpRequest(SubjectApi.TRANSMIT_CREATE_SUBJECT, true)
        request.addField("subjectId", subjectId)
        request.addField("content", message)
        requestManager.send(request)
    }

    fun stop() {
        detach()
    }

    /**
     * Other endpoints are ignored. The cast holds because start sets the request's type to
     * WriteSubjectConfigBean, and ?. skips the callback when mView is null.
     */
    override fun onSuccess(request: BaseRequest, data: Any?) {
        when (request.endpoint) {
            InteractionActionType.SUBJECT_CREATE_BEFORE_QUERY -> mView?.setSubjectConfig(data as WriteSubjectConfigBean)
            SubjectApi.TRANSMIT_CREATE_SUBJECT -> mView?.refresh()
        }
    }
}
