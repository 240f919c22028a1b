// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
import android.view.View;
import java.util.concurrent.Executor;
public class DefaultViewHandle extends ViewHandle{public DefaultViewHandle(PackageDetails a,Context b,PrefsStore c,View d,DisplayConfig e,PreferenceSource f,EventSink g,IdDispatcher h,LazyValue i,Executor j){}}
