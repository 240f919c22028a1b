// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
public class FixedMap{
public static FixedMap of(String a,Object b,String c,Object d,String e,Object f,String g,Object h,String i,Object j){return null;}
}
