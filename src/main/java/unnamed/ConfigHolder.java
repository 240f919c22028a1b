/*
 * Immutable pairing of a config entry with an integer mode, both fixed in the constructor.
 */
package unnamed;

public final class ConfigHolder
{
    public final ConfigEntry config;
    public final int mode;
    
    public ConfigHolder(final ConfigEntry config, final int mode) {
        this.config = config;
        this.mode = mode;
    }
}
