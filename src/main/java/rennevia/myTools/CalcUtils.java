/*
 * Arithmetic helpers for money amounts: each method turns its double operands into BigDecimal
 * through Double.toString, computes exactly, then returns a double or a two-decimal string.
 */
package rennevia.myTools;

import java.math.BigDecimal;

/**
 * 金额计算：用 BigDecimal 避免 double 的精度误差
 */
public class CalcUtils {
    /** 除法默认保留的小数位数 */
    private static final int DEF_DIV_SCALE = 2;

    /**
     * Going through Double.toString keeps the short decimal form, so add(0.1, 0.2) returns 0.3
     * instead of 0.30000000000000004; NaN or infinite inputs throw NumberFormatException.
     */
    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /*
     * 除法，保留两位小数（四舍五入）
     * */
    public static double divide(double v1, double v2) {
        // A zero divisor makes BigDecimal.divide throw ArithmeticException; with half-up rounding
        // 10 / 3 gives 3.33 and 2 / 3 gives 0.67.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), DEF_DIV_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /*
     * 保留两位小数（四舍五入），例如 12.5 -> "12.50"
     * */
    public static String baoliu_must(double value) {
        // toPlainString keeps trailing zeros and never uses exponent notation, so 2.005 becomes
        // "2.01" and 3 becomes "3.00".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
