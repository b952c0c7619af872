/*
 * Shows a dialog with two clickable views. The next button only dismisses the dialog. The skip
 * text leaves the dialog open and starts an ACTION_VIEW intent for a fixed store web address
 * through the host activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.raldevia.kuna.R;

public class StoreLinkFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without attaching it to the container, because the fragment
        // returns it as its content view.
        View inflate = layoutInflater.inflate(R.layout.fragment_log_link, viewGroup, false);
        inflate.findViewById(R.id.logLinkNextButton).setOnClickListener(this);
        inflate.findViewById(R.id.skipLogLinkBtnTV).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks are told apart by view ID, and clicks from any other view do nothing.
        if (id == R.id.logLinkNextButton) {
            dismiss();
        } else if (id == R.id.skipLogLinkBtnTV) {
            getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://store.example/")));
        }
    }
}
