/*
 * Checks the FirebaseHelper utilities. These cover resolving the Google app id, mapping a
 * lightness value to a grey ARGB colour, and normalising lists. Typed Bundle reads with defaults,
 * index-mapped lookups and storing a number under "value" are covered as well.
 */
package app.firebase.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import com.garrano.frasesparaconquistar.R;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseHelperTest {
    @Test
    public void appIdColoursListsAndBundles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With "" the app's own google_app_id string comes back; with "android" the result is
        // null.
        assertEquals(context.getString(R.string.google_app_id), FirebaseHelper.getGoogleAppId(context, ""));
        assertNull(FirebaseHelper.getGoogleAppId(context, "android"));

        // Lightness maps to a grey: 0.5 gives black and 99.5 gives white. 50 gives 0x77 in each
        // channel, and 1.5 gives 0x05.
        assertEquals(0xFF000000, FirebaseHelper.labToArgb(0.5f));
        assertEquals(0xFFFFFFFF, FirebaseHelper.labToArgb(99.5f));
        assertEquals(0xFF777777, FirebaseHelper.labToArgb(50f));
        assertEquals(0xFF050505, FirebaseHelper.labToArgb(1.5f));

        // An empty list becomes the shared empty list, and one element becomes a singleton list.
        // Two or more are returned as the same object.
        assertSame(Collections.emptyList(), FirebaseHelper.listOrEmpty(new ArrayList<>()));
        assertEquals(Collections.singletonList("a").getClass(), FirebaseHelper.listOrEmpty(new ArrayList<>(Arrays.asList("a"))).getClass());
        List<Integer> two = Arrays.asList(1, 2);
        assertSame(two, FirebaseHelper.listOrEmpty(two));

        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // A missing key gives the default, and a supertype such as CharSequence accepts a String.
        // A mismatched type throws IllegalStateException naming the key, the expected type and the
        // actual type.
        assertEquals("d", FirebaseHelper.getBundleValue(bundle, "x", String.class, "d"));
        assertEquals("v", FirebaseHelper.getBundleValue(bundle, "k", CharSequence.class, "d"));
        try {
            FirebaseHelper.getBundleValue(bundle, "k", Long.class, null);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("'k' expected [java.lang.Long] but was [java.lang.String]"));
        }
        String[] keys = {"a", null, "c"};
        // null matches the null key at index 1 and gives "2"; "c" sits at index 2, which has no
        // value, so the result is null.
        assertEquals("2", FirebaseHelper.lookupMappedValue(null, keys, new String[]{"1", "2"}));
        assertNull(FirebaseHelper.lookupMappedValue("c", keys, new String[]{"1", "2"}));
        // An int is stored as the string "3", while a long stays a long under the same "value"
        // key.
        FirebaseHelper.putBundleValue(bundle, 3);
        assertEquals("3", bundle.getString("value"));
        FirebaseHelper.putBundleValue(bundle, 4L);
        assertEquals(4L, bundle.getLong("value"));
    }
}
