package com.galrivo.app.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.LoginActivity;

import org.robolectric.Robolectric;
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

    /** Logs out with SettingActivity's button, which then opens MainActivity. */
    static void logOut() {
        click(start(com.galrivo.app.view.activitie.SettingActivity.class), com.galrivo.app.R.id.logout_btn);
        started(com.galrivo.app.view.activitie.MainActivity.class);
    }

    /** Waits for a new SMS code to the phone (not the one given) and gives it. */
    static String newCode(String phone, String old) {
        waitFor(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(old));
        return server.lastCode(phone);
    }

    /** Waits until a starts an activity for the request code and gives that Intent. */
    /** On a new login screen: types the phone, asks for a code and logs in with it. */
    static LoginActivity logInWithCode(String phone) throws Exception {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.phone_et, phone);
        click(a, R.id.code_btn);
        String code = newCode(phone, null);
        Thread.sleep(2100);
        type(a, R.id.password_et, code);
        click(a, R.id.login_btn);
        return a;
    }

    static Intent request(Activity a, int requestCode) {
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null && shadowOf(a).peekNextStartedActivityForResult().requestCode == requestCode);
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** The activity a started for the request code hands back what the user chose there. */
    static void answer(Activity a, int requestCode, int resultCode, Intent data) {
        shadowOf(a).receiveResult(request(a, requestCode), resultCode, data);
        idle();
    }

    /** The captcha a started (request 1) runs, the user passes it, and its result goes back to a. */
    static void passCaptcha(Activity a) {
        Intent i = request(a, 1);
        Activity c = Robolectric.buildActivity(com.tencent.captchasdk.TCaptchaPopupActivity.class, i).create().get();
        shadowOf(a).receiveResult(i, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();
    }

    /** Taps the view under root that shows the text. */
    static void tapText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            root.performClick();
            idle();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) tapText(((android.view.ViewGroup) root).getChildAt(i), text);
        }
    }

    /** A small photo on the device, as the camera or gallery gives it. */
    static String photo(String name) throws Exception {
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f.getAbsolutePath();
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
