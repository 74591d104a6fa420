// Stand-in for the ads SDK, which no registry here serves; it reaches no ad server.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
