// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
public class AdSnapshot{public AdSnapshot(RendererDispatcher a,UserState b,SignalSource c,RequestBody d,Object e,BridgeDispatcher f,BridgeRegistry g){}}
