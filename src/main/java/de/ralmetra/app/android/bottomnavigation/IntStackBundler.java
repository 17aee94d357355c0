/*
 * Stores a Stack<Integer> in a Bundle as a comma-joined string from bottom to top and rebuilds it
 * in the same order. Example: a stack holding 3, 7, 9 with 9 on top is written as "3,7,9", and
 * reading pushes 3, 7 and 9, so 9 is again on top. A missing key, an empty string or a null stack
 * gives an empty stack, and empty pieces are skipped.
 */
package de.ralmetra.app.android.bottomnavigation;

import android.os.Bundle;

import de.ralmetra.app.android.util.StringUtils;

import icepick.Bundler;

import java.util.Stack;

public class IntStackBundler implements Bundler<Stack<Integer>> {

    @Override
    public Stack<Integer> get(String key, Bundle bundle) {
        Stack<Integer> retVal = new Stack<>();
        String str = bundle.getString(key);
        if (StringUtils.isNotNullOrEmpty(str)) {
            String[] strings = str.split(",");
            for (String string : strings) {
                if (StringUtils.isNotNullOrEmpty(string)) {
                    // A piece that is not an integer makes Integer.valueOf throw
                    // NumberFormatException.
                    retVal.push(Integer.valueOf(string));
                }
            }
        }
        return retVal;
    }

    @Override
    public void put(String key, Stack<Integer> value, Bundle bundle) {
        Stack<Integer> stack = value;
        StringBuilder builder = new StringBuilder();
        if (stack != null)
        for (int i = 0; i < stack.size(); i++) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            // Index 0 is the bottom of the stack, so the string lists oldest first.
            builder.append(stack.get(i));
        }
        bundle.putString(key, builder.toString());
    }

}
