/*
 * Builds an interest-only repayment schedule: each period's interest is the full principal times
 * the monthly rate, and the whole principal falls due in the last period. getAllDate takes the
 * flat interest figure from getPerMonthInterests and fills one AverageCapitalBean per period.
 * getPerMonthPrincipalInterests maps each period number to that same figure.
 */
package com.garrolin.rb.jd_core.utils;

import com.garrolin.rb.jd_core.bean.AverageCapitalBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AveragePerUtils {
    /**
     * 获取每期利息额
     *
     * @param repaymentAmount 借多少钱
     * @param monthlyInterest 每月利息
     * @param repaymentTime   借几个月
     */
    public static double getPerMonthInterests(double repaymentAmount, double monthlyInterest, int repaymentTime) {
        // new BigDecimal(double) keeps the exact binary value of the double, and the product goes
        // back to a double without a rounding scale, so results can carry tiny binary fractions.
        // Example: 10000 × 0.01 gives about 100.
        BigDecimal repayment = new BigDecimal(repaymentAmount);

        BigDecimal monthly = new BigDecimal(monthlyInterest);

        BigDecimal i = repayment.multiply(monthly);
        return i.doubleValue();
    }

    /**
     * 获取每期利息(每期相同)
     *
     * @param repaymentAmount 总金额
     * @param monthlyInterest 每月利息
     * @param repaymentTime   多长时间(月)
     * @return Map<Integer, Double> Integer表示还款期数,Double表示该期利息
     */
    public static Map<Integer, Double> getPerMonthPrincipalInterests(double repaymentAmount, double monthlyInterest, int repaymentTime) {
        Map<Integer, Double> map = new HashMap<>();
        double perMonthInterests = getPerMonthInterests(repaymentAmount, monthlyInterest, repaymentTime);
        // Periods are keyed from 1 to repaymentTime; a zero or negative repaymentTime yields an
        // empty map.
        for (int i = 1; i <= repaymentTime; i++) {
            //每个月的利息
            map.put(i, perMonthInterests);
        }
        return map;
    }


    /**
     * 算所有期数的数据（每月还款金额，每月还款利息，每月还款本金）
     *
     * @param repaymentAmount 总金额
     * @param monthlyInterest 每月利息
     * @param repaymentTime   多长时间(月)
     * @return 所有期数的数据
     */
    public static List<AverageCapitalBean> getAllDate(double repaymentAmount, double monthlyInterest, int repaymentTime) {
        double perMonthInterests = getPerMonthInterests(repaymentAmount, monthlyInterest, repaymentTime);
        Map<Integer, Double> perMonthPrincipalInterests = getPerMonthPrincipalInterests(repaymentAmount, monthlyInterest, repaymentTime);
        List<AverageCapitalBean> averageCapitalBeans = new ArrayList<>();
        // Example with 10000, 0.01 and 3 months: periods 1 and 2 pay 100, and period 3 pays 100 +
        // 10000 = 10100. repaymentAmount and oddcorpus hold 10000 in every row, and a zero or
        // negative repaymentTime gives an empty list.
        for (int i = 0; i < repaymentTime; i++) {
            AverageCapitalBean averageCapitalBean = new AverageCapitalBean();
            averageCapitalBean.cycle = i + 1;
            averageCapitalBean.interestMonthy = perMonthInterests;
            averageCapitalBean.repaymentAmount = repaymentAmount;
            if ((i + 1) == repaymentTime) {
                averageCapitalBean.monthlyAverageRepayment = perMonthInterests + repaymentAmount;
            } else {
                averageCapitalBean.monthlyAverageRepayment = perMonthInterests;
            }
            averageCapitalBean.oddcorpus = repaymentAmount;
            averageCapitalBeans.add(averageCapitalBean);
        }
        return averageCapitalBeans;
    }
}
