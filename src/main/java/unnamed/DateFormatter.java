/*
 * Groups unrelated static helpers that share no state: C-style escaping of a byte sequence, an
 * AES-ECB keystream transform for packets, date formatting and date-window checks built on
 * java.text, Calendar and Joda-Time, clamping and array lookups, coroutine continuation plumbing,
 * closing with suppressed errors, and boolean/byte conversion. The ISO date helpers all parse with
 * Joda's ISODateTimeFormat.dateTime() formatter. aesEcbKeystreamXor depends on aesEcbEncrypt and
 * turns its null failure result into a CryptoException.
 */
package unnamed;

import java.io.Closeable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Static helpers for dates, byte escaping, packet encryption and small value conversions.
 */
public class DateFormatter {

    /**
     * Escapes the bytes of a {@code ByteSequence} using C-style escape sequences.
     * Printable ASCII bytes are kept as they are, common control characters, quotes and
     * backslashes get their usual escapes, and all other bytes are written as 3-digit
     * octal escapes.
     *
     * @param input the bytes to escape.
     */
    public static String escapeBytes(ByteSequence input) {
        // The capacity is only a starting size; every escape needs two to four characters, so the
        // builder can grow beyond it.
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case 7: // \a
                    builder.append("\\a");
                    break;
                case 8: // \b
                    builder.append("\\b");
                    break;
                case 9: // \t
                    builder.append("\\t");
                    break;
                case 10: // \n
                    builder.append("\\n");
                    break;
                case 11: // \v
                    builder.append("\\v");
                    break;
                case 12: // \f
                    builder.append("\\f");
                    break;
                case 13: // \r
                    builder.append("\\r");
                    break;
                case 34: // '\"'
                    builder.append("\\\"");
                    break;
                case '\'': // "\'"
                    builder.append("\\'");
                    break;
                case 92: // '\\'
                    builder.append("\\\\");
                    break;
                default:
                    // Printable ASCII is kept as is
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                    } else {
                        // Other bytes are written as 3-digit octal escapes
                        builder.append('\\');
                        // The byte is widened to int with its sign, so the masks keep only the low
                        // eight bits; for example -1 (0xFF) gives 3, 7, 7 and is written as \377,
                        // and 1 gives \001.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * XORs the packet bytes after the first five with a keystream obtained by AES-ECB
     * encrypting a block built from the packet header and a fixed filler. The first
     * five bytes are copied unchanged.
     *
     * @param packet          the packet to transform
     * @param key             the AES key
     * @param authPacketIndex has no effect on the result
     */
    public static byte[] aesEcbKeystreamXor(byte[] packet, byte[] key, boolean authPacketIndex)
            throws CryptoException {
        byte[] filler = CryptoConstants.BLOCK_FILLER;
        // block layout: packet[0..2], a zero byte, packet[3..4], the filler, two zero bytes
        byte[] s = new byte[filler.length + 6 + 2];
        System.arraycopy(packet, 0, s, 0, 3);
        System.arraycopy(packet, 3, s, 4, 2);
        System.arraycopy(filler, 0, s, 6, filler.length);
        // everything after the first five bytes is transformed
        int encLen = packet.length - 3 - 2;
        byte[] enc = new byte[encLen];
        System.arraycopy(packet, 5, enc, 0, encLen);
        int ctLen = packet.length;
        byte[] ct = new byte[ctLen];
        // start from a straight copy; the header is kept as is
        System.arraycopy(packet, 0, ct, 0, ctLen);
        // build the keystream by encrypting the block
        byte[] s_prime = null;
        if (authPacketIndex) {
            s_prime = aesEcbEncrypt(key, s);
        }
        else {
            s_prime = aesEcbEncrypt(key, s);
        }

        // aesEcbEncrypt hides every cipher error behind a null return, so this check is the only
        // place where a bad key or block length shows up.
        if (s_prime == null) throw new CryptoException("AES ECB encryption step failed.");
        // xor the keystream into the transformed part
        for (int i = 0; i < encLen; i++) {
            byte ks_byte = s_prime[i];
            enc[i] ^= ks_byte;
        }
        // and copy into right place to be returned
        System.arraycopy(enc, 0, ct, 5, ctLen - 5);
        return ct;
    }

    /**
     * Encrypts the input with AES in ECB mode without padding; returns null on failure.
     */
    public static byte[] aesEcbEncrypt(byte[] key, byte[] input) {
        byte[] g = null;
        try {
            // NoPadding keeps the output the same length as the input; an input that is not a
            // whole number of 16-byte blocks throws, and that error is caught below.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            g = cipher.doFinal(input);
        } catch (Exception ignore) {
        }
        return g;
    }

    
/**
 * Builds a fixed US-English pattern out of a date part and a time part joined by a space; for
 * example MEDIUM and SHORT give "MMM d, yyyy h:mm a". FULL and LONG time both give "h:mm:ss a z".
 * Any style other than the four DateFormat constants throws IllegalArgumentException.
 */
public static DateFormat getDateTimeFormat(int datePattern, int timePattern) {
        String pattern = "";

        switch (datePattern) {
            case DateFormat.FULL:
                pattern += "EEEE, MMMM d, yyyy";
                break;
            case DateFormat.LONG:
                pattern += "MMMM d, yyyy";
                break;
            case DateFormat.MEDIUM:
                pattern += "MMM d, yyyy";
                break;
            case DateFormat.SHORT:
                pattern += "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + datePattern);
        }
        pattern += ' ';
        switch (timePattern) {
            case DateFormat.FULL:
                pattern += "h:mm:ss a z";
                break;
            case DateFormat.LONG:
                pattern += "h:mm:ss a z";
                break;
            case DateFormat.MEDIUM:
                pattern += "h:mm:ss a";
                break;
            case DateFormat.SHORT:
                pattern += "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timePattern);
        }
        return new SimpleDateFormat(pattern, Locale.US);
    }
    
    public static String formatDurationMillis(long millis){
        // Hours are shown only when positive, and minutes are never zero-padded; for example
        // 3725000 ms gives 1 h, 2 min and 5 s, which prints as "1:2:05", while 65000 ms prints as
        // "1:05".
        int hrs = (int) (millis / 3600000);
        int mins = (int) (millis % 3600000) / 60000;
        int secs = (int) (millis % 60000) / 1000;
        return ((hrs > 0 ? hrs + ":" : "") + mins + ":" + (secs < 10 ? "0" + secs : secs + ""));
    }

    public static String formatTimeOfDay(int timeOfDaySec){
        // Seconds are dropped; for example 45000 s gives hour 12 and minute 750 % 60 = 30.
        return formatHourMinute(timeOfDaySec / 3600, timeOfDaySec / 60 % 60);
    }
    
    public static String formatHourMinute(int hour, int minute){
        // Only the hour and minute are set, so the date and seconds stay those of the current
        // moment, but the h:mm a pattern never shows them.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        SimpleDateFormat formatter = new SimpleDateFormat("h:mm a", Locale.getDefault());
        // Removing spaces turns output like "12:30 PM" into "12:30PM"; the AM/PM marker comes from
        // the default locale.
        return formatter.format(cal.getTime()).replace(" ", "");
    }
    
    public static boolean isInHolidayWindow(DateTime dt) {
        // The bounds use the current calendar year rather than the year of dt. Both ends are
        // exclusive, so exactly 7 December 00:00 and 9 January 00:00 are outside the window.
        int yearval = currentYear();
        int mon = dt.getMonthOfYear();
        if (mon == 12) {
            DateTime st = new DateTime(yearval, 12, 7, 0, 0);
            return dt.isAfter(st);
        } else if (mon == 1) {
            DateTime end = new DateTime(yearval, 1, 9, 0, 0);
            return dt.isBefore(end);
        } else {
            return false;
        }
    }

    public static boolean isInNovemberWindow(DateTime dt) {
        // Both bounds are midnight in the default time zone of the current year and are exclusive,
        // so dates strictly between 10 and 29 November count.
        DateTime st = new DateTime(currentYear(), 11, 10, 0, 0);
        DateTime end = new DateTime(currentYear(), 11, 29, 0, 0);
        return dt.isBefore(end) && dt.isAfter(st);
    }

    public static boolean isInSeptemberWindow(DateTime dt) {
        // The window runs strictly between 13 October and 10 November of the current year; its end
        // equals the start of isInNovemberWindow, so exactly 10 November 00:00 falls in neither
        // window.
        DateTime st = new DateTime(currentYear(), 10, 13, 0, 0);
        DateTime end = new DateTime(currentYear(), 11, 10, 0, 0);
        return dt.isAfter(st) && dt.isBefore(end);
    }
    
    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Joins two strings by interleaving their characters. The first string must be as long as
     * the second or one character longer.
     */
    public static String interleave(String s1, String s2) {
        // For example "abc" and "xy" pass with diff 1 and give "axbycz"; "ab" and "xyz" give diff
        // -1 and throw.
        int diff = s1.length() - s2.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(s1.length() + s2.length());
        for (int i = 0; i < s1.length(); i++) {
            builder.append(s1.charAt(i));
            if (s2.length() > i) {
                builder.append(s2.charAt(i));
            }
        }
        return builder.toString();
    }

    public static String formatRelativeDate(String date, DateFormat dateFormat) {
        String dateString = "";
        try {
            DateTimeFormatter parser = ISODateTimeFormat.dateTime();
            BaseDateTime localdate = parser.parseDateTime(date);
            // The day comparisons run in the formatter's own time zone, so "Today" and "Yesterday"
            // follow the same calendar that the fallback format shows.
            Calendar dateFormattedCal = Calendar.getInstance(dateFormat.getTimeZone());
            dateFormattedCal.setTimeInMillis(localdate.getMillis());
            Calendar curCal = Calendar.getInstance(dateFormat.getTimeZone());
            Calendar yesAgoCal = Calendar.getInstance(dateFormat.getTimeZone());
            // Subtracting a day through Calendar rolls across month and year ends, so on 1 January
            // the previous day is matched against 31 December of the prior year.
            yesAgoCal.add(Calendar.DATE, -1);
            if (dateFormattedCal.get(Calendar.YEAR) == curCal.get(Calendar.YEAR)
                    && dateFormattedCal.get(Calendar.DAY_OF_YEAR) == curCal.get(Calendar.DAY_OF_YEAR)) {
                dateString = "Today";
            } else if (dateFormattedCal.get(Calendar.YEAR) == yesAgoCal.get(Calendar.YEAR)
                    && dateFormattedCal.get(Calendar.DAY_OF_YEAR) == yesAgoCal.get(Calendar.DAY_OF_YEAR)) {
                dateString = "Yesterday";
            } else {
                dateString = dateFormat.format(new Date(dateFormattedCal.getTimeInMillis()));
            }
        } catch (Exception e) {
            // Any parse or format error is recorded and the initial empty string is returned
            // instead of throwing.
            GreetingUtils.recordException(e);
        }
        return dateString;
    }
    
    /**
     * Unlike formatRelativeDate, parse errors from an invalid ISO string reach the caller. The
     * result is shown in the time zone of dformat.
     */
    public static String formatIsoDate(String isoDate, SimpleDateFormat dformat) {
        DateTimeFormatter parser = ISODateTimeFormat.dateTime();
        BaseDateTime localdate = parser.parseDateTime(isoDate);
        Calendar dateFormattedCal = Calendar.getInstance();
        dateFormattedCal.setTimeInMillis(localdate.getMillis());
        return dformat.format(new Date(dateFormattedCal.getTimeInMillis()));
    }
    
    public static int hoursBetween(String time1, String time2){
        DateTimeFormatter parser = ISODateTimeFormat.dateTime();
        DateTime t1 = parser.parseDateTime(time1);
        DateTime t2 = parser.parseDateTime(time2);
        // toLocalDateTime drops each offset, so the count uses the wall-clock fields as written
        // rather than the instants; the result is truncated to whole hours and is negative when
        // time2 is before time1.
        return Hours.hoursBetween(t1.toLocalDateTime(), t2.toLocalDateTime()).getHours();
    }
    
    public static int daysBetween(String time1, String time2){
        DateTimeFormatter parser = ISODateTimeFormat.dateTime();
        DateTime t1 = parser.parseDateTime(time1);
        DateTime t2 = parser.parseDateTime(time2);
        // Counts whole days between the wall-clock values in the same way as hoursBetween,
        // truncated and signed.
        return Days.daysBetween(t1.toLocalDateTime(), t2.toLocalDateTime()).getDays();
    }
    public static int coerceInInt(int value, int minimumValue, int maximumValue) {
        // The range is not checked; value < minimumValue is tested first. For example (15, 0, 10)
        // gives 10 and (-3, 0, 10) gives 0.
        return (value < minimumValue) ? minimumValue : (value > maximumValue) ? maximumValue : value;
    }

    public static final long coerceInLong(long value, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        return (value < minimumValue) ? minimumValue : (value > maximumValue) ? maximumValue : value;
    }

    public static final boolean isWhitespaceOrSpace(char a) {
        return Character.isWhitespace(a) || Character.isSpaceChar(a);
    }

    public static final boolean charEqualsIgnoreCase(char a, char b, boolean ignoreCase) {
        if (a == b) return true;
        if (!ignoreCase) return false;

        char aUpper = Character.toUpperCase(a);
        char bUpper = Character.toUpperCase(b);
        // The second test catches characters whose uppercase forms differ but whose lowercase
        // forms are the same.
        return aUpper == bUpper || Character.toLowerCase(aUpper) == Character.toLowerCase(bUpper);
    }

    public static boolean containsInt(int[] array, int element) {
        // A null array throws NullPointerException here, whereas containsObject treats null as
        // empty.
        for (int item : array) {
            if (item == element) {
                return true;
            }
        }
        return false;
    }
    public static boolean containsObject(Object[] array, Object element){
        // Elements are compared with EqualityUtil.areEqual; a null array gives length 0 and
        // returns false.
        int len = (array != null) ? array.length : 0;
        int index = 0;
        while (index < len) {
            if (!EqualityUtil.areEqual(array[index], element)) {
                index++;
                continue;
            }
            if (index >= 0) {
                return true;
            }
            break;
        }
        return false;
    }

    public static final Resumable intercepted(Resumable continuation){
        ParamChecks.checkNotNull(continuation, "<this>");
        InterceptableResumable interceptable;
        if (continuation instanceof InterceptableResumable){
            interceptable = (InterceptableResumable) continuation;
        } else {
            interceptable = null;
        }
        // Objects that are not InterceptableResumable are returned unchanged.
        if (interceptable != null){
            continuation = interceptable.intercepted;
            if (continuation == null) {
                ResumeContext context = interceptable.getContext();
                int marker = ResumeInterceptor.MARKER;
                ResumeInterceptor interceptor = context.get(ResumeInterceptor.Key.INSTANCE);
                // When there is no interceptor, or when wrap returns null, the continuation itself
                // is cached, so later calls skip the context lookup.
                if (interceptor == null || (continuation = interceptor.wrap(interceptable)) == null) {
                    continuation = interceptable;
                }
                interceptable.intercepted = continuation;
            }
        }

        return continuation;
    }

    public static final Resumable createCoroutineUnintercepted(final SuspendCallable block, final Object receiver, final Resumable completion) {
        ParamChecks.checkNotNull(block, "<this>");
        ParamChecks.checkNotNull(completion, "completion");
        // A block that can create its own continuation is asked directly; otherwise an empty
        // context picks the lighter ImmediateContinuation and any other context is carried into
        // ContextContinuation.
        if (block instanceof ResumableFactory) {
            return ((ResumableFactory) block).create(receiver, completion);
        } else{
            final ResumeContext context = completion.getContext();
            return (context == EmptyResumeContext.INSTANCE) ? new ImmediateContinuation(completion, block, receiver) : new ContextContinuation(completion, context, block, receiver);
        }
    }
    public static final void closeSuppressed(Closeable closeable, Throwable exception) {
        try {
            if (closeable != null) {
                // Without a primary exception a close failure propagates; with one, it is attached
                // as suppressed so the primary error stays the one that is reported.
                if (exception == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeError) {
                        GreetingUtils.addSuppressed(exception, closeError);
                    }

                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, but it is declared to return RuntimeException so this throw
            // statement lets the compiler see that the path ends, and checked throwables pass
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only 0 and 1 map to a value; every other byte gives null, which makes this the inverse of
     * booleanToByte for true and false.
     */
    public static Boolean byteToBoolean(final byte byteValue) {
        switch (byteValue) {
            case 0: {
                return false;
            }
            case 1: {
                return true;
            }
            default: {
                return null;
            }
        }
    }

    public static byte booleanToByte(final Boolean booleanValue) {
        if (booleanValue != null) {
            return (byte)(booleanValue ? 1 : 0);
        }
        // -1 marks a null Boolean; byteToBoolean maps it back to null.
        return -1;
    }


}
