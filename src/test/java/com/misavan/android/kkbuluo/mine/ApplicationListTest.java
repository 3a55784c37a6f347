/*
 * Checks that the application list asks for page 1 when opened and for page 2 when more is loaded.
 * It does this by recording the currentPage parameter of each call to a scripted
 * MY_APPLICATION_QUERY service.
 */
package com.misavan.android.kkbuluo.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.custom.lib.login.SignInTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.Accounts;

/** The application list's paging; its own class, since it replaces the stand-in's list for this server. */
public class ApplicationListTest extends SignInTestBase {

    @Test
    public void loadingMoreApplicationsAsksForTheNextPage() {
        signedIn("13800001112", "secret1");
        // Synchronized because the service handler may run on a different thread from the test
        // that reads the list.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        server.service("MY_APPLICATION_QUERY", c -> {
            asked.add(c.params.get("currentPage"));
            // The reply's page equals the number of requests so far, out of 2 pages. After the
            // first request that is page 1 of 2, which leaves a next page to load.
            return Accounts.map("applicationList", new ArrayList<>(), "paginator", Accounts.map("page", asked.size(), "pageSize", 1, "items", 2, "pages", 2));
        });
        AppListActivity apps = open(AppListActivity.class, new Intent());
        await(() -> asked.size() == 1);
        ((ApplicationAdapter) apps.getSupportFragmentManager().getFragments().get(0)).onRefresh(false);
        // The call above with false is expected to load the following page, so the second recorded
        // request must carry 2.
        await(() -> asked.size() == 2);
        assertEquals(Arrays.asList("1", "2"), asked);
    }
}
