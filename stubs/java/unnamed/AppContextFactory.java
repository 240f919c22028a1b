// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
public class AppContextFactory{
public static Context provide(AppModule m){return null;}
}
