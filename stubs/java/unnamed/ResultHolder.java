// Stand-in for the activity holder of a result callback (library fragment support; not the real SDK).
package unnamed;
import android.app.Activity;
public class ResultHolder {
public Host host;
public static class Host {
public ResultActivity activity;
}
public static class ResultActivity extends Activity {
public String result;
}
}
