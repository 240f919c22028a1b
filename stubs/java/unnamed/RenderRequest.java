// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
public class RenderRequest{
public RenderRequest(ServerResponse a,ResponseConfig b,SessionState c,LifecycleEmitter d,VersionInfo e,ResponseIdentifier f){}
}
