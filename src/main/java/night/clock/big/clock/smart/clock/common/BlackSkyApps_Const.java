package night.clock.big.clock.smart.clock.common;

/**
 * Ad switches and ad unit ids read by every screen that shows ads. The ids are the ad network's
 * public test units.
 */
public class BlackSkyApps_Const {

    public static final boolean isActive_adMob = true;

    public static final String BANNER_AD_PUB_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String INTERSTITIAL_AD_PUB_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String APP_OPEN_AD_PUB_ID = "ca-app-pub-3940256099942544/3419835294";
}
