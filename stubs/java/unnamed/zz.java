// Stand-in for a Play services base client (library fragment support; not the real SDK).
package unnamed;
public class zz {
public interface c {}
}
