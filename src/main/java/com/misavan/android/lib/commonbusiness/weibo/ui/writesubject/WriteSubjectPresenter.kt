/*
 * Builds two subject requests and sends them through the shared requestManager: one creates a
 * subject, the other loads the settings shown before creating. onSuccess tells the replies apart
 * by endpoint. The settings reply is read as the WriteSubjectConfigBean type set on its request.
 * The create reply has no type set and is handled as a raw JSONObject.
 */
package com.misavan.android.lib.commonbusiness.weibo.ui.writesubject

import com.android.library.mvp.presenter.BasePresenter
import com.android.library.net.http.HttpRequest
import com.android.library.net.callback.BaseRequest
import com.android.library.util.Logger
import com.google.gson.Gson
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType
import com.misavan.android.lib.commonbusiness.weibo.writesubject.SubjectTriple
import com.misavan.android.lib.commonbusiness.weibo.writesubject.bean.WriteSubjectConfigBean
import org.json.JSONObject

class WriteSubjectPresenter(mView: WriteSubjectView) : BasePresenter<WriteSubjectView>(mView) {

    /**
     * The triple's first, second and third values become content, objectType and objectId, in that
     * order.
     */
    fun uploadSubject(uploadSubjectParams: SubjectTriple) {
        val r = HttpRequest(InteractionActionType.SUBJECT_CREATE, true)
        r.addField("content", uploadSubjectParams.first)
        r.addField("objectType", uploadSubjectParams.second)
        r.addField("objectId", uploadSubjectParams.third)
        requestManager.send(r)
    }

    fun loadConfig() {
        val request = HttpRequest(InteractionActionType.SUBJECT_CREATE_BEFORE_QUERY, true)
        request.type = WriteSubjectConfigBean::class.java
        request.isHidden = true
        requestManager.send(request)
    }

    override fun onSuccess(request: BaseRequest, data: Any?) {
        val endpoint = request.endpoint
        if (endpoint == InteractionActionType.SUBJECT_CREATE_BEFORE_QUERY) {
            Logger.d(Gson().toJson(data))
            // This cast relies on the type set in loadConfig, and mView?. skips the call once the
            // view is gone.
            mView?.showConfig(data as WriteSubjectConfigBean)
        } else if (endpoint == InteractionActionType.SUBJECT_CREATE) {
            val jsonObject = data as JSONObject
            // getString throws JSONException when the reply has no subjectId key.
            val subjectId = jsonObject.getString("subjectId")
            mView?.showMessage(subjectId)
        }
    }
}
