/*
 * Names the subject, follow, like, transmit, comment and guild queries as endpoints. Every
 * constant shares the path /client/service.json, so the name string returned by getName is what
 * tells one request from another. SubjectRequest builds HttpRequest objects from these constants,
 * and in one case turns a caller's string back into a constant with valueOf.
 */
package app.subject.query;

import com.android.library.net.http.api.Endpoint;

public enum SubjectApi implements Endpoint {
    //我转发的
    MY_TRANSMIT_SUBJECT_QUERY("MY_TRANSMIT_SUBJECT_QUERY", "/client/service.json"),
    //我赞过的
    MY_LIKE_SUBJECT_QUERY("MY_LIKE_SUBJECT_QUERY", "/client/service.json"),
    //我收藏的
    MY_COLLECT_SUBJECT_QUERY("MY_COLLECT_SUBJECT_QUERY", "/client/service.json"),
    /**
     * Sent in place of MY_COLLECT_SUBJECT_QUERY when SubjectRequest.loadSubjectsByType is given
     * that name, together with a collectType parameter of SUBJECT.
     */
    MY_COLLECT_QUERY("MY_COLLECT_QUERY", "/client/service.json"),
    //我评论的
    MY_COMMENT_SUBJECT_QUERY("MY_COMMENT_SUBJECT_QUERY", "/client/service.json"),
    //我创建的
    MY_CREATE_SUBJECT_QUERY("MY_CREATE_SUBJECT_QUERY", "/client/service.json"),
    //我关注的
    MY_FOLLOW_TOPIC_QUERY("MY_FOLLOW_TOPIC_QUERY", "/client/service.json"),
    //指定频道的部落
    GROUP_CHAT_CHANNEL_SUBJECT_QUERY("GROUP_CHAT_CHANNEL_SUBJECT_QUERY", "/client/service.json"),

    //指定公会的
    GUILD_HOME_SUBJECT_QUERY("GUILD_HOME_SUBJECT_QUERY", "/client/service.json"),

    //获取动态详情
    TOPIC_DETAIL_QUERY("TOPIC_DETAIL_QUERY", "/client/service.json"),

    //获取动态详情
    SUBJECT_DETAIL_BY_LOGIN("SUBJECT_DETAIL_BY_LOGIN", "/client/service.json"),

    //關注用戶
    USER_FOLLOW_CREATE("USER_FOLLOW_CREATE", "/client/service.json"),

    //我关注的对象
    MY_FOLLOW_OBJECT_QUERY("MY_FOLLOW_OBJECT_QUERY", "/client/service.json"),

    //创建回复
    COMMENT_REPLY_CREATE("COMMENT_REPLY_CREATE", "/client/service.json"),

    //转发动态
    TRANSMIT_CREATE_SUBJECT("TRANSMIT_CREATE_SUBJECT", "/client/service.json"),

    //转发动态
    TRANSMIT_CREATE_TOPIC("TRANSMIT_CREATE_TOPIC", "/client/service.json"),

    //动态转发列表(xxx转发了)
    TRANSMIT_QUERY("TRANSMIT_QUERY", "/client/service.json"),

    //点赞 Xx赞了
    LIKE_QUERY("LIKE_QUERY", "/client/service.json"),

    //搜索关注
    FOLLOW_SEARCH("FOLLOW_SEARCH", "/client/service.json"),

    //推荐关注
    RECOMMEND_FOLLOW_QUERY("RECOMMEND_FOLLOW_QUERY", "/client/service.json"),

    //查询所有的公会动态
    ALL_GUILD_SUBJECT_QUERY("ALL_GUILD_SUBJECT_QUERY", "/client/service.json"),

    //查询热门主题
    HOT_SUBJECT_QUERY("HOT_SUBJECT_QUERY", "/client/service.json");


    /**
     * Each name string is spelled exactly like its constant, so SubjectApi.valueOf(getName())
     * gives back the same constant; loadSubjectsByType relies on that match.
     */
    private String name;
    private String url;

    SubjectApi(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
