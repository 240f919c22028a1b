// Stand-in for an ad SDK config entry (library fragment support; not the real SDK).
package unnamed;
public class ConfigEntry {}
