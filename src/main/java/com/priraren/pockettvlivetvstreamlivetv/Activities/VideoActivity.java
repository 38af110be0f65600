/*
 * Shows one title's details taken from intent extras and plays its YouTube video in an embedded
 * player. init reads the extras, binds the text and image views, and registers the player view as
 * a lifecycle observer. The video is loaded only once the player reports ready. onResume checks
 * Confi.RUN each time the screen returns. The public methods that take a View have the signature
 * of layout click handlers and cover share, watchlist, rating and back.
 */
package com.priraren.pockettvlivetvstreamlivetv.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.AdmobHelp;
import com.ads.control.Confi;
import com.bumptech.glide.Glide;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.priraren.pockettvlivetvstreamlivetv.R;

import me.msfjarvis.apprate.AppRate;

public class VideoActivity extends AppCompatActivity {

    /**
     * Kept as a field because onDestroy must release the same view that init wired up.
     */
    YouTubePlayerView youTubePlayerView;
    ReviewManager manager;
    ReviewInfo reviewInfo;
    ImageView watchl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The remote config flag closes this screen
        if (Confi.RUN) {
            // The check runs on every resume, not just the first, so a value changed while the
            // screen was in the background closes it on return.
            finish();
        }
    }

    private void init() {

        AdmobHelp.getInstance().loadBanner(this);
        AdmobHelp.getInstance().loadNative(this);

        // getExtras() returns null for an intent with no extras, which would throw here. A single
        // absent key only yields a null string.
        String title = getIntent().getExtras().getString("title");
        String movietype = getIntent().getExtras().getString("movietype");
        String year = getIntent().getExtras().getString("year");
        String sypnosis = getIntent().getExtras().getString("sypnosis");
        String duration = getIntent().getExtras().getString("duration");
        String video_link = getIntent().getExtras().getString("video_link");
        String picture = getIntent().getExtras().getString("picture");

        youTubePlayerView = findViewById(R.id.youtube_player_view);

        TextView Stitle = findViewById(R.id.title);
        TextView Smovietype = findViewById(R.id.movietype);
        TextView Syear = findViewById(R.id.year);
        TextView Ssypnosis = findViewById(R.id.sypnosis);
        TextView Sduration = findViewById(R.id.duration);
        ImageView picturem = findViewById(R.id.picturem);
        watchl = findViewById(R.id.watchlater);

        Stitle.setText(title);
        // A TextView scrolls as a marquee only while it is selected.
        Stitle.setSelected(true);
        Smovietype.setText(movietype);
        Syear.setText(year);
        Ssypnosis.setText(sypnosis);
        Sduration.setText(duration);
        Glide.with(this).load(picture).into(picturem);

        // Makes the player view receive this activity's lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);

        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Loading is deferred to onReady because the player does not exist before then.
                // Playback starts at second 0.
                youTubePlayer.loadVideo(video_link, 0);

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity is destroyed.
        youTubePlayerView.release();
    }

    public void shareme(View view) {
        // Any exception, such as no activity able to take the chooser, is swallowed, so a tap
        // never crashes the screen.
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String sAux = "\nLet me recommend you this application\n\n";
            sAux = sAux
                    + "https://play.google.com/store/apps/details?id="
                    + "com.priraren.pockettvlivetvstreamlivetv" + "\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
        }
    }


    public void watchmelater(View view) {
        // Only shows a toast; nothing is stored.
        Toast.makeText(getApplicationContext(), "you have added this your watchlist ", Toast.LENGTH_SHORT).show();
    }

    public void rateme(View view) {
        // A new AppRate is built on each tap.
        new AppRate(this).init();

    }

    public void backi(View view) {
        // Uses the same path as the system Back key, including any registered back handling.
        onBackPressed();
    }
}
