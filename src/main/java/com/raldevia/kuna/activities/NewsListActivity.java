/*
 * Shows a news list with pull-to-refresh. A NewsLoader is started on create and on each refresh,
 * and the loading flag blocks a second load from starting while one is marked in progress.
 */
package com.raldevia.kuna.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldevia.kuna.R;

import unnamed.AppHelper;
import unnamed.NewsAdapter;
import unnamed.NewsListView;
import unnamed.NewsLoader;
import unnamed.TaskFactory;

public class NewsListActivity extends AppCompatActivity implements NewsListView, SwipeRefreshLayout.OnRefreshListener {
    public NewsAdapter newsAdapter;
    public boolean loading;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);

        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        this.swipeRefresh.setOnRefreshListener(this);

        NewsLoader newsLoader = new NewsLoader(this, TaskFactory.getApiClient(this), this);
        newsLoader.execute();

        setLoading(true);
    }

    /**
     * Keeps the flag and the refresh spinner in step, so onRefresh can rely on the flag.
     */
    public final void setLoading(boolean isLoading) {
        loading = isLoading;
        swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void onRefresh() {
        // A pull while a load is marked in progress starts no second loader.
        if (!loading) {
            setLoading(true);

            NewsLoader newsLoader = new NewsLoader(this, TaskFactory.getApiClient(this), this);
            newsLoader.execute();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (this.newsAdapter != null) {
            // Item width follows the new screen width. Rotating redraws items at full width, and a
            // null adapter means nothing has been bound yet.
            this.newsAdapter.itemWidth = AppHelper.getScreenWidth(this);
            this.newsAdapter.notifyDataSetChanged();
        }
    }
}
