/*
 * Creates a new ContextConfigProvider on each create call, reading the Context and AdSettings from
 * the two suppliers at that moment. A supplier that returns another type causes a
 * ClassCastException.
 */
package app.ads3;

import android.content.Context;

import java.util.function.Supplier;

public final class ContextConfigProviderFactory implements Provider2 {
  public final Supplier contextProvider;

  public final Supplier settingsProvider;

  public ContextConfigProviderFactory(Supplier contextProvider, Supplier settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final ContextConfigProvider create() {
    Context context = (Context) contextProvider.get();
    AdSettings settings = (AdSettings) settingsProvider.get();
    return new ContextConfigProvider(context, settings);
  }
}
