// Stand-in for a loaded resource (library fragment support; not the real library).
package unnamed;
public class Resource {}
