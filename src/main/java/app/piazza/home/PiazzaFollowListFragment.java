/*
 * Topic list whose pages are filled by requesting all guild subjects, page by page.
 */
package app.piazza.home;

import app.subject.ui.TopicListFragment;

public class PiazzaFollowListFragment extends TopicListFragment {

    //加载关注的话题
    @Override
    protected void loadData() {
        subjectRequest.loadAllGuildSubjects(getCurrentPage());
    }
}
