package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quavidex.mathsolutionclass8.activity.WebAd;

// Hands the loaded interstitial to WebAd, which shows it when the page is left.
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final WebAd webAd;

    public InterstitialLoadCallback(WebAd webAd) {
        this.webAd = webAd;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        webAd.interstitial = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        webAd.interstitial = null;
    }
}
