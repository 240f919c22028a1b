// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class PlaybackPairFactory implements InstanceProvider{
public PlaybackPairFactory(ViewModule a,InstanceProvider b){}
public Object get(){return null;}
}
