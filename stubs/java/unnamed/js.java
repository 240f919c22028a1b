// Stand-in for an ad SDK message (library fragment support; not the real SDK).
package unnamed;
public class js {}
