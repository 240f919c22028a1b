// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class PlaybackEmitterFactory implements InstanceProvider{
public PlaybackEmitterFactory(InstanceProvider a){}
public Object get(){return null;}
}
