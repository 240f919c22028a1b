// Stand-in for an ad SDK injection module (library fragment support; not the real SDK).
package unnamed;
import android.view.View;
import java.util.Set;
public class ViewConfig{public PrefsStore prefsStore;public View view;public DisplayConfig configuration;public PreferenceSource preferenceSource;public RequestBody provideRequestBody(Set s){return null;}}
