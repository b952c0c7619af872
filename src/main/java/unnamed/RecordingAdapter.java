/*
 * Drives a RecyclerView list of recording cards, each showing a cycling thumbnail slideshow, an
 * event icon and label, the time in the camera's zone, and either a duration or a progress bar.
 * Binding sizes each card from containerWidth. For doorbell cameras it adds a second cropped
 * image, which can be expanded below a details section or collapsed to a small preview. Each bound
 * card gets a ThumbnailLoader submitted to a cached thread pool. The loader walks the recording's
 * thumbnail entries, takes each from ThumbnailCache or downloads it, and posts a crossfade to the
 * main handler until the holder is rebound, replaced, detached or thumbnails are paused.
 * pauseThumbnails shuts the pool down, and resumeThumbnails recreates it and rebinds every row;
 * paging and refresh requests go through the host fragment, and showFooter adds a button row after
 * the items.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Recording;
import com.raldevia.kuna.views.RoundedView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class RecordingAdapter extends LoadMoreAdapter<Recording> implements PagingListener {

    /**
     * Runnable that cycles one recording's thumbnails into one holder on a pool thread, reading
     * the adapter's thumbnailsPaused, cacheDir and mainHandler.
     */
    public class ThumbnailLoader implements Runnable {
        public Recording recording;
        public RecordingViewHolder holder;

        public ThumbnailLoader(Recording recording, RecordingViewHolder holder) {
            this.recording = recording;
            this.holder = holder;
        }

        @Override
        public void run() {
            boolean exception = false;
            // Waits half a second before the first frame, so a holder rebound quickly, as in a
            // fast scroll, replaces this loader before any download starts. An interrupt here,
            // which pauseThumbnails causes through shutdownNow, ends the task at once.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                exception = true;
            }

            if (exception) {
                return;
            }

            List<String> thumbs = recording.getThumbs();
            // Starts from the index stored on the recording, the same one bind used to pick the
            // cached first image, so a rebound card resumes its slideshow where it left off.
            int startIndex = recording.getCurrentIndex();
            int thumbIndex = startIndex;
            // The loop below runs only while every check holds: the holder still shows this
            // recording, no newer loader has been assigned to it, the thread is not interrupted,
            // thumbnails are not paused, and the holder is bound. The combined result is written
            // to loadThumbs on each pass.
            boolean loadThumbs = true;

            // Adapter position will be -1 if view isn't currently bound to an adapter view
            while (loadThumbs = recording.getId() == holder.recordingId && holder.thumbnailLoader == this && !Thread.interrupted() && !thumbnailsPaused && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Saves the position before fetching, so the next bind starts at the frame this
                // loop is about to show.
                recording.setCurrentIndex(thumbIndex);
                // A saved index past the end, for example 5 when the list now holds 3 entries, is
                // reset to 0 and the checks run again. The list must be non-empty, which bind
                // ensures before submitting a loader; with no entries this branch would repeat
                // without end.
                if (thumbIndex >= thumbs.size()) {
                    thumbIndex = 0;
                    continue;
                }

                long startTime = System.currentTimeMillis();
                try {
                    String currentThumb = thumbs.get(thumbIndex);
                    // The cache key is the decimal text of the entry's String hashCode, the same
                    // key bind uses, so a frame downloaded here is found by a later bind. A null
                    // download result skips the frame but still advances the index.
                    Bitmap cachedThumbnail = ThumbnailCache.getCached(String.valueOf(currentThumb.hashCode()));
                    if (cachedThumbnail == null) {
                        cachedThumbnail = ThumbnailCache.download(currentThumb, cacheDir);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    // Each frame stays at least 750 ms. A cache hit taking 50 ms sleeps 700 ms
                    // more, and a download taking 900 ms sleeps not at all. The elapsedTime >= 0
                    // check keeps a backwards clock step from producing a sleep longer than 750
                    // ms.
                    long minimumTimeMS = 750L;
                    if (elapsedTime >= 0 && elapsedTime <= minimumTimeMS) {
                        Thread.sleep(minimumTimeMS - elapsedTime);
                    }

                    if (cachedThumbnail != null) {
                        Bitmap imageToFadeToBitmap = cachedThumbnail;
                        final Bitmap loaded = imageToFadeToBitmap;
                        // View changes must run on the main thread. The recording id is checked
                        // again there because the holder may have been rebound during the sleep.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (recording.getId() == holder.recordingId) {
                                    crossfadeThumbnail(holder, loaded, holder.thumbnailView, recording, true);
                                    // Doorbell recordings also show a second crop of the same
                                    // frame in the lower image, so its container is made visible
                                    // before fading it.
                                    if (recording.getCamera().isDoorbell()) {
                                        holder.doorbellContainer.setVisibility(View.VISIBLE);
                                        crossfadeThumbnail(holder, loaded, holder.doorbellThumbnailView, recording, false);
                                    }
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the download or the sleep, as from shutdownNow, leaves
                    // the loop without posting a frame.
                    break;
                }

                // Advances with wrap-around: with 3 entries the order is 0, 1, 2, 0, 1, and so on.
                if (thumbIndex < (thumbs.size() - 1)) {
                    thumbIndex++;
                } else {
                    thumbIndex = 0;
                }
            }
        }
    }

    /**
     * App cache directory path, passed to ThumbnailCache.download.
     */
    public String cacheDir;
    public Activity activity;
    public int cardMargin;
    public int thumbMargin;
    public int spacing;
    /**
     * Every card size in bindItemHolder is derived from this width; a change affects only rows
     * bound afterwards.
     */
    public int containerWidth;
    public ListHost listener;
    /**
     * Pool running ThumbnailLoader tasks. It is null after pauseThumbnails until resumeThumbnails
     * creates a new one, and bind submits nothing while it is null.
     */
    public ThreadPoolExecutor thumbExecutor;
    /**
     * True means thumbnail cycling is paused. Loaders stop and bind does not submit new ones. The
     * constructor sets it true while the list is not shown.
     */
    public boolean thumbnailsPaused;
    /**
     * When true, getItemCount adds one footer row after the items.
     */
    public boolean showFooter;
    public Handler mainHandler;
    public RecyclerView.LayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * One formatter shared by every row; each bind whose camera has a timezone sets that zone on
     * it before formatting.
     */
    public SimpleDateFormat timeFormat;
    public DateFormat dateFormat;

    /**
     * Binds the adapter to its host views and reads card dimensions from resources once.
     * Thumbnails start paused when the list is not visible.
     */
    public RecordingAdapter(Activity activity, List<Recording> recordings, int containerWidth, boolean loading, boolean visible, boolean showFooter, Handler mainHandler, ListHost listner, RecyclerView.LayoutManager layoutManager, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(recordings, loading, false);

        this.activity = activity;
        this.mainHandler = mainHandler;
        this.showFooter = showFooter;
        this.containerWidth = containerWidth;
        thumbnailsPaused = !visible;
        // Executors.newCachedThreadPool returns a ThreadPoolExecutor, which the cast relies on.
        // Threads are created on demand, one per concurrently running loader.
        thumbExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();

        timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        dateFormat = new SimpleDateFormat("EEEE, MMM d", Locale.getDefault());

        this.listener = listner;
        cacheDir = activity.getCacheDir().getPath();

        cardMargin = (int) activity.getResources().getDimension(R.dimen.recording_card_margin);
        thumbMargin = (int) activity.getResources().getDimension(R.dimen.recording_thumb_margin);
        spacing = (int) activity.getResources().getDimension(R.dimen.recording_spacing);

        this.layoutManager = layoutManager;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The recording id serves as the row key.
     */
    @Override
    public long getItemKey(int position) {
        return items.get(position).getId();
    }

    @Override
    public RecyclerView.ViewHolder createRecordingHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording, parent, false);
        return new RecordingViewHolder(view);
    }

    /**
     * Fills a recording card: icon and label from the description, card and thumbnail sizes from
     * containerWidth, the first thumbnail and its loader, the time in the camera's zone, and the
     * duration. Any other holder type is the footer button.
     */
    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordingViewHolder) {
            final RecordingViewHolder vh = (RecordingViewHolder) holder;

            final Recording recording = items.get(position);
            // Set first: loaders already running for this holder compare this id with their
            // recording and stop once it changes.
            vh.recordingId = recording.getId();
            vh.thumbnailView.setOnClickListener(new ThumbnailClickListener(this, recording));
            String cameraDescription = recording.getDescription();
            // A null description is replaced by an empty string, so the keyword checks and split
            // below never receive null.
            cameraDescription = cameraDescription != null ? cameraDescription : "";
            String vehicleLicensePlate;
            // For vehicle events, every comma-separated element after the first one containing
            // "vehiclesListed" is gathered as plate text, so "vehicle,vehiclesListed,ABC123" gives
            // "ABC123". Each further element is added through the TypeTable builder with a newline
            // argument. Without a "vehiclesListed" element the plate stays empty and the label
            // falls back to the classification.
            if (TextMatcher.contains(cameraDescription, "vehicle")) {
                // Get the vehicle license plate
                vehicleLicensePlate = "";
                boolean foundTemp = false;
                String[] descriptionArray = cameraDescription.split(",");
                for (int i = 0; i < descriptionArray.length; i++) {
                    if (!foundTemp) {
                        if (descriptionArray[i].contains("vehiclesListed")) {
                            foundTemp = true;
                        }
                    } else {
                        if (vehicleLicensePlate.isEmpty()) {
                            vehicleLicensePlate = descriptionArray[i];
                        } else {
                            vehicleLicensePlate = TypeTable.newBuilder(vehicleLicensePlate, "\n").append(descriptionArray[i]).toString();
                        }
                    }
                }

                vh.iconView.setImageResource(R.drawable.ic_recording_vehicle);
            } else {
                vehicleLicensePlate = "";
                // Keywords are checked in a fixed order: vehicle first, then person, alarm and
                // manual. The first match picks the icon, and no match clears it.
                if (TextMatcher.contains(cameraDescription, "person")) {
                    vh.iconView.setImageResource(R.drawable.ic_recording_person);
                } else if (TextMatcher.contains(cameraDescription, "alarm")) {
                    vh.iconView.setImageResource(R.drawable.ic_recording_alarm);
                } else if (TextMatcher.contains(cameraDescription, "Manually Triggered Recording")) {
                    vh.iconView.setImageResource(R.drawable.ic_recording_manual);
                } else {
                    vh.iconView.setImageDrawable(null);
                }
            }

            // Label priority is plate text first, then classification 1 or 2 as string resources.
            // Otherwise the label is hidden and its text cleared, so a recycled holder shows no
            // earlier value.
            if (!vehicleLicensePlate.isEmpty()) {
                vh.labelContainer.setVisibility(View.VISIBLE);
                vh.labelText.setText(vehicleLicensePlate);
            } else if (recording.getClassification() == 1) {
                vh.labelContainer.setVisibility(View.VISIBLE);
                vh.labelText.setText(R.string.person);
            } else if (recording.getClassification() == 2) {
                vh.labelContainer.setVisibility(View.VISIBLE);
                vh.labelText.setText(R.string.notPerson);
            } else {
                vh.labelContainer.setVisibility(View.GONE);
                vh.labelText.setText(null);
            }

            // Worked example: containerWidth 1600 gives 400. If the min-height resource is below
            // 400 and 20 dp is 40 px, the height is 360. The width limit is then 360 × 16/9 × 1.3
            // = 832, and on a 1080 px screen the other limit is 810, so the thumbnail is 810 ×
            // 360. The 750 cap applies before the padding is removed.
            int thumbAndDetailsHeight = containerWidth / 4;
            thumbAndDetailsHeight = Math.max(activity.getResources().getInteger(R.integer.recording_row_min_height), thumbAndDetailsHeight);
            int maxThumbDetailHeight = 750;
            thumbAndDetailsHeight = Math.min(thumbAndDetailsHeight, maxThumbDetailHeight);
            int padding = AppHelper.dpToPx(20.0F, activity);
            thumbAndDetailsHeight -= padding;
            // thumbnailHeight keeps the padded-down value and is what the doorbell layouts use for
            // each image.
            int thumbnailHeight = thumbAndDetailsHeight; // at this point is the container height
            float screenWidthScalingCoeficient = 0.75f;
            int screenWidthScaledMax = (int) (AppHelper.getScreenWidth(activity) * screenWidthScalingCoeficient);
            float aspectRatioScalingCoeficient = 1.3f;
            int maxThumbDetailWidth = (int) (thumbAndDetailsHeight * (16f / 9) * aspectRatioScalingCoeficient);
            int thumbnailWidth = Math.min(screenWidthScaledMax, maxThumbDetailWidth);
            vh.thumbnailContainer.getLayoutParams().height = thumbAndDetailsHeight;
            vh.thumbnailContainer.getLayoutParams().width = thumbnailWidth;
            vh.overlayView.getLayoutParams().width = thumbnailWidth;
            // Doorbell cards start collapsed, without animation, on each bind. The expand and
            // doorbell listeners get the computed size and position so they can lay out the card
            // again later.
            if (recording.getCamera().isDoorbell()) {
                vh.doorbellContainer.setVisibility(View.VISIBLE);
                vh.expandButton.setVisibility(View.VISIBLE);
                collapseCard(vh, thumbnailWidth, thumbnailHeight, false);
                vh.expandButton.setOnClickListener(new ExpandClickListener(this, vh, thumbnailWidth, thumbnailHeight, position));
                vh.doorbellContainer.setOnClickListener(new DoorbellClickListener(this, vh, recording, thumbnailWidth, thumbnailHeight, position));
            } else {
                // Non-doorbell cards have one image, all four corners rounded, and a card height
                // of one thumbnail plus spacing.
                vh.expandButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams bottomlayoutParams = (RelativeLayout.LayoutParams) vh.bottomLayout.getLayoutParams();
                bottomlayoutParams.setMargins(0, 0, 0, spacing);
                vh.bottomLayout.setLayoutParams(bottomlayoutParams);

                vh.doorbellContainer.setVisibility(View.GONE);
                int cardHeight = thumbnailHeight + spacing;
                // Layout params are written only when the measured size differs; an unmeasured
                // view reports 0 and so always gets them.
                if (vh.cardLayout.getWidth() != thumbnailWidth || vh.cardLayout.getHeight() != cardHeight) {
                    vh.cardLayout.getLayoutParams().width = thumbnailWidth;
                    vh.cardLayout.getLayoutParams().height = cardHeight;
                }
                setTopCornerRadius(vh, true);
            }

            // video action menu
            vh.actionButton.setOnClickListener(new RecordingMenuListener(this, vh, recording));
            // Shows the cached frame at the saved index at once when present, or a placeholder
            // until the loader's first crossfade.
            if (recording.getThumbs().size() > 0) {
                String nextThumb = recording.getThumbs().get(recording.getCurrentIndex());
                Bitmap cachedThumbnail = ThumbnailCache.getCached(String.valueOf(nextThumb.hashCode()));

                if (cachedThumbnail != null) {
                    setThumbnail(vh, cachedThumbnail, recording);
                } else {
                    vh.thumbnailView.setImageResource(R.drawable.recording_thumb_placeholder);
                    if (recording.getCamera().isDoorbell()) {
                        vh.doorbellThumbnailView.setImageResource(R.drawable.recording_thumb_placeholder);
                    }
                }

                // No loader is started while paused or while the pool is shut down;
                // resumeThumbnails rebinds all rows to start them.
                if (!thumbnailsPaused && thumbExecutor != null) {
                    ThumbnailLoader loader = new ThumbnailLoader(recording, vh);
                    // Assigned before execute, so any earlier loader on this holder sees it has
                    // been replaced and leaves its loop.
                    vh.thumbnailLoader = loader;
                    thumbExecutor.execute(loader);
                }
            } else {
                // Recordings with no thumbnails clear the image. Doorbell cards also drop the
                // second image and shrink the card by the margin sum.
                vh.thumbnailView.setImageBitmap(null);
                if (recording.getCamera().isDoorbell()) {
                    vh.doorbellContainer.setVisibility(View.GONE);
                    vh.cardLayout.getLayoutParams().width = vh.cardLayout.getLayoutParams().width - (cardMargin + thumbMargin + spacing);
                    vh.cardLayout.getLayoutParams().height = vh.cardLayout.getLayoutParams().height - (cardMargin + thumbMargin + spacing);
                }
            }

            TimeZone tz;
            // TimeZone.getTimeZone returns GMT for an id it does not recognise rather than
            // throwing, so the catch handles only other failures. Those are recorded before
            // falling back to the device zone.
            if (recording.getCamera().getTimezone() != null) {
                try {
                    tz = TimeZone.getTimeZone(recording.getCamera().getTimezone());
                    if (tz != null) {
                        timeFormat.setTimeZone(tz);
                    }
                } catch (Exception e) {
                    GreetingUtils.recordException(e);
                    tz = TimeZone.getDefault();
                    timeFormat.setTimeZone(tz);
                }
            }

            // The recording date string is formatted with the shared timeFormat and placed into
            // the eventDate string resource.
            String recordingTime = DateFormatter.formatIsoDate(recording.getDate(), timeFormat);
            String localTime = activity.getString(R.string.eventDate, recordingTime);
            vh.dateText.setText(localTime);
            vh.cameraName.setVisibility(View.VISIBLE);
            vh.cameraName.setText(recording.getCamera().getName());

            // Recordings still in progress show a progress bar instead of a duration.
            if (recording.isInProgress()) {
                vh.durationContainer.setVisibility(View.GONE);
                vh.progressBar.setVisibility(View.VISIBLE);
            } else {
                // Worked example: 3725.4 s rounds to 3725400 ms, which is 1 hour, 2 minutes and 5
                // seconds. Seconds under 10 get a leading "0", so the pieces are "1h:", "2m:" and
                // "05s". With no hours the hour piece is empty, as in "2m:05s".
                long length = Math.round(recording.getDuration() * 1000.0);

                int hours = (int) (length / (3600 * 1000));
                int minutes = (int) (length % (3600 * 1000)) / (60 * 1000);
                int seconds = (int) (length % (60 * 1000)) / 1000;

                String hourTime = hours > 0 ? hours+"h:" : "";
                String secondTime = seconds < 10 ? StringUtils.concatInt("0", seconds) : StringUtils.concatInt("", seconds);
                String minuteTime = minutes + "m:";
                secondTime = TypeTable.concat(secondTime, "s");
                // A duration that rounds to zero whole seconds, such as 0.4 s, shows the fixed
                // text "0m:00s".
                String recordingLength = hours == 0 && minutes == 0 && seconds == 0 ? "0m:00s" : StringUtils.concat3(hourTime, minuteTime, secondTime);
                vh.durationText.setText(recordingLength);

                vh.progressBar.setVisibility(View.GONE);
                vh.durationContainer.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof RecordingAdapter.ButtonViewHolder) {
            // The footer row holds one button that opens a subscriptions page through
            // AppHelper.openUrl.
            final RecordingAdapter.ButtonViewHolder buttonVewHolder = (RecordingAdapter.ButtonViewHolder) holder;

            buttonVewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // listener must be a RecordingsFragment here, or the cast throws
                    // ClassCastException.
                    AppHelper.openUrl("https://my.service.example/account/login_expiring_token/?next=/payment/subscriptions/", ((RecordingsFragment) listener).getActivity());
                }
            });
        }
    }

    /**
     * With showFooter and at least one item, the count becomes the items plus one, plus one more
     * with a header: 10 items and a header give 12. An empty or null list keeps the base count.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();

        if (showFooter && (items != null && !items.isEmpty())) {
            count = items.size() + 1;
            if (showHeader) {
                count++;
            }
        }

        return count;
    }

    /**
     * The position right after the base rows, super.getItemCount(), becomes type 4 when the footer
     * is shown, unless the base already reported type 2 for it.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);

        if (position == super.getItemCount() && showFooter && type != 2) {
            type = 4;
        }

        return type;
    }

    /**
     * The check and setting of isLoading happen while holding the fragment's lock, so two calls of
     * this method cannot both send a request. The request's full URL is taken from
     * previousPageToken.
     */
    @Override
    public void loadNextPage() {
        RecordingsFragment fragment = (RecordingsFragment) listener;
        synchronized (fragment) {
            if (!fragment.isLoading) {
                fragment.isLoading = true;
                fragment.isRefreshing = true;
                ApiResponse request = TaskFactory.createRecordingsRequest(fragment.getActivity(), fragment.cameras, fragment.selectedDate, fragment);
                String nextPageUrl = fragment.previousPageToken;
                ((RecordingsRequest) request).fullUrl = nextPageUrl;
                request.execute();
            }
        }
    }

    /**
     * Fetches newer recordings unless a page load or an earlier refresh is under way. It resets
     * the new-recording counter, hides its button and marks prependPending, so repeat pulls are
     * ignored until that flag is cleared.
     */
    @Override
    public void refreshRecordings() {
        RecordingsFragment fragment = (RecordingsFragment) listener;
        if (!fragment.isLoading && !fragment.prependPending) {
            fragment.newRecordingCount = 0;
            fragment.newRecordingsButton.setVisibility(View.GONE);
            fragment.prependPending = true;
            fragment.isRefreshing = true;
            ApiResponse request = TaskFactory.createRecordingsRequest(fragment.getActivity(), fragment.cameras, fragment.selectedDate, fragment);
            String firstPageUrl = fragment.nextPageToken;
            RecordingsRequest recordingsRequest = (RecordingsRequest) request;
            // keepOnEmpty is set only on this refresh request, not on next-page requests; the URL
            // comes from nextPageToken.
            recordingsRequest.keepOnEmpty = true;
            recordingsRequest.fullUrl = firstPageUrl;
            request.execute();
        }
    }

    /**
     * The base returns null for view types it does not build; those get the button layout and a
     * ButtonViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = super.onCreateViewHolder(parent, viewType);

        if (vh == null) {
            View buttonView = LayoutInflater.from(parent.getContext()).inflate(2131493113, parent, false);
            vh = new ButtonViewHolder(buttonView);
        }

        return vh;
    }

    /**
     * Groups rows by calendar day for date headers. Only type 1 rows are parsed; any other row
     * gets -1.
     */
    public long getDateHeaderId(int position) {
        int type = getItemViewType(position);
        long headerId = -1;

        if (type == 1) {
            Recording recording = getItem(position);
            DateTime date = ISODateTimeFormat.dateTime().parseDateTime(recording.getDate());
            // The year, month and day numbers are joined as text without padding and read back as
            // a long: 2024-03-15 gives "2024" + "3" + "15" = 2024315. The date must be in Joda's
            // full ISO date-time form, or parseDateTime throws IllegalArgumentException.
            headerId = Long.valueOf(String.valueOf(date.year().get()) + date.monthOfYear().get() + date.dayOfMonth().get());
        }

        return headerId;
    }

    /**
     * Top corners of the main image are always rounded, and the bottom ones follow shouldRound.
     * expandCard passes false; collapsed and single-image cards pass true.
     */
    public final void setTopCornerRadius(RecordingViewHolder vh, boolean shouldRound) {
        float radius = activity.getResources().getDimension(R.dimen.recording_corner_radius);

        vh.thumbnailContainer.setTopLeftCornerRadius(radius);
        vh.thumbnailContainer.setTopRightCornerRadius(radius);

        if (shouldRound) {
            vh.thumbnailContainer.setBottomLeftCornerRadius(radius);
            vh.thumbnailContainer.setBottomRightCornerRadius(radius);
        } else {
            vh.thumbnailContainer.setBottomLeftCornerRadius(0f);
            vh.thumbnailContainer.setBottomRightCornerRadius(0f);
        }
    }

    /**
     * Mirror of setTopCornerRadius for the doorbell image: bottom corners are always rounded and
     * top corners follow shouldRound.
     */
    public final void setBottomCornerRadius(RecordingViewHolder vh, boolean shouldRound) {
        float radius = activity.getResources().getDimension(R.dimen.recording_corner_radius);

        vh.doorbellContainer.setBottomLeftCornerRadius(radius);
        vh.doorbellContainer.setBottomRightCornerRadius(radius);

        if (shouldRound) {
            vh.doorbellContainer.setTopLeftCornerRadius(radius);
            vh.doorbellContainer.setTopRightCornerRadius(radius);
        } else {
            vh.doorbellContainer.setTopLeftCornerRadius(0f);
            vh.doorbellContainer.setTopRightCornerRadius(0f);
        }
    }

    /**
     * Fades from the image now shown to the new bitmap over 250 ms, cropping doorbell frames
     * first: the main crop for the top view, the secondary crop for the bottom one. It expects the
     * view's drawable to be a BitmapDrawable, a TransitionDrawable or null.
     */
    public final void crossfadeThumbnail(RecordingViewHolder vh, Bitmap bitmap, ImageView imageView, Recording recording, boolean isTopImageView) {
        if (recording.getCamera().isDoorbell()) {
            if (isTopImageView) {
                bitmap = DoorbellImageCropper.crop(bitmap);
            } else {
                bitmap = DoorbellImageCropper.cropSecondary(bitmap);
            }
        }

        Drawable[] transitionArray = new Drawable[2];
        TransitionDrawable crossfader;

        // First fade on a view holding a plain bitmap: builds a two-layer TransitionDrawable with
        // ids 0 and 1 so later frames can swap layers by id.
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            transitionArray[0] = new BitmapDrawable(activity.getResources(), ((BitmapDrawable) imageView.getDrawable()).getBitmap());
            transitionArray[1] = new BitmapDrawable(activity.getResources(), bitmap);
            crossfader = new TransitionDrawable(transitionArray);
            crossfader.setId(0, 0);
            crossfader.setId(1, 1);
            imageView.setImageDrawable(crossfader);
            crossfader.startTransition(250);
        } else {
            // Later fades reuse the TransitionDrawable. The previous target moves to layer 0, the
            // new bitmap becomes layer 1, and the transition restarts.
            crossfader = (TransitionDrawable) imageView.getDrawable();
            if (crossfader != null) {
                crossfader.setDrawableByLayerId(0, crossfader.getDrawable(1));
                crossfader.setDrawableByLayerId(1, new BitmapDrawable(activity.getResources(), bitmap));
                crossfader.startTransition(250);
            } else {
                // With no drawable at all there is nothing to fade from, so the bitmap is set
                // directly.
                setThumbnail(vh, bitmap, recording);
            }
        }
    }

    /**
     * Places the doorbell image at full size below the details section and rotates the expand
     * arrow. The card grows to hold both images and the details.
     */
    public final void expandCard(final RecordingViewHolder vh, final int thumbnailWidth, final int thumbnailHeight, boolean animating) {
        ImageButton button = vh.expandButton;
        button.animate().rotation(180).start();

        // When animating, details stay invisible while ChangeBounds animates the new bounds with a
        // CardTransitionListener attached. Without animation, details show at once and the corners
        // where the images meet are squared.
        if (animating) {
            vh.detailsView.setVisibility(View.INVISIBLE);
            TransitionManager.beginDelayedTransition(recyclerView, new ChangeBounds().addListener(new CardTransitionListener(this, false, vh)));
        } else {
            vh.detailsView.setVisibility(View.VISIBLE);
            setTopCornerRadius(vh, false);
            setBottomCornerRadius(vh, false);
        }

        vh.cardLayout.getLayoutParams().width = thumbnailWidth;
        // Height example: thumbnailHeight 360, spacing 16 and details 100 px tall give 360 × 2 +
        // 32 + 100 = 852. getHeight is the last measured height, so details never laid out count
        // as 0.
        vh.cardLayout.getLayoutParams().height = thumbnailHeight * 2 + spacing * 2 + vh.detailsView.getHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.doorbellContainer.getLayoutParams();
        // Anchors the doorbell image below the details view; collapseCard removes this rule.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.details);
        layoutParams.setMargins(0, 0, 0, spacing);
        layoutParams.width = thumbnailWidth;
        layoutParams.height = thumbnailHeight;

        vh.doorbellContainer.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) vh.bottomLayout.getLayoutParams();
        bottomLayoutParams.setMargins(0, 0, 0, spacing);
        vh.bottomLayout.setLayoutParams(bottomLayoutParams);

        // ensure details section aligns with thumbnail contents
        vh.detailsView.getLayoutParams().width = thumbnailWidth;
    }

    public final void collapseCard(RecordingViewHolder vh, int thumbnailWidth, int thumbnailHeight, boolean animating) {
        // The preview is 1/2.4 of the thumbnail width at a 16:9 shape, so a width of 810 gives 337
        // wide and 189 tall after truncation.
        int thumbPreviewWidth = (int) (thumbnailWidth / 2.4f);
        int thumbPreviewHeight = (int) (thumbPreviewWidth * 0.5625f);
        vh.expandButton.animate().rotation(0).start();
        vh.detailsView.setVisibility(View.GONE);

        if (animating) {
            TransitionManager.beginDelayedTransition(recyclerView, new ChangeBounds().addListener(new CardTransitionListener(this, true, vh)));
        } else {
            setTopCornerRadius(vh, true);
            setBottomCornerRadius(vh, true);
        }

        // The card holds one thumbnail, plus cardMargin in width and cardMargin + thumbMargin in
        // height.
        vh.cardLayout.getLayoutParams().width = cardMargin + thumbnailWidth;
        vh.cardLayout.getLayoutParams().height = cardMargin + thumbMargin + thumbnailHeight;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.doorbellContainer.getLayoutParams();

        layoutParams.width = thumbPreviewWidth;
        layoutParams.height = thumbPreviewHeight;
        layoutParams.setMargins(0, 0, spacing, spacing);
        // Drops the BELOW anchor that expandCard adds, so the preview no longer sits under the
        // details view.
        layoutParams.removeRule(RelativeLayout.BELOW);
        vh.doorbellContainer.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) vh.bottomLayout.getLayoutParams();
        bottomLayoutParams.setMargins(cardMargin / 2, 0, 0, cardMargin + thumbMargin);
        vh.bottomLayout.setLayoutParams(bottomLayoutParams);
    }

    /**
     * Synchronized with pauseThumbnails. A shut-down executor accepts no tasks, so a new pool is
     * made, and notifyDataSetChanged rebinds every row so bind submits fresh loaders.
     */
    public synchronized void resumeThumbnails() {
        if (thumbExecutor == null) {
            thumbExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        }
        thumbnailsPaused = false;
        notifyDataSetChanged();
    }

    public final void setThumbnail(RecordingViewHolder vh, Bitmap thumbnail, Recording recording) {
        if (recording.getCamera().isDoorbell()) {
            vh.thumbnailView.setImageBitmap(DoorbellImageCropper.crop(thumbnail));
            vh.doorbellThumbnailView.setImageBitmap(DoorbellImageCropper.cropSecondary(thumbnail));
        } else {
            vh.thumbnailView.setImageBitmap(thumbnail);
        }
    }

    /**
     * shutdownNow interrupts running loaders, which end in their sleep or at their loop checks.
     * The pool is dropped so bind submits nothing until resumeThumbnails, and the flag also stops
     * loops that are between checks.
     */
    public synchronized void pauseThumbnails() {
        if (thumbExecutor != null) {
            thumbExecutor.shutdownNow();
            thumbExecutor = null;
        }
        thumbnailsPaused = true;
    }

    /**
     * Holds a card's views, the id of the recording it currently shows, and the loader cycling its
     * thumbnails; loaders compare both to tell whether the holder still belongs to them.
     */
    public static class RecordingViewHolder extends RecyclerView.ViewHolder {
        public long recordingId;
        /**
         * volatile because bind writes it on the main thread while loaders read it on pool
         * threads.
         */
        public volatile ThumbnailLoader thumbnailLoader;
        public TextView dateText;
        public TextView cameraName;
        public TextView durationText;
        public TextView labelText;
        public View labelContainer;
        public ImageView iconView;
        public ProgressBar progressBar;
        public ImageView thumbnailView;
        public RoundedView thumbnailContainer;
        public RoundedView doorbellContainer;
        public ImageView doorbellThumbnailView;
        public View durationContainer;
        public RelativeLayout cardLayout;
        public ImageButton expandButton;
        public RelativeLayout bottomLayout;
        public View overlayView;
        public Button actionButton;
        public View detailsView;

        /**
         * Looks up each view once; an id missing from the inflated layout leaves its field null.
         */
        public RecordingViewHolder(View view) {
            super(view);

            LinearLayout actionLayout = (LinearLayout) view.findViewById(R.id.action_layout);
            iconView = (ImageView) view.findViewById(R.id.icon);
            labelText = (TextView) view.findViewById(R.id.label);
            labelContainer = view.findViewById(R.id.label_container);
            progressBar = (ProgressBar) view.findViewById(R.id.recording_progress);
            thumbnailView = (ImageView) view.findViewById(R.id.thumbnail_frame);
            thumbnailContainer = (RoundedView) view.findViewById(R.id.thumbnail_container);
            doorbellContainer = (RoundedView) view.findViewById(R.id.doorbell_container);
            doorbellThumbnailView = (ImageView) view.findViewById(R.id.doorbell_thumbnail_frame);
            dateText = (TextView) view.findViewById(R.id.time);
            cameraName = (TextView) view.findViewById(R.id.camera_name);
            durationText = (TextView) view.findViewById(R.id.duration);
            durationContainer = view.findViewById(R.id.duration_container);
            cardLayout = (RelativeLayout) view.findViewById(R.id.recording_layout);
            expandButton = (ImageButton) view.findViewById(R.id.action_expand);
            bottomLayout = (RelativeLayout) view.findViewById(R.id.bottom_layout);
            overlayView = (View) view.findViewById(R.id.overlay_view);
            actionButton = (Button) view.findViewById(R.id.action_button);
            detailsView = view.findViewById(R.id.details);
        }
    }

    /**
     * Holder for the footer row's single button.
     */
    public static class ButtonViewHolder extends RecyclerView.ViewHolder {
        public Button button;

        public ButtonViewHolder(View view) {
            super(view);
            button = (Button) view.findViewById(R.id.button_load_more);
        }
    }

    /**
     * Marker type for the adapter's host; the adapter casts it to RecordingsFragment wherever it
     * uses it.
     */
    public interface ListHost {

    }

}
