// Stand-in for the Facebook Audience Network load error; with no ad network here, the only one is no fill.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the real class.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
