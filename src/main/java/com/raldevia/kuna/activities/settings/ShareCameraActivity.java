/*
 * Shows the users a camera is shared with and lets the owner add one by e-mail. onCreate opens a
 * loading dialog and requests the first page of shared users with LoadSharedUsersTask. The
 * RecyclerView's PaginationListener asks for a further page when the list is scrolled, but only
 * while nextPageUrl is set and loadingPage is false. The add action opens an e-mail dialog whose
 * buttons are handled by ShareConfirmListener and ShareCancelListener, and whose OK button
 * EmailValidationListener controls.
 */
package com.raldevia.kuna.activities.settings;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.BasicUser;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.utilities.DividerItemDecoration;
import com.raldevia.kuna.views.EmailInputView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorResolver;
import unnamed.EmailValidationListener;
import unnamed.LoadSharedUsersTask;
import unnamed.LoadingDialog;
import unnamed.CameraQueries;
import unnamed.ShareCancelListener;
import unnamed.ShareConfirmListener;
import unnamed.ShareListener;
import unnamed.ShareCallback;
import unnamed.SharedUsersAdapter;
import unnamed.TaskFactory;
import unnamed.PaginationListener;

public class ShareCameraActivity extends AppCompatActivity implements ShareCallback, ShareListener {
    /**
     * Shares the same loading dialog that the page requests use.
     */
    public SharedUsersAdapter sharedUsersAdapter;
    public boolean sharePending;
    public Camera camera;
    public LoadingDialog progressDialog;
    public String shareEmail;
    public boolean canShare = false;
    public List<BasicUser> users;
    /**
     * The URL of the shared users' next page, null after the last; loadingPage while one loads.
     */
    public String nextPageUrl;
    /**
     * Starts true because onCreate requests the first page, so scrolling can't start a second
     * request before that page arrives.
     */
    public boolean loadingPage = true;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_camera);
        this.progressDialog = new LoadingDialog(this);
        this.progressDialog.show();
        this.camera = CameraQueries.findCameraBySerial(getIntent().getStringExtra("camera_id"));
        this.users = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.camera_list);
        // 1 is RecyclerView.VERTICAL, and the list is not reversed.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new PaginationListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                // The server's next page, once the page before it has come.
                if (nextPageUrl != null && !loadingPage) {
                    // Set before the request starts so that scroll events during it don't request
                    // the same page again.
                    loadingPage = true;
                    progressDialog.show();
                    LoadSharedUsersTask task = new LoadSharedUsersTask(ShareCameraActivity.this, TaskFactory.getToken(ShareCameraActivity.this), camera, ShareCameraActivity.this);
                    // Unlike the first request in onCreate, this one is pointed at the server's
                    // next-page URL.
                    task.fullUrl = nextPageUrl;
                    task.execute();
                }
            }
        });
        Drawable drawable = getResources().getDrawable(R.drawable.divider, null);
        recyclerView.addItemDecoration(new DividerItemDecoration(drawable, false, true));
        this.sharedUsersAdapter = new SharedUsersAdapter(this.camera, this.progressDialog);
        recyclerView.setAdapter(sharedUsersAdapter);
        // First page: this task has no fullUrl set.
        new LoadSharedUsersTask(this, TaskFactory.getToken(this), camera, this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add-user action has no title, only an icon; 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
        MenuItem item = menu.add(0, R.id.actionSave, 100, null);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_person_add);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        // The decoded person-add bitmap is tinted with the toolbar icon colour.
        bitmapDrawable.setTint(ColorResolver.resolveColor(this, R.color.toolbarIconWhite));
        item.setIcon(bitmapDrawable);
        item.setShowAsAction(1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns false for other items so the default handling applies.
        if (menuItem.getItemId() != R.id.actionSave) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.share_privilege_title);
        builder.setMessage(R.string.enter_shared_user_email);

        // Inflated without a parent because the dialog takes the view through setView.
        EmailInputView emailInput = (EmailInputView) getLayoutInflater()
                .inflate(R.layout.email_input_form, null);
        builder.setView(emailInput);

        builder.setPositiveButton(R.string.ok,
                new ShareConfirmListener(this, emailInput));

        builder.setNegativeButton(R.string.cancel,
                new ShareCancelListener(this));

        AlertDialog dialog = builder.create();
        // The dialog must be shown before getButton can return its buttons.
        dialog.show();

        // The share button stays disabled until a valid e-mail is entered
        final Button positiveButton = dialog.getButton(-1);
        positiveButton.setEnabled(false);

        // The listener holds the OK button so that validation of emailInput can change whether it
        // is enabled.
        emailInput.setOnEmailValidationListener(
                new EmailValidationListener(this, positiveButton));
        return true;
    }
}
