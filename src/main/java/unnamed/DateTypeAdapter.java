/*
 * Converts Date, java.sql.Date and Timestamp values to and from JSON strings. Writing uses the
 * first format, a US-locale date-time style, so output does not depend on the device locale.
 * Reading tries each stored format in order, falls back to ISO parsing, then converts the parsed
 * Date to the configured type. Every use of a format is synchronized on the list because
 * DateFormat instances keep mutable parsing state.
 */
package unnamed;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends ValueAdapter {
    public final Class<? extends Date> dateType;
    public final List<DateFormat> formats = new ArrayList<>();

    public DateTypeAdapter(Class<? extends Date> dateType, int dateStyle, int timeStyle) {
        this.dateType = validateDateType(dateType);
        formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
        // The default-locale format is added only when it differs from US, so the same style is
        // not tried twice.
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }
        // This extra format only helps reading, since writing always takes index 0.
        if (JavaVersionInfo.majorVersion >= 9) formats.add(DateFormatter.usDateTimeFormat(dateStyle, timeStyle));
    }

    public static Class<? extends Date> validateDateType(Class<? extends Date> dateType) {
        // Classes are compared by identity, so only these exact three pass and any other Date
        // subclass is rejected.
        if (dateType != Date.class && dateType != java.sql.Date.class && dateType != Timestamp.class) {
            String message = "Date type must be one of " + Date.class + ", " + Timestamp.class + ", or "
                    + java.sql.Date.class + " but was " + dateType;
            throw new IllegalArgumentException(message);
        }
        return dateType;
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        Date date = (Date) value;
        if (date == null) {
            out.writeNull();
        } else {
            synchronized (formats) {
                out.writeString(formats.get(0).format(date));
            }
        }
    }

    @Override
    public final Object read(JsonInput in) {
        if (in.peekToken() == 9) {
            in.skipNull();
            return null;
        }
        String str = in.readString();
        Date date;
        synchronized (formats) {
            Iterator<DateFormat> it = this.formats.iterator();
            // A ParseException only moves on to the next format; a string this adapter wrote
            // parses on the first attempt.
            while (true) {
                if (!it.hasNext()) {
                    try {
                        // ISO parsing runs only after every format has failed, and its failure is
                        // the one reported, wrapped with the input text.
                        date = IsoDateParser.parse(str, new ParsePosition(0));
                    } catch (ParseException e) {
                        throw new JsonSyntaxError(str, e);
                    }
                    break;
                } else {
                    try {
                        date = it.next().parse(str);
                        break;
                    } catch (ParseException e2) {
                    }
                }
            }
        }
        // The result is rebuilt from the millisecond value; since the constructor validates
        // dateType, one of these branches always matches.
        Class<? extends Date> type = this.dateType;
        if (type == Date.class) {
            return date;
        }
        if (type == Timestamp.class) {
            return new Timestamp(date.getTime());
        }
        if (type == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        }
        throw new AssertionError();
    }

    @Override
    public final String toString() {
        // Shows the write format's pattern when it is a SimpleDateFormat, otherwise only its class
        // name.
        DateFormat format = this.formats.get(0);
        if (format instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) format).toPattern() + ')';
        } else {
            return "DefaultDateTypeAdapter(" + format.getClass().getSimpleName() + ')';
        }
    }
}
