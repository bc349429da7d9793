package com.jalnotra.mobile.leerlamano.data;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.google.ads.ao;
import com.google.ads.as;
import com.google.ads.x;
import com.jalnotra.mobile.leerlamano.R;
import com.jalnotra.mobile.leerlamano.service.BackgroundMusicService;

/**
 * Holds the activity, which is the Context for both the layout lookup and the service intent.
 */
public final class AdBannerController implements x {
	private final Activity activity;

	/**
	 * Constructor de la clase controller que me muestra los banner, recibe como parametro
	 * la activity en la que se muestran.
	 * @param activity - Activity en la que se muestran los banner.
	 */
	public AdBannerController(Activity activity) {
		super();
		this.activity = activity;
	}

	/** Detiene la musica de fondo. */
	@Override
	public final void a() {
		Intent stopIntent = new Intent(this.activity, BackgroundMusicService.class);
		this.activity.stopService(stopIntent);
	}
	
	/**
	 * Requires the activity layout to contain adLinearLayout. Each call adds one more banner to
	 * it.
	 */
	public final void showAds() {
		final LinearLayout layout = (LinearLayout) this.activity.findViewById(R.id.adLinearLayout);		
		// Create the adView
	    final AdView adView = new AdView(this.activity, as.a, "YOUR_AD_UNIT_ID");
	    // Add the adView to it
	    layout.addView(adView);
	    // Initiate a generic request to load it with an ad
	    final ao adrequest = new ao();
	    adrequest.b(ao.a);
	    adrequest.b("YOUR_TEST_DEVICE_ID");
       
	    adView.a(adrequest);
	    // Hands this controller, and with it a(), to the ad view.
	    adView.a(this);
	}
}
