/*
 * The tests run inside Robolectric with real app classes and hand-built inputs. The Rx cases poll
 * with waitFor until all callbacks arrive. The preference and AES cases use the shared SPUtil and
 * AESOperator singletons.
 */
package com.galrivo.app;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.ColumnAdapter;
import com.galrivo.app.bean.BaseBean;
import com.galrivo.app.net.CodeException;
import com.galrivo.app.net.RxHelper;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.AESOperator;
import com.galrivo.app.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Rules the jobs rest on: the envelope, preference keys, adapter header and paging, AES. */
public class CoreRulesTest extends AppTestBase {

    /**
     * Builds a response envelope by hand, as the server would send it.
     */
    private static <T> BaseBean<T> envelope(int code, String message, T data) {
        BaseBean<T> b = new BaseBean<>();
        b.setCode(code);
        b.setMessage(message);
        b.setData(data);
        return b;
    }

    @Test
    public void envelopeSuccessEmitsDataOtherCodesFailAsCodeAndMessage() {
        final List<Object> seen = new ArrayList<>();
        // Code 0 must pass its data to _onNext.
        Observable.just(envelope(0, "", "ok")).compose(RxHelper.<String>handleResult()).subscribe(recorder(seen));
        Observable.just(envelope(-1, "登录已过期", "")).compose(RxHelper.<String>handleResult()).subscribe(recorder(seen));
        Observable.just(envelope(58, "今日已达上限", "")).compose(RxHelper.<String>handleResult()).subscribe(recorder(seen));
        // Four entries are expected: one next for code 0, the account call for -1 plus its
        // message, and the message for 58.
        waitFor(() -> seen.size() == 4);
        // Each answer arrives on its own io thread; -1 is an account error before its message.
        assertTrue(seen.indexOf("account:-1") < seen.indexOf("error:登录已过期"));
        // Compared as a set because the arrival order across threads varies.
        assertEquals(new HashSet<>(Arrays.asList("next:ok", "account:-1", "error:登录已过期", "error:今日已达上限")), new HashSet<>(seen));
        final List<Throwable> errors = new ArrayList<>();
        // Code 3 with an empty message is expected to fail with a CodeException whose message
        // joins the code and 请求失败.
        Observable.just(envelope(3, "", "")).compose(RxHelper.<String>handleResult())
                .subscribe(rx.functions.Actions.empty(), errors::add);
        waitFor(() -> errors.size() == 1);
        assertTrue(errors.get(0) instanceof CodeException);
        assertEquals("3/请求失败", errors.get(0).getMessage());
    }

    private static RxSubscribe<String> recorder(final List<Object> seen) {
        // Writes each callback as a tagged string into one list, so both order and kind can be
        // checked together.
        return new RxSubscribe<String>(RuntimeEnvironment.getApplication(), false) {
            protected void _onNext(String s) { seen.add("next:" + s); }
            protected void _onError(String message) { seen.add("error:" + message); }
            protected void _onNoData() { seen.add("nodata"); }
            protected void _onAccountError(int retCode) { seen.add("account:" + retCode); }
        };
    }

    @Test
    public void noviceInviteFlagIsOneKeyUnderBothSpellings() {
        SPUtil sp = SPUtil.getInstance();
        // An unset user id reads as true. Setting false for "7" must leave "8" at true, so the
        // flag is kept per user id.
        assertTrue(sp.getNoviceFirstInvite("7"));
        sp.setNoviceFistInvite("7", false);
        assertFalse(sp.getNoviceFirstInvite("7"));
        assertTrue(sp.getNoviceFirstInvite("8"));
    }

    @Test
    public void headerTakesPositionZeroAndPagesAppend() {
        ColumnAdapter adapter = new ColumnAdapter(1);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        final List<String> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            public void onItemClick(int position, String data) { clicked.add(position + data); }
        });
        // The header plus a, b and the appended c gives 4 items, with c at adapter position 3.
        adapter.setHeaderView(new View(RuntimeEnvironment.getApplication()));
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addMoreData(Arrays.asList("c"));
        assertEquals(4, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(3));
        adapter.bindViewHolder(row, 3);
        assertEquals("c", ((TextView) row.itemView.findViewById(R.id.title_tv)).getText().toString());
        row.itemView.performClick();
        // The click reports 2, which is position 3 minus the header, so listeners get the index in
        // the data list.
        assertEquals(Arrays.asList("2c"), clicked);
    }

    @Test
    public void aesRoundTripAndUserIdCarriesPassId() throws Exception {
        AESOperator aes = AESOperator.getInstance();
        String secret = aes.encrypt("ab-12345-678-cd");
        assertNotEquals("ab-12345-678-cd", secret);
        assertEquals("ab-12345-678-cd", aes.decrypt(secret));
        SPUtil.getInstance().setPassId("user_id", "4242");
        // The decrypted user id is split on "-", and its second field must be the pass id just
        // stored.
        assertEquals("4242", aes.decrypt(aes.getAesUserId()).split("-")[1]);
    }
}
