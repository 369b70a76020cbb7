/*
 * Tests the search flow: recommended and hot-search lists, rejection of an empty query, result
 * lists, the kept search history and a hot-search welfare task that pays coins. The search screen
 * hands off to the result screen and learns of its closing through an activity result, which is
 * fed back by hand with receiveResult. History lives in the local SearchHistoryBean table and is
 * checked both on screen and in the table. One test flips a server setting and sets it back at the
 * end.
 */
package com.galrivo.app.finding;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.galrivo.app.R;
import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.bean.SearchHistoryBean;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.SearchActivity;
import com.galrivo.app.view.activitie.SearchResultActivity;
import com.galrivo.app.view.activitie.WelfareActivity;
import com.galrivo.app.view.fragment.VideoFragment;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends FindingBase {
    @Test
    public void searchKeepsHistoryShowsResultsAndOpensOne() {
        loginAs("13819000001");
        SearchActivity s = start(SearchActivity.class);
        // The recommended list holds some articles but not others, e.g. it shows the night-run
        // piece but not the high-speed rail one.
        waitFor(() -> count(s, R.id.rv_recommend) > 0);
        assertTrue(shown(s.findViewById(R.id.rv_recommend)).contains("城市夜跑热潮"));
        assertFalse(shown(s.findViewById(R.id.rv_recommend)).contains("高铁新线开通"));

        // An empty query only shows a toast: no screen starts and nothing is saved.
        click(s, R.id.toolBar_right_text);
        assertEquals("请输入您要搜索的内容", lastToast());
        assertNull(nextStarted());
        assertEquals(0, DataSupport.order("id").find(SearchHistoryBean.class).size());

        ((EditText) s.findViewById(R.id.edt_search)).setText("夜读");
        click(s, R.id.toolBar_right_text);
        Intent toResult = nextStarted();
        assertEquals("夜读", toResult.getStringExtra("intent_date_key"));

        SearchResultActivity r = start(SearchResultActivity.class, toResult);
        waitFor(() -> count(r, R.id.recycler_view) == 1);
        assertTrue(shown(r.findViewById(R.id.recycler_view)).contains("图书馆延长开放时间，夜读成新风尚"));
        row(r, R.id.recycler_view, 0).performClick();
        Intent toDetail = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(103, toDetail.getIntExtra("postid", 0));

        tap(r.findViewById(R.id.toolbar), "取消");
        // The result screen's close is passed back by hand; on it the search box is cleared and
        // the history shows the one query.
        shadowOf(s).receiveResult(toResult, Activity.RESULT_OK, null);
        idle();
        assertEquals("", text(s, R.id.edt_search));
        assertEquals("夜读\n", shown(s.findViewById(R.id.rv_search_history)));

        click(s, R.id.tv_delete);
        assertEquals(0, count(s, R.id.rv_search_history));
        assertEquals(0, DataSupport.order("id").find(SearchHistoryBean.class).size());
    }

    @Test
    public void hotSearchListsOpenWelfareTasksAndOpensOne() {
        loginAs("13819000002");
        MainActivity m = start(MainActivity.class);
        waitFor(() -> m.findViewById(R.id.tv_search) != null);
        while (nextStarted() != null) ;
        click(m, R.id.tv_search);
        Intent toSearch = nextStarted();
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        SearchActivity s = start(SearchActivity.class, toSearch);
        waitFor(() -> count(s, R.id.recycler_view) == 2);
        assertEquals(View.VISIBLE, s.findViewById(R.id.lay_hotsearch).getVisibility());
        // The first hot-search row is a welfare task showing only its name.
        assertEquals("浏览活动页\n", shown(row(s, R.id.recycler_view, 0)));

        row(s, R.id.recycler_view, 0).performClick();
        Intent toWelfare = nextStarted();
        assertEquals(WelfareActivity.class.getName(), toWelfare.getComponent().getClassName());
        // The task goes over as a serialized ConvertedBean: id 1, 15 seconds, and its page URL.
        ConvertedBean c = (ConvertedBean) toWelfare.getSerializableExtra("intent_date_key");
        assertEquals(1, c.getId());
        assertEquals(15, c.getStopTime());
        assertEquals("http://web.app.example/welfare1.html", c.getUrl());

        WelfareActivity w = start(WelfareActivity.class, toWelfare);
        assertEquals("参与游戏或浏览页面15秒，即可获得随机金币奖励", text(w, R.id.tv_tip));
        waitFor(() -> !"0".equals(com.galrivo.app.util.SPUtil.getInstance().getWelfareTime("0"))); // the task is not done: the day's tip shows
        assertEquals(View.VISIBLE, w.findViewById(R.id.lay_progress).getVisibility());
        android.webkit.WebView wb = w.findViewById(R.id.wb);
        assertEquals("http://web.app.example/welfare1.html", shadowOf(wb).getLastLoadedUrl());

        // The page has loaded; one touch runs the task's progress (100 per touch) and submits it.
        int before = server.user("13819000002").getIntValue("balance");
        shadowOf(wb).getWebChromeClient().onProgressChanged(wb, 100);
        wb.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The task pays 30 coins, shown on screen and added to the server balance.
        waitFor(() -> "30".equals(text(w, R.id.tv_money)));
        assertEquals(before + 30, server.user("13819000002").getIntValue("balance"));
    }

    @Test
    public void theRemoteConfigCanHideTheSearchEntry() {
        // With search display off, the video tab hides the search entry and shows the app name
        // instead.
        server.setSearchDisplay(false);
        MainActivity m = start(MainActivity.class);
        // The fifth tab shows once the remote config has loaded, so the setting is in effect by
        // then.
        waitFor(() -> m.findViewById(R.id.radio_five).getVisibility() == View.VISIBLE);
        click(m, R.id.radio_three);
        View[] tab = new View[1];
        waitFor(() -> {
            for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof VideoFragment) tab[0] = f.getView();
            return tab[0] != null;
        });
        assertEquals(View.GONE, tab[0].findViewById(R.id.tv_search).getVisibility());
        assertEquals(View.VISIBLE, tab[0].findViewById(R.id.tv_appname).getVisibility());
        MainActivity next = start(MainActivity.class); // the next launch's home tab follows the kept setting
        assertEquals(View.GONE, next.findViewById(R.id.tv_search).getVisibility());
        // Turned back on so later tests see the entry.
        server.setSearchDisplay(true);
    }

    @Test
    public void aRepeatedSearchKeepsTheOtherFourInTheHistory() {
        loginAs("13819000011");
        SearchActivity s = start(SearchActivity.class);
        // Six searches a, b, c, d, e, c: history is newest first and a repeat moves to the top
        // without a second copy, giving c, e, d, b, a.
        for (String key : new String[]{"a", "b", "c", "d", "e", "c"}) {
            ((EditText) s.findViewById(R.id.edt_search)).setText(key);
            click(s, R.id.toolBar_right_text);
            // Each result screen is closed with RESULT_OK so the search screen saves and reloads
            // its history.
            shadowOf(s).receiveResult(nextStarted(), Activity.RESULT_OK, null);
            idle();
        }
        StringBuilder history = new StringBuilder();
        for (int i = 0; i < count(s, R.id.rv_search_history); i++) history.append(shown(row(s, R.id.rv_search_history, i)));
        assertEquals("c\ne\nd\nb\na\n", history.toString());
    }

    @Test
    public void aThreePictureRowWithOnePictureShowsItsPriceInYuan() {
        loginAs("13819000012");
        SearchActivity s = start(SearchActivity.class);
        ((EditText) s.findViewById(R.id.edt_search)).setText("新");
        click(s, R.id.toolBar_right_text);
        SearchResultActivity r = start(SearchResultActivity.class, nextStarted());
        waitFor(() -> count(r, R.id.recycler_view) > 2);
        // The third row of results for 新 uses the three-picture holder with one picture and shows
        // its price as 0.1元/次.
        String third = shown(row(r, R.id.recycler_view, 2));
        assertTrue(third, third.contains("图书馆延长开放时间，夜读成新风尚"));
        assertTrue(third, third.contains("0.1元/次"));
    }
}
