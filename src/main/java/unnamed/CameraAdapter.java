/*
 * Binds a list of Camera models to camera_card views in a RecyclerView and turns taps and
 * brightness drags into requests. onBindViewHolder shows or hides the brightness, offline, owner
 * and doorbell sections from each camera's flags, sizes the card for the current orientation, and
 * decodes thumbnail bytes on a background thread when they are marked dirty. Click and seek-bar
 * callbacks find the camera from the serial number stored in the view's tag, then act through the
 * listener, which they cast to CameraListFragment. Item ids come from each camera's id, so the
 * adapter reports stable ids.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.User;

import java.util.List;

public class CameraAdapter extends BaseAdapter<Camera> implements
		SeekBar.OnSeekBarChangeListener, View.OnClickListener,
		SelectionHost.SelectionListener {

	/**
	 * Caches the card's child views plus the serial number of the camera most recently bound,
	 * which the background thumbnail decode compares before it applies its result.
	 */
	public static class CameraViewHolder extends RecyclerView.ViewHolder {

		public View container;
		public TextView nameText;
		public TextView ownerText;
		public ImageView iconView;
		public ImageButton toggleButton;
		public ImageView thumbnailView;
		public View brightnessLayout;
		public SeekBar brightnessSeekBar;
		public TextView brightnessText;
		public LinearLayout offlineLayout;
		public TextView offlineText;
		public Button offlineButton;
		public ImageView doorbellIcon;
		public ImageButton refreshButton;
		public CardView doorbellCard;
		public ImageView doorbellThumbnail;
		public View loadingOverlay;

		public String serialNumber;

		public CameraViewHolder(View view) {
			super(view);
			container = view.findViewById(R.id.container);
			nameText = (TextView) view.findViewById(R.id.nameText);
			ownerText = (TextView) view.findViewById(R.id.ownerText);
			iconView = (ImageView) view.findViewById(R.id.iconview);
			toggleButton = (ImageButton) view.findViewById(R.id.light_button);
			thumbnailView = (ImageView) view.findViewById(R.id.thumbnail_View);
			refreshButton = (ImageButton) view.findViewById(R.id.refresh_button);
			brightnessLayout = view.findViewById(R.id.brightnessContainer);
			brightnessSeekBar = (SeekBar) view.findViewById(R.id.brightnessSeekBar);
			brightnessText = (TextView) view.findViewById(R.id.brightnessText);
			offlineLayout = (LinearLayout) view.findViewById(R.id.offlineContainer);
			offlineText = (TextView) view.findViewById(R.id.offlineText);
			offlineButton = (Button) view.findViewById(R.id.offlineButton);
			doorbellIcon = (ImageView) view.findViewById(R.id.doorbell_background);
			doorbellCard = (CardView) view.findViewById(R.id.doorbell_card);
			doorbellThumbnail = (ImageView) view.findViewById(R.id.doorbell_thumbnail);
			LinearLayout controlsContainer = (LinearLayout) view.findViewById(R.id.controls_and_info);
			loadingOverlay = view.findViewById(R.id.loading);
		}
	}

	/**
	 * Holds no methods; the click and seek handlers cast the listener to CameraListFragment, so
	 * any other implementation would fail there with a ClassCastException.
	 */
	public interface ActionListener {
	}

	public Context context;
	public ActionListener listener;
	public int containerWidth;
	/**
	 * Played on a light button while its toggle request is pending: it fades between full and half
	 * opacity over 350 ms, reversing forever.
	 */
	public Animation blinkAnimation;

	public CameraAdapter(Context context, List<Camera> dataSet, int containerWidth, ActionListener listener) {
		super(dataSet, false, false);
		this.context = context;
		this.containerWidth = containerWidth;
		this.listener = listener;
		this.blinkAnimation = new AlphaAnimation(1, 0.5f);
		this.blinkAnimation.setDuration(350);
		this.blinkAnimation.setRepeatCount(Animation.INFINITE);
		this.blinkAnimation.setRepeatMode(Animation.REVERSE);
		// Stable ids require getItemId to give each camera a distinct id that does not change, so
		// that RecyclerView can keep its views across data changes.
		setHasStableIds(true);
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).getId();
	}

	@Override
	public @NonNull
	RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.camera_card, parent, false);
		return new CameraViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		final CameraViewHolder viewHolder = (CameraViewHolder) holder;
		final Camera cam = items.get(position);
		viewHolder.serialNumber = cam.getSerialNumber();
		// onClick reads this tag to find the camera again, because positions can shift before the
		// click arrives.
		holder.itemView.setTag(cam.getSerialNumber());
		holder.itemView.setOnClickListener(this);

		// A recycled holder may still show the overlay that showPlaceholder turned on for an
		// earlier camera.
		viewHolder.loadingOverlay.setVisibility(View.GONE);

		if (cam.hasBrightnessControl()) {
			if (cam.isLight()) {
				viewHolder.brightnessLayout.setVisibility(View.VISIBLE);
				// The bar runs 0..99 and maps to brightness 1..100 by an offset of one; for
				// example, brightness 60 sets progress 59, and onProgressChanged shows 59 + 1 =
				// 60.
				viewHolder.brightnessSeekBar.setMax(99);
				viewHolder.brightnessSeekBar.setAlpha(1.0f);
				viewHolder.brightnessSeekBar.setClickable(true);
				viewHolder.brightnessSeekBar.setProgress(cam.getBrightness() - 1);
				viewHolder.brightnessText.setText(context.getString(R.string.cam_brightness, String.valueOf(cam.getBrightness())));
				viewHolder.brightnessSeekBar.setTag(cam.getSerialNumber());
				viewHolder.brightnessLayout.findViewById(R.id.image).bringToFront();
				viewHolder.brightnessSeekBar.setOnSeekBarChangeListener(this);
			} else  {
				// The listener is removed so that a recycled bar cannot send brightness changes
				// for a camera without brightness control.
				viewHolder.brightnessLayout.setVisibility(View.GONE);
				viewHolder.brightnessSeekBar.setOnSeekBarChangeListener(null);
			}
		} else  {
			viewHolder.brightnessLayout.setVisibility(View.GONE);
			viewHolder.brightnessSeekBar.setOnSeekBarChangeListener(null);
		}

		// While a light request is pending, the button has no click listener, which stops a second
		// toggle; rebinding after the flag clears attaches it again.
		if (!cam.isUpdatingLight()) {
			viewHolder.toggleButton.setTag(cam.getSerialNumber());
			viewHolder.toggleButton.setOnClickListener(this);
			// A gray bulb means online and lit; offline or unlit cameras get the white bulb.
			if (!cam.isOffline() && cam.isLight()) {
				viewHolder.toggleButton.setImageResource(R.drawable.ic_lightbulb_outline_gray_24dp);
			} else {
				viewHolder.toggleButton.setImageResource(R.drawable.ic_lightbulb_outline_white_24dp);
			}
		} else {
			viewHolder.toggleButton.setOnClickListener(null);
		}
		viewHolder.refreshButton.setTag(cam.getSerialNumber());
		viewHolder.refreshButton.setOnClickListener(this);

		viewHolder.nameText.setText(cam.getName());

		if (cam.isOffline()) {
			viewHolder.iconView.setImageResource(R.drawable.bg_status_offline);
			viewHolder.offlineLayout.setVisibility(View.VISIBLE);
			viewHolder.offlineText.setText(context.getString(R.string.thumbnail_toucan_offline));
			viewHolder.offlineButton.setOnClickListener(new OfflineRetryListener(this));
		} else {
			viewHolder.iconView.setImageResource(R.drawable.bg_status_online);
			viewHolder.offlineLayout.setVisibility(View.GONE);
		}

		User u = UserRepository.getCurrentUser();
		// With no current user, ownerText keeps whatever visibility the holder already had.
		if (u != null)  {
			if (u.isOwnerOf(cam)) {
				viewHolder.ownerText.setVisibility(View.GONE);
			} else {
				viewHolder.ownerText.setVisibility(View.VISIBLE);
				viewHolder.ownerText.setText(context.getString(R.string.shared_by_other));
			}
		}

		// In landscape, the card height is half the container width and its width is 16:9 of that;
		// for example, containerWidth 1080 gives height 540 and width 960.
		if (DeviceHelper.isLandscape(context)) {
			int cardWidth = containerWidth / 2;
			int thumb_w = (int) (cardWidth * (16f / 9f));
			viewHolder.container.getLayoutParams().height = cardWidth;
			viewHolder.container.getLayoutParams().width = thumb_w;
			viewHolder.brightnessLayout.getLayoutParams().width = thumb_w;
		} else {
			viewHolder.container.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			viewHolder.container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			viewHolder.brightnessLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		}

		if (cam.isDoorbell()) {
			resizeView(viewHolder.doorbellIcon);
			viewHolder.doorbellCard.setVisibility(View.VISIBLE);
			viewHolder.doorbellThumbnail.setVisibility(View.GONE);
		} else {
			viewHolder.doorbellCard.setVisibility(View.GONE);
		}

		// A thumbnail is drawn only when the camera has image bytes and is online; otherwise the
		// else branch shows placeholders.
		final byte[] imageBytes = cam.getImageBytes();
		if (imageBytes != null && !cam.isOffline()) {
			if (cam.getThumbnail() != null) {

				Bitmap bm = cam.getThumbnail();

				// An error shows the blurred last image under the loading overlay, and a
				// refreshing or stale image is blurred to mark it as out of date.
				if (cam.hasThumbnailError()) {
					showPlaceholder(viewHolder, cam);
				} else if (cam.isThumbnailRefreshing() || cam.isThumbnailOld()) {
					bm = DeviceHelper.blurBitmap(context, bm);
					applyThumbnail(viewHolder, bm, cam);
				} else {
					applyThumbnail(viewHolder, bm, cam);
				}
			} else {
				// Bytes exist but nothing is decoded yet, so the main image shows the default
				// placeholder until the decode below finishes.
				resizeView(viewHolder.doorbellThumbnail);
				viewHolder.doorbellThumbnail.setVisibility(View.VISIBLE);
				viewHolder .thumbnailView.setImageResource(R.drawable.placeholder_default);
			}

			// Decoding runs on the thread pool, so it never blocks binding; onPostExecute then
			// runs on the main thread.
			if (cam.isThumbnailDirty()) {
				new AsyncTask<Void, Void, Bitmap>() {
					@Override
					protected Bitmap doInBackground(Void... params) {
						return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
					}

					@Override
					protected void onPostExecute(Bitmap bitmap) {
						super.onPostExecute(bitmap);

						// The holder may have been rebound to another camera while decoding, and
						// this check keeps the bitmap off the wrong card.
						if (!cam.getSerialNumber().equals(viewHolder.serialNumber)) {
							return;
						}

						// On a failed decode the bitmap is null, so the dirty flag stays set and
						// the next bind tries the decode again.
						if (bitmap != null) {
							cam.setIsThumbnailDirty(false);
							cam.setThumbnail(bitmap);
							Bitmap modified;
							if (cam.isThumbnailOld()) {
								modified = DeviceHelper.blurBitmap(context, bitmap);
							} else {
								modified = bitmap;
							}
							applyThumbnail(viewHolder, modified, cam);
							// A fresh decoded image is treated as proof the camera is online, so
							// the offline banner and status icon are reset.
							viewHolder.offlineLayout.setVisibility(View.GONE);
							viewHolder.iconView.setImageResource(R.drawable.bg_status_online);
						}
					}
				}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

			} else if (cam.hasThumbnailError()) {
				showPlaceholder(viewHolder, cam);
			}

		} else {
			// The doorbell card still shows, with placeholders, when a doorbell camera has no
			// usable image.
			if (!cam.isDoorbell()) {
				viewHolder.doorbellCard.setVisibility(View.GONE);
			} else {
				viewHolder.doorbellCard.setVisibility(View.VISIBLE);
				viewHolder.doorbellIcon.setImageResource(R.drawable.placeholder_default);
				resizeView(viewHolder.doorbellThumbnail);
				viewHolder.doorbellThumbnail.setVisibility(View.VISIBLE);
			}

			viewHolder.thumbnailView.setImageResource(R.drawable.placeholder_default);
		}
	}

	@Override
	public void onSelectionAttached() {

	}

	@Override
	public void onSelectionCleared() {

	}

	/**
	 * Blurs the camera's existing thumbnail, if it has one, and always shows the loading overlay
	 * on top of it.
	 */
	public final void showPlaceholder(CameraViewHolder viewHolder, Camera cam) {
		if (cam.getThumbnail() != null)  {
			Bitmap modified = DeviceHelper.blurBitmap(context, cam.getThumbnail());
			applyThumbnail(viewHolder, modified, cam);
		}

		viewHolder.loadingOverlay.setVisibility(View.VISIBLE);
	}

	/**
	 * For a doorbell still bound to this holder, cropSecondary fills the doorbell icon and crop
	 * supplies the main image; any other camera hides the doorbell card and shows the full bitmap.
	 */
	public final void applyThumbnail(CameraViewHolder holder, Bitmap bitmap, Camera c) {
		if (c.isDoorbell() && c.getSerialNumber().equals(holder.serialNumber)) {
			holder.doorbellCard.setVisibility(View.VISIBLE);

			Bitmap doorbell = DoorbellImageCropper.cropSecondary(bitmap);
			holder.doorbellIcon.setImageBitmap(doorbell);

			bitmap = DoorbellImageCropper.crop(bitmap);
		} else {
			holder.doorbellCard.setVisibility(View.GONE);
		}

		holder.thumbnailView.setImageBitmap(bitmap);
	}

	/**
	 * Sizes a doorbell view to 1/2.9 of the card's usable width at 16:9. In landscape,
	 * containerWidth 1080 gives a base of 960, a width of 331 and a height of 186. In portrait the
	 * base is the container width minus twice the card margin, converted to pixels.
	 */
	public final void resizeView(View v) {
		int landscapeWidth;
		if (DeviceHelper.isLandscape(context)) {
			landscapeWidth = (int) ((containerWidth / 2) * (16f / 9f));
		} else {
			float marginDimen = context.getResources().getDimension(R.dimen.camera_card_base_margin);
			int margin = AppHelper.dpToPx(marginDimen, context) * 2;
			landscapeWidth = containerWidth - margin;
		}
		int resized_width = (int) (landscapeWidth / 2.9F);
		int resized_height = (int) (resized_width * 0.5625F);
		v.getLayoutParams().width = resized_width;
		v.getLayoutParams().height = resized_height;
		// Changing layout params alone does not re-measure the view; requestLayout makes the new
		// size take effect.
		v.invalidate();
		v.requestLayout();
	}

	@Override
	public void onClick(View v) {
		String serial = (String) v.getTag();
		Camera cam = new Camera();
		cam.setSerialNumber(serial);
		int pos = items.indexOf(cam);
		if (pos >= 0) {
			cam = items.get(pos);
			switch (v.getId()) {
				case R.id.light_button: {
					ImageView view = (ImageView) v;

					if (cam.isOffline()) {
						return;
					}

					// The button is locked and the icon is flipped at once to the expected new
					// state before the request runs; rebinding later restores the real state.
					view.setOnClickListener(null);
					cam.setIsUpdatingLight(true);
					view.startAnimation(blinkAnimation);
					if (!cam.isLight()) {
						view.setImageResource(R.drawable.ic_lightbulb_outline_gray_24dp);
					} else {
						view.setImageResource(R.drawable.ic_lightbulb_outline_white_24dp);
					}
					CameraListFragment fragment = (CameraListFragment) listener;
					DeviceAnalytics.logLightToggle("Devices", cam);
					// A toucan without companions cannot switch its light
					if (cam.isToucan() && cam.getCompanionsCount() == 0) {
						// The prompt replaces the request, so the pending flag is cleared and the
						// item is rebound, which restores the button's click listener and icon.
						DialogUtils.showAddCompanionsPrompt(fragment.getActivity(), cam);
						cam.setIsUpdatingLight(false);
						int index = fragment.cameras.indexOf(cam);
						if (index >= 0) {
							fragment.adapter.notifyItemChanged(index);
						}
						break;
					}
					Activity activity = fragment.activity;
					LightToggleRequest request = new LightToggleRequest(activity, TaskFactory.getToken(activity), cam, fragment);
					// The request asks for the opposite of the light's current state.
					request.turnOn = !request.camera.isLight();
					request.execute();
					break;
				}
				case R.id.refresh_button: {
					CameraListFragment fragment = (CameraListFragment) listener;
					Intent intent = new Intent(fragment.activity, SelectCameraInfoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("camera_id", cam.getSerialNumber());
					intent.putExtras(bundle);
					fragment.startActivityForResult(intent, 1);
					break;
				}
				case R.id.card_layout:
					((CameraListFragment) listener).controller.openCameraLive(cam);
					break;
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		final TextView brightness = (TextView) ((ViewGroup) seekBar.getParent()).findViewById(R.id.brightnessText);
		brightness.setText(context.getString(R.string.cam_brightness, String.valueOf(progress + 1)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		String serial = (String) seekBar.getTag();
		Camera cam = new Camera();
		cam.setSerialNumber(serial);
		int pos = items.indexOf(cam);
		if (pos >= 0) {
			cam = items.get(pos);
			seekBar.setAlpha(0.25f);
			seekBar.setClickable(false);
			int brightness = seekBar.getProgress() + 1;
			CameraListFragment fragment = (CameraListFragment) listener;
			cam.setBrightness(brightness);
			FragmentActivity activity = fragment.getActivity();
			new BrightnessRequest(activity, TaskFactory.getToken(activity), cam, fragment).execute();
		}
	}
}
