// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ToolsFactory implements ValueProvider{
public ToolsFactory(InstanceProvider a,InstanceProvider b){}
public Object get(){return null;}
public static ToolsFactory create(InstanceProvider a,InstanceProvider b,InstanceProvider c,InstanceProvider d,InstanceProvider e,InstanceProvider f){return null;}
}
