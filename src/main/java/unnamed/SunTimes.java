/*
 * Computes sunrise and sunset around a given time for a latitude and longitude, storing both in
 * milliseconds and whether the sun is up in state; calculate must run before the fields are read.
 */
package unnamed;

public class SunTimes {
	public long sunsetMillis;
	public long sunriseMillis;
	// 0 while the sun is up, 1 otherwise
	public int state;

	public static SunTimes sharedInstance;

	public void calculate(long currentTime, double latitude, double longitude) {
		// days since 2000-01-01 12:00 UTC
		float daysSinceJ2000 = (currentTime - 946728000000L) / 8.64E07F;
		float M_rad = 0.01720197F * daysSinceJ2000 + 6.24006F;
		double C = MiscUtil.sinScale(2.0F * M_rad, 0.00034906598739326, MiscUtil.sinScale(M_rad, 0.03341960161924362, M_rad));
		double lambda_rad = Math.sin(M_rad * 3.0F) * 5.236000106378924E-6 + C + 1.796593063 + Math.PI;
		double n = -longitude / 360.0;
		double jTransit = Math.sin(2.0 * lambda_rad) * -0.0069
				+ MiscUtil.sinScale(M_rad, 0.0053, Math.round(daysSinceJ2000 - 0.0009F - n) + 0.0009F + n);
		double delta_rad = Math.asin(Math.sin(0.4092797040939331) * Math.sin(lambda_rad));
		double latitude_rad = 0.01745329238474369 * latitude;
		double H_rad = (Math.sin(-0.10471975803375244) - Math.sin(delta_rad) * Math.sin(latitude_rad))
				/ (Math.cos(delta_rad) * Math.cos(latitude_rad));

		// A cosine at or above 1 has no hour angle, so the sun stays down; at or below -1 it stays
		// up, and both times are -1.
		if (H_rad >= 1) {
			state = 1;
			sunsetMillis = -1;
			sunriseMillis = -1;
		}
		else if (H_rad <= -1) {
			state = 0;
			sunsetMillis = -1;
			sunriseMillis = -1;
		}
		else {
			// acos over 2π is half the day length as a fraction of a day: a value of 0 gives 0.25,
			// so sunrise and sunset fall six hours either side of transit.
			H_rad = (float) (Math.acos(H_rad) / (2 * Math.PI));

			sunsetMillis = Math.round((jTransit + H_rad) * 8.64E07) + 946728000000L;
			sunriseMillis = Math.round((jTransit - H_rad) * 8.64E07) + 946728000000L;

			// The sun counts as up only strictly between sunrise and sunset.
			if (sunriseMillis < currentTime && sunsetMillis > currentTime) {
				state = 0;
			}
			else
				state = 1;
		}
	}
}
