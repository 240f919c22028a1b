// Stand-in for Clearcut sampling rules (library fragment support; not the real SDK).
package unnamed;
import java.util.List;
public class ei3 {
public static ei3 zzbir;
public List zzbiq;
public static class b extends me3 {
public static b zzbiv;
public int zzbb;
public long zzbit;
public long zzbiu;
public String zzbis;
public int zzya;
public static void k(b r, String s) {}
}
}
