/*
 * Requests the user's news from the "getUserNews" endpoint and turns the "results" array into News
 * objects. Those objects are filtered against the local greenDAO store and written back. They then
 * fill the RecyclerView of the host, which must be a NewsListActivity because onResultDelivered
 * casts it. parseResponse runs first and fills newsList through saveNews, and onResultDelivered
 * then reads that list to build the adapter and swipe handling, or to show the empty state.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.activities.NewsListActivity;
import com.raldevia.kuna.models.News;
import com.raldevia.kuna.models.NewsDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

public class NewsLoader extends ApiResponse {

    /**
     * Assigned only inside saveNews and holds the items that passed its deleted and version
     * checks.
     */
    public List<News> newsList;

    public NewsListView host;

    public void onCancelled() {
    }

    @Override
    public void onResultDelivered() {
        NewsListView view = this.host;
        List<News> list = this.newsList;
        NewsListActivity activity = (NewsListActivity) view;
        Objects.requireNonNull(activity);
        // The error check comes first, so list.size() is never called when an error is reported.
        if (!hasError() && list.size() > 0) {
            DeviceHelper.hideIfVisible(activity.findViewById(R.id.noResultsWrapper));
            // Minimum and maximum follow News's own Comparable ordering, and the promo IDs of
            // those two items are read.
            int minPromoId = Collections.min(list).getPromoId();
            int maxPromoId = Collections.max(list).getPromoId();
            Objects.requireNonNull(AppConfig.getInstance(activity));
            // The maximum is saved under "positiveNewsPromoId" with a synchronous commit.
            AppConfig.prefsEditor.putInt("positiveNewsPromoId", maxPromoId);
            AppConfig.prefsEditor.commit();
            // A negative minimum is chosen over the maximum: promo IDs -3 and 7 give -3, while 2
            // and 7 give 7.
            if (minPromoId < 0) {
                AppConfig.getInstance(activity).setNewsPromoId(minPromoId);
            } else {
                AppConfig.getInstance(activity).setNewsPromoId(maxPromoId);
            }
            AppConfig.getInstance(activity).setNewsPromoId(list.get(0).getPromoId());
            activity.newsAdapter = new NewsAdapter(list, false, false, AppHelper.getScreenWidth(activity));
            RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recyclerView);
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
            recyclerView.setAdapter(activity.newsAdapter);
            // The view cache is as large as the list, so every item view can be kept instead of
            // rebound.
            recyclerView.setItemViewCacheSize(list.size());
            // 12 = swipe left | swipe right
            NewsSwipeCallback swipeCallback = new NewsSwipeCallback(activity, 0, 12, list);
            new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
        } else {
            // An error or an empty list shows the no-results view and hides the list.
            DeviceHelper.showIfHidden(activity.findViewById(R.id.noResultsWrapper));
            DeviceHelper.hideIfVisible(activity.findViewById(R.id.recyclerView));
        }
        // Loading is cleared on both paths.
        activity.setLoading(false);
    }

    @Override
    public void prepare() {
    }

    public NewsLoader(Context context, String str, NewsListView view) {
        super(context, str);
        this.host = view;
        this.endpointKey = "getUserNews";
    }

    @Override
    public void parseResponse() {
        // The base parsing runs first, and its outcome, read through hasError, decides whether
        // results are read.
        super.parseResponse();
        if (!hasError()) {
            Gson mapper = ApiResponse.createGson();
            try {
                // The "results" JSONArray is turned back into text for Gson; if the key is
                // missing, getJSONArray throws the JSONException caught below.
                saveNews(mapper.fromJson(this.responseJson.getJSONArray("results").toString(), News[].class));
            } catch (JSONException e) {
                GreetingUtils.recordException(e);
                // Without a list the result is treated as unreadable, like the other requests.
                errorCode = -5;
            }
        }
    }

    /**
     * For each item, the deleted flag of any stored row with the same promo ID is copied over. The
     * item is kept only if it is not deleted and its required Android version number does not
     * exceed the one taken from "2.11.2". Every item, kept or not, is saved with insertOrReplace.
     */
    public final void saveNews(News[] newsArr) {
        int extractDigits = AppHelper.extractDigits("2.11.2");
        this.newsList = new ArrayList();
        for (News news : newsArr) {
            int promoId = news.getPromoId();
            QueryBuilder<News> query = KunaApplication.daoSession.getNewsDao().queryBuilder();
            query.where(NewsDao.Properties.PromoId.eq(promoId));
            // unique() gives null when no stored row has this promo ID, and the item then keeps
            // its own deleted flag.
            News news2 = query.unique();
            if (news2 != null) {
                news.setDeleted(news2.isDeleted());
            }
            // Items without requirements get 0 and so always pass the version check.
            int extractDigits2 = news.getReqs() != null ? AppHelper.extractDigits(news.getReqs().getAndroid()) : 0;
            if (!news.isDeleted() && extractDigits >= extractDigits2) {
                // Items without tracking data get an empty list of category names.
                List arrayList = new ArrayList();
                if (news.getTrack() != null) {
                    arrayList = (List) news.getTrack().get("category_names");
                }
                news.setCategoryNames(arrayList);
                this.newsList.add(news);
            }
            // Filtered-out items are stored too, so a deleted flag survives later loads.
            KunaApplication.daoSession.insertOrReplace(news);
        }
    }
}
