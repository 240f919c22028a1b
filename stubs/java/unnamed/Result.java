// Stand-in for a Play services Result (library fragment support; not the real SDK).
package unnamed;
public interface Result {}
