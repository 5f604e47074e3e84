/*
 * Checks TagListAdapter inside a ViewPager in a bare FragmentActivity, with the local test server
 * started first so each page can load its books. The page and books helpers find the
 * IndexTagListFragment for a rank type through the fragment manager and read the names its list
 * shows. The test can then poll with waitUntil until the asynchronous loads land.
 */
package com.ralbezo.core.booklib.adapter;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbezo.core.R;
import com.ralbezo.core.booklib.bean.BookInfo;
import com.ralbezo.core.booklib.bean.store.RankBean;
import com.ralbezo.core.booklib.fragment.IndexTagListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.ralbezo.core.support.TestSupport.startServer;
import static com.ralbezo.core.support.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TagListAdapterTest {
    private FragmentActivity activity;

    /**
     * Matches on the "ranktype" argument and returns null while the pager has not yet created that
     * page.
     */
    private IndexTagListFragment page(String ranktype) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexTagListFragment && ranktype.equals(f.getArguments().getString("ranktype"))) return (IndexTagListFragment) f;
        }
        return null;
    }

    /**
     * Gives each name followed by a comma, e.g. "青云山下,星海边境,". It gives "" while the page, its view
     * or its adapter is missing, so waitUntil can poll it safely.
     */
    private String books(String ranktype) {
        IndexTagListFragment page = page(ranktype);
        ListAdapter books = page == null || page.getView() == null ? null : ((ListView) page.getView().findViewById(R.id.taglist_books)).getAdapter();
        String names = "";
        for (int i = 0; books != null && i < books.getCount(); i++) names += ((BookInfo) books.getItem(i)).getBookname() + ",";
        return names;
    }

    @Test
    public void eachRankTypeGetsAPageWithThatRanksTagBooksAndUpdateArgumentsSwitchesAPage() {
        startServer();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The pager gets a generated id because the page fragments are added to their container by
        // id.
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        // Gson's lenient parsing accepts the unquoted keys and single-quoted values here.
        List<RankBean> ranks = new Gson().fromJson("[{ranktype:'hot',rankname:'人气榜'},{ranktype:'new',rankname:'新书榜'}]", new TypeToken<List<RankBean>>() {}.getType());
        TagListAdapter adapter = new TagListAdapter(activity.getSupportFragmentManager(), ranks, "2", "1");
        pager.setAdapter(adapter);
        assertEquals("人气榜", adapter.getPageTitle(0));
        assertEquals("新书榜", adapter.getPageTitle(1));
        // Both ranks list the same two books in opposite orders, which shows each page asked for
        // its own rank type.
        waitUntil(() -> books("hot").equals("青云山下,星海边境,") && books("new").equals("星海边境,青云山下,"));
        // There is one IndexTagListFragment per rank, so there are exactly two.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof IndexTagListFragment).count());
        // Reloading the "hot" page with new arguments swaps its list to a single book.
        page("hot").updateArguments("3", "hot", "2");
        waitUntil(() -> books("hot").equals("长街灯火,"));
    }
}
