// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class StateHolderFactory implements InstanceProvider{
public StateHolderFactory(InstanceProvider a){}
public Object get(){return null;}
}
