// Stand-in for the ads SDK, which no registry here serves; it reaches no ad server.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
