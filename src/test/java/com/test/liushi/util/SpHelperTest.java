package com.test.liushi.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** SpHelper keeps every value DES-encoded (EncryptUtil) and reads it back as it was. */
@RunWith(RobolectricTestRunner.class)
public class SpHelperTest {

    @Test
    public void valuesAreStoredEncodedAndReadBack() {
        SpHelper.setToken("0f3a9c");
        SpHelper.setNickname("老王");
        SpHelper.setDriverState(-1);
        SpHelper.setBoolean("flag", true);
        SpHelper.setDouble("amount", 1286.5);

        SharedPreferences raw = RuntimeEnvironment.getApplication()
                .getSharedPreferences(SpHelper.PREFS_NAME, Context.MODE_PRIVATE);
        for (String key : new String[]{SpHelper.TOKEN, SpHelper.NICKNAME, SpHelper.DRIVER_STATE}) {
            String stored = raw.getString(key, "");
            assertFalse(stored.isEmpty());
            assertFalse(stored, stored.contains("0f3a9c") || stored.contains("老王") || stored.contains("-1"));
        }
        assertEquals("0f3a9c", SpHelper.getToken());
        assertEquals("老王", SpHelper.getNickname());
        assertEquals(-1, SpHelper.getDriverState());
        assertTrue(SpHelper.getBoolean("flag", false));
        assertEquals(1286.5, SpHelper.getDouble("amount", 0), 0);
        // missing keys give their defaults without decoding
        assertEquals("", SpHelper.getPhone());
        assertEquals(7, SpHelper.getInt("missing", 7));
        assertEquals(0, SpHelper.getCarOutStatus());

        SpHelper.clear(SpHelper.TOKEN);
        assertEquals("", SpHelper.getToken());
        assertNull(SpHelper.getTokenHeaders());
    }

    @Test
    public void desRoundTripNeedsTheSameKey() {
        String key = EncryptUtil.md5Digest("key");
        assertEquals(32, key.length());
        String encoded = EncryptUtil.desEncoder("司机 abc 123", key);
        assertEquals("司机 abc 123", EncryptUtil.desDecoder(encoded, key));
        assertEquals("", EncryptUtil.desDecoder(encoded, EncryptUtil.md5Digest("other")));
    }
}
