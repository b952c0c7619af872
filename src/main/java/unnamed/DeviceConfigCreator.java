package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class DeviceConfigCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel( Parcel parcel )
  {
    int end = ParcelReader.validateHeader( parcel );
    String field25 = "";
    String field26 = "";
    long field6 = 0L;
    long field7 = 0L;
    long field13 = 0L;
    long field14 = 0L;
    long field22 = 0L;
    long field29 = 0L;
    String field2 = null;
    String field3 = null;
    String field4 = null;
    String field5 = null;
    String field8 = null;
    String field12 = null;
    String field19 = null;
    Boolean field21 = null;
    ArrayList<String> field23 = null;
    String field24 = null;
    String field27 = null;
    long field11 = -2147483648L;
    boolean field9 = true;
    boolean field10 = false;
    int field15 = 0;
    boolean field16 = true;
    boolean field18 = false;
    boolean field28 = false;
    while( parcel.dataPosition() < end )
    {
      int header = parcel.readInt();
      switch( (char) header )
      {
        case '\u0002':
          field2 = ParcelReader.readString( parcel, header );
          break;
        case '\u0003':
          field3 = ParcelReader.readString( parcel, header );
          break;
        case '\u0004':
          field4 = ParcelReader.readString( parcel, header );
          break;
        case '\u0005':
          field5 = ParcelReader.readString( parcel, header );
          break;
        case '\u0006':
          field6 = ParcelReader.readLong( parcel, header );
          break;
        case '\u0007':
          field7 = ParcelReader.readLong( parcel, header );
          break;
        case '\b':
          field8 = ParcelReader.readString( parcel, header );
          break;
        case '\t':
          field9 = ParcelReader.readBoolean( parcel, header );
          break;
        case '\n':
          field10 = ParcelReader.readBoolean( parcel, header );
          break;
        case '\u000b':
          field11 = ParcelReader.readLong( parcel, header );
          break;
        case '\f':
          field12 = ParcelReader.readString( parcel, header );
          break;
        case '\r':
          field13 = ParcelReader.readLong( parcel, header );
          break;
        case '\u000e':
          field14 = ParcelReader.readLong( parcel, header );
          break;
        case '\u000f':
          field15 = ParcelReader.readInt( parcel, header );
          break;
        case '\u0010':
          field16 = ParcelReader.readBoolean( parcel, header );
          break;
        case '\u0012':
          field18 = ParcelReader.readBoolean( parcel, header );
          break;
        case '\u0013':
          field19 = ParcelReader.readString( parcel, header );
          break;
        case '\u0015':
        {
          // Nullable boolean: a size of 0 means null
          int size = ParcelReader.readSize( parcel, header );
          if( size == 0 )
          {
            field21 = null;
          }
          else
          {
            ParcelReader.checkSize( parcel, header, size, 4 );
            field21 = parcel.readInt() != 0;
          }
          break;
        }
        case '\u0016':
          field22 = ParcelReader.readLong( parcel, header );
          break;
        case '\u0017':
          field23 = ParcelReader.readStringList( parcel, header );
          break;
        case '\u0018':
          field24 = ParcelReader.readString( parcel, header );
          break;
        case '\u0019':
          field25 = ParcelReader.readString( parcel, header );
          break;
        case '\u001a':
          field26 = ParcelReader.readString( parcel, header );
          break;
        case '\u001b':
          field27 = ParcelReader.readString( parcel, header );
          break;
        case '\u001c':
          field28 = ParcelReader.readBoolean( parcel, header );
          break;
        case '\u001d':
          field29 = ParcelReader.readLong( parcel, header );
          break;
        default:
          ParcelReader.skipField( parcel, header );
          break;
      }
    }
    ParcelReader.checkEnd( parcel, end );
    return new DeviceConfig( field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12,
            field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26,
            field27, field28, field29 );
  }

  @Override
  public final Object[] newArray( int size )
  {
    return new DeviceConfig[size];
  }
}
