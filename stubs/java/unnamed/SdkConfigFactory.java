// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SdkConfigFactory{public static SdkConfig provide(SdkConfigModule m){return null;}}
