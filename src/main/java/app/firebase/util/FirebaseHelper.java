/*
 * Singleton that answers several callback and factory interfaces with small fixed bodies. It sits
 * next to static helpers that share no mutable state: color-space constants and conversions,
 * Bundle and list utilities, and a lookup of the google_app_id resource. The static methods do not
 * depend on one another's results, so they can be called in any order.
 */
package app.firebase.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import i6.AnalyticsEventReceiver;

import j6.RemoteFlags;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

import o6.SettingSupplier;

public class FirebaseHelper implements AnalyticsEventReceiver, na.Hook, SettingSupplier, q3.EngineFactory, n8.ObjectFactory {
    /**
     * INSTANCE and SHARED_INSTANCE are two distinct objects, so identity comparisons between them
     * are false.
     */
    public static final FirebaseHelper INSTANCE = new FirebaseHelper();
    /**
     * Row-major 3x3 matrix from XYZ to CAM16 cone responses; CAM16_RGB_TO_XYZ is its inverse, e.g.
     * row 0 here times column 0 there sums to about 1.0.
     */
    public static final float[][] XYZ_TO_CAM16_RGB = {{0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] CAM16_RGB_TO_XYZ = {{1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};
    public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};
    public static final int[] ANIMATED_STATE_LIST_DRAWABLE_ATTRS = {android.R.attr.dither, android.R.attr.visible,
            android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration};
    public static final int[] STATE_ITEM_ATTRS = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] TRANSITION_ATTRS = {android.R.attr.drawable, android.R.attr.toId,
            android.R.attr.fromId, android.R.attr.reversible};
    public static final FirebaseHelper SHARED_INSTANCE = new FirebaseHelper();

    public static String getGoogleAppId(Context context, String applicationId) {
        // A null context fails fast with a NullPointerException carrying "null reference".
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        String str = "google_app_id";
        // A null or empty applicationId falls back to the context's own package for the resource
        // search.
        if (TextUtils.isEmpty(applicationId)) {
            applicationId = context.getPackageName();
        }
        int resourceId = resources.getIdentifier(str, "string", applicationId);
        str = null;
        // getIdentifier returns 0 when no such string resource exists, so null comes back without
        // trying getString.
        if (resourceId == 0) {
            return str;
        }
        try {
            return resources.getString(resourceId);
        } catch (Resources.NotFoundException e) {
            return str;
        }
    }

    /**
     * Ignores the bundle and only writes a debug line when the FirebaseCrashlytics tag is loggable
     * at level 3, which is Log.DEBUG.
     */
    @Override
    public void c(Bundle params) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public Object zza_2() {
        return RemoteFlags.INSTANCE.getFlags().getAdIdCacheDuration();
    }

    // Converts an L* lightness to the matching gray ARGB color.
    public static int labToArgb(float l) {
        int res;
        // Below 1 the result is opaque black (0xFF000000), above 99 opaque white (0xFFFFFFFF).
        if (l < 1.0F) {
            res = -16777216;
        } else if (l > 99.0F) {
            res = -1;
        } else {
            // Worked example l = 50: fy = 66/116 = 0.569 and fy cubed = 0.184, so x, y and z all
            // equal 0.184, becoming 17.5, 18.4 and 20.1 after white point scaling, a neutral gray.
            float fy = (l + 16.0F) / 116.0F;
            boolean yIsLinear = l > 8.0F;
            // l/903.2963 equals (fy*116-16)/903.2963, so y matches x and z, and the l > 8 cutoff
            // meets the 0.008856452 cube cutoff at the same point.
            float y = yIsLinear ? fy * fy * fy : l / 903.2963F;
            float fyCubed = fy * fy * fy;
            boolean aboveEpsilon = fyCubed > 0.008856452F;
            float x = aboveEpsilon ? fyCubed : (fy * 116.0F - 16.0F) / 903.2963F;
            float z = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : fyCubed;
            float[] whitePoint = WHITE_POINT_D65;
            res = f0.ColorConversion.xyzToArgb(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
        }

        return res;
    }

    // Linearizes an sRGB channel (0..255) and scales it to 0..100.
    public static float rgbToLuminance(int x) {
        // Worked example: x = 255 gives 1.0, the power branch returns 1.0, so the result is 100; x
        // = 10 gives 0.0392, under 0.04045, so 0.0392/12.92*100 = 0.30.
        float linear = (float) x / 255.0F;
        float r = linear <= 0.04045F ? linear / 12.92F : (float) Math.pow((double) ((linear + 0.055F) / 1.055F), (double) 2.4F);
        return r * 100.0F;
    }

    public static final List singletonList2(Object element) {
        List list = Collections.singletonList(element);
        return list;
    }

    /**
     * Sizes 0 and 1 come back as new immutable lists, while larger lists come back as the same
     * object, not a copy; a null list throws at size().
     */
    public static final List listOrEmpty(List list) {
        List result;
        switch (list.size()) {
            case 0:
                result = Collections.emptyList();
                break;
            case 1:
                result = singletonList2(list.get(0));
                break;
            default:
                result = list;
        }

        return result;
    }

    // Relative luminance Y of L* 50.
    public static float midGrayLuminance() {
        // (50+16)/116 = 0.569, and cubing it gives 0.184, so the result is about 18.42.
        double y = (50.0F + 16.0) / 116.0;
        return (float) Math.pow(y, 3.0) * 100.0F;
    }

    // Maps a zero-based value to its one-based counterpart, falling back to 1.
    public static int findOneBasedIndex(int value) {
        // Example: value 0 returns 1 and value 2 returns 3, while any value outside 0..2, such as
        // -1 or 5, also returns 1.
        int[] oneBasedValues = {1, 2, 3};
        for (int index = 0; index < 3; index++) {
            int oneBased = oneBasedValues[index];
            int zeroBased = oneBased - 1;
            if (oneBased == 0) {
                throw null;
            }
            if (zeroBased == value) {
                return oneBased;
            }
        }
        return 1;
    }

    /**
     * A missing key or a stored null yields defaultValue. A value whose class is neither type nor
     * a subtype of it throws IllegalStateException, e.g. a Long under a key expected as String.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        } else {
            if (!type.isAssignableFrom(value.getClass())) {
                throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), value.getClass().getCanonicalName()));
            } else {
                return value;
            }
        }
    }

    /**
     * Scans the parallel arrays up to the shorter length and returns the value at the first
     * matching key. A null key matches a null entry, and null is returned both for no match and
     * for a key mapped to null.
     */
    public static String lookupMappedValue(String key, String[] keys, String[] values) {
        int length = Math.min(keys.length, values.length);

        for (int i = 0; i < length; ++i) {
            if ((key == null && keys[i] == null) || (key != null && key.equals(keys[i]))) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Double and Long keep their numeric type under the key "value". Anything else, e.g. Integer
     * 5, is stored as the string "5", and a null value throws at toString.
     */
    public static void putBundleValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Number) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Number) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * Uses the platform's default provider search when provider is null and that provider
     * otherwise; an unknown algorithm throws NoSuchAlgorithmException.
     */
    @Override
    public Object a(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        } else {
            return KeyPairGenerator.getInstance(algorithm, provider);
        }
    }

    @Override
    public void b() {
    }

    /**
     * Each call returns a new, empty, sorted map that supports concurrent access.
     */
    @Override
    public Object e() {
        return new ConcurrentSkipListMap<>();
    }
}
