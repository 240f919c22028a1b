// Stand-in for the Clearcut logger client (library fragment support; not the real SDK).
package unnamed;
public class mi3 {}
