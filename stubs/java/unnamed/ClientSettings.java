// Stand-in for Play services client settings (library fragment support; not the real SDK).
package unnamed;
public class ClientSettings {}
