// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class VersionInfoFactory{
public static VersionInfo provide(AppModule m){return null;}
public static VersionInfo provide(VersionModule m){return null;}
}
