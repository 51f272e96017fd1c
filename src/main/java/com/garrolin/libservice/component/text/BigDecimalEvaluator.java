/*
 * Animator evaluator that interpolates linearly between two BigDecimal values as start + (end −
 * start) × fraction. For example, 10 to 20 at fraction 0.5 gives 15.0.
 */
package com.garrolin.libservice.component.text;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

class BigDecimalEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        BigDecimal startDecimal = (BigDecimal) startValue;
        BigDecimal endDecimal = (BigDecimal) endValue;
        // 进行数值计算
        return endDecimal.subtract(startDecimal)
                .multiply(new BigDecimal("" + fraction)).add(startDecimal);
    }
}
