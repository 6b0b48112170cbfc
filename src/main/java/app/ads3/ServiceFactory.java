/*
 * Builds one of two services, chosen by which constructor ran. In kind 0, a Context from first,
 * Settings and AdParams feed a ConfiguredAd, or create returns null when params.options is null.
 * In kind 1, all five providers feed a new PingService on every create call.
 */
package app.ads3;

import android.content.Context;

public final class ServiceFactory implements Provider2 {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int kind;
    public final Object fifth;

    // For kind 0
    public ServiceFactory(checks.NullCheck fifth, Provider first, Provider second, Provider third, Provider fourth) {
        this.kind = 0;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // For kind 1
    public ServiceFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0: {
                Context context = (Context) first.get();
                // In kind 0, second and third are cast to SettingsProvider and ParamsProvider
                // rather than read with get, so they must implement those types or a
                // ClassCastException follows.
                Settings settings = ((SettingsProvider) second).provide();
                AdParams params = ((ParamsProvider) third).provide();
                return params.options != null ? new ConfiguredAd(context, settings, params.options, params.info.tag) : null;
            }
            default: {
                // In kind 1, first must be a ContextProvider and fifth a Provider for these casts
                // to succeed.
                Context context = ((ContextProvider) first).provide();
                PingStore pingStore = (PingStore) second.get();
                PingData pingData = (PingData) third.get();
                DataReader reader = (DataReader) fourth.get();
                AudioInfo audio = (AudioInfo) ((Provider) fifth).get();
                return new PingService(context, pingStore, pingData, reader, audio);
            }
        }
    }
}
