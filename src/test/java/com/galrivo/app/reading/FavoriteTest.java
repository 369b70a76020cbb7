/*
 * Tests favorites from the article detail screen. Favoriting two posts adds two server records,
 * listed newest first, and each row opens its post's detail. Unfavoriting there swaps the star
 * picture and removes the row once the result comes back. A logged-out reader is asked to log in
 * instead of any record being made. A reused row shows a single title.
 */
package com.galrivo.app.reading;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;

import com.galrivo.app.R;
import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.service.HomePageService;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.FavoriteActivity;
import com.galrivo.app.widget.LoginDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteTest extends ReadingBase {
    /** The star's picture, set once the post info (with the favorite state) has come. */
    static Drawable star(Activity a) {
        return ((ImageView) a.findViewById(R.id.iv_sc)).getDrawable();
    }

    @Test
    public void favoriteFromDetailListOpensAndUnfavorite() {
        int uid = loginAs("13809000051").getIntValue("id");
        // Favorites post 103, then 201, each from its own detail screen.
        for (int id : new int[]{103, 201}) {
            ArticleDetailActivity a = open(ArticleDetailActivity.class, detail(id));
            pageStarted(a);
            waitFor(() -> star(a) != null);
            // Clears earlier toasts so a previous success toast cannot satisfy the wait.
            ShadowToast.reset();
            click(a, R.id.iv_sc);
            waitFor(() -> "收藏成功".equals(lastToast()));
        }
        assertEquals(2, mine("favorites", uid).size());

        FavoriteActivity f = open(FavoriteActivity.class, new Intent());
        RecyclerView rv = f.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Newest favorite first: 201, then 103.
        int[] expected = {201, 103};
        Intent opened = null;
        for (int i = 0; i < 2; i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.content).performClick();
            opened = nextStarted();
            assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(expected[i], opened.getIntExtra("postid", 0));
        }

        // Reopens the last row's intent, which is post 103.
        ArticleDetailActivity d = open(ArticleDetailActivity.class, opened);
        pageStarted(d);
        waitFor(() -> star(d) != null);
        // ic_ysc marks a favorited post, and ic_sc marks one that is not.
        assertEquals(R.mipmap.ic_ysc, shadowOf(star(d)).getCreatedFromResId());
        click(d, R.id.iv_sc);
        waitFor(() -> "取消收藏".equals(lastToast()));
        assertEquals(1, mine("favorites", uid).size());
        assertEquals(R.mipmap.ic_sc, shadowOf(star(d)).getCreatedFromResId());
        d.onBackPressed();
        // Hands the detail's result back to the list as the framework would, which drops the
        // unfavorited row from two to one.
        shadowOf(f).receiveResult(opened, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void aLoggedOutReaderIsAskedToLogInToFavoriteOrShare() {
        ArticleDetailActivity a = open(ArticleDetailActivity.class, detail(104));
        // Counts before tapping, so the test can show the taps add no record.
        int favorites = server.records("favorites").size(), shares = server.records("shares").size();
        for (int id : new int[]{R.id.iv_sc, R.id.tv_wx}) {
            click(a, id);
            assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals(favorites, server.records("favorites").size());
        assertEquals(shares, server.records("shares").size());
    }

    /** Rows 2 and 4 take the three-picture holder: post 102 has three pictures, 101 one. */
    @Test
    public void aReusedFavoriteRowShowsOneTitle() {
        loginAs("13809000052");
        HomePageService api = NetHttpApi.getInstance().getService(HomePageService.class);
        // Favorites five posts in this order through the service.
        for (int id : new int[]{101, 103, 102, 104, 105}) api.addFavorite(id).toBlocking().first();
        FavoriteActivity f = open(FavoriteActivity.class, new Intent());
        RecyclerView rv = f.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        // Checks that rows 2 and 4, the three-picture holders, each show one title.
        reusedRowShowsOneTitle(rv, 2, 4);
    }
}
