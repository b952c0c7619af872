/*
 * Shows a prompt about one or more companions, filling its texts from counts in the arguments and
 * names from the hosting activity. It also reports a cancel tap back to that activity. onAttach
 * must run first: it sets the listener and handler that onCreateView uses to build the texts and
 * post a CompanionUpdater. onDetach clears both.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.R;

public class CompanionFragment2 extends Fragment implements View.OnClickListener
{
  public CompanionListener listener;
  public Handler handler;
  public int deviceId;
  public boolean selected;

  @Override
  public void onAttach( Context context )
  {
    super.onAttach( context );

    try
    {
      listener = (CompanionListener) getActivity();
      handler = new Handler();
    }
    catch( ClassCastException e )
    {
      // An activity that does not implement CompanionListener fails here, before any view is
      // built.
      throw new ClassCastException( "Must be Companion Listener instance" );
    }
  }

  @Override
  public void onClick( View v )
  {
    if( v.getId() == R.id.button_cancel )
    {
      // Other views that share this listener are ignored; only the cancel button reports back.
      listener.onCompanionAction( selected );
    }
  }

  @Override
  public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
  {
    View view = inflater.inflate( 2131492997, container, false );
    deviceId = getArguments().getInt( "meshDeviceId" );
    int n = getArguments().getInt( "companionsCount" );

    TextView title = (TextView) view.findViewById( R.id.title );
    TextView line1 = (TextView) view.findViewById( R.id.line1 );
    // With n = 3 the title is formatted with 3 and the type name; a count of 0 or 1, including a
    // missing key, uses the single-name texts.
    if( n > 1 )
    {
      title.setText( getString( 2131821132, Integer.valueOf( n ), listener.getCompanionTypeName() ) );
      line1.setText( getString( 2131821131, listener.getCompanionTypeName() ) );
    }
    else
    {
      title.setText( getString( 2131821135, listener.getCompanionName() ) );
      line1.setText( getString( 2131821134 ) );
    }
    if( listener.showsAlternateImage() )
    {
      ( (ImageView) view.findViewById( R.id.image ) ).setImageResource( 2131231133 );
    }

    view.findViewById( R.id.button_cancel ).setOnClickListener( this );
    handler.post( new CompanionUpdater( this ) );
    return view;
  }

  @Override
  public void onDetach()
  {
    super.onDetach();
    // Dropping pending posts stops the updater from running after detach, once the listener is
    // null.
    handler.removeCallbacksAndMessages( null );
    handler = null;
    listener = null;
  }
}
