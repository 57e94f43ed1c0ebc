// Stand-in for the host platform's atg.core.util.NumberFormat: locale-free number text.
package atg.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormat {
  /** pValue with exactly pDecimals digits after the point, rounded half up. */
  public static String fixedPoint(double pValue, int pDecimals) {
    return BigDecimal.valueOf(pValue).setScale(pDecimals, RoundingMode.HALF_UP).toPlainString();
  }
}
