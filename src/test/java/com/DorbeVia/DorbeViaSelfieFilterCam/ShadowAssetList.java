package com.DorbeVia.DorbeViaSelfieFilterCam;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.TreeSet;

/**
 * Part of the host's set-up (registered for every run in robolectric.properties): Android lists
 * the entries of an asset folder ("Abs"), Robolectric lists it deeply ("Abs/1.png").
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class ShadowAssetList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] deep = ShadowArscAssetManager10.nativeList(ptr, path);
        TreeSet<String> names = new TreeSet<>();
        // A null listing gives an empty array.
        for (String name : deep == null ? new String[0] : deep) {
            // Keeps only the first segment; the TreeSet drops repeats and sorts, so "Abs/1.png"
            // and "Abs/2.png" list as one "Abs".
            names.add(name.split("/")[0]);
        }
        return names.toArray(new String[0]);
    }
}
