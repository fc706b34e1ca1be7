package com.hb.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hb.android.ui.activity.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support for the Me tab and the screens it opens: the home shell on its Me tab, a tap that starts the next
 * screen, results handed back to the screen that asked for them, and a phone with external storage and pictures.
 */
public final class MeTab {

    private MeTab() {}

    /**
     * The home shell (as HomeActivity.startHome starts it) switched to its Me tab; returns the Me tab's page once the
     * member header has loaded (the other tabs have views with the same ids).
     */
    public static View open() {
        HomeActivity home = StandIn.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        StandIn.settle(500);
        while (StandIn.nextStarted() != null) {
            // popups and reminders of the home tab are another job's business
        }
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_me);
        View[] page = new View[1];
        boolean loaded = waitFor(() -> {
            for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof app.home.fragment.MeFragment && fragment.getView() != null) {
                    page[0] = fragment.getView();
                }
            }
            TextView name = page[0] == null ? null : page[0].findViewById(R.id.tv_name);
            return name != null && name.isShown() && !home.getString(R.string.me_login_hint).contentEquals(name.getText());
        }, 10000);
        if (!loaded) {
            throw new AssertionError("the Me tab did not load the member: " + StandIn.texts(home));
        }
        return page[0];
    }

    /** Runs the main looper with its clock moving (layout passes need frames) until the condition holds. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            StandIn.settle(100);
        }
        return true;
    }

    /** The first row of a list once it shows one. */
    public static View firstRow(androidx.recyclerview.widget.RecyclerView list) {
        if (!waitFor(() -> list.getChildCount() > 0, 5000)) {
            throw new AssertionError("the list shows no rows");
        }
        return list.getChildAt(0);
    }

    /** Taps a view and opens the screen the tap starts (failing when it starts none). */
    public static <T extends Activity> T tap(Activity screen, int id) {
        return tap(screen.findViewById(id));
    }

    public static <T extends Activity> T tap(View page, int id) {
        return tap(page.findViewById(id));
    }

    public static <T extends Activity> T tap(View view) {
        view.performClick();
        StandIn.settle(300);
        Intent next = StandIn.nextStarted();
        if (next == null) {
            throw new AssertionError("the tap started no screen");
        }
        T screen = StandIn.launch(next);
        StandIn.settle(800);
        return screen;
    }

    /** The visible view showing exactly this text (a row, a button, a title bar item), or null. */
    public static View withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (a list item) holding this text: the list's child the text sits in. */
    public static View rowWithText(View root, String text) {
        View view = withText(root, text);
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The text of the toast shown last (ToastUtils shows its styled view), or null. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = StandIn.texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    /**
     * Signs in with a sample account the way a user does (the login screen); StandIn.signIn does this for the first
     * account. Tests that change an account's server state (points, orders) use the second one, so that the first
     * keeps the state the README describes.
     */
    public static void signInAs(String phone, String password) {
        // MMKV's in-memory stores outlive a test in this JVM (Robolectric runs @Resetter only for generated
        // shadows): start from no session
        ShadowMMKV.reset();
        StandIn.signInAs(phone, password);
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        StandIn.settle(300);
    }

    /** A phone with external storage whose user has granted storage and camera access. */
    public static void grantMedia() {
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Saves small PNG pictures the way a camera app does (a media store row in DCIM, then the file the store names);
     * returns their paths, the last one newest.
     */
    public static List<String> seedPictures(String... names) {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            android.content.ContentValues row = new android.content.ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, names[i]);
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            row.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
            row.put(MediaStore.Images.Media.DATE_MODIFIED, 1720000000L + i);
            android.net.Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            String path;
            try (android.database.Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                path = cursor.getString(0);
            }
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(java.util.Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            paths.add(path);
        }
        return paths;
    }
}
