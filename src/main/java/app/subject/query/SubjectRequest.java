/*
 * Builds paged list requests for topic feeds and sends them through the helper it extends, with
 * the listener given to the constructor. Each method picks a SubjectApi endpoint, sets
 * MyFollowTopicBean as the response type, adds query parameters, always including currentPage, and
 * calls sendRequest. The caller supplies the page number; this class keeps no paging state of its
 * own.
 */
package app.subject.query;

import android.text.TextUtils;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.http.ResultListener;
import com.misavan.android.lib.weibo.bean.MyFollowTopicBean;

public class SubjectRequest extends WrapperHttpHelper {
    public SubjectRequest(ResultListener listener) {
        super(listener);
    }

    /**
     * 加载热门
     *
     * @param currentPage
     */
    public void loadHotSubjects(int currentPage) {
        HttpRequest request = new HttpRequest(SubjectApi.HOT_SUBJECT_QUERY, true);
        request.setType(MyFollowTopicBean.class);
        request.addParam("currentPage", currentPage);
        sendRequest(request);
    }

    /**
     * 根据类型分类加载
     *
     * @param type
     * @param currentPage
     */
    public void loadSubjectsByType(String type, int currentPage) {
        // Only the collect query is remapped to a different endpoint with collectType SUBJECT;
        // every other type string is turned into its constant directly.
        if (TextUtils.equals(type, SubjectApi.MY_COLLECT_SUBJECT_QUERY.getName())) {
            //我收藏的
            HttpRequest request = new HttpRequest(SubjectApi.MY_COLLECT_QUERY, true);
            request.setType(MyFollowTopicBean.class);
            request.addParam("collectType", "SUBJECT");
            request.addParam("currentPage", currentPage);
            sendRequest(request);
        } else {
            // Enum.valueOf throws IllegalArgumentException for a string that is not a SubjectApi
            // constant name and NullPointerException for null, so type must be an exact name such
            // as HOT_SUBJECT_QUERY.
            SubjectApi subjectApi = SubjectApi.valueOf(type);
            HttpRequest request = new HttpRequest(subjectApi, true);
            request.setType(MyFollowTopicBean.class);
            request.addParam("currentPage", currentPage);
            sendRequest(request);
        }
    }

    /**
     * 作用域主题列表
     *
     * @param scope
     * @param topicId
     * @param currentPage
     */
    public void loadTopicsByScope(String scope, String topicId, int currentPage) {
        HttpRequest request;
        String key;
        // In the channel branch topicId is sent twice, as groupChatChannelId here and as groupId
        // below; a scope matching neither literal, including null, falls through to the
        // followed-topics query keyed by userId.
        if (" TRIBE_CHANNEL".equals(scope)) {
            //频道请求
            request = new HttpRequest(SubjectApi.GROUP_CHAT_CHANNEL_SUBJECT_QUERY, true);
            request.setType(MyFollowTopicBean.class);
            request.addParam("homeIndex", true);//频道首页标记
            request.addParam("queryTitleSimple", false);
            request.addParam("groupChatChannelId", topicId);
            key = "groupId";
        } else if ("GUILD_INDEX".equals(scope)) {
            //首页帖子列表请求
            request = new HttpRequest(SubjectApi.GUILD_HOME_SUBJECT_QUERY, true);
            request.setType(MyFollowTopicBean.class);
            key = "guildId";
        } else {
            request = new HttpRequest(SubjectApi.MY_FOLLOW_TOPIC_QUERY, true);
            request.setType(MyFollowTopicBean.class);
            key = "userId";
        }
        // key was chosen by the branch above, so the same id goes out as groupId, guildId or
        // userId depending on scope.
        request.addParam(key, topicId);
        request.addParam("currentPage", currentPage);
        sendRequest(request);
    }


    /**
     * 查询所有的公会动态
     *
     * @param currentPage
     */
    public void loadAllGuildSubjects(int currentPage) {
        HttpRequest request = new HttpRequest(SubjectApi.ALL_GUILD_SUBJECT_QUERY, true);
        request.setType(MyFollowTopicBean.class);
        request.addParam("currentPage", currentPage);
        sendRequest(request);
    }

    /**
     * 加載關注用戶動態
     */
    public void loadFollowersTopics(String otherUserId, int currentPage) {
        HttpRequest request = new HttpRequest(SubjectApi.MY_FOLLOW_TOPIC_QUERY, true);
        request.setType(MyFollowTopicBean.class);
        request.addParam("showFollowers", true);
        // Same endpoint as the default branch of loadTopicsByScope, but with showFollowers set to
        // true.
        request.addParam("userId", otherUserId);
        request.addParam("currentPage", currentPage);
        sendRequest(request);

    }


}
