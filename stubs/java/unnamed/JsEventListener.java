// Stand-in for an ad SDK JS event listener (library fragment support; not the real SDK).
package unnamed;
public interface JsEventListener<T> {}
