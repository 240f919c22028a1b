// Stand-in for an ad SDK injection module (library fragment support; not the real SDK).
package unnamed;
import java.util.Set;
public class ContributorModule{public Object reporter;public Set<ListenerEntry<RequestContributor>> requestContributors;}
