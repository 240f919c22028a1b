// Stand-in for an ad SDK config provider (library fragment support; not the real SDK).
package unnamed;
public class ConfigProvider {
public ConfigProvider(Object settings) {}
}
