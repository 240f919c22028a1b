// Stand-in for a resource load failure (library fragment support; not the real library).
package unnamed;
public class ResourceLoadException extends Exception {}
