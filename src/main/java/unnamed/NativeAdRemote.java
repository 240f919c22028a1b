/*
 * Declares the interface to a remote native ad through IInterface. It has getters for the ad's
 * text, images, icon, rating, price, extras and video controller, and setters for the media and
 * tracking views. It also has a call that registers views for tracking and a destroy call. Every
 * method declares RemoteException, so callers must handle a failed remote call on each access.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeAdRemote extends IInterface {
    boolean isMuted() throws RemoteException;

    void setMediaView(RemoteObjectRef mediaView) throws RemoteException;

    RemoteObjectRef getHeadline() throws RemoteException;

    void setTrackingView(RemoteObjectRef view) throws RemoteException;

    RemoteObjectRef getBody() throws RemoteException;

    NativeAssetSource getCallToAction() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    String getStore() throws RemoteException;

    String getPrice() throws RemoteException;

    List getImages() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    RemoteVideoController getVideoController() throws RemoteException;

    void destroy() throws RemoteException;

    double getStarRating() throws RemoteException;

    NativeImageSource getIcon() throws RemoteException;

    String getMediation() throws RemoteException;

    String getResponseId() throws RemoteException;

    float getMediaAspectRatio() throws RemoteException;

    String getLocation() throws RemoteException;

    boolean hasVideoContent() throws RemoteException;

    RemoteObjectRef getMediaView() throws RemoteException;

    /**
     * Takes three view references in a fixed order: the media view first, then the clickable
     * views, then the non-clickable ones.
     */
    void trackViews(RemoteObjectRef mediaView, RemoteObjectRef clickable, RemoteObjectRef nonClickable) throws RemoteException;
}
