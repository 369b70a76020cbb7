package com.galrivo.app.finding;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.galrivo.app.R;
import com.galrivo.app.bean.SearchHistoryBean;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.SearchActivity;
import com.galrivo.app.view.activitie.SearchResultActivity;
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
        waitFor(() -> count(s, R.id.rv_recommend) > 0);
        assertTrue(shown(s.findViewById(R.id.rv_recommend)).contains("城市夜跑热潮"));
        assertFalse(shown(s.findViewById(R.id.rv_recommend)).contains("高铁新线开通"));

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
        shadowOf(s).receiveResult(toResult, Activity.RESULT_OK, null);
        idle();
        assertEquals("", text(s, R.id.edt_search));
        assertEquals("夜读\n", shown(s.findViewById(R.id.rv_search_history)));

        click(s, R.id.tv_delete);
        assertEquals(0, count(s, R.id.rv_search_history));
        assertEquals(0, DataSupport.order("id").find(SearchHistoryBean.class).size());
    }

    @Test
    public void theRemoteConfigCanHideTheSearchEntry() {
        server.setSearchDisplay(false);
        MainActivity m = start(MainActivity.class);
        waitFor(() -> m.findViewById(R.id.radio_five).getVisibility() == View.VISIBLE);
        click(m, R.id.radio_three);
        View[] tab = new View[1];
        waitFor(() -> {
            for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof VideoFragment) tab[0] = f.getView();
            return tab[0] != null;
        });
        assertEquals(View.GONE, tab[0].findViewById(R.id.tv_search).getVisibility());
        assertEquals(View.VISIBLE, tab[0].findViewById(R.id.tv_appname).getVisibility());
    }
}
