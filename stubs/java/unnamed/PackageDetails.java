// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
public class PackageDetails{public PackageDetails(SessionInfo a,Signals b,SessionState c,RequestBody d,Object e,AppDetails f){}}
