package com.hb.android;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What a phone has and Robolectric lacks until told: shared storage (the app asks for all-files access before it
 * downloads a courseware PDF) and media the players can open (Robolectric's MediaPlayer needs each source's length).
 * Robolectric resets both before every test.
 */
public final class Device {

    private Device() {}

    public static void prepare() {
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
    }
}
