/*
 * Shows a full-screen splash that, when the device is online, arms a 5-second timer and posts this
 * package's name to a config server. When offline, it shows a retry panel instead. The reply
 * either triggers a follow-up table request or fills the static AdConfig fields and, when live is
 * "1", starts the ad SDKs and an app-open manager. A receiver registered in onCreate and
 * unregistered in onDestroy picks the next step: leave for first, show the app-open ad, or load an
 * interstitial. showAds and adsEnabled hold the outcome.
 */
package com.mibelia.nightgameing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdConfig;
import ads.PackageRequest;
import ads.SplashErrorListener;
import ads.SplashResponseListener;
import ads.SplashTimerTask;
import ads.StartAdEventListener;
import ads.StartInterstitialListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class start extends AppCompatActivity {
    /**
     * Replaced on every fetchAdConfig call; only the latest request is kept here.
     */
    public StringRequest configRequest;
    public RequestQueue requestQueue;
    /**
     * Created only on the online path, so it stays null offline; the receiver cancels it when ads
     * are switched off.
     */
    public Timer splashTimer;
    public StringRequest tableRequest;
    public RequestQueue tableQueue;
    private static final String TAG ="start";
    public InterstitialAd interstitialAd;
    /**
     * Static, so it outlives this activity; it is set true only after a live config and is not
     * reset in this file.
     */
    public static boolean adsEnabled=false;
    public AdsShowReceiver adReceiver;
    public AppOpenManager appOpenManager;
    /**
     * Starts true and is cleared when the config is not live, parsing fails, the request fails, or
     * a broadcast carries adsshow 2.
     */
    public boolean showAds=true;
    public NativeAd nativeAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flags are set before setContentView so the splash layout is drawn without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.start);
        // The receiver is registered before the network check, so it exists in both branches and
        // onDestroy can always unregister it.
        adReceiver = new AdsShowReceiver();
        IntentFilter filter = new IntentFilter("com.example.ACTION_SOMETHING");
        // From API 33 a runtime receiver must state whether it is exported; RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(adReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(adReceiver, filter);
        }
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network and is treated the same as a
        // disconnected one.
        boolean isConnected = netInfo != null && netInfo.isConnected();

        if (isConnected) {
            splashTimer = new Timer();
            // The 5000 ms timer runs alongside the config request, so the task may fire before or
            // after the reply arrives.
            splashTimer.schedule(new SplashTimerTask(this), 5000L);
            fetchAdConfig();
        } else {
            FrameLayout no = findViewById(R.id.nointernetlayout);
            LinearLayout retry = findViewById(R.id.retry);
            no.setVisibility(View.VISIBLE);
            retry.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Retry finishes and relaunches the same intent with zero transitions, so
                    // onCreate runs again and rechecks connectivity without a visible animation.
                    finish();

                    overridePendingTransition(0, 0);
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping both queues after unregistering means no further Volley requests are dispatched
        // for a destroyed activity.
        unregisterReceiver(adReceiver);
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (tableQueue != null) {
            tableQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Posts the package name to the config endpoint and fills AdConfig from the reply. Each call
     * replaces configRequest; the queues are made once and stopped in onDestroy.
     */
    public final void fetchAdConfig() {
        final String url = dataserver() + "datalive.php";

        // formulate the request and handle the response.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        configRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.e(TAG, "onErrorRespsssssonse: " + response);
                            // This is an exact string match: a reply of {"data": null} with a
                            // space falls through, getJSONArray throws, and the catch turns ads
                            // off.
                            if(response.equals("{\"data\":null}")){
                                Log.e(TAG, "onErrNot : ");
                                if (tableQueue == null) {
                                    tableQueue = Volley.newRequestQueue(start.this);
                                }
                                // The table request posts to maketable.php, and its outcome is
                                // handled by the Splash listeners rather than here.
                                tableRequest = new PackageRequest(start.this, Request.Method.POST, dataserver() + "maketable.php", new SplashResponseListener(start.this), new SplashErrorListener(start.this));
                                tableQueue.add(tableRequest);
                            } else {

                                JSONObject jo = new JSONObject(response);
                                JSONArray ja = jo.getJSONArray("data");
                                // Each entry overwrites the same static fields, so with several
                                // entries the last one wins, and an empty array leaves AdConfig
                                // unchanged.
                                for (int i = 0; i < ja.length(); i++) {
                                    JSONObject js = ja.getJSONObject(i);

                                    // The value is discarded, but getString still throws
                                    // JSONException when the key is absent, so the key is
                                    // effectively required.
                                    js.getString("appid");
                                    AdConfig.bannerID = js.getString("gbanner");
                                    AdConfig.interstialID = js.getString("ginter");
                                    AdConfig.nativeId = js.getString("gnative");
                                    AdConfig.openadsID = js.getString("gopen");
                                    AdConfig.fb_banner = js.getString("fbbanner");
                                    AdConfig.fb_fullScreen = js.getString("fbinter");
                                    AdConfig.fb_native = js.getString("fbnative");
                                    AdConfig.fullAds = js.getString("fullads");
                                    AdConfig.startApp = js.getString("startapp");
                                    AdConfig.gameOn = js.getString("gameison");
                                    AdConfig.qureka = js.getString("qureca");
                                    js.getString("gamezope");
                                    AdConfig.live = js.getString("live");
                                    AdConfig.adsLink = js.getString("adslink");
                                }
                                // Only the exact string "1" enables ads; any other value takes the
                                // disabled branch.
                                if (AdConfig.live.equals("1")) {
                                    AdConfig.initAds(start.this,new StartAdEventListener(start.this));

                                    adsEnabled = true;
                                     appOpenManager = new AppOpenManager(getApplication());

                                    AudienceNetworkAds.initialize(start.this);

                                    StartAppSDK.init(start.this, AdConfig.startApp, false);
                                    StartAppAd.disableSplash();


                                } else {
                                    StartAppSDK.init(start.this, "YOUR_STARTAPP_APP_ID", true);
                                    StartAppAd.disableSplash();
                                    showAds=false;
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            StartAppSDK.init(start.this, "YOUR_STARTAPP_APP_ID", true);
                            StartAppAd.disableSplash();
                            showAds=false;
                        }

                    }


                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: " + error.toString());
                        // On a network or HTTP failure, StartApp is initialised with a different
                        // fixed id than the other fallbacks, and ads stay off.
                        StartAppSDK.init(start.this, "startapp", true);
                        StartAppAd.disableSplash();
                        showAds=false;



                    }

                }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("pgname", getPackageName());
                return params;
            }
        };

        requestQueue.add(configRequest);
    }
    public class AdsShowReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("AppOpenManager", "onReceive");
            // A missing extra reads as 0, so a broadcast without adsshow falls through to the
            // interstitial branch.
            if (intent.getIntExtra("adsshow", 0) ==2) {
                showAds=false;
                // The timer is cancelled before moving on to first, so its task cannot fire after
                // this activity has finished.
                if (splashTimer != null) {
                    splashTimer.cancel();
                }
                if(!showAds){
                    startActivity(new Intent(start.this,first.class));
                    finish();
                }
            }
            else if (intent.getIntExtra("adsshow", 0)  ==1){
                // appOpenManager is only created after a live config, so before that point, or
                // with ads off, this broadcast does nothing.
                if(appOpenManager!=null){
                    appOpenManager.showAd();
                }

            }else{
                // Any value other than 1 or 2 loads an Audience Network interstitial using the
                // fetched fb_fullScreen id, and the listener handles its events.
                interstitialAd = new InterstitialAd(start.this, AdConfig.fb_fullScreen);
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new StartInterstitialListener(start.this)).build());


            }

        }

    }
    /**
     * The config server's address: the JVM system property "dataserver", by default the live one.
     */
    static String dataserver() {
        // Setting the system property before the first fetch redirects both datalive.php and
        // maketable.php, since both are built from this base.
        return System.getProperty("dataserver", "https://www.server.example/dataserver/");
    }
    /**
     * Runs fetchAdConfig on the given instance, reusing its request queue and replacing its
     * configRequest.
     */
    public static void reloadConfig(start start) {
        start.fetchAdConfig();

    }
}
