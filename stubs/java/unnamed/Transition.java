// Stand-in for a support-library transition (library fragment support; not the real library).
package unnamed;
public class Transition {
public interface Callback {}
}
