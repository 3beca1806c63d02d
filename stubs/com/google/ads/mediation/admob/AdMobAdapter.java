// Stand-in for the AdMob mediation adapter (the SDK is not served here): the key under which a
// request carries AdMob's own extras, such as "npa".
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
