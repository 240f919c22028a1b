// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class MetadataEmitterFactory implements InstanceProvider{
public MetadataEmitterFactory(InstanceProvider a){}
public Object get(){return null;}
}
