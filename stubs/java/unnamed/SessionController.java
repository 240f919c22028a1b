// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
public class SessionController{
public SessionController(RenderRequest a,Context b,HostView c,ListenerRegistry d,ViewTracker e,ClickReporter f,SignalCollector g){}
}
