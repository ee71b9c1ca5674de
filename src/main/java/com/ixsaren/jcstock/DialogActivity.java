/*
 * Shows a yes/no prompt over a background view and reports the answer to its caller. The three
 * buttons share one click listener. The close icon returns RESULT_CANCELED with no data, while No
 * and Yes return RESULT_OK with a boolean DISPLAY extra of false or true. Back presses are
 * swallowed, so the buttons are the only way out. setBlurredBackground blurs a bitmap taken from
 * AppState with StackBlur at radius 7 and sets it as that view's background.
 */
package com.ixsaren.jcstock;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.StackBlur;

public class DialogActivity extends JCFragmentActivity{

	@SuppressLint("NewApi")
	private void applyBlurBackground() {
		Bitmap sentBitmap = AppState.blurSourceBitmap;
		setBlurredBackground(sentBitmap, backgroundView);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void setBlurredBackground(Bitmap sentBitmap, View v) {
		// Without a source bitmap the background view keeps its layout background.
		if (sentBitmap == null) return;

		int radius = 7;

		Bitmap returnBitmap = StackBlur.stackBlur(sentBitmap, radius, true);

		Drawable bitmapDrawable = new BitmapDrawable(getResources(), returnBitmap);

		v.setBackground(bitmapDrawable);
	}


	/**
	 * Each branch sets its result before calling finish; an id that matches none of the three
	 * leaves the activity open.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			Intent intent = new Intent();

			if (id == R.id.img_close) {
				setResult(RESULT_CANCELED);
				finish();
			} else if (id == R.id.cancel_btn) {
				intent.putExtra("DISPLAY", false);
				setResult(RESULT_OK, intent);
				finish();
			} else if (id == R.id.ok_btn) {
				intent.putExtra("DISPLAY", true);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	};

	private View backgroundView;
	private TextView tipView;
	private Button cancelButton;
	private Button okButton;

	@Override
	public void onBackPressed() {
		// Do nothing.
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_2position);
        // Looked up here because setBlurredBackground is given this view to draw into.
        backgroundView = findViewById(R.id.test);

		setupViews();
	}

	void bindViews() {
		View btn = findViewById(R.id.img_close);
		tipView = findViewById(R.id.tv_tip);
		cancelButton = findViewById(R.id.cancel_btn);
		okButton = findViewById(R.id.ok_btn);

		btn.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		okButton.setOnClickListener(clickListener);
	}

	private void setTexts() {
		tipView.setText(getString(R.string.str_dialog_share_achive_tips));
		cancelButton.setText(getString(R.string.str_no));
		okButton.setText(getString(R.string.str_yes));
	}

	/**
	 * bindViews must run first, since setTexts writes into the views it looks up.
	 */
	void setupViews() {
		bindViews();
		setTexts();
	}
}
