/*
 * A screen where holding a button plays a beep and releasing it pauses the beep. Each press adds
 * one to a counter, which is shown on screen and saved in shared preferences under "swears", so it
 * survives restarts. onCreate must run before onTouch or onPause, because it creates the player
 * and loads the stored count.
 */
package com.ap.hamedia.censorbutton;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends ActionBarActivity implements View.OnTouchListener{

    private Button button;
    MediaPlayer beepTone;
    /**
     * Holds the same value as the stored "swears" entry; it is read in onCreate and written back
     * on every press.
     */
    int swearCountInt;


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the player prepared, so a later start resumes playback without creating it
        // again.
        if (beepTone.isPlaying()) beepTone.pause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        button = (Button)findViewById(R.id.beepbutton);
        button.setOnTouchListener(this);
        beepTone = MediaPlayer.create(this, R.raw.beep);

        final TextView swearCountView = (TextView) findViewById(R.id.swearCount);
        SharedPreferences settings = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        swearCountInt = settings.getInt("swears", 0);
        swearCountView.setText("" + swearCountInt);

        final AdView mAdView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Button beepButton = (Button)v;
        int action = event.getAction();
        switch(action){
            case MotionEvent.ACTION_DOWN:
                beepTone.start();
                // For example, a stored count of 4 becomes 5 here, then is shown and saved.
                swearCountInt++;
                final TextView swearCountView = (TextView) findViewById(R.id.swearCount);
                swearCountView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                swearCountView.setText("" + swearCountInt);
                SharedPreferences settings = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
                // commit() writes synchronously, so the new count is saved before this touch is
                // handled.
                settings.edit().putInt("swears", swearCountInt).commit();
                beepButton.setText("$#!@");
                break;
            case MotionEvent.ACTION_UP:
                beepTone.pause();
                beepButton.setText("BEEP");
                break;
            // A cancelled gesture is treated like a release, so the beep never keeps playing after
            // the touch ends.
            case MotionEvent.ACTION_CANCEL:
                beepTone.pause();
                beepButton.setText("BEEP");
                break;
        }
        // Consuming every event makes the button receive the matching ACTION_UP or ACTION_CANCEL
        // for this gesture.
        return true;
    }
}
