// Stand-in for the Clearcut Api client builder (library fragment support; not the real SDK).
package unnamed;
public class pv extends Api.ClientBuilder<mi3, Object> {}
