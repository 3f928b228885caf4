package defaultpackage;

import freemarker.template.TemplateDateModel;

import java.util.Date;

/** A date as templates see it, tied to the session that made it; the type is unknown (a plain java.util.Date). */
public class DateValue implements FormatValue, DetectedItem, TemplateDateModel {

    public final Date date;
    public final Session session;

    public DateValue(Date date, Session session) {
        this.date = date;
        this.session = session;
    }

    @Override
    public Date getAsDate() {
        return date;
    }

    @Override
    public int getDateType() {
        return UNKNOWN;
    }
}
