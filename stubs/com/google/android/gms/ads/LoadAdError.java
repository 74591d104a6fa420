// Stand-in for the ads SDK, which no registry here serves; it reaches no ad server.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
