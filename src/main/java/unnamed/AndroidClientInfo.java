/*
 * Immutable holder for twelve nullable values, each set once by the constructor and exposed both
 * as a public final field and through a getter that overrides AndroidClientInfoBase. equals
 * compares field by field through the other object's getters, so equality works across any
 * AndroidClientInfoBase implementation. hashCode folds the same twelve fields in declaration
 * order, and toString prints each of them by name.
 */
package unnamed;

public final class AndroidClientInfo extends AndroidClientInfoBase {

  public final Integer sdkVersion;

  public final String model;

  public final String hardware;

  public final String device;

  public final String product;

  public final String osBuild;

  public final String manufacturer;

  public final String fingerprint;

  public final String locale;

  public final String country;

  public final String mccMnc;

  public final String applicationBuild;

  /**
   * No argument is checked, so any field may be null; equals, hashCode and toString each handle a
   * null field without throwing.
   */
  public AndroidClientInfo(
      Integer sdkVersion,
      String model,
      String hardware,
      String device,
      String product,
      String osBuild,
      String manufacturer,
      String fingerprint,
      String locale,
      String country,
      String mccMnc,
      String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public Integer getSdkVersion() {
    return sdkVersion;
  }

  @Override
  public String getModel() {
    return model;
  }

  @Override
  public String getHardware() {
    return hardware;
  }

  @Override
  public String getDevice() {
    return device;
  }

  @Override
  public String getProduct() {
    return product;
  }

  @Override
  public String getOsBuild() {
    return osBuild;
  }

  @Override
  public String getManufacturer() {
    return manufacturer;
  }

  @Override
  public String getFingerprint() {
    return fingerprint;
  }

  @Override
  public String getLocale() {
    return locale;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getMccMnc() {
    return mccMnc;
  }

  @Override
  public String getApplicationBuild() {
    return applicationBuild;
  }

  @Override
  public String toString() {
    // String concatenation prints a null field as the word null, so a missing value and the text
    // "null" look the same in this output.
    return "AndroidClientInfo{"
            + "sdkVersion=" + sdkVersion + ", "
            + "model=" + model + ", "
            + "hardware=" + hardware + ", "
            + "device=" + device + ", "
            + "product=" + product + ", "
            + "osBuild=" + osBuild + ", "
            + "manufacturer=" + manufacturer + ", "
            + "fingerprint=" + fingerprint + ", "
            + "locale=" + locale + ", "
            + "country=" + country + ", "
            + "mccMnc=" + mccMnc + ", "
            + "applicationBuild=" + applicationBuild
            + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AndroidClientInfoBase qualifies, not only this class, and the other side is read only
    // through its getters. Each comparison is null-safe: two nulls match, and null against a value
    // does not.
    if (o instanceof AndroidClientInfoBase) {
      AndroidClientInfoBase that = (AndroidClientInfoBase) o;
      return (this.sdkVersion == null ? that.getSdkVersion() == null : this.sdkVersion.equals(that.getSdkVersion()))
          && (this.model == null ? that.getModel() == null : this.model.equals(that.getModel()))
          && (this.hardware == null ? that.getHardware() == null : this.hardware.equals(that.getHardware()))
          && (this.device == null ? that.getDevice() == null : this.device.equals(that.getDevice()))
          && (this.product == null ? that.getProduct() == null : this.product.equals(that.getProduct()))
          && (this.osBuild == null ? that.getOsBuild() == null : this.osBuild.equals(that.getOsBuild()))
          && (this.manufacturer == null ? that.getManufacturer() == null : this.manufacturer.equals(that.getManufacturer()))
          && (this.fingerprint == null ? that.getFingerprint() == null : this.fingerprint.equals(that.getFingerprint()))
          && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()))
          && (this.country == null ? that.getCountry() == null : this.country.equals(that.getCountry()))
          && (this.mccMnc == null ? that.getMccMnc() == null : this.mccMnc.equals(that.getMccMnc()))
          && (this.applicationBuild == null ? that.getApplicationBuild() == null : this.applicationBuild.equals(that.getApplicationBuild()));
    }
    // Reached for null as well, because instanceof is false for a null reference.
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in turn, h is multiplied by 1000003 and then XORed with that field's hash,
    // with 0 used for null. Int overflow simply wraps. Example: h = 1 becomes 1000003, and an
    // sdkVersion of 30 (Integer hash 30) XORs that to 1000029. Because of the multiplication, the
    // order of the fields changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
    h *= 1000003;
    h ^= (model == null) ? 0 : model.hashCode();
    h *= 1000003;
    h ^= (hardware == null) ? 0 : hardware.hashCode();
    h *= 1000003;
    h ^= (device == null) ? 0 : device.hashCode();
    h *= 1000003;
    h ^= (product == null) ? 0 : product.hashCode();
    h *= 1000003;
    h ^= (osBuild == null) ? 0 : osBuild.hashCode();
    h *= 1000003;
    h ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
    h *= 1000003;
    h ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : locale.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
    h *= 1000003;
    h ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
    return h;
  }
}
