/*
 * Tests that reading an article from search results stores a local browse-history row through
 * LitePal, and that favoriting it records a favorite on the server. Both lists show the article
 * and delete it again. The second test reads three articles in turn and checks how the history
 * orders them and shows a row with three pictures.
 */
package com.galrivo.app.finding;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrivo.app.R;
import com.galrivo.app.bean.BrowseHistoryBean;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.BrowseHistoryActivity;
import com.galrivo.app.view.activitie.FavoriteHistoryActivity;
import com.galrivo.app.view.activitie.SearchResultActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReadingHistoryTest extends FindingBase {
    @Test
    public void readArticlesShowInHistoryAndFavorites() {
        String phone = "13819000002";
        loginAs(phone);
        // The keyword 夜读 matches exactly one article, post 103.
        SearchResultActivity r = start(SearchResultActivity.class, new Intent().putExtra("intent_date_key", "夜读"));
        waitFor(() -> count(r, R.id.recycler_view) == 1);
        row(r, R.id.recycler_view, 0).performClick();
        Intent toDetail = nextStarted();
        // The history row is written when the result is clicked, before the detail screen is even
        // started.
        waitFor(() -> DataSupport.order("id").find(BrowseHistoryBean.class).size() == 1);
        ArticleDetailActivity d = start(ArticleDetailActivity.class, toDetail);
        idle();
        // The favorite icon on the detail screen sends the favorite to the server.
        click(d, R.id.iv_sc);
        waitFor(() -> server.records("favorites").size() == 1);

        BrowseHistoryActivity b = start(BrowseHistoryActivity.class);
        assertTrue(shown(b.findViewById(R.id.recycler_view)).contains("图书馆延长开放时间，夜读成新风尚"));
        row(b, R.id.recycler_view, 0).findViewById(R.id.content).performClick();
        assertEquals(103, nextStarted().getIntExtra("postid", 0));

        FavoriteHistoryActivity f = start(FavoriteHistoryActivity.class);
        // Fragment order is relied on: index 0 holds favorites and index 1 browse history.
        List<Fragment> pages = f.getSupportFragmentManager().getFragments();
        RecyclerView favorites = pages.get(0).getView().findViewById(R.id.recycler_view);
        RecyclerView history = pages.get(1).getView().findViewById(R.id.recycler_view);
        waitFor(() -> count(favorites) == 1);
        assertTrue(shown(favorites).contains("图书馆延长开放时间，夜读成新风尚"));
        assertTrue(shown(history).contains("图书馆延长开放时间，夜读成新风尚"));

        // Deleting a favorite removes it on the server, while deleting a history row clears the
        // local table at once, with nothing to wait for.
        row(favorites, 0).findViewById(R.id.btnDelete).performClick();
        waitFor(() -> server.records("favorites").isEmpty());
        assertEquals(0, count(favorites));
        row(history, 0).findViewById(R.id.btnDelete).performClick();
        assertEquals(0, count(history));
        assertEquals(0, DataSupport.order("id").find(BrowseHistoryBean.class).size());
    }

    @Test
    public void aReadArticleWithThreePicturesShowsThemInTheHistory() {
        loginAs("13819000003");
        String[] keys = {"高铁", "夜跑", "夜读"};
        for (int k = 0; k < keys.length; k++) {
            SearchResultActivity r = start(SearchResultActivity.class, new Intent().putExtra("intent_date_key", keys[k]));
            waitFor(() -> count(r, R.id.recycler_view) == 1);
            row(r, R.id.recycler_view, 0).performClick();
            // A final copy of k + 1 for the lambda: after the k-th read the table holds k + 1
            // rows.
            int read = k + 1;
            waitFor(() -> DataSupport.order("id").find(BrowseHistoryBean.class).size() == read);
        }
        BrowseHistoryActivity b = start(BrowseHistoryActivity.class);
        // The history is newest first: 高铁 was read first, so it sits at row 2 after 夜跑 and 夜读.
        View threePictures = row(b, R.id.recycler_view, 2);
        assertTrue(shown(threePictures).contains("高铁新线开通"));
        assertEquals(View.VISIBLE, threePictures.findViewById(R.id.rl_three).getVisibility());
        // A three-picture article shows the three-picture layout and hides the single right-hand
        // picture.
        assertEquals(View.GONE, threePictures.findViewById(R.id.rl_right).getVisibility());
    }
}
