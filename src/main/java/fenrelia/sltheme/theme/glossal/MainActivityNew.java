/*
 * Shows a full-screen main screen that carries a banner, an interstitial and a StartApp splash,
 * and whose buttons send the user to store pages or to a help screen. onCreate sets up the window
 * and ad SDKs and loads both Google ads with one shared request. The lifecycle overrides forward
 * pause, resume and destroy to the ad objects. Back handling uses a flag set on the first press
 * and cleared two seconds later, so a second press within that time exits.
 */
package fenrelia.sltheme.theme.glossal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ShareCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivityNew extends Activity  {

    /**
     * Built when the field is set up, before onCreate, and driven by onPause and onResume.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    private AdView adView;
    /**
     * Set by the first back press and cleared two seconds later by a posted Runnable. While it is
     * true, the next back press exits.
     */
    private boolean doubleBackToExitPressedOnce= false;
    /**
     * The interstitial is created and loaded in onCreate. It is shown only from Help, and only if
     * it has finished loading.
     */
    private InterstitialAd Interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this and the fullscreen
        // flags come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The SDK is initialised before the splash is requested, since the splash depends on the
        // initialised SDK.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState);
        setContentView(R.layout.main_activity);
        Interstitial = new InterstitialAd(this);// Create the interstitial.
        // The ad unit ID comes from a string resource, so it can change without code edits.
        Interstitial.setAdUnitId(getResources().getString(R.string.ads_fill));

        adView = this.findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        // One request is built and passed to both the interstitial and the banner. The emulator
        // and one listed device receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("C31BCF595CAA557D3B87785C1077E155")
                .build();

        Interstitial.loadAd(adRequest);
        adView.loadAd(adRequest);

    }

    /**
     * Opens a store search by publisher. Google sends the user to the same URI.
     */
    public void All_Theme(View v) {

        final String marketuriString = "market://search?q=pub: ExamplePublisher";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void Share(View v) {
        ShareCompat.IntentBuilder.from(this).setText(getString(R.string.app_name) + " " +
                "https://play.google.com/store/apps/details?id=" + (getString(R.string.iconpack)))
                .setType("text/plain").setChooserTitle("Share " + getString(R.string.app_name))
                .startChooser();
    }

    @Override
    public void onPause() {
        // Ad objects are paused before super.onPause. Any exception is printed and swallowed, so
        // the activity still pauses.
        try {
            adView.pause();
            startAppAd.onPause();
        }catch (Exception e){
            e.printStackTrace();
        }
    super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs after super.onResume, the reverse of the order in onPause.
            adView.resume();
            startAppAd.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Releases the banner before the activity is torn down. A failure here is logged so
            // that super.onDestroy still runs.
            adView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void Google(View v) {

        final String marketuriString = "market://search?q=pub: ExamplePublisher";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }
    
    public void Help(View v) {

        // Starts the help screen with a custom transition, shows the interstitial over it if it is
        // ready, then finishes this activity. Back from help therefore does not return here.
        Intent intent = new Intent(this, help2.class);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_left, R.anim.enter_from_right);

        try {
            if (Interstitial.isLoaded()) {
                Interstitial.show();
            }
        }catch (Exception e){
            e.printStackTrace(); }
        finish();
    }

    public void onButtonClickSq(View target) {
        // Each onButtonClick handler opens the store details page for one fixed package ID.
        final String marketuriString = "market://details?id="+"fenrelia.sltheme.theme.square3d";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void onButtonClickSe(View target) {
        final String marketuriString = "market://details?id="+"fenrelia.sltheme.example.sentimental";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }
    public void onButtonClickRetro(View target) {
        final String marketuriString = "market://details?id="+"fenrelia.sltheme.example.retroal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }
    public void onButtonClickL(View target) {
        final String marketuriString = "market://details?id="+"fenrelia.sltheme.example.newstyleal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void onButtonClickCarbon3d(View target) {
        final String marketuriString = "market://details?id="+"fenrelia.sltheme.example.glintal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }
    
    public void onButtonClickBlue(View target) {
        final String marketuriString = "market://details?id="+"fenrelia.sltheme.example.holoblueal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }
    public void onButtonClickOran(View target) {
        final String marketuriString = "market://details?id="+"fenrelia.sltheme.example.holoorangeal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }
    public void onButtonClickRed(View target) {
        final String marketuriString = "market://details?id="+"fenrelia.sltheme.example.holoredal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    @Override
    public void onBackPressed() {
        // On the second press within the window, the default back behaviour finishes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            // The first press shows a dialog with a link button and a Close button that finishes
            // the activity. Canceling the dialog just dismisses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton("Google Plus", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    //страница
                    Uri uri = Uri.parse("https://plus.google.com/u/0/000000000000000000000/posts");
                    Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW, uri);
                    startActivity(myWebLink);

                }
            });
            builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(R.string.gogle_plus);
            alertDialog.setMessage(getString(R.string.google_plus_podrobno));
            alertDialog.setCancelable(true);
            // The showing dialog takes the second back press; within the window it exits.
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Reacts only to key release, so one press is not handled twice. Once the flag
                    // has expired the listener returns false, and the cancelable dialog simply
                    // closes.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                            && doubleBackToExitPressedOnce) {
                        dialog.dismiss();
                        // The flag is still true, so this call reaches super.onBackPressed and
                        // exits.
                        onBackPressed();
                        return true;
                    }
                    return false;
                }
            });
            alertDialog.show();
            // A second back press within two seconds exits
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);
        }
    }
}
