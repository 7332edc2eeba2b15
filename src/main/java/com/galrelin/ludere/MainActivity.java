/*
 * Sets up the main screen by inflating the layout, binding the grid, start button and empty-state
 * text, and wiring the button to a listener. It then starts an asynchronous request whose response
 * is handed to a callback that holds this activity.
 */
package com.galrelin.ludere;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import app.ads.FeedCallback;
import app.ads.OpenGameClickListener;

import compat.CompatActivity;

import http.HttpClient;
import http.HttpRequest;

import call.HttpCall;

import game.nintendo.superbomberman.R;

public final class MainActivity extends CompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public GridView gridView;
    public Button startGameButton;
    public TextView noTextView;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.main_activity);
        setTitle("Game");
        // The views must be bound after setContentView, or findViewById would not find them.
        this.gridView = findViewById(R.id.gridView);
        this.startGameButton = findViewById(R.id.startGame);
        this.noTextView = findViewById(R.id.textView_no);

        this.startGameButton.setOnClickListener(new OpenGameClickListener(this));
        try{
            // Fetch the remote JSON asynchronously; the result goes to FeedCallback
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url("https://game-data.example/game/google.json");
            HttpRequest request = builder.build();
            HttpClient client = new HttpClient();
            HttpCall call = new HttpCall(client, request, false);
            call.enqueue(new FeedCallback(this));
        }catch(Exception e){
            // Any exception from building or enqueuing the request is only logged, so the screen
            // still opens without remote data.
            Log.i("AppTag", "error = " + e.getMessage());
        }
    }
}
