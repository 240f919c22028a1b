// Stand-in for a Clearcut log event (library fragment support; not the real SDK).
package unnamed;
public class ji3 {
public boolean b_7;
public long a;
public long b;
public int c_2;
public byte[] b_5;
public int b_3;
}
