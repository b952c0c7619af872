/*
 * Exposes a SectionIndexerSource as an Android SectionIndexer. Each of the three calls is passed
 * unchanged to the wrapped object, which is cast back to SectionIndexerSource.
 */
package unnamed;

import android.widget.SectionIndexer;

public class SectionIndexerWrapper extends WrapperBase implements SectionIndexer
{
	public SectionIndexerWrapper (SectionIndexerSource wrapped)
	{
		super(wrapped);
	}

	@Override
	public int getPositionForSection (int i)
	{
		return ((SectionIndexerSource) wrapped).getPositionForSection(i);
	}

	@Override
	public int getSectionForPosition (int i)
	{
		return ((SectionIndexerSource) wrapped).getSectionForPosition(i);
	}

	@Override
	public Object[] getSections ()
	{
		return ((SectionIndexerSource) wrapped).getSections();
	}

}
