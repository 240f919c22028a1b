// Stand-in for a Clearcut log entry (library fragment support; not the real SDK).
package unnamed;
public class vu3 {}
