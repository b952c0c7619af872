/*
 * Reads a length-prefixed block from a DataBuffer and returns it with AppUtils.HEADER in front.
 */
package unnamed;

public final class HeaderPrefixer {
	public HeaderPrefixer(){
	}

	public static byte[] prependHeader(DataBuffer dataBuffer) {
		int len = dataBuffer.readLength();
		int pos = dataBuffer.position;
		// The position is saved before skipping, so the buffer ends up past the payload while the
		// copy still reads from its start; a 4-byte header and a length of 10 give a 14-byte
		// result.
		dataBuffer.skipBytes(len);
		byte[] arr = dataBuffer.data;
		
		byte[] newArr = new byte[AppUtils.HEADER.length + len];
		// The header goes first, followed by the payload.
		System.arraycopy(AppUtils.HEADER, 0, newArr, 0, AppUtils.HEADER.length);
		System.arraycopy(arr, pos, newArr, AppUtils.HEADER.length, len);
		return newArr;
	}
	
}
