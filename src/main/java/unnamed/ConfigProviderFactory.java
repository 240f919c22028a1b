/*
 * Builds a ConfigProvider from the settings of the ConfigStore supplied by the provider.
 */
package unnamed;

public final class ConfigProviderFactory
  implements InstanceFactory
{
  public final InstanceProvider<ConfigStore> configSource;
  
  public ConfigProviderFactory(InstanceProvider<ConfigStore> configSource)
  {
    this.configSource = configSource;
  }
  
  @Override
  public final Object get()
  {
    // A new ConfigProvider is built on each get, and AppComponent wraps this factory in
    // CachedProvider.of.
    ConfigProvider provider = new ConfigProvider(configSource.get().settings);
    Utils.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
