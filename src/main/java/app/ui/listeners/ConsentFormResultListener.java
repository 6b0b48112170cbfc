/*
 * Reacts to the consent form that PrivacyPolicyClickListener builds and loads. Once the form has
 * loaded it is shown, and when it closes the chosen ad personalization is written to AdManager and
 * a new ad request is built.
 */
package app.ui.listeners;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.garrano.frasesparaconquistar.activities.AboutUsActivity;

import app.ads.AdManager;

public final class ConsentFormResultListener extends ConsentFormListener {
	public final AboutUsActivity activity;

	public ConsentFormResultListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
		AdManager.personalizedAds = consentStatus == ConsentStatus.PERSONALIZED;
		AdManager.instance.buildAdRequest();
	}

	@Override
	public final void onConsentFormLoaded() {
		// Reads the form from the activity, so the activity's consentForm must be assigned before
		// load() is called.
		activity.consentForm.show();
	}

	@Override
	public final void onConsentFormError(String errorDescription) {

	}

	@Override
	public final void onConsentFormOpened() {

	}
}
