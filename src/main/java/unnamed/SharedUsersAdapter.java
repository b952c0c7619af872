/*
 * Lists the users a camera is shared with and removes a user on request. Rows are bound from users
 * by position. A remove click shows loadingDialog and sends SharedUserDeleteRequest with that
 * user's address. Its listener dismisses the dialog, then either shows the error or drops the user
 * from users and redraws the list. users stays empty until setUsers replaces it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.BasicUser;
import com.raldevia.kuna.models.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The users a camera is shared with: one row per user, the full name, the e-mail address and a
 * button that removes the user's access (SharedUserDeleteRequest, with the loading dialog shown
 * while it runs).
 */
public class SharedUsersAdapter extends RecyclerView.Adapter<SharedUsersAdapter.UserHolder> {
    public final Camera camera;
    public final LoadingDialog loadingDialog;
    public List<BasicUser> users = new ArrayList<>();

    public SharedUsersAdapter(Camera camera, LoadingDialog loadingDialog) {
        this.camera = camera;
        this.loadingDialog = loadingDialog;
    }

    /**
     * Shows the given list itself, so a removed user leaves the screen's list too.
     */
    public void setUsers(List<BasicUser> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shared_user, parent, false);
        return new UserHolder(row);
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        final BasicUser user = users.get(position);
        String name = user.getFullName();
        // A missing or blank full name falls back to the e-mail, so such a row shows the address
        // in both text views.
        holder.name.setText(name == null || name.trim().isEmpty() ? user.getEmail() : name);
        holder.email.setText(user.getEmail());
        // The listener is set again on every bind because holders are reused; it captures the user
        // at this position at bind time.
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeUser(v.getContext(), user);
            }
        });
    }

    public void removeUser(final Context context, final BasicUser user) {
        loadingDialog.show();
        new SharedUserDeleteRequest(context, TaskFactory.getToken(context), camera, user.getEmail(), new DelayedDeleteRequest.Listener() {
            @Override
            public void onDelayedDelete(DelayedDeleteRequest request) {
                loadingDialog.dismiss();
                // On failure the user stays in users, so the row remains and can be removed again.
                if (((ApiResponse) request).hasError()) {
                    DialogUtils.showApiError(context, R.string.removeSharedError, request);
                    return;
                }
                // The user is removed by object through List.remove(Object), not by position, so
                // rows that moved while the request ran do not shift the removal; if setUsers
                // swapped in a list without this object, nothing is removed.
                users.remove(user);
                notifyDataSetChanged();
            }
        }).execute();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class UserHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView email;
        public final View remove;

        public UserHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sharedUserName);
            email = itemView.findViewById(R.id.sharedUserEmail);
            remove = itemView.findViewById(R.id.removeSharedUser);
        }
    }
}
