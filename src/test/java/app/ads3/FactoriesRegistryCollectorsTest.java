/*
 * Covers several ads helpers. AdExposureTracker sends begin and end exposure through one of two
 * ExposureService paths. AdsResponseTransformer returns the ads array and re-queues the request.
 * ProviderRegistry looks sources up by name, fallback, kind and alias. The service and stream
 * factories build from their providers, and SignalCollector and TaskChain complete only when their
 * work does. Some cases change static or singleton state: ServiceLocator,
 * ExposureService.callbacks and ConfigReader.
 */
package app.ads3;

import static org.junit.Assert.*;

import android.content.Context;

import app.ads4.ConfigReader;
import app.services.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FactoriesRegistryCollectorsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void exposureSentOncePerChangeByCallbackOrMethod() {
        // Records which path sent each exposure change, so one list shows both the order and the
        // route taken.
        List<String> calls = new ArrayList<>();
        ExposureService service = new ExposureService() {
            @Override public void runCallback(String name, ExposureCallback cb) { calls.add("callback " + name); super.runCallback(name, cb); }
            @Override public void invokeMethod(Context c, String id, String name) { calls.add("method " + name); super.invokeMethod(c, id, name); }
        };
        ServiceLocator.INSTANCE.exposureService = service;
        AdExposureTracker tracker = new AdExposureTracker(context, "unit-1");
        tracker.onEvent(new ExposureEvent(true)); // no analytics yet: nothing, and not recorded
        service.analytics = new ExposureService.Analytics() {
            @Override public void beginAdUnitExposure(String id) { calls.add("begin " + id); }
            @Override public void endAdUnitExposure(String id) { calls.add("end " + id); }
        };
        // The static callbacks flag sends the change through runCallback; once it is false, the
        // change goes through invokeMethod instead.
        ExposureService.callbacks = true;
        tracker.onEvent(new ExposureEvent(true));
        // A second identical event adds nothing to calls, so only a change in exposure is sent.
        tracker.onEvent(new ExposureEvent(true));
        ExposureService.callbacks = false;
        tracker.updateExposure(false);
        // An empty ad unit id adds nothing to calls.
        new AdExposureTracker(context, "").updateExposure(true);
        assertEquals(List.of("callback beginAdUnitExposure", "begin unit-1", "method endAdUnitExposure", "end unit-1"), calls);
    }

    @Test
    public void responseGivesAdsAndRequeuesRequest() throws Exception {
        AdsOwner owner = new AdsOwner();
        AdRequest request = new AdRequest();
        AdsResponseTransformer transformer = new AdsResponseTransformer(owner, request);
        // The "ads" array is taken from inside "json", and the request is put back at the head of
        // the owner's request queue.
        ResultFuture ads = transformer.transform(new JSONObject("{\"success\":true,\"json\":{\"ads\":[{},{}]}}"));
        assertEquals(2, ((JSONArray) ads.get()).length());
        assertSame(request, owner.requestQueue.items.peekFirst().get());
        // A response without the expected fields fails with AdProcessingException.
        assertThrows(AdProcessingException.class, () -> transformer.transform(new JSONObject("{}")));
    }

    @Test
    public void registryFindsByNameFallbackKindAndAlias() {
        SingleResult one = new SingleResult();
        List<SingleResult> list = List.of(one);
        ServiceSource named = () -> one;
        ProviderLookup fallback = (kind, id) -> "f".equals(id) ? () -> one : null;
        Map<String, ServiceSource> byAlias = Map.of("a", () -> one);
        Map<String, ListSource> byKind = Map.of("k", () -> list);
        ProviderRegistry registry = new ProviderRegistry(Map.of("n", named), byAlias, byKind, () -> fallback, new RegistryConfig("options"));
        // A name hit returns the named source itself, whatever the first argument.
        assertSame(named, registry.find(9, "n"));
        // "f" is not a name, so the fallback lookup answers, and its single result comes back
        // wrapped as a MappedResult list.
        assertEquals(list, ((MappedResult) registry.find(1, "f").get()).results);
        // With null config options the fallback is not used, and the lookup returns null.
        assertNull(new ProviderRegistry(Map.of(), byAlias, byKind, () -> fallback, new RegistryConfig(null)).find(1, "f"));
        // A kind lookup with 4 returns a MappedResult over the very same list.
        assertSame(list, ((MappedResult) registry.find(4, "k").get()).results);
        assertEquals(list, ((MappedResult) registry.find(4, "a").get()).results);
        // The same alias with 2 returns null, so the first argument decides whether aliases are
        // searched.
        assertNull(registry.find(2, "a"));
    }

    @Test
    public void factoriesBuildFromTheirProviders() {
        AdSettings adSettings = new AdSettings();
        // The factory copies the context and settings from its providers into the created object.
        ContextConfigProvider config = new ContextConfigProviderFactory(() -> context, () -> adSettings).create();
        assertSame(context, config.context);
        assertSame(adSettings, config.settings);

        Settings settings = new Settings();
        SettingsProvider settingsProvider = () -> settings;
        // The ParamsProvider form returns a ConfiguredAd carrying the options and the info tag;
        // with null options and info it returns null.
        ConfiguredAd ad = (ConfiguredAd) new ServiceFactory((checks.NullCheck) null, () -> context, settingsProvider,
                (ParamsProvider) () -> new AdParams("options", new AdParams.Info("tag")), null).create();
        assertSame(settings, ad.settings);
        assertEquals("options", ad.options);
        assertEquals("tag", ad.tag);
        assertNull(new ServiceFactory((checks.NullCheck) null, () -> context, settingsProvider,
                (ParamsProvider) () -> new AdParams(null, null), null).create());
        PingStore store = new PingStore();
        AudioInfo audio = new AudioInfo();
        // The ContextProvider form builds a PingService holding the context, the ping store and
        // the audio info.
        PingService pings = (PingService) new ServiceFactory((ContextProvider) () -> context, () -> store, () -> null,
                DataReader::new, () -> audio).create();
        assertSame(context, pings.context);
        assertSame(store, pings.pingStore);
        assertSame(audio, pings.audio);

        PrimarySource first = new PrimarySource();
        SecondarySource second = new SecondarySource();
        // The first source is used unless PREFER_SECOND_SOURCE is set; the finally block restores
        // the flag because ConfigReader.INSTANCE is shared with other tests.
        StreamFactory streams = new StreamFactory(() -> first, () -> second);
        assertSame(first, ((SourceStream) streams.create()).source);
        ConfigReader.INSTANCE.store.set(ConfigKeys.PREFER_SECOND_SOURCE, true);
        try {
            assertSame(second, ((SourceStream) streams.create()).source);
        } finally {
            ConfigReader.INSTANCE.store.set(ConfigKeys.PREFER_SECOND_SOURCE, false);
        }
    }

    @Test
    public void collectorLoadsOnExecutorAndChainWaitsForAll() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // Queued rather than run, so the test can check both tasks before any loading happens.
        Executor executor = queued::add;
        SignalCollector collector = SignalCollector.create(context, executor, new CollectorConfig(), new BasicInitOptions(true));
        assertFalse(collector.initTask.isSuccessful() || collector.readyTask.isSuccessful());
        // Runs queued work first in, first out until nothing is left, including anything queued by
        // earlier work.
        while (!queued.isEmpty()) {
            queued.remove(0).run();
        }
        assertSame(collector.statusProvider, collector.initTask.getResult());
        assertSame(collector.signalProvider, collector.readyTask.getResult());
        // With initialization disabled, the init task gives StatusProvider.DEFAULT.
        SignalCollector disabled = SignalCollector.create(context, executor, null, new BasicInitOptions(false));
        assertSame(StatusProvider.DEFAULT, disabled.initTask.getResult());

        ResultFuture pending = new ResultFuture();
        ChainedTask chained = new TaskChain(new TaskRunner(Runnable::run), "key",
                List.of(pending, FutureUtil.immediate("b"))).chain(() -> "done");
        assertFalse(chained.result.isDone());
        pending.completeExceptionally(new IllegalStateException());
        assertEquals("done", chained.result.get());
        assertTrue(chained.all.isDone());
    }
}
