/*
 * Turns vertical swipes on the player view into brightness changes on the left half and music
 * volume changes on the right half, showing an overlay with the level. Every event first goes to
 * the gesture detector. ACTION_DOWN records the start point and starting levels. ACTION_MOVE
 * commits to a scroll once the swipe is clearly vertical and sets the level relative to the start.
 * ACTION_UP or ACTION_CANCEL posts the activity's hide task again.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zaltatix.mobile.devcode.PlayerActivity;
import com.zaltatix.mobile.devcode.R;

public final class PlayerTouchListener implements View.OnTouchListener
{
	public final PlayerActivity activity;
	public final GestureDetector gestureDetector;
	public final AudioManager audioManager;

	/**
	 * Captured on ACTION_DOWN and used as the base for every ACTION_MOVE of the same gesture.
	 */
	public float downX, downY;
	public boolean scrolling, adjustingBrightness;
	public float startBrightness;
	public int startVolume, maxVolume;

	public PlayerTouchListener(PlayerActivity activity, GestureDetector detector, AudioManager audioManager)
	{
		this.activity = activity;
		this.gestureDetector = detector;
		this.audioManager = audioManager;

		this.downX = 0;
		this.downY = 0;
		this.scrolling = false;
		this.adjustingBrightness = false;
		this.startBrightness = 0.5f;
		this.startVolume = 0;
		this.maxVolume = 1;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		Runnable hideOverlayTask = activity.hideGestureOverlayTask;
		Handler gestureHandler   = activity.gestureHandler;

		// The detector sees every event, including ones this method then leaves unconsumed.
		gestureDetector.onTouchEvent(event);

		int width  = v.getWidth();
		int height = v.getHeight();
		if (width <= 0 || height <= 0)
			return false;

		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				downX     = event.getX();
				downY     = event.getY();
				System.currentTimeMillis();
				scrolling = false;

				// Determine zone: left half = brightness, right half = volume.
				adjustingBrightness = (downX < width / 2.0f);

				// Capture starting brightness via window attributes.
				android.view.WindowManager.LayoutParams lp =
					activity.getWindow().getAttributes();
				float windowBrightness = lp.screenBrightness;
				// A negative window value means the window follows the system setting, which is
				// read and divided by 255 to get a fraction; a failed read falls back to 0.5.
				if (windowBrightness < 0)
				{
					// Window uses the system value – read it.
					try
					{
						int systemBrightness = android.provider
							.Settings.System.getInt(
								activity.getContentResolver(),
								android.provider
									.Settings.System
									.SCREEN_BRIGHTNESS);
						this.startBrightness =
							systemBrightness / 255.0f;
					}
					catch (Exception ignored)
					{
						this.startBrightness = 0.5f;
					}
				}
				else
				{
					this.startBrightness = windowBrightness;
				}

				if (audioManager != null)
				{
					this.maxVolume =
						audioManager.getStreamMaxVolume(
							AudioManager.STREAM_MUSIC);
					this.startVolume =
						audioManager.getStreamVolume(
							AudioManager.STREAM_MUSIC);
				}
				return true;

			case MotionEvent.ACTION_MOVE:
				float dx = event.getX() - downX;
				float dy = downY - event.getY(); // +ve = swipe up

				// Require a minimum vertical intent before treating as a scroll.
				if (!scrolling && Math.abs(dy) > 20 &&
					Math.abs(dy) > Math.abs(dx) * 1.1f)
				{
					// Example: dy 30 and dx 25 start a scroll because 30 > 27.5, while dy 30 and
					// dx 28 do not. Once set, scrolling stays on until the next ACTION_DOWN.
					scrolling = true;
				}

				if (scrolling)
				{
					// Keep the gesture overlay visible while scrolling.
					gestureHandler.removeCallbacks(hideOverlayTask);

					if (adjustingBrightness)
					{
						// A swipe over 75 % of the view height covers the full range.
						float delta =
							dy / (height * 0.75f);
						// Example: height 1000 and a 375-pixel upward swipe give delta 0.5, so a
						// start of 0.3 becomes 0.8 and the overlay shows 80%. The result is
						// clamped to 0.01 through 1.0.
						float newBrightness =
							Math.max(0.01f, Math.min(1.0f,
								startBrightness + delta));

						android.view.WindowManager.LayoutParams attrs =
							activity.getWindow().getAttributes();
						attrs.screenBrightness = newBrightness;
						activity.getWindow().setAttributes(attrs);

						int pct = Math.round(newBrightness * 100);
						PlayerActivity.showGestureOverlay(
							activity,
							R.drawable.ic_brightness,
							TextFormat.wrapNumber(pct, "Brightness: ", "%"),
							pct);
					}
					else
					{
						if (audioManager != null && maxVolume > 0)
						{
							float delta =
								dy / (height * 0.75f);
							// Example: maxVolume 15, startVolume 5 and delta 0.5 give round(12.5)
							// = 13, shown as round(86.67) = 87%. The flags argument 0 requests no
							// system volume UI.
							int newVolume =
								Math.max(0,
								Math.min(maxVolume,
									Math.round(startVolume + delta *
										maxVolume)));
							audioManager.setStreamVolume(
								AudioManager.STREAM_MUSIC,
								newVolume, 0);

							int pct = Math.round(
								newVolume * 100f / maxVolume);
							PlayerActivity.showGestureOverlay(
								activity,
								R.drawable.ic_volume,
								TextFormat.wrapNumber(pct, "Volume: ", "%"),
								pct);
						}
					}
					return true;
				}
				// Moves before a scroll starts stay unconsumed.
				return false;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The hide task removed during the scroll is posted again, to run one second after
				// the gesture ends.
				if (scrolling)
				{
					// Re-schedule hiding the gesture overlay after the gesture.
					gestureHandler.postDelayed(
						hideOverlayTask,
						1000);
					return true;
				}
				return false;

			default:
				return false;
		}
	}
}
