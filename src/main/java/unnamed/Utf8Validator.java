package unnamed;

public abstract class Utf8Validator
{
  /**
   * Checks bytes from index up to, not including, limit; an empty range is valid.
   */
  public final boolean isValidUtf8( byte[] bytes, int index, int limit )
  {
    // Skip the leading ASCII characters
    while( index < limit && bytes[index] >= 0 )
    {
      index++;
    }

    if( index >= limit )
    {
      return true;
    }

    // Check the remaining multi-byte sequences
    while( index < limit )
    {
      int byteB;
      int byteA = bytes[index++];
      // ASCII.
      if( byteA >= 0 )
      {
        continue;
      }
      else if( byteA < -32 )
      {
        // It's invalid if the second byte is missing, the lead byte is overlong or the second byte
        // is not a continuation byte
        if( index >= limit || byteA < -62 || bytes[index++] > -65 )
        {
          return false;
        }
      }
      else if( byteA < -16 )
      {
        // Sequence cut off at the end of the range
        if( index >= limit - 1 )
        {
          // The range ends mid-sequence; index already points past the lead byte.
          return Utf8Partial.incompleteState( bytes, index, limit ) == 0;
        }
        // It's invalid if the second and third bytes are not continuation bytes, or if the
        // sequence is overlong or a surrogate
        byteB = bytes[index++];
        if( byteB > -65 || ( byteA == -32 && byteB < -96 ) || ( byteA == -19 && byteB >= -96 )
                || bytes[index++] > -65 )
        {
          return false;
        }
      }
      else
      {
        // Sequence cut off at the end of the range
        if( index >= limit - 2 )
        {
          return Utf8Partial.incompleteState( bytes, index, limit ) == 0;
        }
        // Rejects lead bytes above F4 and out-of-range second bytes: F0 90 gives (-112 + 112 + 0)
        // >> 30 = 0, accepted; F0 8F gives -1, rejected.
        if( ( byteB = bytes[index++] ) > -65 || ( byteB + 112 + ( byteA << 28 ) ) >> 30 != 0 || bytes[index++] > -65
                || bytes[index++] > -65 )
        {
          return false;
        }
      }
    }
    return true;
  }

}
