// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
public class SetProvider implements InstanceProvider{
public static SetProviderBuilder builder(int a,int b){return new SetProviderBuilder();}
public Object get(){return null;}
}
