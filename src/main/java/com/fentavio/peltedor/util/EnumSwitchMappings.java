/*
 * Builds, once in the static initializer, a lookup table from StoryData.Kind ordinals to switch
 * case labels.
 */
package com.fentavio.peltedor.util;

import com.fentavio.peltedor.data.StoryData;

public final class EnumSwitchMappings {
    public static final int[] $SwitchMap$com$fentavio$peltedor$data$StoryData$Kind;

    static {
        // Sized to the number of Kind constants: ordinals 1 and 2 map to labels 1 and 2, and every
        // other ordinal stays 0, the default branch.
        int[] kindMapping = new int[StoryData.Kind.values().length];
        kindMapping[1] = 1;
        kindMapping[2] = 2;
        int[] dataKindMapping = new int[com.fentavio.peltedor.data.DataKind.values().length];
        dataKindMapping[1] = 1;
        dataKindMapping[2] = 2;
        $SwitchMap$com$fentavio$peltedor$data$StoryData$Kind = kindMapping;
    }
}
