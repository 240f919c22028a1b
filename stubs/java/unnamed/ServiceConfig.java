// Stand-in for an ad SDK service config (library fragment support; not the real SDK).
package unnamed;
public class ServiceConfig {}
