package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.CustomGreeting;
import com.raldevia.kuna.models.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The greetings screen's list: one row per greeting slot the user's account allows, with the
 * saved greeting's name or, for an empty slot, its number. A tap opens the slot's recorder
 * (FragmentChangeListener); a long press on a saved greeting renames it
 * (GreetingRenameListener). The host activity must implement both.
 */
public class GreetingListFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Index equals slot number, and the adapter rows follow the same order.
     */
    public final List<CustomGreeting> greetings = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        // Starts empty; refresh fills it, and before this point refresh only fills greetings.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        refresh();
        return listView;
    }

    /**
     * Reloads the slots from the stored greetings of the current user.
     */
    public void refresh() {
        // With no current user both the slots and the rows end up empty.
        greetings.clear();
        User user = UserRepository.getCurrentUser();
        if (user != null) {
            String owner = user.getEmail();
            List<CustomGreeting> stored = CustomGreetingStore.getAllGreetings(owner);
            // Slots run from 0 to the user's maximum minus 1; a stored greeting outside that range
            // is not listed, and of two with one slot the first found is used.
            for (int slot = 0; slot < user.getMaxCustomGreetingSounds(); slot++) {
                CustomGreeting greeting = null;
                for (CustomGreeting candidate : stored) {
                    if (candidate.getSlot() == slot) {
                        greeting = candidate;
                        break;
                    }
                }
                // An empty slot gets an unsaved placeholder so a tap can still open its recorder.
                greetings.add(greeting != null ? greeting : new CustomGreeting(slot, owner));
            }
        }
        if (adapter != null) {
            adapter.clear();
            for (CustomGreeting greeting : greetings) {
                // Empty slots are numbered from 1: slot 0 shows as the greeting label followed by
                // 1.
                adapter.add(greeting.isNotEmptySlot() ? greeting.getName()
                        : getString(R.string.customGreeting) + " " + (greeting.getSlot() + 1));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * position is the slot, since rows follow greetings; a host not implementing
     * FragmentChangeListener fails the cast.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((FragmentChangeListener) getActivity()).onGreetingSlotSelected(greetings.get(position));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        CustomGreeting greeting = greetings.get(position);
        // false leaves the long press unhandled, so a greeting that was never saved is not
        // renamed.
        if (!greeting.isNotEmptySlot()) {
            return false;
        }
        ((GreetingRenameListener) getActivity()).onRenameGreeting(greeting);
        return true;
    }
}
