// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
import java.util.Map;
public class MapEntries{
public static void putEnumKey(Enum a,String b,ValueProvider c,String d,Map e,Enum f,ValueProvider g){}
public static void putStringKey(String a,String b,ValueProvider c,String d,Map e,String f,ValueProvider g){}
}
