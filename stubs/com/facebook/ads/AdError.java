// Stand-in for the Facebook Audience Network SDK (not served here): see adstub.StandInAds.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
