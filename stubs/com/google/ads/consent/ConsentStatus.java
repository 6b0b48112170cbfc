// Stand-in for the Google consent library's ConsentStatus: the user's choice of ads.
package com.google.ads.consent;

/**
 * No UNKNOWN value, unlike the consent library's enum.
 */
public enum ConsentStatus {
    NON_PERSONALIZED,
    PERSONALIZED
}
