// Stand-in for an ad SDK injection component (library fragment support; not the real SDK).
package unnamed;
public class RequestComponentImpl extends RequestComponent{
public RequestComponentImpl(DaggerComponent a,RequestModule b,AdRequestModule c,Object d){}
}
