/*
 * Static helpers that format transaction commands as SMS text. Each joins a keyword, the given
 * fields and the PIN with '.' separators, except registration, which uses '#'. Every method
 * appends its parts in a fixed order to a new StringBuffer. Nothing is escaped or validated, so a
 * field containing the separator adds extra fields, and a null String argument is appended as the
 * text "null".
 */
package unnamed;

public class SmsCodeBuilder {
    /**
     * The private constructor prevents instances; every member is static.
     */
    private SmsCodeBuilder() {
    }

    /**
     * Example: pin "1234" gives "S.1234".
     */
    public static String buildSaleCode(String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("S.").append(pin);
        return sb.toString();
    }
    // G.CODE.PIN

    public static String buildGroupCode(String pin, String code) {
        StringBuffer sb = new StringBuffer();
        sb.append("G.").append(code).append(".").append(pin);
        return sb.toString();
    }

    /**
     * Joins the three arguments in order: ("A", "B", "1234") gives "A.B.1234".
     */
    public static String buildDottedCode(String id, String id2, String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append(id).append(".").append(id2).append(".").append(pin);
        return sb.toString();
    }

    /**
     * Example: ("X", "D01", 5, "1234") gives "MS.X.D01.5.1234". The int is written in decimal, and
     * a negative value keeps its '-'.
     */
    public static String buildMsDetailCode(String code, String id, int markup, String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("MS.")
                .append(code)
                .append(".")
                .append(id)
                .append(".")
                .append(markup)
                .append(".")
                .append(pin);
        return sb.toString();
    }

    /**
     * Example: ("D01", 5, "1234") gives "MS.D01.5.1234", one field fewer than buildMsDetailCode.
     */
    public static String buildMsCode(String id, int markup, String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("MS.")
                .append(id)
                .append(".")
                .append(markup)
                .append(".")
                .append(pin);
        return sb.toString();
    }

    /**
     * Example: (10, "1234") gives "TIKET.10.1234".
     */
    public static String buildTicketCode(int amount, String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("TIKET.")
                .append(amount)
                .append(".")
                .append(pin);
        return sb.toString();
    }

    /**
     * Example: pin "1234" gives "INFO.1234".
     */
    public static String buildInfoCode(String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("INFO.").append(pin);
        return sb.toString();
    }
    // PAR.OLDPIN.NEWPIN

    public static String buildParamCode(String oldPin, String newPin) {
        StringBuffer sb = new StringBuffer();
        sb.append("PAR.").append(oldPin).append(".").append(newPin);
        return sb.toString();
    }

    /**
     * Uses '#' so names with dots stay in one field; example ("Budi", "Kendal", "0812") gives
     * "DAFTAR#Budi#Kendal#0812".
     */
    public static String buildRegisterCode(String name, String city, String phone) {
        StringBuffer sb = new StringBuffer();
        sb.append("DAFTAR#")
                .append(name)
                .append("#")
                .append(city)
                .append("#")
                .append(phone);
        return sb.toString();
    }


    // REKAP.PIN
    public static String buildRecapCode(String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("REKAP.")
                .append(pin);
        return sb.toString();
    }

    /**
     * Example: ("D01", "1234") gives "H.D01.1234".
     */
    public static String buildHistoryCode(String id, String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("H.").append(id).append(".").append(pin);
        return sb.toString();
    }

    /**
     * Example: pin "1234" gives "K.1234".
     */
    public static String buildKeyCode(String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("K.").append(pin);
        return sb.toString();
    }

    /**
     * Example: ("D01", 50, "1234") gives "TD.D01.50.1234".
     */
    public static String buildAddDownlineCode(String id, int amount, String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("TD.")
                .append(id)
                .append(".")
                .append(amount)
                .append(".")
                .append(pin);
        return sb.toString();
    }

    /**
     * Example: ("D01", "1234") gives "S.D01.1234". It shares the "S." prefix with buildSaleCode
     * and differs only in the number of fields.
     */
    public static String buildSaleDetailCode(String id, String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("S.")
                .append(id)
                .append(".")
                .append(pin);
        return sb.toString();
    }

    /**
     * A fixed "1" sits between id and pin: ("D01", "1234") gives "S.D01.1.1234".
     */
    public static String buildSaleActiveCode(String id, String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("S.")
                .append(id)
                .append(".")
                .append("1")
                .append(".")
                .append(pin);
        return sb.toString();
    }

    /**
     * Same form as buildSaleActiveCode but with "0": ("D01", "1234") gives "S.D01.0.1234".
     */
    public static String buildSaleInactiveCode(String id, String pin) {
        StringBuffer sb = new StringBuffer();
        sb.append("S.")
                .append(id)
                .append(".")
                .append("0")
                .append(".")
                .append(pin);
        return sb.toString();
    }
}
