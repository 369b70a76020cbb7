package com.galrivo.app.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.galrivo.app.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: typing, the showing dialog of a kind, a tap that ends the process. */
abstract class AccountTestBase extends AppTestBase {
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static <T extends Dialog> T dialog(Class<T> c) {
        List<Dialog> l = ShadowDialog.getShownDialogs();
        for (int i = l.size() - 1; i >= 0; i--) if (c.isInstance(l.get(i)) && l.get(i).isShowing()) return c.cast(l.get(i));
        return null;
    }

    /** Waits until an activity of class c is started and gives its Intent. */
    static Intent started(Class<?> c) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = nextStarted()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for a new SMS code to the phone (not the one given) and gives it. */
    static String newCode(String phone, String old) {
        waitFor(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(old));
        return server.lastCode(phone);
    }

    /** The activity a started for a result hands back what the user chose there. */
    static void answer(Activity a, int resultCode, Intent data) {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(r.intent, resultCode, data);
        idle();
    }

    /** The captcha activity a started runs (the user passes it) and its result goes back to a. */
    static void passCaptcha(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        Activity c = Robolectric.buildActivity(com.tencent.captchasdk.TCaptchaPopupActivity.class, r.intent).create().get();
        shadowOf(a).receiveResult(r.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();
    }

    /** Runs r, which must end the process (System.exit). */
    @SuppressWarnings("removal")
    static void expectExit(Runnable r) {
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            r.run();
            fail("no exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
    }
}
