package com.hb.android.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hb.android.R;
import com.hb.android.ShadowMMKV;
import com.hb.android.StandIn;
import com.hb.android.common.DeviceInfo;
import com.hb.android.widget.captcha.Captcha;
import com.hb.widget.layout.SettingBar;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.AppUtils;
import e.k.a.i.puzzle.DefaultPuzzleStyle;
import e.k.a.i.puzzle.Point;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Steps the account tests share: the app started from its launcher up to the home shell, a tab of it, signing in
 * through the login screen, accounts made at the server stand-in for one test, the screen the app asked for next and
 * the last toast.
 */
public final class AccountSteps {

    /** Phones of the accounts made by newAccount (one JVM keeps one stand-in for every test). */
    private static final AtomicInteger PHONES = new AtomicInteger();

    private AccountSteps() {}

    /**
     * A first run without a session: the in-memory MMKV outlives a test (ShadowMMKV's resetter is not called for a
     * shadow named in robolectric.properties), so each account test starts from an empty store.
     */
    public static void freshInstall() {
        ShadowMMKV.reset();
    }

    /** Taps a view again: @SingleClick drops a second tap on the same view within a second. */
    public static void tapAgain(View view) {
        StandIn.settle(1100);
        view.performClick();
    }

    /** Launcher -> privacy consent -> guide -> home, as a first run goes; returns the home shell. */
    public static HomeActivity startApp() {
        StandIn.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity screen = StandIn.launch(launcher);
        for (int step = 0; step < 4 && !(screen instanceof HomeActivity); step++) {
            StandIn.settle(1000);
            if (StandIn.dialog() != null && StandIn.dialog().findViewById(R.id.btn_dialog_custom_ok) != null) {
                StandIn.dialog().findViewById(R.id.btn_dialog_custom_ok).performClick();
                StandIn.settle(1000);
            }
            View guidePager = screen.findViewById(R.id.vp_guide_pager);
            if (guidePager instanceof ViewPager2) {
                ViewPager2 pager = (ViewPager2) guidePager;
                pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
                StandIn.settle(300);
                screen.findViewById(R.id.btn_guide_complete).performClick();
            }
            screen = StandIn.launch(next());
        }
        StandIn.settle(500);
        return (HomeActivity) screen;
    }

    /** Taps a tab of the home shell's bottom bar. */
    public static void tab(HomeActivity home, int menuId) {
        BottomNavigationView navigation = home.findViewById(R.id.bv_home_navigation);
        navigation.setSelectedItemId(menuId);
        StandIn.settle(500);
    }

    /** The view of the shown fragment of the given class, looked for through nested fragments. */
    public static View page(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return fragment.getView();
            }
            View nested = fragment.isAdded() ? page(fragment.getChildFragmentManager(), type) : null;
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    /** Signs in through the login screen started as OneLoginHelper starts it; returns the login screen. */
    public static LoginActivity signIn(String phone, String password) {
        StandIn.server();
        LoginActivity login = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login_commit).performClick();
        if (!StandIn.idleUntil(() -> MMKV.defaultMMKV().decodeString("key") != null, 10000)) {
            throw new AssertionError("login did not store a session: " + lastToast());
        }
        return login;
    }

    /** A phone number no account has and no other test uses. */
    public static String freshPhone() {
        return String.format("1360000%04d", PHONES.incrementAndGet());
    }

    /** A new account (a phone number no other test uses) registered at the stand-in; returns its phone. */
    public static String newAccount(String password) {
        String phone = freshPhone();
        post("new/forlogin/register", new FormBody.Builder().add("area", "+86").add("mobile", phone)
                .add("code", phone.substring(5)).add("password", AppUtils.md5Salted(password)).build());
        return phone;
    }

    /** Signs the account in on another phone (not this app), so it has two devices. */
    public static void signInElsewhere(String phone, String password, String model) {
        post("new/forlogin/login", new FormBody.Builder().add("client", "2").add("deviceType", model)
                .add("deviceUid", model + "-uid").add("mobile", phone)
                .add("password", AppUtils.md5Salted(password)).build());
    }

    private static void post(String path, FormBody body) {
        String text = answer(path, body);
        if (!text.contains("\"code\":200")) {
            throw new AssertionError(path + ": " + text);
        }
    }

    /** What the stand-in answers to a request (its JSON envelope). */
    public static String answer(String path, FormBody body) {
        Request request = new Request.Builder().url(StandIn.server().baseUrl() + path).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The settings screen as the Me tab opens it (extra flag ""). */
    public static SettingActivity openSettings() {
        return StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("flag", ""));
    }

    /** Account and security, reached from the settings screen. */
    public static AccountActivity openAccount() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.sb_setting_account).performClick();
        AccountActivity account = StandIn.launch(next());
        StandIn.idleUntil(() -> ((SettingBar) account.findViewById(R.id.sb_vip_number)).getRightText().length() > 0, 5000);
        return account;
    }

    /** The puzzle's gap sits in the middle (where the random place falls is not what the tests are about). */
    private static final class MiddleGap extends DefaultPuzzleStyle {
        MiddleGap(Context context) {
            super(context);
        }

        @Override
        public Point pickPosition(int w, int h, int side) {
            return new Point((w - side) / 2, 0);
        }
    }

    /**
     * Drags a shown slider captcha from its start to the given progress (0..100) and lets go; its gap is in the
     * middle, at 50.
     */
    public static void slide(Captcha captcha, int progress) {
        captcha.setStrategy(new MiddleGap(captcha.getContext()));
        View picture = captcha.findViewById(R.id.vertifyView);
        StandIn.settle(100);
        picture.draw(new Canvas(Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888)));
        SeekBar seekBar = captcha.findViewById(R.id.seekbar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(5);
        seekBar.setProgress(progress);
        listener.onStopTrackingTouch(seekBar);
    }

    /** The next screen the app asked for, after letting the looper run. */
    public static Intent next() {
        StandIn.settle(200);
        Intent intent = StandIn.nextStarted();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return intent;
    }

    /** The class name of the next screen the app asked for. */
    public static String nextScreen() {
        return next().getComponent().getClassName();
    }

    /** Drops the screens the app asked for so far. */
    public static void forgetStarted() {
        while (StandIn.nextStarted() != null) {
            // the screens started before the step under test
        }
    }

    /** The text of the last toast (the app's toasts carry their own styled view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = toast.getView();
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        return text.getText().toString();
    }

    /** This phone's model, as the app reports it at login. */
    public static String model() {
        return DeviceInfo.model();
    }
}
