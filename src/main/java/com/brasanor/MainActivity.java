/*
 * Builds the main screen and is the shared state that the button listeners write back into:
 * prefsEditor, intent, wallpaperComponents, liveWallpaper and the interstitial. onCreate locks
 * small screens to portrait and arms the picture alarm once on first run. It then keeps only one
 * of two wallpaper services enabled, starts the ads and a PreloadTask, and loads fonts before
 * wiring four buttons to their listeners. The prefs file named by prefsName is also read and
 * written by AlarmReceiver. The order inside onCreate matters: language must be set before
 * shouldUseCustomFonts runs, and the wallpaper components must be chosen before the set-wallpaper
 * button can be used.
 */
package com.brasanor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.Luxury.Diamond.LWP.Backgrounds.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends Activity {
	public static String prefsName = "mar";      //public jer se koristi u AlarmReceiveru
	String titleFontPath, restFontPath;
    Typeface titleFont, restFont, altTitleFont, altRestFont;
	
	public boolean firstRun;
    int exitCounter = 0;
    int orientation;                //0 - portret, 1 - landscape
    
    AdView adView;
    /**
     * Null until loadInterstitial runs in onCreate. onBackPressed and DelayedInterstitialRunnable
     * both check it for null before use.
     */
    com.google.android.gms.ads.f interstitial;
    int spareCounter; 
    
    //elementi koji èine layout
    TextView rateButton, shareButton, moreAppsButton, setWallpaperButton, titleView;
    
    //za upisivanje i dohvaæanje u/iz preference
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor; 
    
    Intent intent;     
    ComponentName liveWallpaper;
    /**
     * Starts with both wallpaper components. onCreate removes the selected one, so afterwards the
     * list holds only the component that stays disabled.
     */
    ArrayList<ComponentName> wallpaperComponents = new ArrayList<>();
    
    String language;
    
    public PreloadCallback callback = new MainActivityPreloadCallback(this);

    
    /**
     * Each call creates a new instance with the unit id from interstitialNum and immediately
     * requests a load, dropping any earlier instance.
     */
    void loadInterstitial()
    {
    	
    	interstitial = new com.google.android.gms.ads.f(this);
        interstitial.a(getString(R.string.interstitialNum));
    
        // Kada se pokrene Activity loada se interstitial
        interstitial.a(new d_2().a());


    }
    
    /**
     * The OK button goes to RateDialogListener, which opens the store page and records
     * rateCounter. The neutral button is handled by RateCancelListener.
     */
    void showRateDialog()
    {
    	final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
    	dialogBuilder.setTitle(R.string.rta_dialog_title);
    	dialogBuilder.setMessage(R.string.rta_dialog_message);
    	
    	//ako korisnik pritisne ok, ide se na trziste
    	dialogBuilder.setPositiveButton(R.string.rta_dialog_ok, new RateDialogListener(this));
 
    	dialogBuilder.setNeutralButton(R.string.rta_dialog_cancel, new RateCancelListener(this));
 
    	AlertDialog alert = dialogBuilder.create();
    	alert.show();
    }
    
    // custom fontovi samo ako su ukljuceni, postoji popis jezika i jezik uredaja nije na tom popisu
    boolean shouldUseCustomFonts() {
		// Starting at true makes the method return false whenever custom fonts are off or the
		// language list is empty. For example, with the list ["ru","zh"] a device language "ru"
		// returns false and "en" returns true.
		boolean userDevHasStrangeLanguage = true;

		String strangeLanguages[] = getResources().getStringArray(R.array.strange_languages);
		if(getString(R.string.useCustomFonts).equalsIgnoreCase("YES")) {
			if(strangeLanguages != null && strangeLanguages.length > 0) {
				userDevHasStrangeLanguage = false;
				// This is a prefix match, so an entry "z" would also match "zh".
				for(String strangeLang : strangeLanguages)
					if(language.startsWith(strangeLang) ) {
						userDevHasStrangeLanguage = true;
						break;
					}
			}
		}
		return !userDevHasStrangeLanguage;
	}
    
    @Override
    public void onBackPressed() {
    	// Back exits at once when there is no interstitial. When one exists, the a() result
    	// decides between showing it and finishing, or requesting a new load and deferring the
    	// exit.
    	if (interstitial != null) 
    	{
    		if (interstitial.a())
            {
                interstitial.b(); 
    			finish();
    		} 
    		else 
    		{
                interstitial.a(new d_2().a());
    			interstitial.a(new AdCloseListener(this));

    			// ExitCountdown is given 1200 and 200 together with this activity. The exit in
    			// this branch is left to it and to AdCloseListener rather than to finish() here.
    			new ExitCountdown(this, 1200, 200).start();
    		}

        }
    	else 
    	{
    		finish();
    	}
    }
        
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);

    	
    	//prepoznavanje velièine ekrana
    	DisplayMetrics metrics = getBaseContext().getResources().getDisplayMetrics(); 
    	
    	// Diagonal in pixels divided by dpi gives inches. For example, 1080x1920 at 480 dpi gives
    	// sqrt(4852800) ≈ 2202.9, divided by 480 ≈ 4.59, so the screen is locked to portrait.
    	double screenInches = Math.sqrt(metrics.widthPixels*metrics.widthPixels+metrics.heightPixels*metrics.heightPixels);
    	screenInches = screenInches / metrics.densityDpi;
    	
    	if(screenInches < 6){
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	}
    	
    	// A square screen counts as landscape (1).
    	if(metrics.widthPixels < metrics.heightPixels)
    		orientation = 0;
    	else
    		orientation = 1;

    	titleFontPath = "fonts/" + getString(R.string.title_custom_font);
        restFontPath = "fonts/" + getString(R.string.rest_custom_font);

        // This must run before the shouldUseCustomFonts calls further down, which read language.
        language = getResources().getConfiguration().locale.getLanguage();
        
   	 	prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
   	 	prefsEditor = prefs.edit();

        //pri prvom pokretanju poziva metodu u AlarmScheduler klasi koja postavlja alarm za promjenu slika
   	    firstRun = prefs.getBoolean("PrviPut", true);
   	    // Only the first launch arms the alarm. After that, AlarmReceiver re-arms it on each
   	    // notification and on boot.
   	    if(firstRun)
   	    {
   	    	AlarmScheduler alarmScheduler = new AlarmScheduler(this);
   	    	alarmScheduler.setAlarm();
   	    	firstRun = false;
   	    	prefsEditor.putBoolean("PrviPut", false);
   	    	prefsEditor.commit();
   	    	prefsEditor.apply();
    	    	    
   	    }
    	// The Android framework requires window features to be requested before setContentView, so
    	// these two calls must stay above it.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
        setContentView(R.layout.main_new_tekst);
        
       
        // ostaje omogucen samo wallpaper koji odgovara particles_mode, ostali se onemogucuju
		wallpaperComponents.add(new ComponentName(getApplicationContext(), WallpaperActivity.class));
        // Index 0 is WallpaperActivity and index 1 is RainWallpaperActivity. remove returns the
        // kept component and leaves the other one in the list.
        wallpaperComponents.add(new ComponentName(getApplicationContext(), RainWallpaperActivity.class));

        // Any particles_mode other than "RAIN" keeps WallpaperActivity.
        if(getString(R.string.particles_mode).equalsIgnoreCase("RAIN")){
            liveWallpaper = wallpaperComponents.remove(1);
        }else{
            liveWallpaper = wallpaperComponents.remove(0);
        }

        // Disables the component that was not chosen. DONT_KILL_APP keeps this process alive while
        // the setting changes.
        PackageManager pm = getApplicationContext().getPackageManager();
        for(ComponentName c : wallpaperComponents)
            pm.setComponentEnabledSetting(c, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
       

                
        //dohvacanje reklame
        adView = this.findViewById(R.id.adView);
        //dohvacanje interstitial reklame
        loadInterstitial();
        //uèitavanje reklame
        if(com.google.android.gms.common.f.a(getApplicationContext()) == 0 && getString(R.string.showBanner).equalsIgnoreCase("YES")) 
        {
        	// The banner loads only when the static check returns 0 and showBanner is "YES".
        	adView.a(new d_2().a());       	
        }
        
        //priprema preko PreloadTask klase 
        PreloadTask preloadTask = new PreloadTask(callback);
	    // The task runs with the application context and is handed the callback built from this
	    // activity.
	    preloadTask.execute(this.getApplicationContext());
	    // Title fonts start as the default typeface. restFont and altRestFont stay null unless
	    // their assets load.
	    titleFont = altTitleFont =  Typeface.DEFAULT;
	    if(getString(R.string.useCustomFonts).equalsIgnoreCase("YES")) {
	    	AssetManager am = this.getResources().getAssets();
	    	// Each font is first opened and closed so that a missing asset throws IOException
	    	// before createFromAsset. If the primary title font is missing, the catch still tries
	    	// the alternate. If only the alternate is missing, altTitleFont stays at the default.
	    	try {
				am.open(titleFontPath).close();
				titleFont = Typeface.createFromAsset(getAssets(), titleFontPath);
				
				titleFontPath = "fonts/" + getString(R.string.alt_title_custom_font);
				am.open(titleFontPath).close();
				altTitleFont = Typeface.createFromAsset(getAssets(), titleFontPath);
						
			} catch (IOException e) {
				e.printStackTrace();
				
				titleFontPath = "fonts/" + getString(R.string.alt_title_custom_font);
				try {
					am.open(titleFontPath).close();
					altTitleFont = Typeface.createFromAsset(getAssets(), titleFontPath);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				//titleFontPath not found in local assets. Sticking with the default font type.
			}
	    	
	    	// The same probing is used for the body fonts, with restFont and altRestFont staying
	    	// null when not found.
	    	try {
				am.open(restFontPath).close();
				restFont = Typeface.createFromAsset(getAssets(), restFontPath);
				
				restFontPath = "fonts/" + getString(R.string.alt_rest_custom_font);
				am.open(restFontPath).close();
				altRestFont = Typeface.createFromAsset(getAssets(), restFontPath);
						
			} catch (IOException e) {
				e.printStackTrace();
				
				restFontPath = "fonts/" + getString(R.string.alt_rest_custom_font);
				try {
					am.open(restFontPath).close();
					altRestFont = Typeface.createFromAsset(getAssets(), restFontPath);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
	    }
	    
	    //postavljanje fonta za sve kontrole
	    titleView = this.findViewById(R.id.txtAppTitle);
	    // A true result picks the primary font and a false result picks the alternate; for
	    // example, a language on the strange list gets the alternate fonts.
	    titleView.setTypeface(shouldUseCustomFonts() ? titleFont : altTitleFont);
	    shareButton = this.findViewById(R.id.shareBtn);
	    shareButton.setTypeface(shouldUseCustomFonts() ? restFont : altRestFont);  
	    shareButton.setOnTouchListener(new ShareTouchListener(this));

	    rateButton = this.findViewById(R.id.rateBtn);
	    rateButton.setTypeface(shouldUseCustomFonts() ? restFont : altRestFont);
	        
	    rateButton.setOnTouchListener(new RateTouchListener(this));
	    
	    moreAppsButton = this.findViewById(R.id.moreLWPBtn);
	    moreAppsButton.setTypeface(shouldUseCustomFonts() ? restFont : altRestFont);
	        
	    moreAppsButton.setOnTouchListener(new MoreAppsTouchListener(this));
	    
	    setWallpaperButton = this.findViewById(R.id.setLWPBtn);
	    setWallpaperButton.setTypeface(shouldUseCustomFonts() ? restFont : altRestFont);

	    // This listener reads wallpaperComponents and liveWallpaper, which were filled earlier in
	    // this method.
	    setWallpaperButton.setOnTouchListener(new SetWallpaperTouchListener(this));

    }
    
    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {

    	super.onDestroy();
    	
    	// adView is only touched when findViewById returned a view. The same check guards onPause
    	// and onResume.
    	if (adView != null) 
    		adView.a(); 
       }

       @Override
       protected void onPause() {
          super.onPause();
          if (adView != null) 
        	  adView.b();
 
       }

       @Override
       public void onResume() 
       {
          super.onResume();
           if (adView != null) 
         	  adView.c();
       }
       
       
    	@Override    
    	public void onStop()
    	{
    		super.onStop();
    		
    	} 
    	
    }
