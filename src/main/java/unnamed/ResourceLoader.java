/*
 * Contract for loading a Resource by name with a reload flag; DEFAULT holds a shared
 * DefaultResourceLoader.
 */
package unnamed;

public interface ResourceLoader
{
    public static final ResourceLoader DEFAULT = new DefaultResourceLoader();
    
    Resource load(final String name, final boolean reload) throws ResourceLoadException;
}
