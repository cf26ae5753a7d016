package com.calrania.Ogre.OgreInstance;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

public class OgreInstanceActivity extends Activity{
	public String R_raw_logo;
	public String channel = "";
	public Handler mBackKeyHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Lays out the game: the logo plays over the game view until it ends, and the text row stays
	 * hidden. Its button hands the typed text to the game (type 1) and hides the row again.
	 * The second edit text and button ids repeat the first ones.
	 */
	public void initViewData(int layout, int button, int editText, int editText2, int hideContainer, int button2){
		setContentView(layout);
		final VideoView video = findViewById(E.R.id.videoView1);
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				video.setVisibility(View.GONE);
			}
		});
		video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				video.setVisibility(View.GONE);
				return true;
			}
		});
		video.setVideoURI(Uri.parse(R_raw_logo));
		video.start();
		final View row = findViewById(hideContainer);
		row.setVisibility(View.GONE);
		final EditText text = findViewById(editText);
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Vector<String> data = new Vector<String>();
				data.add(text.getText().toString());
				sendDataToGame(data, 1);
				row.setVisibility(View.GONE);
			}
		});
	}
	
	/** Reads the channel name from the asset channel.txt; on failure channel keeps its value. */
	public void readChannelTxT(){
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("channel.txt")));
			channel = reader.readLine().trim();
			reader.close();
		} catch (Exception e) {
			Log.e("ogre", "readChannelTxT failed", e);
		}
	}
	
	public void sendDataToGame(Vector<String> data, int type){
		OgreJNILib.sendDataToGame(data.toArray(new String[data.size()]), type);
	}
	
	public void oldFinish(){
		super.finish();
	}
}
