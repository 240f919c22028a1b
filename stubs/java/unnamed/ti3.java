// Stand-in for Clearcut client info (library fragment support; not the real SDK).
package unnamed;
public class ti3 {
public String d;
public int b;
public ti3(String p, int v, int e, String n, String a, String x, boolean an, ai3 q) {}
}
