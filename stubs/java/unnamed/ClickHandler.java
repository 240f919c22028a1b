// Stand-in for an ad SDK click handler (library fragment support; not the real SDK).
package unnamed;
public class ClickHandler {}
