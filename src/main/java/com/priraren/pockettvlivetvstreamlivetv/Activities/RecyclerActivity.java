/*
 * Grid screen that shows one of five content groups, chosen by the static Config.Groupe flags set
 * before launch. init loads ads and then walks the flags in an else-if chain. For the first flag
 * that is true, it loads that group's header drawable into imgr and binds the matching
 * RecyclerAdapter_N, filled from the matching Config list (a_Models to e_Models), to a two-column
 * grid. If no flag is true, the grid gets no adapter and the header keeps its layout default. Like
 * the other screens, it finishes on resume whenever Confi.RUN is set.
 */
package com.priraren.pockettvlivetvstreamlivetv.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.AdmobHelp;
import com.ads.control.Confi;
import com.bumptech.glide.Glide;
import com.priraren.pockettvlivetvstreamlivetv.R;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_1;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_2;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_3;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_4;
import com.priraren.pockettvlivetvstreamlivetv.RecyclerView.RecyclerAdapter_5;
import com.priraren.pockettvlivetvstreamlivetv.Utils.Config;

public class RecyclerActivity extends AppCompatActivity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate when the screen first appears, so a set
        // Confi.RUN closes the screen before it is shown.
        if (Confi.RUN){
            finish();
        }
    }

    private void init() {

        //ads
        AdmobHelp.getInstance().loadNative(this);
        AdmobHelp.getInstance().loadBanner(this);

        // The order of checks matters: if more than one flag were true, the lowest-numbered one
        // wins. For example, Groupe2 and Groupe4 both true gives the disney header and b_Models.
        // MainActivity's handlers set exactly one flag.
        if(Config.Groupe1){
            ImageView img = findViewById(R.id.imgr);
            Glide.with(this).load(R.drawable.marvel).into(img);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            RecyclerAdapter_1 adapter = new RecyclerAdapter_1(this);

            // A span count of 2 places two items per row, so 5 items fill three rows and the last
            // row is half empty.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setHasFixedSize(true);

            recyclerView.setAdapter(adapter);

            // Every branch passes the data after setAdapter, so the adapter is attached before it
            // receives its list.
            adapter.setData(Config.a_Models);
        }
        else if(Config.Groupe2){
            ImageView img = findViewById(R.id.imgr);
            Glide.with(this).load(R.drawable.disney).into(img);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            RecyclerAdapter_2 adapter = new RecyclerAdapter_2(this);

            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setHasFixedSize(true);

            recyclerView.setAdapter(adapter);

            adapter.setData(Config.b_Models);
        }
        else if(Config.Groupe3){
            ImageView img = findViewById(R.id.imgr);
            Glide.with(this).load(R.drawable.pixar).into(img);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            RecyclerAdapter_3 adapter = new RecyclerAdapter_3(this);

            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setHasFixedSize(true);

            recyclerView.setAdapter(adapter);

            adapter.setData(Config.c_Models);
        }
        else if(Config.Groupe4){
            ImageView img = findViewById(R.id.imgr);
            Glide.with(this).load(R.drawable.wars).into(img);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            RecyclerAdapter_4 adapter = new RecyclerAdapter_4(this);

            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setHasFixedSize(true);

            recyclerView.setAdapter(adapter);

            adapter.setData(Config.d_Models);
        }
        else if(Config.Groupe5){
            ImageView img = findViewById(R.id.imgr);
            Glide.with(this).load(R.drawable.national).into(img);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            RecyclerAdapter_5 adapter = new RecyclerAdapter_5(this);

            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setHasFixedSize(true);

            recyclerView.setAdapter(adapter);

            adapter.setData(Config.e_Models);
        }
    }

    /**
     * Click handler that delegates to onBackPressed, so the button behaves like the system back
     * key and returns to the previous screen.
     */
    public void backi(View view) {
        onBackPressed();
    }
}
