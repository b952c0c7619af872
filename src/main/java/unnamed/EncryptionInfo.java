package unnamed;

/**
 * Encryption settings of a track. The crypto mode is 2 for the "cbc1" and "cbcs" schemes
 * and 1 otherwise.
 */
public final class EncryptionInfo {
  public final boolean encrypted;

  public final String schemeType;

  public final int ivSize;

  public final byte[] ivBytes;

  public final TrackOutput.CryptoSettings cryptoSettings;

  public EncryptionInfo(boolean encrypted, String schemeType, int ivSize, byte[] keySetId, int bytesOfSecureData,
      int bytesOfClearData, byte[] ivBytes) {
    // 0 to 3 stand for cbc1, cbcs, cenc and cens; any other name gives -1.
    int schemeIndex = 0;
    // Mode 1 stays for cenc, cens, unknown names and a null scheme type.
    int cryptoMode = 1;
    // Exactly one of a per-sample IV size and a constant IV must be given.
    Checks.checkArgument(ivSize == 0 ^ ivBytes == null);
    this.encrypted = encrypted;
    this.schemeType = schemeType;
    this.ivSize = ivSize;
    this.ivBytes = ivBytes;
    if (schemeType != null) {
      switch (schemeType) {
        case "cbc1":
          break;
        case "cbcs":
          schemeIndex = 1;
          break;
        case "cenc":
          schemeIndex = 2;
          break;
        case "cens":
          schemeIndex = 3;
          break;
        default:
          schemeIndex = -1;
          break;
      }
      // Only cbc1 and cbcs switch to mode 2.
      if (schemeIndex == 0 || schemeIndex == 1) {
        cryptoMode = 2;
      }
    }
    cryptoSettings = new TrackOutput.CryptoSettings(cryptoMode, keySetId, bytesOfSecureData, bytesOfClearData);
  }
}
