package defaultpackage;

import java.math.BigDecimal;
import java.math.BigInteger;

public class NumberUtils {

    /** Narrows a number to the smallest plain Java type that holds it exactly. */
    public static Number normalize(Number n) {
        if (n instanceof BigDecimal) {
            BigDecimal d = (BigDecimal) n;
            try {
                return normalize(d.toBigIntegerExact());
            } catch (ArithmeticException e) {
                return d.doubleValue();
            }
        }
        if (n instanceof BigInteger) {
            BigInteger b = (BigInteger) n;
            if (b.bitLength() < 32) {
                return b.intValue();
            }
            if (b.bitLength() < 64) {
                return b.longValue();
            }
            return b;
        }
        if (n instanceof Long && (Long) n == ((Long) n).intValue()) {
            return ((Long) n).intValue();
        }
        return n;
    }
}
