/*
 * Drives ListController's paging against a real adapter and load-more footer. A refresh resets the
 * page to 1, and a first page replaces the adapter's data while later pages append. Each
 * successful page advances the page number until the last page ends loading. Null data marks the
 * load as failed and keeps the page, so the next request asks for the same page again.
 */
package com.android.library.View.RecyclerView;

import static org.junit.Assert.assertEquals;

import com.android.library.bean.PaginatorBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListControllerTest {

    /**
     * Builds the paginator from JSON so only page and pages are set. For example, page(1, 3) is
     * the first of three pages.
     */
    private static PaginatorBean page(int page, int pages) {
        return new Gson().fromJson("{\"page\":" + page + ",\"pages\":" + pages + "}", PaginatorBean.class);
    }

    @Test
    public void firstPageReplacesNextAppendsLastStopsAndFailedPageIsAskedAgain() {
        final List<Boolean> asked = new ArrayList<>();
        BaseAdapter<String> adapter = new BaseAdapter<String>(android.R.layout.simple_list_item_1) {
            @Override
            public void onBindViewHolder(BaseViewHolder helper, String item) {
            }
        };
        LoadMoreView footer = new SimpleLoadMoreView();
        adapter.setLoadMoreView(footer);
        ListController<String, BaseAdapter<String>> controller = new ListController<>(
                new PullRecyclerView(RuntimeEnvironment.getApplication()), adapter, new OnRefreshListener() {
                    @Override
                    public void onRefresh(boolean isRefresh) {
                        asked.add(isRefresh);
                    }
                });
        // Stale data that the first page must replace, not extend.
        adapter.setNewData(new ArrayList<>(Arrays.asList("old")));

        controller.onRefresh(true);
        assertEquals(1, controller.getCurrentPage());
        controller.setData(new ArrayList<>(Arrays.asList("a", "b")), page(1, 3));
        assertEquals(Arrays.asList("a", "b"), adapter.getData());
        // After page 1 of 3 loads, the next page to ask for is 2.
        assertEquals(2, controller.getCurrentPage());

        controller.onLoadMoreRequested();
        // A failed load passes null data and null paging. The footer shows the failure, and the
        // page stays at 2 for the retry.
        controller.setData(null, null);
        assertEquals(LoadMoreView.STATUS_FAIL, footer.getLoadMoreStatus());
        assertEquals(2, controller.getCurrentPage());

        controller.onLoadMoreRequested();
        controller.setData(Arrays.asList("c"), page(2, 3));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        // Page 2 of 3 appends and puts the footer back to default, since more pages remain.
        assertEquals(LoadMoreView.STATUS_DEFAULT, footer.getLoadMoreStatus());

        controller.onLoadMoreRequested();
        controller.setData(Arrays.asList("d"), page(3, 3));
        assertEquals(Arrays.asList("a", "b", "c", "d"), adapter.getData());
        // Page 3 of 3 appends, then ends loading, and the page number stays at 3 instead of moving
        // past the last page.
        assertEquals(LoadMoreView.STATUS_END, footer.getLoadMoreStatus());
        assertEquals(3, controller.getCurrentPage());
        // The listener receives true only for the refresh, then false for each of the three
        // load-more requests, including the retry.
        assertEquals(Arrays.asList(true, false, false, false), asked);
    }
}
