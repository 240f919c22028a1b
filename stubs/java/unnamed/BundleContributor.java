// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
public class BundleContributor implements RequestContributor{public BundleContributor(Context a,VersionInfo b,Signals c,SdkConfig d){}}
