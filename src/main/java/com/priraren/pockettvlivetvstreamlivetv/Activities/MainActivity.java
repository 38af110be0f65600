/*
 * Home screen that fills three horizontal carousels from static lists in Config, loads a header
 * image and ad slots, and routes to RecyclerActivity. Each btnNclick handler sets exactly one of
 * the static flags Config.Groupe1 to Groupe5 to true and the rest to false, then starts
 * RecyclerActivity. RecyclerActivity reads those flags in its own onCreate, so they act as state
 * shared between the two screens. The handlers are public and take a View, which is the signature
 * android:onClick layout attributes require.
 */
package com.priraren.pockettvlivetvstreamlivetv.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.AdmobHelp;
import com.ads.control.Confi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priraren.pockettvlivetvstreamlivetv.R;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_movies;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_recomanded;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_series;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.msfjarvis.apprate.AppRate;

public class MainActivity extends AppCompatActivity {
    public ImageView bg;
    ImageView img1,img2,img3,img4,img5;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();


        // imagetop is declared further down at class level. It must be assigned here, before the
        // Glide call at the end of onCreate loads into it.
        imagetop = findViewById(R.id.picturemain);

        img1 = findViewById(R.id.picture1);

        img2 = findViewById(R.id.picture2);

        img3 = findViewById(R.id.picture3);

        img4 = findViewById(R.id.picture4);

        img5 = findViewById(R.id.picture5);


        // Each carousel method looks up its own RecyclerView by id, so these calls depend on
        // setContentView having already inflated activity_main.
        recomandedrv();
        moviesrv();
        seriesrv();


        // Loads Config.IMAGEMAIN into the header. A RoundedCornersTransformation with radius 0 and
        // margin 0 produces no visible rounding, so the corners stay square.
        Glide.with(this).load(Config.IMAGEMAIN).apply(RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(0,0, RoundedCornersTransformation.CornerType.ALL))).into(imagetop);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including when the user returns from RecyclerActivity, so once
        // Confi.RUN is true this screen closes instead of showing again.
        if (Confi.RUN){
            finish();
        }
    }

    ImageView imagetop;

    /**
     * Requests a banner and two native ad placements through the AdmobHelp singleton. The click
     * handlers use that same instance later for interstitials.
     */
    private void init() {
        //ads
        AdmobHelp.getInstance().loadBanner(this);
        AdmobHelp.getInstance().loadNative(this);
        AdmobHelp.getInstance().loadNative1(this);



    }


    /**
     * Builds the horizontal carousel for Config.recomanded_Models. setHasFixedSize tells
     * RecyclerView that content changes will not resize the view itself. The list is handed to the
     * adapter only after the adapter is attached.
     */
    public void recomandedrv() {
        RecyclerView recyclerView = findViewById(R.id.recyclerrecomanded);
        RecyclerAdapter_recomanded adapter = new RecyclerAdapter_recomanded(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setData(Config.recomanded_Models);
    }

    /**
     * Same pattern as recomandedrv, applied to the movies RecyclerView and Config.movies_Models.
     */
    public void moviesrv() {
        RecyclerView recyclerView = findViewById(R.id.recyclermovies);
        RecyclerAdapter_movies adapter = new RecyclerAdapter_movies(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setData(Config.movies_Models);
    }

    /**
     * Same pattern again, for the series RecyclerView and Config.series_Models.
     */
    public void seriesrv() {
        RecyclerView recyclerView = findViewById(R.id.recyclerseries);
        RecyclerAdapter_series adapter = new RecyclerAdapter_series(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setData(Config.series_Models);
    }
    /**
     * Clears every other Groupe flag because RecyclerActivity tests them in order 1 to 5 with
     * else-if. A stale true on a lower-numbered flag would win over this one; for example, a
     * leftover Groupe1 would override a Groupe3 selection.
     */
    public void btn1click(View view) {
        Config.Groupe1=true;
        Config.Groupe2=false;
        Config.Groupe3=false;
        Config.Groupe4=false;
        Config.Groupe5=false;
        Intent intent = new Intent(MainActivity.this, RecyclerActivity.class);
        startActivity(intent);
        // The interstitial call comes after startActivity, so the navigation request has already
        // been made whatever the ad helper does.
        AdmobHelp.getInstance().showinterinterval();
    }


    /**
     * Selects group 2 with the same reset of all flags. btn3click to btn5click repeat this for
     * groups 3 to 5.
     */
    public void btn2click(View view) {
        Config.Groupe1=false;
        Config.Groupe2=true;
        Config.Groupe3=false;
        Config.Groupe4=false;
        Config.Groupe5=false;
        Intent intent = new Intent(MainActivity.this, RecyclerActivity.class);
        startActivity(intent);
        AdmobHelp.getInstance().showinterinterval();
    }

    public void btn3click(View view) {
        Config.Groupe1=false;
        Config.Groupe2=false;
        Config.Groupe3=true;
        Config.Groupe4=false;
        Config.Groupe5=false;
        Intent intent = new Intent(MainActivity.this, RecyclerActivity.class);
        startActivity(intent);
        AdmobHelp.getInstance().showinterinterval();
    }

    public void btn4click(View view) {
        Config.Groupe1=false;
        Config.Groupe2=false;
        Config.Groupe3=false;
        Config.Groupe4=true;
        Config.Groupe5=false;
        Intent intent = new Intent(MainActivity.this, RecyclerActivity.class);
        startActivity(intent);
        AdmobHelp.getInstance().showinterinterval();
    }

    public void btn5click(View view) {
        Config.Groupe1=false;
        Config.Groupe2=false;
        Config.Groupe3=false;
        Config.Groupe4=false;
        Config.Groupe5=true;
        Intent intent = new Intent(MainActivity.this, RecyclerActivity.class);
        startActivity(intent);
        AdmobHelp.getInstance().showinterinterval();
    }



    /**
     * Builds a new AppRate instance on every tap and calls init on it.
     */
    public void rateme(View view) {
        new AppRate(this)
                .init();
    }
}
