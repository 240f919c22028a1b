// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
public class RequestContext{
public RequestContext(Context a,VersionInfo b,AppInfo c,TaskExecutor d){}
}
