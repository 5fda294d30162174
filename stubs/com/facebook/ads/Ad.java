// Stand-in for the Facebook Audience Network ad type; ad services are not rebuilt here.
package com.facebook.ads;

/**
 * Declares none of the real interface's methods, such as destroy.
 */
public interface Ad {
}
