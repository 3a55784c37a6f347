/*
 * Topic list that turns pull-to-refresh off, then calls loadFollowersTopics with the signed-in
 * user id and the current page.
 */
package app.piazza.home;

import app.login.account.core.user.UserSession;
import app.subject.ui.TopicListFragment;

public class PiazzaDynamicFragment extends TopicListFragment {

    @Override
    protected void loadData() {
        setRefreshable(false);
        subjectRequest.loadFollowersTopics(UserSession.getInstance().getUserId(), getCurrentPage());
    }

}
