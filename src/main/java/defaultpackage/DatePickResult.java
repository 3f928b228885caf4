package defaultpackage;

/** Posted when the user has picked a birthday; carries it as "yyyy-MM" when set. */
public class DatePickResult {

    public String birthday;

    public DatePickResult() {
    }

    public DatePickResult(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }
}
