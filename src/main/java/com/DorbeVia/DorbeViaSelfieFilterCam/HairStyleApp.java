package com.DorbeVia.DorbeViaSelfieFilterCam;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: sets up the image loading that the screens share.
 */
public class HairStyleApp extends Application {

    /**
     * Every screen may call this: isInited stops a second init, and the application context keeps
     * no activity referenced.
     */
    public static void init(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }
}
