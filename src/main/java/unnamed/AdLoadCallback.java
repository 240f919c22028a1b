/*
 * Callback notified with a loaded ad, and again when the ad is closed.
 */
package unnamed;

public interface AdLoadCallback<AdT> {
  void onAdLoaded(AdT ad);

  void onAdClosed();
}
