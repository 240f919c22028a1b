// Stand-in for the ad SDK's ad request: no ad server here.
package unnamed;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
