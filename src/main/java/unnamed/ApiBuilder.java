package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ApiBuilder extends hw.a {
    @Override
    public final hw.f a(Context context, Looper looper, b00 clientSettings, Object options, GoogleApiClient.b callbacks, GoogleApiClient.c listener) {
        // This adapter always throws, so it must never be used to build a client.
        throw new NoSuchMethodError();
    }
}
