// Stand-in for an ad SDK config store (library fragment support; not the real SDK).
package unnamed;
public class ConfigStore {
public Object settings;
}
