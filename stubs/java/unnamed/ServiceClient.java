// Stand-in for an ad SDK service client (library fragment support; not the real SDK).
package unnamed;
public class ServiceClient {}
