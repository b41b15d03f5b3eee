/*
 * Stores one value of each supported type through SPUtil.put under Robolectric and reads it back
 * with SPUtil.get, where the type of the default argument decides which value type is read. It
 * also reads the raw SharedPreferences file named by SPUtil.FILE_NAME, and checks that remove
 * makes contains report false.
 */
package com.lanvalio.wszjt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    @Test
    public void storesEachTypeAndReadsItBackByTheDefaultsType() {
        Context context = RuntimeEnvironment.getApplication();
        SPUtil.put(context, "person_1_n", "我");
        SPUtil.put(context, "group_chat_num", 5);
        SPUtil.put(context, "app_is_reg", true);
        SPUtil.put(context, "person_1_id", 7L);
        SPUtil.put(context, "charge", 1.5d);

        assertEquals("我", SPUtil.get(context, "person_1_n", ""));
        // The default 3 is an Integer, so the stored int is read back; the literal type of each
        // default matters in these reads.
        assertEquals(5, SPUtil.get(context, "group_chat_num", 3));
        assertEquals(true, SPUtil.get(context, "app_is_reg", false));
        assertEquals(7L, SPUtil.get(context, "person_1_id", 0L));
        // A Double is kept as its text and read back with a String default.
        assertEquals("1.5", SPUtil.get(context, "charge", ""));
        // With a Double default the stored text is not found, and get returns null rather than the
        // default.
        assertNull(SPUtil.get(context, "charge", 1.0d));
        // Reading the file directly shows the value was stored as the string 1.5.
        assertEquals("1.5", context.getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE).getString("charge", null));

        SPUtil.remove(context, "person_1_n");
        assertFalse(SPUtil.contains(context, "person_1_n"));
    }
}
