// Stand-in for an ad SDK web view host (library fragment support; not the real SDK).
package unnamed;
public class WebViewHost {
public HostViewClient getViewClient() { return null; }
}
