// Stand-in for the ad SDK's ad listener: told when an interstitial is closed.
package unnamed;

public interface AdCloseListener {
    void onAdClosed();
}
