package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldevia.kuna.models.BasicUser;
import com.raldevia.kuna.models.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The users a camera is shared with: one row per user, the full name and the e-mail address.
 */
public class SharedUsersAdapter extends RecyclerView.Adapter<SharedUsersAdapter.UserHolder> {
    public final Camera camera;
    public final LoadingDialog loadingDialog;
    public List<BasicUser> users = new ArrayList<>();

    public SharedUsersAdapter(Camera camera, LoadingDialog loadingDialog) {
        this.camera = camera;
        this.loadingDialog = loadingDialog;
    }

    public void setUsers(List<BasicUser> users) {
        this.users = new ArrayList<>(users);
        notifyDataSetChanged();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new UserHolder(row);
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        BasicUser user = users.get(position);
        String name = user.getFullName();
        holder.name.setText(name == null || name.trim().isEmpty() ? user.getEmail() : name);
        holder.email.setText(user.getEmail());
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class UserHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView email;

        public UserHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            email = itemView.findViewById(android.R.id.text2);
        }
    }
}
