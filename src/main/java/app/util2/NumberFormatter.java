/*
 * Formats numbers for display, dropping the fraction from whole values, and finds the largest of
 * some ints.
 */
package app.util2;

import com.blankj.utilcode.util.NumberUtils;

public class NumberFormatter {

    /**
     * For 3.0 the int cast equals the value, so it returns "3". For 3.25 it hands the value to
     * NumberUtils.format with one fractional digit.
     */
    public static String formatNumber(double num) {
        int intNum = (int) num;
        if(intNum == num){
            return intNum+"";
        }
        return NumberUtils.format(num, 1)+"";
    }

    /**
     * Needs at least one element; an empty array throws ArrayIndexOutOfBoundsException at
     * array[0].
     */
    public static int maxOf(int... array) {
        int result = array[0];
        for (int i = 0; i < array.length; i++) {
            if (array[i] > result) result = array[i];
        }
        return result;
    }

    public static String format(double num) {
        return formatNumber(num);
    }
}
