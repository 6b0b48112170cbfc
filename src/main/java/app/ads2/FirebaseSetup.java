/*
 * Stateless singleton that implements several single-method callback interfaces at once, so
 * INSTANCE can be passed wherever any of them is expected. It supplies the remote-config cache
 * duration, a digest lookup, an empty TreeMap factory and a settings-fetch callback that only logs
 * failures; invoke does nothing.
 */
package app.ads2;

import android.util.Log;

import app.crypto.KeyPairFactory;
import app.factories.CrashReporterHook;
import app.flags.AnalyticsConnector;
import app.measurement.ConfigSource;
import app.measurement.EmptyLogSink;
import app.measurement.LogSinks;
import app.registry.RemoteConfigRegistry;
import app.tasks.CrashlyticsCallback;
import tasks.SettingsTask;

import com.karumi.dexter.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.TreeMap;

public final class FirebaseSetup implements AnalyticsConnector, CrashlyticsCallback, CrashReporterHook, ConfigSource, KeyPairFactory {
    public static final FirebaseSetup INSTANCE = new FirebaseSetup();
    public static final int[] attributeIds = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};

    @Override
    public Object getValue() {
        EmptyLogSink setting = LogSinks.adIdCacheDuration;
        return RemoteConfigRegistry.INSTANCE.getFlags().getCacheDuration();
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public void invoke() {
    }

    @Override
    public Object construct() {
        return new TreeMap();
    }

    @Override
    public Object then(SettingsTask settingsTask) {
        if (!settingsTask.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", settingsTask.getException());
        }
        return null;
    }
}
