/*
 * Topic list whose loadData requests hot subjects for the current page.
 */
package app.piazza.home;

import app.subject.ui.TopicListFragment;

public class PiazzaRecommendFragment extends TopicListFragment {

    @Override
    protected void loadData() {
        //拉取推荐
        subjectRequest.loadHotSubjects(getCurrentPage());
    }
}
