/*
 * Opens the ad consent form from the about-us screen. It builds a form with the privacy policy URL
 * and both personalized and non-personalized options. It stores the form on the activity and
 * starts loading it, and ConsentFormResultListener shows the form and records the result.
 */
package app.ui.listeners;

import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.garrano.frasesparaconquistar.activities.AboutUsActivity;

import java.net.MalformedURLException;
import java.net.URL;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

	public final AboutUsActivity activity;

	public PrivacyPolicyClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String privacyUrl = "https://privacy.example/policy";
		URL url = null;
		try {
			url = new URL(privacyUrl);
		} catch (MalformedURLException ignored) {
		}

		// The form is stored on the activity before load() because
		// ConsentFormResultListener.onConsentFormLoaded shows it by reading activity.consentForm.
		ConsentForm.Builder form = new ConsentForm.Builder(activity, url);
		form.withListener(new ConsentFormResultListener(activity));
		form.withPersonalizedAdsOption();
		form.withNonPersonalizedAdsOption();
		activity.consentForm = new ConsentForm(form);
		// Loading runs asynchronously, so nothing appears until the listener's loaded callback
		// fires.
		activity.consentForm.load();
	}
}
