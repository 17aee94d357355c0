/*
 * Base for formatters that turn a prefix and a boxed float into text.
 */
package com.fentavio.peltedor.util.formatter;

public abstract class ValueFormatter {
    public abstract String format(String countDownPrefix, Float value);
}
