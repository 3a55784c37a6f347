/*
 * Builds the content for a subject detail page from either a raw content string or a
 * TopicObjectBean, and records the current user id from UserSession at construction. Both
 * constructors create a SubjectShowContent and fill its fields; the public transmit and
 * subjectContent fields can then be read directly or through the accessors.
 */
package com.misavan.android.lib.weibo.bean;

import app.login.account.core.user.UserSession;

import com.android.library.util.Logger;
import com.android.library.tools.domain.base.DomainConfig;

public class SubjectDetailWebShowBean {

    /**
     * Computed from DomainConfig's API host on every construction, before the constructor body
     * runs; it is read only by the log call in the String constructor.
     */
    private String kkApiUrl = DomainConfig.getInstance().getApiHost() + "/client/service.json?";

    public boolean transmit = false;
    private String userId;

    public SubjectDetailWebShowBean(String subjectContent) {
        Logger.log("kkk", kkApiUrl);
        UserSession mUserSession = UserSession.getInstance();
        userId = mUserSession.getUserId();
        // subjectContent is declared further down with no initializer, so it is always null here
        // and a new SubjectShowContent is created.
        if (this.subjectContent == null) this.subjectContent = new SubjectShowContent();

        this.subjectContent.sourceContent = subjectContent;
    }

    public SubjectDetailWebShowBean(TopicObjectBean topicObjectBean) {
        UserSession mUserSession = UserSession.getInstance();
        userId = mUserSession.getUserId();
        if (this.subjectContent == null) subjectContent = new SubjectShowContent();

        transmit = topicObjectBean.isTransmited();

        // With a source subject, its content and title are shown; without one, the topic's own
        // content is used and sourceTitle stays null. Neither constructor sets sourceAuthorName.
        if (topicObjectBean.getSourceSubjectSimple() != null) {
            subjectContent.sourceContent = topicObjectBean.getSourceSubjectSimple().getContent();
            subjectContent.sourceTitle = topicObjectBean.getSourceSubjectSimple().getTitle();
        } else {
            subjectContent.sourceContent = topicObjectBean.getContent();
        }
    }

    public SubjectShowContent subjectContent;

    public SubjectShowContent getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(SubjectShowContent subjectContent) {
        this.subjectContent = subjectContent;
    }

    public static class SubjectShowContent {

        private String sourceContent;
        private String sourceAuthorName;
        private String sourceTitle;

        public String getSourceContent() {
            return sourceContent;
        }

        public void setSourceContent(String sourceContent) {
            this.sourceContent = sourceContent;
        }

        public String getSourceAuthorName() {
            return sourceAuthorName;
        }

        public void setSourceAuthorName(String sourceAuthorName) {
            this.sourceAuthorName = sourceAuthorName;
        }

        public String getSourceTitle() {
            return sourceTitle;
        }

        public void setSourceTitle(String sourceTitle) {
            this.sourceTitle = sourceTitle;
        }
    }
}
