/*
 * A plain serializable record of public fields for one schedule period; it has no logic, and every
 * field defaults to zero.
 */
package com.garrolin.rb.jd_core.bean;

import java.io.Serializable;
import java.util.List;

/** One period of a repayment schedule (AveragePerUtils). */
public class AverageCapitalBean implements Serializable {
    public int cycle;
    public double interestMonthy;
    public double repaymentAmount;
    public double monthlyAverageRepayment;
    public double oddcorpus;
}
