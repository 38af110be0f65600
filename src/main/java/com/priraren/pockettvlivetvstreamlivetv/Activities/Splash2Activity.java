/*
 * Screen shown before the home screen, offering a "more apps" grid, an optional card, and an exit
 * prompt before moving on to MainActivity. init picks one of two adapters for the same rvmore grid
 * based on Confi.MOREME, and shows or hides splashcard according to Config.MORESHOW. It also loads
 * a native ad and starts with the exit card hidden. onBackPressed toggles the exit card instead of
 * leaving; the card's buttons either finish the screen or open the store listing.
 */
package com.priraren.pockettvlivetvstreamlivetv.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.AdmobHelp;
import com.ads.control.Confi;
import com.ads.control.RecyclerAdapter_moreappsa;
import com.priraren.pockettvlivetvstreamlivetv.R;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_moreapps;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;

public class Splash2Activity extends AppCompatActivity {
    public ImageView bg;

    CardView cardView,exitcard;
    public ImageView imghh;
    public ImageView imgbtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Confi.RUN){
            finish();
        }
    }

    private void init() {

        // Both branches bind the same R.id.rvmore four-column grid and differ only in which
        // adapter class they use.
        if (Confi.MOREME){
            moreapps1();
        }else{
            moreapps2();
        }



        cardView = findViewById(R.id.splashcard);
        exitcard = findViewById(R.id.cardexit);

        if(Config.MORESHOW){
            cardView.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE, unlike GONE, keeps the card's space in the layout, so the surrounding
            // views do not shift.
            cardView.setVisibility(View.INVISIBLE);
        }

        //ads
        AdmobHelp.getInstance().loadNative(this);

        imgbtn = findViewById(R.id.btnyy);
        // The exit card starts GONE, so the first back press makes it visible.
        exitcard.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        // The back key toggles the card: the first press shows it and the second hides it. The
        // activity finishes only through the No button.
        if(exitcard.getVisibility() == View.GONE){
            exitcard.setVisibility(View.VISIBLE);
        }
        else
            exitcard.setVisibility(View.GONE);

        // Listeners are assigned again on every back press. Each assignment replaces the previous
        // one, so each button keeps a single listener.
        Button btnNo = findViewById(R.id.r_no);
        btnNo.setOnClickListener(v -> finish());

        Button btnYes = findViewById(R.id.r_yes);
        btnYes.setOnClickListener(v -> {
            try {
                // Tries the market: scheme first. If no app handles that URI, startActivity throws
                // ActivityNotFoundException and the https store page is opened instead.
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }

        public void moreapps1(){
        RecyclerView recyclerView = findViewById(R.id.rvmore);
        RecyclerAdapter_moreapps adapter = new RecyclerAdapter_moreapps(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }
    public void moreapps2(){
        RecyclerView recyclerView = findViewById(R.id.rvmore);
        RecyclerAdapter_moreappsa adapter = new RecyclerAdapter_moreappsa(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        recyclerView.setAdapter(adapter);
    }
    /**
     * Starts MainActivity without finishing this screen, so pressing back on the home screen
     * returns here.
     */
    public void next(View view) {


        startActivity(new Intent(this, MainActivity.class));
        AdmobHelp.getInstance().showinterinterval();
    }




}
