// Stand-in for the Clearcut logger API (library fragment support; not the real SDK).
package unnamed;
public interface qv {}
